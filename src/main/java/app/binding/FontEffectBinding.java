package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/**
 * Views of layout_font_effect: the effect type group, the effect list, one container per effect
 * settings panel, and the normal/curve toggles.
 */
public final class FontEffectBinding {
    public final RelativeLayout root;
    public final SegmentedButtonGroup buttonGroupFontEffectType;
    public final RecyclerView effectRv;
    public final FragmentContainerView frameTextBgContainer;
    public final FragmentContainerView frameTextCurveContainer;
    public final FragmentContainerView frameTextEchoContainer;
    public final FragmentContainerView frameTextGlitchContainer;
    public final FragmentContainerView frameTextGradientContainer;
    public final FragmentContainerView frameTextHollowContainer;
    public final FragmentContainerView frameTextInnerGlowContainer;
    public final FragmentContainerView frameTextLiftContainer;
    public final FragmentContainerView frameTextNeonContainer;
    public final FragmentContainerView frameTextOuterGlowContainer;
    public final FragmentContainerView frameTextShadowContainer;
    public final FragmentContainerView frameTextSpliceContainer;
    public final FragmentContainerView frameTextStrokeContainer;
    public final ImageView ivFontEffectCurve;
    public final ImageView ivFontEffectCurveSetting;
    public final ImageView ivFontEffectNormal;
    public final LinearLayout layoutFontShape;
    public final LinearLayout layoutFontStyle;
    public final ImageView loutFontEffectClose;
    public final LinearLayout loutFontEffectCurve;
    public final LinearLayout loutFontEffectNormal;
    public final RelativeLayout loutTextEffectContainer;
    /** The same view as loutTextEffectContainer: the effect list the effect panels return to. */
    public final RelativeLayout rootLayout;
    /** The effect list container, hidden while one effect's settings are open. */
    public final RelativeLayout hollowLayer;
    /** The normal (straight) and curved text icons, as the selection code names them. */
    public final ImageView straightOption;
    public final ImageView curveOption;
    /** The panels of the effect type tabs: segment 0 shows firstPanel (the style effects), 1 secondPanel (the shape). */
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;

    public FontEffectBinding(RelativeLayout root, SegmentedButtonGroup buttonGroupFontEffectType, RecyclerView effectRv,
            FragmentContainerView frameTextBgContainer, FragmentContainerView frameTextCurveContainer,
            FragmentContainerView frameTextEchoContainer, FragmentContainerView frameTextGlitchContainer,
            FragmentContainerView frameTextGradientContainer, FragmentContainerView frameTextHollowContainer,
            FragmentContainerView frameTextInnerGlowContainer, FragmentContainerView frameTextLiftContainer,
            FragmentContainerView frameTextNeonContainer, FragmentContainerView frameTextOuterGlowContainer,
            FragmentContainerView frameTextShadowContainer, FragmentContainerView frameTextSpliceContainer,
            FragmentContainerView frameTextStrokeContainer, ImageView ivFontEffectCurve,
            ImageView ivFontEffectCurveSetting, ImageView ivFontEffectNormal, LinearLayout layoutFontShape,
            LinearLayout layoutFontStyle, ImageView loutFontEffectClose, LinearLayout loutFontEffectCurve,
            LinearLayout loutFontEffectNormal, RelativeLayout loutTextEffectContainer) {
        this.root = root;
        this.buttonGroupFontEffectType = buttonGroupFontEffectType;
        this.effectRv = effectRv;
        this.frameTextBgContainer = frameTextBgContainer;
        this.frameTextCurveContainer = frameTextCurveContainer;
        this.frameTextEchoContainer = frameTextEchoContainer;
        this.frameTextGlitchContainer = frameTextGlitchContainer;
        this.frameTextGradientContainer = frameTextGradientContainer;
        this.frameTextHollowContainer = frameTextHollowContainer;
        this.frameTextInnerGlowContainer = frameTextInnerGlowContainer;
        this.frameTextLiftContainer = frameTextLiftContainer;
        this.frameTextNeonContainer = frameTextNeonContainer;
        this.frameTextOuterGlowContainer = frameTextOuterGlowContainer;
        this.frameTextShadowContainer = frameTextShadowContainer;
        this.frameTextSpliceContainer = frameTextSpliceContainer;
        this.frameTextStrokeContainer = frameTextStrokeContainer;
        this.ivFontEffectCurve = ivFontEffectCurve;
        this.ivFontEffectCurveSetting = ivFontEffectCurveSetting;
        this.ivFontEffectNormal = ivFontEffectNormal;
        this.layoutFontShape = layoutFontShape;
        this.layoutFontStyle = layoutFontStyle;
        this.loutFontEffectClose = loutFontEffectClose;
        this.loutFontEffectCurve = loutFontEffectCurve;
        this.loutFontEffectNormal = loutFontEffectNormal;
        this.loutTextEffectContainer = loutTextEffectContainer;
        this.rootLayout = loutTextEffectContainer;
        this.hollowLayer = loutTextEffectContainer;
        this.straightOption = ivFontEffectNormal;
        this.curveOption = ivFontEffectCurve;
        this.firstPanel = layoutFontStyle;
        this.secondPanel = layoutFontShape;
    }
}
