/*
 * A single click listener shared by several adapters, dialogs and an activity. The int kind picks
 * a branch in onClick, and first and second carry the objects that branch casts and acts on. Most
 * list branches compare the row's adapter position with a selected index kept on the adapter,
 * refresh the old and new rows, and forward the chosen item to the adapter's listener. Kinds 8, 9
 * and the default dismiss a dialog before notifying a callback, so the dialog is closed when the
 * callback runs. Each kind must be built with the object types its branch casts, because a
 * mismatch fails only at the cast when the user clicks.
 */
package app.adapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.ProductInfo;
import bridge.CallbackRelay;

import com.norriza.art.customorder.activities.OrderListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.editor.ui.StickerEffectFragment;
import editor.FilterTask;
import app.editor.model.ElementLayer;
import app.filter.FilterNames;
import app.util.ThreadUtils;
import app.crop.LayerElement;
import app.listeners.ConfirmCallback;
import app.base.OrderListActionListener;
import app.adapters.OrderListAdapter;
import app.models.OrderDetails;
import app.callback.CallbackDispatcher2;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Branch selector. Values 0 to 9 have their own branches, and any other value falls to the
     * default dialog branch.
     */
    public final int kind;
    /**
     * The object the branch casts first: an adapter, an activity or a dialog, depending on kind.
     */
    public final Object first;
    /**
     * The companion object: usually the clicked view holder, or the item, callback or listener to
     * pass on.
     */
    public final Object second;

    public ActionClickListener2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) first;
                CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder) second;
                // The category click is not handled here. The adapter and holder are wrapped with
                // code 10 in a CallbackDispatcher2 and handed to ThreadUtils.post together with
                // the adapter's activity.
                CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(10, categoryAdapter, categoryViewHolder);
                ThreadUtils.post(categoryAdapter.activity, callbackDispatcher2);
                return;
            case 1:
                ColorAdapter colorAdapter = (ColorAdapter) first;
                RecyclerView.ViewHolder viewHolder = (ColorAdapter.ColorHolder) second;
                // Tapping the colour that is already selected does nothing, so a repeat tap pushes
                // no undo state and fires no callback.
                if (colorAdapter.selectedIndex != viewHolder.getAdapterPosition()) {
                    // The undo snapshot is taken before the listener applies the new colour, so
                    // undo restores the canvas as it was before this pick.
                    colorAdapter.activity.templateFragment.binding.canvasView.pushUndoState();
                    // Example: with selectedIndex 2 and a tap on row 5, row 2 is refreshed here,
                    // colors[5] is sent to the listener, then selectedIndex becomes 5 and row 5 is
                    // refreshed.
                    colorAdapter.notifyItemChanged(colorAdapter.selectedIndex);
                    String str = colorAdapter.colors[viewHolder.getAdapterPosition()];
                    colorAdapter.listener.onColorPicked(str);
                    colorAdapter.selectedIndex = viewHolder.getAdapterPosition();
                    colorAdapter.notifyItemChanged(colorAdapter.selectedIndex);
                    return;
                }
                return;
            case 2:
                SquareStickerAdapter squareStickerAdapter = (SquareStickerAdapter) first;
                SquareStickerAdapter.SquareStickerViewHolder squareStickerViewHolder = (SquareStickerAdapter.SquareStickerViewHolder) second;
                // Taps are ignored while the row's loader is visible.
                if (squareStickerViewHolder.loader.getVisibility() != View.VISIBLE) {
                    // A holder whose image is tagged "error" is rebound to retry the image instead
                    // of being reported as a selection.
                    if (squareStickerViewHolder.image.getTag() == "error") {
                        squareStickerAdapter.bindImage(squareStickerViewHolder);
                        return;
                    } else {
                        squareStickerAdapter.listener.onItemClick(squareStickerAdapter.stickers.get(squareStickerViewHolder.getAdapterPosition()));
                        return;
                    }
                }
                return;
            case 3:
                FilterAdapter filterAdapter = (FilterAdapter) first;
                RecyclerView.ViewHolder viewHolder2 = (FilterAdapter.FilterViewHolder) second;
                if (filterAdapter.selectedIndex != viewHolder2.getAdapterPosition()) {
                    filterAdapter.notifyItemChanged(filterAdapter.selectedIndex);
                    // The filter name and the index both come from the same adapter position, so
                    // the rows of FilterNames.names must line up with the adapter's rows.
                    String str2 = FilterNames.names[viewHolder2.getAdapterPosition()];
                    int i3 = viewHolder2.getAdapterPosition();
                    // The listener must be a CallbackRelay whose target is a StickerEffectFragment, or
                    // this cast throws.
                    StickerEffectFragment editor = (StickerEffectFragment) ((CallbackRelay) filterAdapter.listener).target;
                    LayerElement layer = editor.layer;
                    // With no layer, or with neither bitmap set, no filter is applied, but the
                    // selection below still moves to the tapped row.
                    if (layer != null) {
                        ElementLayer element = layer.getLayer();
                        // The current bitmap takes priority. The original is used only when
                        // bitmap is null.
                        Bitmap bitmap = element.bitmap;
                        if (bitmap == null) {
                            bitmap = element.originalBitmap;
                        }
                        if (bitmap != null) {
                            // Progress is shown and an undo state pushed before the filter task is
                            // scheduled, so undo returns to the unfiltered bitmap.
                            editor.activity.showProgress();
                            editor.activity.templateFragment.binding.canvasView.pushUndoState();
                            // new Handler() binds to the looper of the calling thread, here the UI
                            // thread that delivered the click, and FilterTask runs after a 1000 ms
                            // delay.
                            new Handler().postDelayed(new FilterTask(editor, i3, str2, bitmap, 0), 1000L);
                        }
                    }
                    filterAdapter.selectedIndex = viewHolder2.getAdapterPosition();
                    filterAdapter.notifyItemChanged(filterAdapter.selectedIndex);
                    return;
                }
                return;
            case 4:
                PremiumAdapter premiumAdapter = (PremiumAdapter) first;
                RecyclerView.ViewHolder viewHolder3 = (PremiumAdapter.PremiumViewHolder) second;
                ProductInfo premiumItem = premiumAdapter.premiumItems.get(viewHolder3.getAdapterPosition());
                premiumAdapter.listener.onPremiumClick(premiumItem);
                return;
            case 5:
                SubsHistoryAdapter subsHistoryAdapter = (SubsHistoryAdapter) first;
                SubsHistoryAdapter.SubsHistoryHolder subsHistoryHolder = (SubsHistoryAdapter.SubsHistoryHolder) second;
                int i4 = subsHistoryAdapter.selectedPosition;
                int position = subsHistoryHolder.getAdapterPosition();
                View moreLayout = subsHistoryHolder.moreLayout;
                // Toggles the expanded row. Tapping another row refreshes the old selection and
                // selects the new position. Tapping the selected row refreshes it and clears the
                // selection to -1. For example, with selectedPosition 3, a tap on row 3 sets it to
                // -1.
                if (i4 != position) {
                    subsHistoryAdapter.notifyItemChanged(subsHistoryAdapter.selectedPosition);
                    moreLayout.setVisibility(View.VISIBLE);
                    i4 = subsHistoryHolder.getAdapterPosition();
                } else {
                    subsHistoryAdapter.notifyItemChanged(subsHistoryAdapter.selectedPosition);
                    i4 = -1;
                }
                subsHistoryAdapter.selectedPosition = i4;
                subsHistoryAdapter.notifyItemChanged(i4);
                moreLayout.setVisibility(View.VISIBLE);
                return;
            case 6:
                OrderListActivity orderListActivity = (OrderListActivity) first;
                OrderDetails orderDetails = (OrderDetails) second;
                int code = OrderListActivity.REQUEST_CODE;
                // Opens the order carried in second directly on the activity.
                orderListActivity.showOrder(orderDetails);
                return;
            case 7:
                OrderListAdapter orderListAdapter = (OrderListAdapter) first;
                RecyclerView.ViewHolder viewHolder4 = (OrderListAdapter.OrderViewHolder) second;
                OrderListAdapter.OrderListener orderListener = orderListAdapter.listener;
                // Without a listener the click is dropped.
                if (orderListener != null) {
                    OrderDetails orderDetails2 = orderListAdapter.orders.get(viewHolder4.getAdapterPosition());
                    ((OrderListActionListener) orderListener).activity.showOrder(orderDetails2);
                    return;
                }
                return;
            case 8:
                Dialog dialog = (Dialog) first;
                ConfirmCallback callback = (ConfirmCallback) second;
                // Dismisses first, so onCancel runs with the dialog already closed.
                dialog.dismiss();
                callback.onCancel();
                return;
            case 9:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) first;
                View.OnClickListener onClickListener = (View.OnClickListener) second;
                bottomSheetDialog.dismiss();
                // The wrapped listener is called with a null view, so it must not rely on its
                // argument.
                onClickListener.onClick(null);
                return;
            // Every kind not matched above lands here, not only 10. Unlike kind 9, the real
            // clicked view is forwarded.
            default:
                Dialog dialog2 = (Dialog) first;
                View.OnClickListener onClickListener2 = (View.OnClickListener) second;
                dialog2.dismiss();
                onClickListener2.onClick(view);
                return;
        }
    }
}
