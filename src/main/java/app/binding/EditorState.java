package app.binding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.norriza.art.views.ColorPaletteView;

/**
 * Views of the sticker panel (layout_sticker_controller in activity_edit_poster), built by
 * EditPosterActivity; fields carry the names StickerPanelController and its listeners use.
 * toggleGroup is the sticker-only tools (shown for a sticker, hidden for a shape, type 2),
 * toggleGroupAlt the shape-only ones (shown for a shape), hideButton the shape's edit (crop to
 * shape) button and moveToggle the link button, hidden when opened from the photo editor.
 * The ids pair with the fields by what their listeners do: closeButton removes the background,
 * lockContainer duplicates, nudgeButton deletes, duplicateButton opens the nudge panel, layerButton the
 * flip panel, zoomButton toggles the lock.
 */
public final class EditorState {
    public final FragmentContainerView colorContainer;

    public final FragmentContainerView effectContainer;

    public final FragmentContainerView flipContainer;

    public final FragmentContainerView nudgeContainer;

    public final FragmentContainerView positionContainer;

    public final FragmentContainerView transparencyContainer;

    public final ImageView lockIcon;

    public final LinearLayout colorButton;

    public final RelativeLayout firstPanel;

    public final LinearLayout layerButton;

    public final LinearLayout duplicateButton;

    public final LinearLayout closeButton;

    public final LinearLayout stickerButton;

    public final LinearLayout moveToggle;

    public final LinearLayout lockContainer;

    public final LinearLayout nudgeButton;

    public final LinearLayout positionButton;

    public final LinearLayout unlockButton;

    public final LinearLayout transparencyButton;

    public final LinearLayout zoomButton;

    public final LinearLayout hideButton;

    public final LinearLayout toggleGroup;

    public final LinearLayout toggleGroupAlt;

    public final RelativeLayout root;

    public final ColorPaletteView colorPalette;

    public final HorizontalScrollView panelScroll;

    public final TextView lockLabel;

    /** The same views under their layout ids, as the editor screen's panel switch names them. */
    public final FragmentContainerView frameStickerColorContainer;
    public final FragmentContainerView frameStickerEffectContainer;
    public final FragmentContainerView frameStickerFlipContainer;
    public final FragmentContainerView frameStickerNudgeContainer;
    public final FragmentContainerView frameStickerPositionContainer;
    public final FragmentContainerView frameStickerTrnasContainer;
    public final RelativeLayout loutStickerColorPaletteView;
    public final HorizontalScrollView stkHorizontalView;

    public EditorState(FragmentContainerView frameStickerColorContainer, FragmentContainerView frameStickerEffectContainer, FragmentContainerView frameStickerFlipContainer, FragmentContainerView frameStickerNudgeContainer, FragmentContainerView frameStickerPositionContainer, FragmentContainerView frameStickerTrnasContainer, ImageView icStickerLock, LinearLayout loutStickerColor, RelativeLayout loutStickerColorPaletteView, LinearLayout loutStickerDelete, LinearLayout loutStickerDuplicate, LinearLayout loutStickerEdit, LinearLayout loutStickerEffect, LinearLayout loutStickerLink, LinearLayout loutStickerLock, LinearLayout loutStickerNudge, LinearLayout loutStickerPosition, LinearLayout loutStickerReplace, LinearLayout loutStickerTrans, LinearLayout loutStkFlip, LinearLayout loutStkRemoveBg, LinearLayout lyShapesOp, LinearLayout lyStickersOp, RelativeLayout root, ColorPaletteView stickerColorPaletteView, HorizontalScrollView stkHorizontalView, TextView tvStickerLock) {
        this.colorContainer = frameStickerColorContainer;
        this.effectContainer = frameStickerEffectContainer;
        this.flipContainer = frameStickerFlipContainer;
        this.nudgeContainer = frameStickerNudgeContainer;
        this.positionContainer = frameStickerPositionContainer;
        this.transparencyContainer = frameStickerTrnasContainer;
        this.lockIcon = icStickerLock;
        this.colorButton = loutStickerColor;
        this.firstPanel = loutStickerColorPaletteView;
        this.layerButton = loutStkFlip;
        this.duplicateButton = loutStickerNudge;
        this.closeButton = loutStkRemoveBg;
        this.stickerButton = loutStickerEffect;
        this.moveToggle = loutStickerLink;
        this.lockContainer = loutStickerDuplicate;
        this.nudgeButton = loutStickerDelete;
        this.positionButton = loutStickerPosition;
        this.unlockButton = loutStickerReplace;
        this.transparencyButton = loutStickerTrans;
        this.zoomButton = loutStickerLock;
        this.hideButton = loutStickerEdit;
        this.toggleGroup = lyStickersOp;
        this.toggleGroupAlt = lyShapesOp;
        this.root = root;
        this.colorPalette = stickerColorPaletteView;
        this.panelScroll = stkHorizontalView;
        this.lockLabel = tvStickerLock;
        this.frameStickerColorContainer = frameStickerColorContainer;
        this.frameStickerEffectContainer = frameStickerEffectContainer;
        this.frameStickerFlipContainer = frameStickerFlipContainer;
        this.frameStickerNudgeContainer = frameStickerNudgeContainer;
        this.frameStickerPositionContainer = frameStickerPositionContainer;
        this.frameStickerTrnasContainer = frameStickerTrnasContainer;
        this.loutStickerColorPaletteView = loutStickerColorPaletteView;
        this.stkHorizontalView = stkHorizontalView;
    }
}
