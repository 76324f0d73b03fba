package app.video.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.art.R;

import app.binding.FontFormatBinding;
import viewbinding.ActivityBinding;
import viewholder.ControlsViewHolder;
import viewholder.ListViewHolder;

/**
 * Views of activity_video_create: the toolbar, the preview player, the bottom action bar, the
 * image and text sheets, the export progress and the off-screen export animation.
 */
public final class ExportViewHolder {

    /** The bottom action bar: image, text and music buttons. */
    public static final class BottomBarHolder {
        public final View root;
        public final View loutImage;
        public final View loutText;
        public final View loutMusic;

        public BottomBarHolder(View root) {
            this.root = root;
            this.loutImage = root.findViewById(R.id.loutImage);
            this.loutText = root.findViewById(R.id.loutText);
            this.loutMusic = root.findViewById(R.id.loutMusic);
        }
    }

    public final RelativeLayout root;
    /** Same view as root. */
    public final RelativeLayout rootLayout;
    public final View toolbar;
    public final View loutBack;
    public final View loutSave;
    public final TextView tvTitle;
    /** Hidden while an export runs. */
    public final View contentLayout;
    /** The preview player; fontBinding, header, playerLayout, videoContainer and lottieHolder name it. */
    public final FontFormatBinding fontBinding;
    public final FontFormatBinding header;
    public final FontFormatBinding playerLayout;
    public final FontFormatBinding videoContainer;
    public final FontFormatBinding lottieHolder;
    public final BottomBarHolder bottomContainer;
    /** The image sheet. */
    public final ControlsViewHolder controls;
    /** The text sheet. */
    public final ListViewHolder list;
    public final ActivityBinding progressLayout;
    /** The export animation, drawn frame by frame; animationView and lottieView name it. */
    public final View exportContainer;
    public final View animationContainer;
    public final LottieAnimationView animationView;
    public final LottieAnimationView lottieView;

    public ExportViewHolder(RelativeLayout root) {
        this.root = root;
        this.rootLayout = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.loutBack = root.findViewById(R.id.loutBack);
        this.loutSave = root.findViewById(R.id.loutSave);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.fontBinding = FontFormatBinding.bindPlayer(root.findViewById(R.id.playerContainer));
        this.header = fontBinding;
        this.playerLayout = fontBinding;
        this.videoContainer = fontBinding;
        this.lottieHolder = fontBinding;
        this.bottomContainer = new BottomBarHolder(root.findViewById(R.id.bottomContainer));
        this.controls = new ControlsViewHolder(root.findViewById(R.id.imageSheet));
        this.list = new ListViewHolder(root.findViewById(R.id.textSheet));
        this.progressLayout = new ActivityBinding(root.findViewById(R.id.progressContainer));
        this.exportContainer = root.findViewById(R.id.exportContainer);
        this.animationContainer = root.findViewById(R.id.animationContainer);
        this.animationView = root.findViewById(R.id.exportLottie);
        this.lottieView = animationView;
    }

    public static ExportViewHolder inflate(LayoutInflater inflater) {
        return new ExportViewHolder((RelativeLayout) inflater.inflate(R.layout.activity_video_create, null, false));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
