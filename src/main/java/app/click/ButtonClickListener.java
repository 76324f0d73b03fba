package app.click;

import android.view.View;

import com.norriza.art.activities.FixedTempListActivity;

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
                ((com.bit.billing.activities.PaymentModeBillingActivity) target).launchPayment("stripe");
                return;
            }
            case 2: {
                // OK of the payment screen's one-button alert (PaymentModeBillingActivity.showAlert).
                ((android.app.Dialog) target).dismiss();
                return;
            }
            case 3:
                // Retry on the background browser's error layout: the error goes and the page
                // loads again.
                ((com.norriza.art.activities.BackgroundActivity) target).reload();
                return;
            case 4:
                ((com.norriza.art.activities.BackgroundCategoryActivity) target).onBackPressed();
                return;
            case 5:
                // The eraser's back button leaves it unsaved, as the device's back does.
                ((com.norriza.art.activities.BgRemoverActivity) target).onBackPressed();
                return;
            case 6:
                // The colour picker's back closes it with no colour.
                ((com.norriza.art.activities.ColorPickActivity) target).onBackPressed();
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
                com.norriza.art.activities.StickerCategoryActivity activity = (com.norriza.art.activities.StickerCategoryActivity) target;
                android.content.Intent intent = new android.content.Intent(activity, com.norriza.art.activities.ElementSearchResultActivity.class);
                intent.putExtra("elementType", 2);
                intent.putExtra("catId", activity.catId);
                activity.resultLauncher.launch(intent, result -> {
                    androidx.activity.result.ActivityResult picked = (androidx.activity.result.ActivityResult) result;
                    if (picked.getResultCode() == -1 && picked.getData() != null) {
                        new app.callbacks.StickerResultCallback2(activity,
                                (app.model.DesignElement) picked.getData().getSerializableExtra("objectModel")).onSuccess();
                    }
                });
                activity.overridePendingTransition(com.norriza.art.R.anim.fade_in, com.norriza.art.R.anim.fade_out);
                return;
            }
            case 11: {
                // Background panel's "Background": the background browser, whose pick comes back to
                // this panel ("backgroundModel", app.callbacks4.CallbackDispatcher 18).
                app.editor.ImagePickerController panel = (app.editor.ImagePickerController) target;
                panel.activity.resultLauncher.launch(new android.content.Intent(panel.activity, com.norriza.art.activities.BackgroundActivity.class),
                        new app.callbacks4.CallbackDispatcher(panel, 18));
                return;
            }
            case 12: {
                // Close of the poster editor's page strip: the label shows the current page, the
                // strip goes and its thumbnail files are dropped.
                ((app.editor.ThumbnailStripController) target).updatePageLabel();
                return;
            }
            case 13: {
                // A tap on the page's zoom area around the canvas: as a tap on the canvas's empty
                // area, the selection is cleared and the page redrawn.
                com.norriza.art.views.CanvasView canvas = ((app.editor.TemplateEditorFragment) target).getBinding().canvasView;
                canvas.setHandlingSticker(null);
                canvas.invalidate();
                return;
            }
            case 14: {
                // Close of the sticker's flip panel: back to the sticker tools row.
                app.poster.sticker.FlipFragment fragment = (app.poster.sticker.FlipFragment) target;
                app.dialogs.ViewUtils.hidePanel(fragment.activity, fragment.posterModel.flipContainer, true);
                app.dialogs.ViewUtils.showPanel(fragment.activity, fragment.posterModel.panelScroll, true);
                return;
            }
            case 15: {
                // The text effect panel's "normal": the text loses its curve (ClickHandler 19 sets
                // one).
                app.poster.fragment.FontEffectFragment fragment = (app.poster.fragment.FontEffectFragment) target;
                fragment.selectEffectView(fragment.binding.straightOption, false);
                com.norriza.art.views.CanvasView canvas = fragment.activity.templateFragment.binding.canvasView;
                canvas.pushUndoState();
                fragment.textItem.setCurve(0);
                fragment.curveFragment.bindTextItem(fragment.textItem);
                canvas.invalidate();
                return;
            }
            case 16: {
                // Close of the font list: back to the text tools row.
                app.poster.fragment.FontFamilyFragment fragment = (app.poster.fragment.FontFamilyFragment) target;
                app.dialogs.ViewUtils.show(fragment.activity, fragment.editorState.txtHorizontalView, true);
                app.dialogs.ViewUtils.hide(fragment.activity, fragment.editorState.frameTextFontFamilyContainer, true);
                return;
            }
            case 17: {
                // The format panel's underline icon (the binding's numeric field): it toggles
                // underline (option 3), the style its highlight follows in updateNudgeButtons.
                app.poster.fragment.FontFormatFragment fragment = (app.poster.fragment.FontFormatFragment) target;
                if (fragment.editItem != null) {
                    fragment.editItem.applyOption(fragment.activity.templateFragment.binding.canvasView, 3);
                    fragment.updateNudgeButtons();
                }
                return;
            }
            case 19: {
                // The text background's colour card: its controls make way for the colour panel.
                app.editor.text.TextBgFragment fragment = (app.editor.text.TextBgFragment) target;
                app.dialogs.ViewUtils.hidePanel(fragment.activity, fragment.binding.bgPanel, true);
                app.dialogs.ViewUtils.showPanel(fragment.activity, fragment.binding.bgMenu, true);
                return;
            }
            case 20: {
                // Back from the curve settings to the effect list.
                app.editor.text.CurveTextFragment fragment = (app.editor.text.CurveTextFragment) target;
                app.poster.fragment.FontEffectFragment effects = fragment.activity.getTextController().shadowPanel;
                app.dialogs.ViewUtils.hidePanel(fragment.activity, effects.binding.frameTextCurveContainer, true);
                app.dialogs.ViewUtils.showPanel(fragment.activity, effects.binding.loutTextEffectContainer, true);
                return;
            }
            case 21: {
                // Back from the echo colour panel to the echo controls.
                app.editor.text.TextEchoFragment fragment = (app.editor.text.TextEchoFragment) target;
                app.dialogs.ViewUtils.hidePanel(fragment.activity, fragment.echoLayoutBinding.optionsLayout, true);
                app.dialogs.ViewUtils.showPanel(fragment.activity, fragment.echoLayoutBinding.effectLayout, true);
                return;
            }
            case 22: {
                app.editor.text.HollowTextFragment fragment = (app.editor.text.HollowTextFragment) target;
                closeEffects(fragment.activity, fragment.editor);
                return;
            }
            case 23: {
                app.editor.text.NeonTextFragment fragment = (app.editor.text.NeonTextFragment) target;
                closeEffects(fragment.activity, fragment.editor);
                return;
            }
            case 24: {
                app.editor.text.TextColorFragment fragment = (app.editor.text.TextColorFragment) target;
                closeEffects(fragment.activity, fragment.panelBinding);
                return;
            }
            case 26: {
                // Back from the stroke colour panel to the stroke controls.
                app.editor.text.TextStrokeFragment fragment = (app.editor.text.TextStrokeFragment) target;
                app.dialogs.ViewUtils.hidePanel(fragment.activity, fragment.strokeLayoutBinding.colorLayout, true);
                app.dialogs.ViewUtils.showPanel(fragment.activity, fragment.strokeLayoutBinding.controlLayout, true);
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
    private static void closeEffects(com.norriza.art.activities.EditPosterActivity activity, app.binding.EditorPanelBinding2 panels) {
        app.dialogs.ViewUtils.slideIn(activity, panels.getEditPanel(), true);
        app.dialogs.ViewUtils.slideOut(activity, panels.getMenuPanel(), true);
    }
}
