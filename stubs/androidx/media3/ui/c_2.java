// Stand-in for media3-ui's androidx.media3.ui.PlayerControlView (renamed c_2; media3 is not served and
// the ExoPlayer 2.19.1 StyledPlayerControlView keeps these members private, with no public method doing
// the same work, so the copied lambdas in app.click / app.callbacks2 keep this name): the settings popup (F,
// its margin G, its anchor U and its pages g and x), the player C0, and the nested adapters and
// holders the copied click listeners reach.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.media.DialogAudioCutBinding;

public class c_2 extends FrameLayout {
    /** The playback speeds offered. */
    public static float[] T0 = {0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public final PopupWindow F;
    public int G;
    public View U;
    public DialogAudioCutBinding C0;
    public RecyclerView.Adapter<?> g;
    public RecyclerView.Adapter<?> x;
    public float playbackSpeed = 1.0f;

    public c_2(Context context) {
        super(context);
        F = new PopupWindow(context);
    }

    /** onFullScreenButtonClicked (both full-screen buttons' click): the library flips its private
     *  full-screen state and tells its listener; the stand-in has neither and does nothing. */
    public static void a(c_2 controlView) {
    }

    /** Sets the playback speed. */
    public static void b(c_2 controlView, float speed) {
        controlView.playbackSpeed = speed;
    }

    /** Fits the settings popup to the view; the stand-in's popup keeps its size. */
    public void q() {
    }

    /** Shows the settings popup with the given page at the anchor. */
    public void e(RecyclerView.Adapter<?> adapter, View anchor) {
        q();
        F.showAsDropDown(anchor, (getWidth() - F.getWidth()) - G, (-F.getHeight()) - G);
    }

    /** AudioTrackSelectionAdapter. */
    public static class a_2 {
        public final c_2 this$0$;

        public a_2(c_2 controlView) {
            this.this$0$ = controlView;
        }
    }

    /** PlaybackSpeedAdapter: e the speeds, f the selected index. */
    public static class d_2 {
        public final c_2 this$0;
        public final float[] e;
        public int f;

        public d_2(c_2 controlView, float[] speeds) {
            this.this$0 = controlView;
            this.e = speeds;
        }
    }

    /** SettingViewHolder: d() is its adapter position. */
    public static class f_2 extends RecyclerView.ViewHolder {
        public final c_2 this$0;

        public f_2(c_2 controlView, View itemView) {
            super(itemView);
            this.this$0 = controlView;
        }

        public final int d() {
            return getAdapterPosition();
        }
    }

    /** TextTrackSelectionAdapter. */
    public static class i_2 {
        public final c_2 this$0$;

        public i_2(c_2 controlView) {
            this.this$0$ = controlView;
        }
    }

    /** TrackInformation: a the track group (ExoPlayer's public Tracks.Group), b the track index in it, c the track name. */
    public static class j_2 {
        public final com.google.android.exoplayer2.Tracks.Group a;
        public final int b;
        public final String c;

        public j_2(com.google.android.exoplayer2.Tracks.Group group, int trackIndex, String trackName) {
            this.a = group;
            this.b = trackIndex;
            this.c = trackName;
        }
    }

    /** TrackSelectionAdapter: u(name) shows the selected track's name. */
    public static class k_2 {
        public final c_2 this$0;
        public String selectedTrackName;

        public k_2(c_2 controlView) {
            this.this$0 = controlView;
        }

        public void u(String trackName) {
            selectedTrackName = trackName;
        }
    }

    /** The settings page adapter; its subtexts show the speed (0) and the audio track (1). */
    public final g_2 f = new g_2(new String[2]);

    /** SettingsAdapter: e the subtexts shown under each setting. */
    public static class g_2 {
        public final String[] e;

        public g_2(String[] subTexts) {
            this.e = subTexts;
        }
    }

    /** updateProgress (the control view's posted progress action); the stand-in has no progress
     *  bar to refresh. */
    public void o() {
    }
}
