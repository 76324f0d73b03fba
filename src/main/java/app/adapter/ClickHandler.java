/*
 * One View.OnClickListener class serves several screens: the constructor stores an action number
 * plus an owner and a payload object, and onClick casts both objects to the types that action
 * expects and calls the matching static handler. Actions 0 to 5 cover chat images, square
 * stickers, layer picks, gallery picks, a confirm dialog and a purchase dialog. Any other number
 * is treated as a bottom sheet whose wrapped listener runs after the sheet is dismissed. Callers
 * must pair each number with the right owner and payload types, because a mismatch fails with a
 * ClassCastException only when the view is clicked.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.customGallery.ImageAdapter;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.access.DialogUtils;
import app.access.ImageLoader;
import app.access.PermissionUtils;
import app.callback.CallbackDispatcher3;
import app.callback.UiActionHandler;
import app.callbacks.UpdateDialogAction;
import app.listeners.ConfirmCallback;
import app.listeners.PurchaseCallback;
import app.dispatch.LayerCallbackDispatcher;
import app.editor.model.ElementLayer;
import app.pdf.data.FileRecord;
import app.poster.sticker.AutoCreateFragment;
import app.poster.sticker.ShapeCropResultHandler;
import app.poster.sticker.ShapeResultHandler;
import app.util.ThreadUtils;
import gallery.ImageItem;
import kotlin.jvm.internal.Intrinsics;

import java.io.FileDescriptor;
import java.io.FileInputStream;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value outside 0 to 5 falls through to the bottom sheet
     * case.
     */
    public final int actionId;
    public final Object owner;
    public final Object payload;

    public ClickHandler(int actionId, Object owner, Object payload) {
        this.actionId = actionId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                onChatImageClick(view, (ChatAdapter) owner, (ChatAdapter.ChatHolder) payload);
                break;
            case 1:
                onSelectionClick(view, (SquareStickerAdapter) owner, (SquareStickerAdapter.SquareStickerViewHolder) payload);
                break;
            case 2:
                onLayerClick(view, (LayerPickerAdapter) owner, (LayerPickerAdapter.LayerHolder) payload);
                break;
            case 3:
                onGalleryImageClick(view, (ImageAdapter) owner, (ImageAdapter.ImageViewHolder) payload);
                break;
            case 4:
                onConfirmDialogClick(view, (Dialog) owner, (ConfirmCallback) payload);
                break;
            case 5:
                onPurchaseDialogClick(view, (Dialog) owner, (PurchaseCallback) payload);
                break;
            default:
                onBottomSheetClick(view, (BottomSheetDialog) owner, (View.OnClickListener) payload);
                break;
        }
    }

    private static void onBottomSheetClick(View view, BottomSheetDialog dialog, View.OnClickListener onClickListener) {
        // The sheet is dismissed before the wrapped listener runs, and that listener receives null
        // rather than the clicked view.
        dialog.dismiss();
        onClickListener.onClick(null);
    }

    /**
     * Reloads the admin image of the tapped row, but only while that image's scale type is
     * CENTER_INSIDE.
     */
    private static void onChatImageClick(View view, ChatAdapter chatAdapter, ChatAdapter.ChatHolder chatHolder) {
        chatAdapter.getClass();
        if(chatHolder.adminImage.getScaleType() == ImageView.ScaleType.CENTER_INSIDE){
            int position = chatHolder.getAdapterPosition();
            // A negative position means the holder no longer maps to an item, for example during
            // removal, so nothing is loaded.
            if (position < 0) {
                return;
            }
            // The record is looked up at click time, so a row that has moved since binding still
            // loads its current record's label.
            FileRecord model = chatAdapter.messages.get(position);
            ImageLoader.loadImageFitWithPreloader(chatHolder.adminImage,null, model.label);

        }
    }

    private static void onSelectionClick(View view, SquareStickerAdapter selectionAdapter, SquareStickerAdapter.SquareStickerViewHolder selectionHolder) {
        selectionAdapter.getClass();
        // The work is wrapped as CallbackDispatcher3 action 11 with the adapter and holder, and
        // handed to ThreadUtils.run together with the adapter's activity.
        CallbackDispatcher3 processWorker = new CallbackDispatcher3(11, selectionAdapter, selectionHolder);
        ThreadUtils.run(selectionAdapter.activity, processWorker);
    }

    /**
     * Clicks are ignored while the loader view is visible. A thumbnail tagged "error" is reloaded
     * through loadThumbnail; otherwise the layer at the holder's position leads to a media
     * permission request when its type is 2, or to an action sheet otherwise.
     */
    private static void onLayerClick(View view, LayerPickerAdapter layerPickerAdapter, LayerPickerAdapter.LayerHolder layerHolder) {
        layerPickerAdapter.getClass();
        if (layerHolder.loaderView.getVisibility() != View.VISIBLE) {
            if (layerHolder.imageView.getTag() == "error") {
                layerPickerAdapter.loadThumbnail(layerHolder);
            } else {
                int d = layerHolder.getAdapterPosition();
                ElementLayer layer = layerPickerAdapter.layers.get(layerHolder.getAdapterPosition());
                // The adapter's host must be a LayerCallbackDispatcher whose target is an
                // AutoCreateFragment; any other host throws ClassCastException here.
                AutoCreateFragment autoCreateFragment = (AutoCreateFragment) ((LayerCallbackDispatcher) layerPickerAdapter.host).target;
                if (layer.type == 2) {
                    ShapeCropResultHandler shapeCropResultHandler = new ShapeCropResultHandler(d, autoCreateFragment, layer);
                    BaseActivity hostActivity = autoCreateFragment.activity;
                    // Each read of the fragment's activity is null-checked and throws
                    // UninitializedPropertyAccessException naming "activity" when it is unset.
                    if (hostActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // The crop handler, built with position d and the layer, is wrapped as
                    // UiActionHandler action 10 and passed to requestMediaPermissions as its
                    // callback.
                    UiActionHandler apply_imgFit = new UiActionHandler(10, autoCreateFragment, shapeCropResultHandler);
                    PermissionUtils.requestMediaPermissions(hostActivity, apply_imgFit);
                    
                    return;
                }
                // The labels and icons are given in matching order: index 0 is browse stickers
                // with the sticker icon, index 1 is gallery with the gallery icon.
                // ShapeResultHandler is built with the fragment and position d.
                String[] buttons = new String[2];
                Context context = autoCreateFragment.activity;
                if (context != null) {
                    buttons[0] = context.getString(R.string.browse_stickers);
                    Context context2 = autoCreateFragment.activity;
                    if (context2 != null) {
                        buttons[1] = context2.getString(R.string.gallery);
                        int[] icons = {R.drawable.ic_sticker, R.drawable.ic_gallery};
                        BaseActivity sheetActivity = autoCreateFragment.activity;
                        if (sheetActivity != null) {
                            DialogUtils.showActionSheet(sheetActivity, buttons, icons, new ShapeResultHandler(autoCreateFragment, d));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    private static void onGalleryImageClick(View view, ImageAdapter imageAdapter, ImageAdapter.ImageViewHolder imageViewHolder) {
        // Before a path is accepted it must decode, must pass the size limit when one is set, and
        // must fit within the selection limit.
        ImageItem imageItem = imageAdapter.items.get(imageViewHolder.getAdapterPosition());
        ImageAdapter.SelectionListener selectionListener = imageAdapter.selectionListener;
        if (imageItem != null) {
            ImagesSelectorActivity activity = (ImagesSelectorActivity) selectionListener;
            activity.getClass();
            String path = imageItem.path;
            if (path != null) {
                Uri uri = Uri.parse(path);
                // Only the bounds are decoded to check that the image is readable
                boolean decodable;
                // Try-with-resources closes the descriptor even when decoding fails; any
                // exception, including a null descriptor, marks the image as not decodable.
                try (ParcelFileDescriptor openFileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "r")) {
                    FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                    int outHeight = options.outHeight;
                    // Both dimensions must be positive; a file that BitmapFactory cannot parse
                    // leaves them non-positive.
                    decodable = options.outWidth > 0 && outHeight > 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    decodable = false;
                }
                if (!decodable) {
                    Toast.makeText(activity, "Image is corrupted", Toast.LENGTH_SHORT).show();
                    return;
                }
                long fileSize = 0L;
                // A sizeLimit of -1 turns the size check off. If reading the size fails, fileSize
                // stays 0 and the file passes. With a limit of 2097152, a 3 MB file shows the
                // toast; the toast text is the same whatever the limit is.
                if (activity.sizeLimit != -1) {
                    Uri sizeUri = Uri.parse(path);
                    try (ParcelFileDescriptor openFileDescriptor2 = activity.getContentResolver().openFileDescriptor(sizeUri, "r")) {
                        FileDescriptor fileDescriptor2 = openFileDescriptor2.getFileDescriptor();
                        fileSize = new FileInputStream(fileDescriptor2).getChannel().size();
                    } catch (Exception unused) {
                        fileSize = 0L;
                    }
                    if (fileSize > activity.sizeLimit) {
                        Toast.makeText(activity, "File Size Max 2MB", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // With no selection limit, the single path is returned at once with result code -1
                // and isArray false, and the activity finishes. With a limit of 5 and five paths
                // already chosen, a sixth is refused with the max_import message. Otherwise the
                // path is added, and the preview list scrolls to the new last entry.
                if (!activity.selectionLimited) {
                    Intent intent = new Intent();
                    intent.putExtra("selector_results", path);
                    intent.putExtra("isArray", false);
                    activity.setResult(-1, intent);
                    activity.finish();
                } else if (activity.selectionLimit == activity.selectedPaths.size()) {
                    String string = activity.getResources().getString(R.string.max_import, Integer.valueOf(activity.selectionLimit));
                    Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                } else {
                    ImagesSelectorActivity.PreviewAdapter previewAdapter = activity.previewAdapter;
                    // The path is added only when the preview adapter exists, but
                    // updateSelectionUi and the scroll run in either case.
                    if (previewAdapter != null) {
                        activity.selectedPaths.add(path);
                        previewAdapter.notifyDataSetChanged();
                    }
                    activity.updateSelectionUi();
                    activity.previewRecyclerView.scrollToPosition(activity.selectedPaths.size() - 1);
                }
            }
        } else {
            // A null item at this position selects nothing.
            selectionListener.getClass();
        }
    }

    private static void onConfirmDialogClick(View view, Dialog dialog, ConfirmCallback confirmCallback) {
        // The dialog is dismissed before the callback runs.
        dialog.dismiss();
        confirmCallback.onClick();
    }

    private static void onPurchaseDialogClick(View view, Dialog dialog, PurchaseCallback purchaseCallback) {
        dialog.dismiss();
        // The purchase callback must be an UpdateDialogAction; after the dialog closes, its
        // activity's routeToNextScreen is called.
        UpdateDialogAction commonInit = (UpdateDialogAction)purchaseCallback;
        commonInit.getClass();
        commonInit.activity.routeToNextScreen();
    }
}
