/*
 * Second click router built the same way: an integer kind picks the branch, and owner and data are
 * cast to whatever that branch expects. The branches open an options sheet for a fixed template
 * and retry or select a sticker or template image. Others toggle a layer's fixed-aspect flag,
 * reopen a purchased item in a preview screen, open a video preview, and ask the export adapter
 * for an item menu. The default branch dismisses a dialog and then calls its cancel callback.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.access.DialogUtils;
import app.base.MultiCallbackListener;
import app.callbacks.FixedTempItemListener;
import app.callbacks.TempHistoryCallback;
import app.callbacks2.CallbackDispatcher;
import app.callbacks4.DeferredDialog;
import app.crop.CropTransform;
import callback.DialogCallback;
import app.pdf.adapter.ExportAdapter;
import app.model.DesignItem;
import app.model.ElementStyle;
import app.model.TemplateDesign;
import app.model2.PurchaseRecord;
import app.pdf.data.PdfEntry;
import app.screens.TemplateActionHandler;
import app.screens.VideosFragment;
import app.template.model.Template;
import app.files.FileUtils;
import com.norriza.art.R;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.PreviewVideoTemplateActivity;
import com.norriza.art.activities.TempHistoryActivity;
import com.norriza.art.views.CanvasView;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ActionClickListener4(int kind, Object owner, Object data) {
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
                // The position is read once and handed to DeferredDialog along with the handler
                // and the item; DeferredDialog is then passed to showActionSheet with
                // listener.options.
                int adapterPosition = holder.getAdapterPosition();
                ElementStyle item = parent.items.get(holder.getAdapterPosition());
                TemplateActionHandler listener = (TemplateActionHandler) parent.listener;
                FragmentActivity activity = listener.fragment.getActivity();
                DeferredDialog target = new DeferredDialog(listener, item, adapterPosition);
                DialogUtils.showActionSheet(activity, listener.options, null, target);
                break;
            }
            case 1: {
                StickerAdapter4 parent = (StickerAdapter4) owner;
                StickerAdapter4.StickerViewHolder holder = (StickerAdapter4.StickerViewHolder) data;
                // While the loader is visible the click is ignored entirely.
                if (holder.loader.getVisibility() != View.VISIBLE) {
                    // A CENTER_INSIDE image is treated as not yet shown, so bindImage runs again.
                    // Any other scale type counts as a finished image, and the click selects the
                    // item.
                    if (holder.image.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
                        parent.bindImage(holder);
                    } else {
                        DesignItem item = parent.stickers.get(holder.getAdapterPosition());
                        parent.listener.onBackgroundSelected(item);
                    }
                    break;
                }
                break;
            }
            case 2: {
                TemplateAdapter parent = (TemplateAdapter) owner;
                TemplateAdapter.TemplateViewHolder holder = (TemplateAdapter.TemplateViewHolder) data;
                if (holder.loader.getVisibility() != View.VISIBLE) {
                    if (holder.image.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
                        parent.bindImage(holder);
                    } else {
                        TemplateDesign item = parent.items.get(holder.getAdapterPosition());
                        // The adapter's listener must be a CallbackDispatcher whose receiver is a
                        // FixedTempItemListener; any other receiver type throws at this cast.
                        FixedTempItemListener copy = (FixedTempItemListener) ((CallbackDispatcher) parent.listener).receiver;
                        copy.onTemplateSelected(item);
                    }
                    break;
                }
                break;
            }
            case 3:{
                LayerListAdapter parent = (LayerListAdapter) owner;
                LayerListAdapter.LayerViewHolder holder = (LayerListAdapter.LayerViewHolder) data;
                PdfEntry item = parent.getItemList().get(holder.getAdapterPosition()).second;
                // Only layers whose spec is not fixed-aspect respond; for the others the click
                // does nothing.
                if (!item.spec.isFixedAspect()) {

                    CanvasView canvas = parent.canvas;
                    // The snapshot is pushed before the toggle so the change can be undone.
                    canvas.pushUndoState();
                    CropTransform spec = item.spec;
                    // The new fixed-aspect setting is the negation of isRotatable. The lock icon
                    // is then chosen from isRotatable read after the change.
                    spec.setFixedAspectEnabled(!spec.isRotatable());
                    canvas.invalidate();
                    boolean rotatable = spec.isRotatable();
                    holder.lockButton.setImageResource(rotatable ? R.drawable.ic_locked : R.drawable.ic_unlock);
                }
                break;
            }
            case 4: {
                PurchaseHistoryAdapter parent = (PurchaseHistoryAdapter) owner;
                PurchaseHistoryAdapter.PurchaseViewHolder holder = (PurchaseHistoryAdapter.PurchaseViewHolder) data;
                // Uses the layout position rather than the adapter position to index items.
                PurchaseRecord orderHistory = parent.items.get(holder.getLayoutPosition());
                TempHistoryCallback purchaseCallback = (TempHistoryCallback) parent.callback;
                TempHistoryActivity parentActivity = purchaseCallback.activity;
                // Any exception from parsing or launching is caught and shown as a toast instead
                // of propagating.
                try {
                    // Type 0 opens the template preview and type 4 the video preview; any other
                    // value does nothing.
                    int i = orderHistory.productType;
                    if (i == 0) {
                        // objectValue is JSON, parsed with the activity's Gson into the model
                        // class for this type.
                        TemplateDesign poster = purchaseCallback.activity.gson.fromJson(orderHistory.objectValue, TemplateDesign.class);
                        Intent intent = new Intent(parentActivity.activity, PreviewTemplateActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP, an instance of the preview activity
                        // already on the stack is reused instead of a new one being stacked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("templateModel", poster);
                        intent.putExtra("from_where", "first");
                        // Launched through the activity's result launcher with that launcher's own
                        // callback, so the result returns to the history screen.
                        parentActivity.resultLauncher.launch(intent, parentActivity.resultLauncher.callback);
                    } else if (i == 4) {
                        Template modelVideo = parentActivity.gson.fromJson(orderHistory.objectValue, Template.class);
                        Intent intent = new Intent(purchaseCallback.activity.activity, PreviewVideoTemplateActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("videoModel", modelVideo);
                        parentActivity.activity.resultLauncher.launch(intent, parentActivity.activity.resultLauncher.callback);
                    }
                    break;
                } catch (Exception unused) {
                    FileUtils.showToast(parentActivity.activity, "Something went wrong!");
                    break;
                }
            }
            case 5: {
                VideoListAdapter parent = (VideoListAdapter) owner;
                VideoListAdapter.VideoHolder holder = (VideoListAdapter.VideoHolder) data;
                Template template = parent.videos.get(holder.getAdapterPosition());
                // The listener is a MultiCallbackListener whose target is the VideosFragment
                // holding the activity and its launcher.
                VideosFragment videosFragment = (VideosFragment) ((MultiCallbackListener) parent.listener).target;
                int noRequest = VideosFragment.NO_REQUEST;
                Intent intent = new Intent(videosFragment.activity, PreviewVideoTemplateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("videoModel", template);
                videosFragment.activity.resultLauncher.launch(intent, videosFragment.activity.resultLauncher.callback);
                break;
            }

            case 6:{
                ExportAdapter parent = (ExportAdapter)owner;
                ExportAdapter.ExportHolder holder = (ExportAdapter.ExportHolder) data;
                ExportAdapter.ExportListener listener = parent.listener;
                // The export listener may be null, and then the click is ignored.
                if(listener!=null)
                    listener.showItemMenu(holder.getAdapterPosition());
                break;
            }
            // Any kind outside 0 to 6 dismisses the dialog first and then calls onCancel.
            default:
                Dialog dialog = (Dialog) owner;
                DialogCallback callback = (DialogCallback) data;
                dialog.dismiss();
                callback.onCancel();
                break;
        }
    }
}
