package layouts;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.editor.RatioRelativeLayout;

/**
 * Views of activity_bg_remove (background colour screen), found by RemoveBgActivity.
 */
public final class RemoveBgActivityBinding {
    public final RelativeLayout root;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgBg;
    public final AppCompatImageView imgCloseBg;
    public final AppCompatImageView imgMain;
    public final AppCompatImageView imgSave;
    public final LinearLayout llBgSelection;
    public final LinearLayout llChangeBg;
    public final LinearLayout llCrop;
    public final LinearLayout llRemoveBg;
    public final RatioRelativeLayout rlRatioLayout;
    public final RecyclerView rvBackground;

    public RemoveBgActivityBinding(RelativeLayout root, AppCompatImageView imgBack, AppCompatImageView imgBg,
                                   AppCompatImageView imgCloseBg, AppCompatImageView imgMain, AppCompatImageView imgSave,
                                   LinearLayout llBgSelection, LinearLayout llChangeBg, LinearLayout llCrop,
                                   LinearLayout llRemoveBg, RatioRelativeLayout rlRatioLayout, RecyclerView rvBackground) {
        this.root = root;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.imgCloseBg = imgCloseBg;
        this.imgMain = imgMain;
        this.imgSave = imgSave;
        this.llBgSelection = llBgSelection;
        this.llChangeBg = llChangeBg;
        this.llCrop = llCrop;
        this.llRemoveBg = llRemoveBg;
        this.rlRatioLayout = rlRatioLayout;
        this.rvBackground = rvBackground;
    }
}
