package app.video.player;

import android.media.MediaPlayer;

import app.callbacks3.PlaybackContext;

/**
 * Told when the template's video is prepared (VideoSetupTask): the template's animation is then
 * loaded from the output file, as the other template types do at once.
 */
public final class PlaybackCallback implements MediaPlayer.OnPreparedListener {
    public final PlaybackContext context;

    public PlaybackCallback(PlaybackContext context) {
        this.context = context;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        context.activity.loadLottieFile(context.outputFile);
    }
}
