package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundActivity;
import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.ColorPickActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.ElementSearchResultActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.StickerCategoryActivity;
import com.norriza.art.views.CanvasView;

import app.binding.EditorPanelBinding2;
import app.callbacks.StickerResultCallback2;
import app.callbacks4.CallbackDispatcher;
import app.dialogs.ViewUtils;
import app.editor.ImagePickerController;
import app.editor.TemplateEditorFragment;
import app.editor.ThumbnailStripController;
import app.editor.text.CurveTextFragment;
import app.editor.text.HollowTextFragment;
import app.editor.text.NeonTextFragment;
import app.editor.text.TextBgFragment;
import app.editor.text.TextColorFragment;
import app.editor.text.TextEchoFragment;
import app.editor.text.TextStrokeFragment;
import app.model.DesignElement;
import app.poster.fragment.FontEffectFragment;
import app.poster.fragment.FontFamilyFragment;
import app.poster.fragment.FontFormatFragment;
import app.poster.sticker.FlipFragment;

/**
 * One click listener for many screens; kind picks the branch and what target is.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // The payment screen's debit card row: a card payment, as the credit card row
                // (ActivityClickListener 1).
                ((PaymentModeBillingActivity) target).launchPayment("stripe");
                return;
            }
            case 2: {
                // OK of the payment screen's one-button alert (PaymentModeBillingActivity.showAlert).
                ((Dialog) target).dismiss();
                return;
            }
            case 3:
                // Retry on the background browser's error layout: the error goes and the page
                // loads again.
                ((BackgroundActivity) target).reload();
                return;
            case 4:
                ((BackgroundCategoryActivity) target).onBackPressed();
                return;
            case 5:
                // The eraser's back button leaves it unsaved, as the device's back does.
                ((BgRemoverActivity) target).onBackPressed();
                return;
            case 6:
                // The colour picker's back closes it with no colour.
                ((ColorPickActivity) target).onBackPressed();
                return;
            case 7: {
                // Bottom tab "creations": shows the saved designs and reloads them.
                FixedTempListActivity activity = (FixedTempListActivity) target;
                if (activity.updateBottomTabs(activity.binding.ivCreation, activity.binding.fragmentCreation, activity.binding.lineCreation)) {
                    activity.creationFragment.loadTemplates();
                }
                return;
            }
            case 10: {
                // A sticker category's search: the element search for stickers in this category;
                // a sticker picked there goes back to the caller as one picked here does.
                StickerCategoryActivity activity = (StickerCategoryActivity) target;
                Intent intent = new Intent(activity, ElementSearchResultActivity.class);
                intent.putExtra("elementType", 2);
                intent.putExtra("catId", activity.catId);
                activity.resultLauncher.launch(intent, result -> {
                    ActivityResult picked = (ActivityResult) result;
                    if (picked.getResultCode() == -1 && picked.getData() != null) {
                        new StickerResultCallback2(activity,
                                (DesignElement) picked.getData().getSerializableExtra("objectModel")).onSuccess();
                    }
                });
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            }
            case 11: {
                // Background panel's "Background": the background browser, whose pick comes back to
                // this panel ("backgroundModel", app.callbacks4.CallbackDispatcher 18).
                ImagePickerController panel = (ImagePickerController) target;
                panel.activity.resultLauncher.launch(new Intent(panel.activity, BackgroundActivity.class),
                        new CallbackDispatcher(panel, 18));
                return;
            }
            case 12: {
                // Close of the poster editor's page strip: the label shows the current page, the
                // strip goes and its thumbnail files are dropped.
                ((ThumbnailStripController) target).updatePageLabel();
                return;
            }
            case 13: {
                // A tap on the page's zoom area around the canvas: as a tap on the canvas's empty
                // area, the selection is cleared and the page redrawn.
                CanvasView canvas = ((TemplateEditorFragment) target).getBinding().canvasView;
                canvas.setHandlingSticker(null);
                canvas.invalidate();
                return;
            }
            case 14: {
                // Close of the sticker's flip panel: back to the sticker tools row.
                FlipFragment fragment = (FlipFragment) target;
                ViewUtils.hidePanel(fragment.activity, fragment.posterModel.flipContainer, true);
                ViewUtils.showPanel(fragment.activity, fragment.posterModel.panelScroll, true);
                return;
            }
            case 15: {
                // The text effect panel's "normal": the text loses its curve (ClickHandler 19 sets
                // one).
                FontEffectFragment fragment = (FontEffectFragment) target;
                fragment.selectEffectView(fragment.binding.straightOption, false);
                CanvasView canvas = fragment.activity.templateFragment.binding.canvasView;
                canvas.pushUndoState();
                fragment.textItem.setCurve(0);
                fragment.curveFragment.bindTextItem(fragment.textItem);
                canvas.invalidate();
                return;
            }
            case 16: {
                // Close of the font list: back to the text tools row.
                FontFamilyFragment fragment = (FontFamilyFragment) target;
                ViewUtils.show(fragment.activity, fragment.editorState.txtHorizontalView, true);
                ViewUtils.hide(fragment.activity, fragment.editorState.frameTextFontFamilyContainer, true);
                return;
            }
            case 17: {
                // The format panel's underline icon (the binding's numeric field): it toggles
                // underline (option 3), the style its highlight follows in updateNudgeButtons.
                FontFormatFragment fragment = (FontFormatFragment) target;
                if (fragment.editItem != null) {
                    fragment.editItem.applyOption(fragment.activity.templateFragment.binding.canvasView, 3);
                    fragment.updateNudgeButtons();
                }
                return;
            }
            case 19: {
                // The text background's colour card: its controls make way for the colour panel.
                TextBgFragment fragment = (TextBgFragment) target;
                ViewUtils.hidePanel(fragment.activity, fragment.binding.bgPanel, true);
                ViewUtils.showPanel(fragment.activity, fragment.binding.bgMenu, true);
                return;
            }
            case 20: {
                // Back from the curve settings to the effect list.
                CurveTextFragment fragment = (CurveTextFragment) target;
                FontEffectFragment effects = fragment.activity.getTextController().shadowPanel;
                ViewUtils.hidePanel(fragment.activity, effects.binding.frameTextCurveContainer, true);
                ViewUtils.showPanel(fragment.activity, effects.binding.loutTextEffectContainer, true);
                return;
            }
            case 21: {
                // Back from the echo colour panel to the echo controls.
                TextEchoFragment fragment = (TextEchoFragment) target;
                ViewUtils.hidePanel(fragment.activity, fragment.echoLayoutBinding.optionsLayout, true);
                ViewUtils.showPanel(fragment.activity, fragment.echoLayoutBinding.effectLayout, true);
                return;
            }
            case 22: {
                HollowTextFragment fragment = (HollowTextFragment) target;
                closeEffects(fragment.activity, fragment.editor);
                return;
            }
            case 23: {
                NeonTextFragment fragment = (NeonTextFragment) target;
                closeEffects(fragment.activity, fragment.editor);
                return;
            }
            case 24: {
                TextColorFragment fragment = (TextColorFragment) target;
                closeEffects(fragment.activity, fragment.panelBinding);
                return;
            }
            case 26: {
                // Back from the stroke colour panel to the stroke controls.
                TextStrokeFragment fragment = (TextStrokeFragment) target;
                ViewUtils.hidePanel(fragment.activity, fragment.strokeLayoutBinding.colorLayout, true);
                ViewUtils.showPanel(fragment.activity, fragment.strokeLayoutBinding.controlLayout, true);
                return;
            }
            // The error layouts of the list footers retry as their retry buttons do.
            case 27:
                // The home sections.
                new ActivityClickListener(target, 22).onClick(view);
                return;
            case 28:
                // A sticker category's grid.
                new ActivityClickListener(target, 27).onClick(view);
                return;
            case 29:
                // A template grid.
                new ActivityClickListener(target, 28).onClick(view);
                return;
            default:
                return;
        }
    }

    /**
     * Close of a text effect panel (as ClickHandler 22 for the curve panel): the text tools row
     * comes back and the effect container goes.
     */
    private static void closeEffects(EditPosterActivity activity, EditorPanelBinding2 panels) {
        ViewUtils.slideIn(activity, panels.getEditPanel(), true);
        ViewUtils.slideOut(activity, panels.getMenuPanel(), true);
    }
}
