// Stand-in for media3-ui's androidx.media3.ui.PlayerControlView (not the library's class; media3 is not
// served and the ExoPlayer 2.19.1 StyledPlayerControlView keeps these members private, with no public
// method doing the same work): only the members the app's copied click/layout listeners in app.click and
// app.callbacks2.TaskRunner reach: the settings popup (settingsWindow, its margin, its anchor
// settingsButton and its pages), the player, and the nested adapters and holders.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.media.DialogAudioCutBinding;

public class PlayerControlView extends FrameLayout {
    /** The playback speeds offered. */
    public static float[] PLAYBACK_SPEEDS = {0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public final PopupWindow settingsWindow;
    public int settingsWindowMargin;
    public View settingsButton;
    public DialogAudioCutBinding player;
    public RecyclerView.Adapter<?> playbackSpeedAdapter;
    public RecyclerView.Adapter<?> audioTrackSelectionAdapter;
    public float playbackSpeed = 1.0f;

    public PlayerControlView(Context context) {
        super(context);
        settingsWindow = new PopupWindow(context);
    }

    /** onFullScreenButtonClicked (both full-screen buttons' click): the library flips its private
     *  full-screen state and tells its listener; the stand-in has neither and does nothing. */
    public static void onFullScreenButtonClicked(PlayerControlView controlView) {
    }

    /** Sets the playback speed. */
    public static void setPlaybackSpeed(PlayerControlView controlView, float speed) {
        controlView.playbackSpeed = speed;
    }

    /** Fits the settings popup to the view; the stand-in's popup keeps its size. */
    public void updateSettingsWindowSize() {
    }

    /** Shows the settings popup with the given page at the anchor. */
    public void displaySettingsWindow(RecyclerView.Adapter<?> adapter, View anchorView) {
        updateSettingsWindowSize();
        settingsWindow.showAsDropDown(anchorView, (getWidth() - settingsWindow.getWidth()) - settingsWindowMargin,
                (-settingsWindow.getHeight()) - settingsWindowMargin);
    }

    /** AudioTrackSelectionAdapter. */
    public static class AudioTrackSelectionAdapter {
        public final PlayerControlView this$0$;

        public AudioTrackSelectionAdapter(PlayerControlView controlView) {
            this.this$0$ = controlView;
        }
    }

    /** PlaybackSpeedAdapter: the speeds offered and the selected index. */
    public static class PlaybackSpeedAdapter {
        public final PlayerControlView this$0;
        public final float[] playbackSpeeds;
        public int selectedIndex;

        public PlaybackSpeedAdapter(PlayerControlView controlView, float[] speeds) {
            this.this$0 = controlView;
            this.playbackSpeeds = speeds;
        }
    }

    /** SettingViewHolder: its adapter position is RecyclerView.ViewHolder's getAdapterPosition(). */
    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final PlayerControlView this$0;

        public SettingViewHolder(PlayerControlView controlView, View itemView) {
            super(itemView);
            this.this$0 = controlView;
        }
    }

    /** TextTrackSelectionAdapter. */
    public static class TextTrackSelectionAdapter {
        public final PlayerControlView this$0$;

        public TextTrackSelectionAdapter(PlayerControlView controlView) {
            this.this$0$ = controlView;
        }
    }

    /** TrackInformation: the track group (ExoPlayer's public Tracks.Group), the track index in it, the track name. */
    public static class TrackInformation {
        public final com.google.android.exoplayer2.Tracks.Group trackGroup;
        public final int trackIndex;
        public final String trackName;

        public TrackInformation(com.google.android.exoplayer2.Tracks.Group group, int trackIndex, String trackName) {
            this.trackGroup = group;
            this.trackIndex = trackIndex;
            this.trackName = trackName;
        }
    }

    /** TrackSelectionAdapter: onTrackSelection(name) shows the selected track's name. */
    public static class TrackSelectionAdapter {
        public final PlayerControlView this$0;
        public String selectedTrackName;

        public TrackSelectionAdapter(PlayerControlView controlView) {
            this.this$0 = controlView;
        }

        public void onTrackSelection(String trackName) {
            selectedTrackName = trackName;
        }
    }

    /** The settings page adapter; its subtexts show the speed (0) and the audio track (1). */
    public final SettingsAdapter settingsAdapter = new SettingsAdapter(new String[2]);

    /** SettingsAdapter: the subtexts shown under each setting. */
    public static class SettingsAdapter {
        public final String[] subTexts;

        public SettingsAdapter(String[] subTexts) {
            this.subTexts = subTexts;
        }
    }

    /** updateProgress (the control view's posted progress action); the stand-in has no progress
     *  bar to refresh. */
    public void updateProgress() {
    }
}
