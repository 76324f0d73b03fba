package app.binding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.norriza.art.views.ColorPaletteView;

/**
 * Views of the background panel (layout_bg_controller in activity_edit_poster), built by
 * EditPosterActivity and used by ImagePickerController. Fields carry the layout ids.
 * bgHorizontalView is the tool row; layoutBgColor and layoutBlur are the colour and blur panels
 * it swaps with, closed by loutBgColorClose and loutBlurClose. The second set of fields names the
 * same views as ImagePickerController and the click dispatchers use them: toolsLayout, the blur,
 * is greyed out with the remover for a colour or gradient page (types 2-4), which has no photo.
 */
public final class ToolbarBinding {
    public final ColorPaletteView bgColorPaletteView;

    public final RecyclerView bgColorRv;

    public final HorizontalScrollView bgHorizontalView;

    public final RelativeLayout layoutBgColor;

    public final RelativeLayout layoutBlur;

    public final LinearLayout loutBackground;

    public final LinearLayout loutBgColor;

    public final ImageView loutBgColorClose;

    public final RelativeLayout loutBgColorPaletteView;

    public final LinearLayout loutBgLink;

    public final LinearLayout loutBlur;

    public final ImageView loutBlurClose;

    public final LinearLayout loutGallery;

    public final LinearLayout loutRemoveBg;

    public final RelativeLayout root;

    public final Slider sbBlur;

    // The same views under the names the panel's listeners use.
    public final LinearLayout bgRemoveButton;

    public final LinearLayout applyButton;

    public final LinearLayout flipButton;

    public final LinearLayout lockIcon;

    public final ImageView moveButton;

    public final LinearLayout toolsLayout;

    public final ImageView deleteButton;

    public final LinearLayout cropButton;

    public final ColorPaletteView colorPalette;

    public final Slider opacitySlider;

    public final RecyclerView recyclerView;

    public final HorizontalScrollView toolsScrollView;

    public final HorizontalScrollView toolbarLayout;

    public final HorizontalScrollView scrollView;

    public final RelativeLayout settingsPanel;

    public final RelativeLayout closeButton;

    public final RelativeLayout pickerLayout;

    public final RelativeLayout detailPanel;

    public final RelativeLayout transparencyButton;

    public final RelativeLayout fontFamilyButton;

    public final HorizontalScrollView shadowButton;

    public ToolbarBinding(ColorPaletteView bgColorPaletteView, RecyclerView bgColorRv,
            HorizontalScrollView bgHorizontalView, RelativeLayout layoutBgColor, RelativeLayout layoutBlur,
            LinearLayout loutBackground, LinearLayout loutBgColor, ImageView loutBgColorClose,
            RelativeLayout loutBgColorPaletteView, LinearLayout loutBgLink, LinearLayout loutBlur,
            ImageView loutBlurClose, LinearLayout loutGallery, LinearLayout loutRemoveBg, RelativeLayout root,
            Slider sbBlur) {
        this.bgColorPaletteView = bgColorPaletteView;
        this.bgColorRv = bgColorRv;
        this.bgHorizontalView = bgHorizontalView;
        this.layoutBgColor = layoutBgColor;
        this.layoutBlur = layoutBlur;
        this.loutBackground = loutBackground;
        this.loutBgColor = loutBgColor;
        this.loutBgColorClose = loutBgColorClose;
        this.loutBgColorPaletteView = loutBgColorPaletteView;
        this.loutBgLink = loutBgLink;
        this.loutBlur = loutBlur;
        this.loutBlurClose = loutBlurClose;
        this.loutGallery = loutGallery;
        this.loutRemoveBg = loutRemoveBg;
        this.root = root;
        this.sbBlur = sbBlur;
        this.bgRemoveButton = loutRemoveBg;
        this.applyButton = loutBackground;
        this.flipButton = loutGallery;
        this.lockIcon = loutBgColor;
        this.moveButton = loutBgColorClose;
        this.toolsLayout = loutBlur;
        this.deleteButton = loutBlurClose;
        this.cropButton = loutBgLink;
        this.colorPalette = bgColorPaletteView;
        this.opacitySlider = sbBlur;
        this.recyclerView = bgColorRv;
        this.toolsScrollView = bgHorizontalView;
        this.toolbarLayout = bgHorizontalView;
        this.scrollView = bgHorizontalView;
        this.settingsPanel = layoutBlur;
        this.closeButton = layoutBlur;
        this.pickerLayout = layoutBgColor;
        this.detailPanel = layoutBgColor;
        this.transparencyButton = loutBgColorPaletteView;
        this.fontFamilyButton = layoutBgColor;
        this.shadowButton = bgHorizontalView;
    }
}
