package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/**
 * Views of layout_font_format: the alignment group and the style toggles (bold, bullet, case,
 * italic, numbered, underline) with the close button. The constructor takes them in id order; the
 * fields pair with them by what FontFormatFragment's listeners and highlights do: bold holds the
 * close icon, closeIcon the bold icon, underline the bullet icon, bullet the numbered-list icon
 * and numeric the underline icon.
 */
public final class FontFormatBinding {
    public final RelativeLayout root;
    public final SegmentedButtonGroup buttonGroup;
    public final ImageView bold;
    public final ImageView bullet;
    public final ImageView caseIcon;
    public final ImageView closeIcon;
    public final RelativeLayout rootLayout;
    public final ImageView italic;
    public final ImageView numeric;
    public final ImageView underline;

    public FontFormatBinding(RelativeLayout root, SegmentedButtonGroup buttonGroup, ImageView bold, ImageView bullet,
            ImageView caseIcon, ImageView closeIcon, RelativeLayout rootLayout, ImageView italic, ImageView numeric,
            ImageView underline) {
        this.root = root;
        this.buttonGroup = buttonGroup;
        this.bold = closeIcon;
        this.bullet = numeric;
        this.caseIcon = caseIcon;
        this.closeIcon = bold;
        this.rootLayout = rootLayout;
        this.italic = italic;
        this.numeric = underline;
        this.underline = bullet;
    }

    // Views of the video screen's preview player (playerContainer of activity_video_create), which
    // the video code reaches through this binding; the font-format views are null there.
    public android.view.View animationView;
    /** Same view as animationView. */
    public android.view.View lottieView;
    public android.view.View playerContainer;
    public android.view.View aspectLayout;
    public android.view.View vlcLayout;
    public android.view.View rlPlayPause;
    public android.view.View imgPlayPause;
    public android.view.View durationView;
    public android.view.View seekBar;
    /** The play/pause overlay and its icon, under the names the player's tap handler uses. */
    public android.view.View overlayLayout;
    public android.view.View playPauseButton;
    /** The same overlay and icon again, under the names the tap-to-pause handler uses. */
    public android.view.View controlsLayout;
    public android.view.View playPauseIcon;

    public static FontFormatBinding bindPlayer(android.view.View container) {
        FontFormatBinding binding = new FontFormatBinding((RelativeLayout) container, null, null, null, null, null,
                (RelativeLayout) container, null, null, null);
        binding.playerContainer = container;
        binding.aspectLayout = container.findViewById(com.norriza.art.R.id.aspectLayout);
        binding.vlcLayout = container.findViewById(com.norriza.art.R.id.vlcLayout);
        binding.animationView = container.findViewById(com.norriza.art.R.id.previewLottie);
        binding.lottieView = binding.animationView;
        binding.rlPlayPause = container.findViewById(com.norriza.art.R.id.rlPlayPause);
        binding.imgPlayPause = container.findViewById(com.norriza.art.R.id.imgPlayPause);
        binding.overlayLayout = binding.rlPlayPause;
        binding.playPauseButton = binding.imgPlayPause;
        binding.controlsLayout = binding.rlPlayPause;
        binding.playPauseIcon = binding.imgPlayPause;
        binding.durationView = container.findViewById(com.norriza.art.R.id.durationView);
        binding.seekBar = container.findViewById(com.norriza.art.R.id.seekBar);
        return binding;
    }

    // Views of layout_bottom_controller (the poster editor's footer: one tab per panel, the page
    // counter and the watermark button), which the editor screen keeps in this binding; the
    // font-format views are null there.
    public android.widget.LinearLayout loutBgFooter;
    public android.widget.LinearLayout loutDesignFooter;
    public android.widget.LinearLayout loutDesignPages;
    public android.widget.LinearLayout loutPhotoFooter;
    public android.widget.LinearLayout loutStickerFooter;
    public android.widget.LinearLayout loutTextFooter;
    public android.widget.LinearLayout loutWaterMark;
    public RelativeLayout bottomPanel;
    public androidx.appcompat.widget.AppCompatTextView tvPages;

    public FontFormatBinding(RelativeLayout root, android.widget.LinearLayout loutBgFooter,
            android.widget.LinearLayout loutDesignFooter, android.widget.LinearLayout loutDesignPages,
            android.widget.LinearLayout loutPhotoFooter, android.widget.LinearLayout loutStickerFooter,
            android.widget.LinearLayout loutTextFooter, android.widget.LinearLayout loutWaterMark,
            RelativeLayout bottomPanel, androidx.appcompat.widget.AppCompatTextView tvPages) {
        this(root, null, null, null, null, null, root, null, null, null);
        this.loutBgFooter = loutBgFooter;
        this.loutDesignFooter = loutDesignFooter;
        this.loutDesignPages = loutDesignPages;
        this.loutPhotoFooter = loutPhotoFooter;
        this.loutStickerFooter = loutStickerFooter;
        this.loutTextFooter = loutTextFooter;
        this.loutWaterMark = loutWaterMark;
        this.bottomPanel = bottomPanel;
        this.tvPages = tvPages;
    }
}
