/*
 * Bundles the activity, the player view and the result file for the PlaybackCallback created in
 * VideoSetupTask, whose error path reads the activity from it; the class declares no methods
 * itself.
 */
package app.callbacks3;

import com.norriza.craftyvideo.activities.VideoCreateActivity;

import java.io.File;

import app.video.player.VideoPlayerView;

public final class PlaybackContext implements VideoPlayerView.PlayerListener{

    public final VideoCreateActivity activity;
    public final File outputFile;
    public final VideoPlayerView surfaceView;

    public PlaybackContext( VideoCreateActivity videoCreateActivity,VideoPlayerView videoPlayerView, File file) {
        this.activity =videoCreateActivity;
        this.surfaceView =videoPlayerView;
        this.outputFile =file;
    }
}
