/*
 * Routes a view click to one of several actions, chosen by an integer kind that is fixed at
 * construction along with two untyped references, owner and data. Each case casts owner and data
 * to the types it expects, so a kind paired with the wrong objects throws ClassCastException on
 * the first click. Kinds 0 and 1 pass a dispatcher object to ThreadUtils.execute. Kind 2 toggles a
 * layer's visibility on a canvas, with an undo snapshot taken first. Kind 3 enables one effect row
 * and locks the controls of the other effect panels, and every other kind dismisses a dialog and
 * then runs a callback.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import app.callback.CallbackDispatcher;
import app.callback.EventDispatcher;
import app.listeners.ConfirmCallback2;
import app.crop.CropTransform;
import callback.DialogCallback;
import app.editor.text.ColorTextFragment;
import app.editor.text.ElementStyleListener;
import app.editor.text.GradientTextFragment;
import app.editor.text.TextBgFragment;
import app.editor.text.TextColorFragment;
import app.editor.text.TextEchoFragment;
import app.editor.text.TextShadowFragment;
import app.editor.text.TextStrokeFragment;
import app.model.ElementStyle;
import app.pdf.data.PdfEntry;
import app.poster.fragment.FontEffectFragment;
import app.poster.fragment.ToolsHolder;
import app.screens.TemplateActionHandler;
import app.util.ThreadUtils;
import app.dialogs.ViewUtils;
import com.norriza.art.R;
import com.norriza.art.views.CanvasView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActionClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 5, negatives included, takes the
     * default dialog branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * Its type depends on kind; for example, kind 4 expects a Dialog as owner and a
     * ConfirmCallback2 here.
     */
    public final Object data;

    public ActionClickHandler(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:{
                FixedTemplateAdapter parent = (FixedTemplateAdapter) owner;
                FixedTemplateAdapter.FixedTemplateHolder holder = (FixedTemplateAdapter.FixedTemplateHolder) data;
                holder.getAdapterPosition();
                // The position is read when the click happens, not at bind time, so it matches the
                // row's current place in parent.items.
                ElementStyle item = parent.items.get(holder.getAdapterPosition());
                TemplateActionHandler listener = (TemplateActionHandler) parent.listener;
                // The handler and the chosen item are wrapped in a CallbackDispatcher of kind 8
                // and passed to ThreadUtils.execute with the fragment's activity.
                ThreadUtils.execute(listener.fragment.activity,new CallbackDispatcher(8, listener, item));
                break;
            }
            case 1: {
                StickerAdapter4 parent = (StickerAdapter4) owner;
                StickerAdapter4.StickerViewHolder holder = (StickerAdapter4.StickerViewHolder) data;
                // The holder itself, not an item or position, goes to EventDispatcher of kind 10,
                // which then runs through ThreadUtils.execute on the adapter's activity.
                EventDispatcher target = new EventDispatcher(10, parent, holder);
                ThreadUtils.execute(parent.activity, target);
                break;
            }
            case 2: {
                LayerListAdapter parent = (LayerListAdapter) owner;
                LayerListAdapter.LayerViewHolder holder = (LayerListAdapter.LayerViewHolder) data;
                // getItemList returns pairs, and the second element is the PdfEntry whose spec
                // drives both the canvas drawing and this row's icon.
                PdfEntry item = parent.getItemList().get(holder.getAdapterPosition()).second;
                CanvasView canvas = parent.canvas;
                // The undo snapshot is pushed before the spec changes, so an undo restores the
                // earlier visibility.
                canvas.pushUndoState();
                CropTransform spec = item.spec;
                // Writes the negation of isVisible through setGridVisible: a visible layer becomes
                // hidden and a hidden one becomes visible.
                spec.setGridVisible(!spec.isVisible());
                canvas.invalidate();
                // The icon is chosen from the value read back after the change, so ic_show means
                // the layer is now visible and ic_hide means it is now hidden.
                boolean visible = item.spec.isVisible();
                holder.showButton.setImageResource(visible ? R.drawable.ic_show : R.drawable.ic_hide);
                break;
            }
            case 3:{
                EffectListAdapter parent = (EffectListAdapter) owner;
                EffectListAdapter.EffectHolder holder = (EffectListAdapter.EffectHolder) data;
                holder.getAdapterPosition();
                // parent.views holds one view per row, indexed by adapter position; this view is
                // re-enabled as the last step.
                View parentView = parent.views[holder.getAdapterPosition()];
                FontEffectFragment fragment = ((ToolsHolder)parent.listener).fontFragment;
                // All effect views are disabled first, then the hollow layer is enabled, then the
                // color and value controls of each of the eight sub-panels are turned off one by
                // one.
                fragment.setEffectViewsEnabled(false);
                ViewUtils.setViewEnabled(fragment.activity, fragment.binding.hollowLayer,true);
                GradientTextFragment binding = fragment.gradientFragment;
                ViewUtils.setViewEnabled(binding.activity, (RelativeLayout) binding.layoutBinding.colorLayout,false);
                ViewUtils.setViewClickable(binding.activity, (RelativeLayout) binding.layoutBinding.valueLayout,false);
                TextShadowFragment binding2 = fragment.shadowFragment;
                ViewUtils.setViewEnabled(binding2.activity, binding2.shadowBinding.colorLayout,false);
                ViewUtils.setViewClickable(binding2.activity, binding2.shadowBinding.valueLayout,false);
                TextStrokeFragment binding3 = fragment.strokeFragment;
                ViewUtils.setViewEnabled(binding3.activity, binding3.strokeLayoutBinding.colorLayout,false);
                ViewUtils.setViewClickable(binding3.activity, (RelativeLayout) binding3.strokeLayoutBinding.strokeLayout,false);
                ElementStyleListener binding4 = fragment.spliceFragment;
                ViewUtils.setViewEnabled(binding4.activity, binding4.binding.colorLayout,false);
                ViewUtils.setViewClickable(binding4.activity, binding4.binding.valueLayout,false);
                TextEchoFragment binding5 = fragment.innerSpliceFragment;
                ViewUtils.setViewEnabled(binding5.activity, binding5.echoLayoutBinding.colorLayout,false);
                ViewUtils.setViewClickable(binding5.activity, binding5.echoLayoutBinding.valueLayout,false);
                ColorTextFragment binding6 = fragment.innerGlowFragment;
                ViewUtils.setViewEnabled(binding6.activity, binding6.bindingRoot.colorLayout,false);
                ViewUtils.setViewClickable(binding6.activity, (RelativeLayout) binding6.bindingRoot.rootLayout,false);
                TextColorFragment binding7 = fragment.outerGlowFragment;
                ViewUtils.setViewEnabled(binding7.activity, binding7.viewBinding.colorLayout,false);
                ViewUtils.setViewClickable(binding7.activity, (RelativeLayout) binding7.viewBinding.rootLayout,false);
                TextBgFragment binding8 = fragment.bgFragment;
                ViewUtils.setViewEnabled(binding8.activity, binding8.binding.colorLayout,false);
                ViewUtils.setViewClickable(binding8.activity, binding8.binding.valueLayout,false);
                // This runs last, after every panel is locked, so the clicked row's view ends up
                // clickable whatever the earlier calls set.
                ViewUtils.setViewClickable(fragment.activity, parentView,true);
                break;
            }
            case 4: {
                final Dialog dialog = (Dialog) owner;
                final ConfirmCallback2 onConfirm = (ConfirmCallback2) data;
                // The dialog is dismissed before the callback runs, so the callback always runs
                // with the dialog already closed.
                dialog.dismiss();
                onConfirm.onClick();
                break;
            }
            case 5: {
                final BottomSheetDialog bottomSheet = (BottomSheetDialog) owner;
                final View.OnClickListener onDismiss = (View.OnClickListener) data;
                bottomSheet.dismiss();
                // The listener is called with a null view, so it must not rely on its argument.
                onDismiss.onClick(null);
                break;
            }
            // Calls onConfirm; the default branch of ActionClickListener4 calls onCancel instead.
            default: {
                final Dialog dialog = (Dialog) owner;
                final DialogCallback onConfirm = (DialogCallback) data;
                dialog.dismiss();
                onConfirm.onConfirm();
                break;
            }
        }

    }
}
