package app.binding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.norriza.art.views.ColorPaletteView;

/**
 * Views of the text panel (layout_text_controller in activity_edit_poster), built by
 * EditPosterActivity. The lock button (loutFontLock) stays while the others are hidden for a
 * locked text; lockIcon/lockLabel are its icon and label, colorPreview the colour swatch, and
 * selectionButton the link button, hidden when the editor was opened from the photo editor.
 * The ids pair with the fields by what TextPanelController's listeners do: panelButton opens the
 * colour panel, selectOptionButton the effects, editOptionButton the fonts, toolbarButton the
 * format, panelOptionButton the nudge, duplicateOptionButton the position, canvasOptionButton the
 * size, toolbarOptionButton the spacing, selectionOptionButton the transparency; editButton edits
 * the text, selectButton deletes it and duplicateButton copies it.
 */
public final class EditorPanelBinding2 {
    public final ColorPaletteView fontColorPaletteView;

    public final FragmentContainerView frameTextColorContainer;

    public final FragmentContainerView frameTextEffectContainer;

    public final FragmentContainerView frameTextFontFamilyContainer;

    public final FragmentContainerView frameTextFormatContainer;

    public final FragmentContainerView frameTextNudgeContainer;

    public final FragmentContainerView frameTextPositionContainer;

    public final FragmentContainerView frameTextSizeContainer;

    public final FragmentContainerView frameTextSpaceContainer;

    public final FragmentContainerView frameTextTransContainer;

    public final ImageView lockIcon;

    public final LinearLayout toolbarOptionButton;

    public final RelativeLayout loutFontColorPaletteView;

    public final LinearLayout selectionOptionButton;

    public final LinearLayout selectButton;

    public final LinearLayout panelOptionButton;

    public final LinearLayout selectionButton;

    public final LinearLayout loutFontLock;

    public final LinearLayout toolbarButton;

    public final LinearLayout duplicateOptionButton;

    public final LinearLayout editOptionButton;

    public final LinearLayout canvasOptionButton;

    public final LinearLayout selectOptionButton;

    public final LinearLayout editButton;

    public final LinearLayout panelButton;

    public final LinearLayout duplicateButton;

    public final RelativeLayout root;

    public final ImageView colorPreview;

    public final TextView lockLabel;

    public final HorizontalScrollView txtHorizontalView;

    public EditorPanelBinding2(ColorPaletteView fontColorPaletteView, FragmentContainerView frameTextColorContainer, FragmentContainerView frameTextEffectContainer, FragmentContainerView frameTextFontFamilyContainer, FragmentContainerView frameTextFormatContainer, FragmentContainerView frameTextNudgeContainer, FragmentContainerView frameTextPositionContainer, FragmentContainerView frameTextSizeContainer, FragmentContainerView frameTextSpaceContainer, FragmentContainerView frameTextTransContainer, ImageView icFontLock, LinearLayout loutFontColor, RelativeLayout loutFontColorPaletteView, LinearLayout loutFontEffect, LinearLayout loutFontFamily, LinearLayout loutFontFormat, LinearLayout loutFontLink, LinearLayout loutFontLock, LinearLayout loutFontNudge, LinearLayout loutFontPosition, LinearLayout loutFontSize, LinearLayout loutFontSpacing, LinearLayout loutFontTrans, LinearLayout loutKeyboard, LinearLayout loutTextDelete, LinearLayout loutTextDuplicate, RelativeLayout root, ImageView sFontColorCv, TextView tvFontLock, HorizontalScrollView txtHorizontalView) {
        this.fontColorPaletteView = fontColorPaletteView;
        this.frameTextColorContainer = frameTextColorContainer;
        this.frameTextEffectContainer = frameTextEffectContainer;
        this.frameTextFontFamilyContainer = frameTextFontFamilyContainer;
        this.frameTextFormatContainer = frameTextFormatContainer;
        this.frameTextNudgeContainer = frameTextNudgeContainer;
        this.frameTextPositionContainer = frameTextPositionContainer;
        this.frameTextSizeContainer = frameTextSizeContainer;
        this.frameTextSpaceContainer = frameTextSpaceContainer;
        this.frameTextTransContainer = frameTextTransContainer;
        this.lockIcon = icFontLock;
        this.loutFontColorPaletteView = loutFontColorPaletteView;
        this.panelButton = loutFontColor;
        this.selectOptionButton = loutFontEffect;
        this.editOptionButton = loutFontFamily;
        this.toolbarButton = loutFontFormat;
        this.selectionButton = loutFontLink;
        this.loutFontLock = loutFontLock;
        this.panelOptionButton = loutFontNudge;
        this.duplicateOptionButton = loutFontPosition;
        this.canvasOptionButton = loutFontSize;
        this.toolbarOptionButton = loutFontSpacing;
        this.selectionOptionButton = loutFontTrans;
        this.editButton = loutKeyboard;
        this.selectButton = loutTextDelete;
        this.duplicateButton = loutTextDuplicate;
        this.root = root;
        this.colorPreview = sFontColorCv;
        this.lockLabel = tvFontLock;
        this.txtHorizontalView = txtHorizontalView;
    }

    /**
     * The effect panels' close buttons name the text tools row editPanel (optionsPanel in the Java
     * listeners) and the effect container menuPanel; the shadow panel's back keeps shadowPanel shown.
     */
    public HorizontalScrollView getEditPanel() {
        return txtHorizontalView;
    }

    public FragmentContainerView getMenuPanel() {
        return frameTextEffectContainer;
    }

    public FragmentContainerView getShadowPanel() {
        return frameTextEffectContainer;
    }
}
