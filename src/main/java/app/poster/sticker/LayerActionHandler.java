/*
 * One callback class serves three hosts, and the host type depends on which interface method is
 * called. owner is cast to AutoCreateFragment in applyStickerModel, to LanreZoActivity in onResult
 * and to UpdateCustomOrderActivity in onConfirm. mode is an index or slot whose meaning depends on
 * that host. Calling a method with the wrong kind of owner throws ClassCastException.
 */
package app.poster.sticker;

import android.widget.Toast;

import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.norriza.lanrezo.activity.LanreZoActivity;

import app.access.BitmapHolder;
import app.access.ImageFiles;
import app.access.ImageLoader;
import app.adapter.LayerPickerAdapter;
import app.callbacks4.SelectionAdapter;
import app.dialogs2.DeleteConfirmDialog;
import app.dispatch2.Http2Stream;
import app.helpers.MessageHolder;
import app.model.DesignElement;
import ka.ActivityLauncher;
import stickers.StickerModelCallback;
import app.util.DensityUtils;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class LayerActionHandler implements StickerModelCallback, DeleteConfirmDialog.OnConfirmListener, ActivityLauncher.ResultCallback {
    public final Object owner;
    /**
     * In applyStickerModel this is a layer position. In onResult 1 means the profile image and 2
     * means the business logo. In onConfirm it is an addon index.
     */
    public final int mode;

    public LayerActionHandler(Object owner, int i) {
        this.owner = owner;
        this.mode = i;
    }

    @Override
    public final void applyStickerModel(DesignElement stickerModel) {
        AutoCreateFragment host = (AutoCreateFragment) this.owner;
        int position = this.mode;
        int defaultValue = AutoCreateFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(stickerModel, "stickerModel");
        LayerPickerAdapter layerPickerAdapter = host.imageAdapter;
        Intrinsics.checkNotNull(layerPickerAdapter);
        // The layer at position is resized against the fragment's current width and height. The
        // final false is passed through as given.
        layerPickerAdapter.updateLayerSize(position, stickerModel, host.getWidth(), host.getHeight(), false);
    }

    @Override
    // from ActivityLauncher.ResultCallback
    public final void onResult(Object obj) {
        LanreZoActivity host = (LanreZoActivity) this.owner;
        int mod = this.mode;
        ActivityResult activityResult = (ActivityResult) obj;

        int none = LanreZoActivity.NONE;
        host.getClass();
        // -1 is Activity.RESULT_OK. A cancelled result leaves every field unchanged.
        if (activityResult.getResultCode() == -1) {
            host.pendingBitmap = BitmapHolder.SingletonHolder.instance.resultBitmap;
            // The bitmap is saved before mode is checked, so for any mode other than 1 or 2 a file
            // is still written but nothing displays it.
            String saveImageFile = ImageFiles.saveBitmap(host, DensityUtils.uniqueName() + ".png", host.pendingBitmap);
            if (mod == 1) {
                // The loader is shown before loading starts, and loadImage receives the same
                // loader view.
                LanreZoActivity.setVisible(host.binding.profileLoader, true);
                host.profileImageUrl = saveImageFile;
                ImageLoader.loadImage(host.binding.profileImage, saveImageFile, host.binding.profileLoader);
            }
            if (mod == 2) {
                LanreZoActivity.setVisible(host.binding.logoLoader, true);
                host.businessLogoUrl = saveImageFile;
                ImageLoader.loadImage(host.binding.logoImage, saveImageFile, host.binding.logoLoader);
            }
        }
    }

    @Override
    public final void onConfirm() {
        UpdateCustomOrderActivity host = (UpdateCustomOrderActivity) this.owner;
        int mod = this.mode;
            // For a selected addon, only local removal happens. For an unselected addon, a
            // background request is made, and SelectionAdapter receives the same host and index.
            if (host.addonAdapter.addons.get(mod).selected) {
                host.addonAdapter.removeAddon(mod, host.binding.addonList);
                // Toast duration 1 is LENGTH_LONG.
                Toast.makeText(host, "Delete Successfully", 1).show();
            } else {
                MessageHolder messageHolder = host.messageHolder;
                String addonCategory = host.addonCategory;
                String addonName = host.addonAdapter.addons.get(mod).name;
                String itemQuantity = String.valueOf(host.order.quantity);
                SelectionAdapter saveAllStickerListener = new SelectionAdapter(host, mod);
                // The shared holder is reset before the thread starts, because the thread is
                // handed this same holder.
                messageHolder.success = false;
                messageHolder.message = null;
                new Thread(new Http2Stream(messageHolder, itemQuantity, addonCategory, addonName, saveAllStickerListener, 1)).start();

            }
    }
}
