/*
 * Routes callbacks from many listener interfaces to screens, adapters and helpers, using one class
 * for all of them. Each instance pairs a target object with an int kind. A callback method casts
 * target to the type chosen by kind and forwards to it. Some methods (accept, onTopInsetChanged,
 * reloadPlans, apply, onComplete, onValueChanged) ignore kind and always cast target to one fixed
 * type. Any kind a switch does not list falls to its default branch, so whoever builds an instance
 * must pair kind with the matching target type, or the cast throws ClassCastException.
 */
package app.callbacks4;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Layout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.bit.ads.views.CraftyNativeAdView;
import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundActivity;
import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.ElementSearchResultActivity;
import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.NotificationActivity;
import com.norriza.art.activities.PremiumActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.SaveImageActivity;
import com.norriza.art.activities.StickerCategoryActivity;
import com.norriza.art.activities.TempSearchResultActivity;
import com.norriza.art.activities.auth.OtpActivity;
import com.norriza.art.activities.auth.ResetPassActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.art.views.TwoSideSeekBar;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.adapter.CategoryAdapter;
import app.adapter.StickerAdapter2;
import app.ads.InterstitialAdManager;
import app.ads.RewardVideoAdManager;
import app.callbacks5.NativeAdLoadCallback;
import app.util.ThreadUtils;
import app.binding.ErrorLayoutBinding;
import app.listeners.ConfirmCallback2;
import app.editor.PosterRenderer;
import app.editor.TextPanelController;
import app.crop.TextLayer;
import events.Listenable;
import filters.FileEntry;
import filters.FileFilters;
import app.editor.text.TextBgFragment;
import io.reactivex.rxjava3.functions.Function;
import gallery.FolderItem;
import gallery.FolderList;
import gallery.ImageItem;
import nj.CanvasMath;
import ka.ActivityLauncher;
import app.editor.model.ElementLayer;
import app.editor.model.PageLayer;
import app.content.loader.BackgroundPageLoader;
import app.content.loader.DataListLoader;
import app.content.loader.ItemListLoader2;
import app.content.loader.PaymentOptionsLoader;
import app.content.loader.SubscriptionHistoryLoader;
import app.content.loader.TextLoader;
import media.Item;
import com.google.android.exoplayer2.Format;
import media.Status;
import media.Viewer.ViewCallbacks;
import app.model.DesignElement;
import app.model.DesignGroup;
import app.model.DesignItem;
import app.model.TemplateDesign;
import payment.PaymentContext;
import app.callbacks.PremiumPurchaseCallback;
import app.callbacks.PreviewTemplateListener;
import io.reactivex.rxjava3.core.Observable;
import runnables.RunnableDispatcher;
import app.access.ShareUtils;
import app.files.FileUtils;

/**
 * Each instance answers only the callbacks its creator registers it for; every other interface
 * method would still cast target to an unrelated type if called.
 */
public final class CallbackDispatcher3 implements Listenable.Listener, FileFilters.Filter,
        NativeAdLoadCallback, PaymentContext.Callback, ConfirmCallback2, BackgroundPageLoader.BackgroundPageCallback,
        InterstitialAdManager.OnAdLoadedListener, RewardVideoAdManager.RewardCallback, ActivityLauncher.ResultCallback,
        BaseActivity.StatusBarHeightListener, Function, ItemListLoader2.ItemListCallback,
        SubscriptionHistoryLoader.SubscriptionHistoryCallback, DataListLoader.DataListCallback, TextLoader.TextCallback,
        OnCompleteListener, TwoSideSeekBar.ValueChangeListener {
    /**
     * Holds the receiver of every forwarded call; it is cast afresh on each callback, so its
     * runtime type must fit the branch that kind selects.
     */
    public final Object target;
    /**
     * Chooses the switch branch in the methods that have one; the same number can mean different
     * targets in different methods, for example 10 in onResult(boolean) versus reloadPlans passing
     * 10 to a different dispatcher.
     */
    public final int kind;

    public CallbackDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        // Kind 0 passes the PosterModel's current state, 1 passes the Item, 2 passes the List, and
        // any other kind treats target as a Status; in all cases value must be a ViewCallbacks.
        switch (kind) {
            case 0:
            {
                PosterModel model = (PosterModel) target;
                ViewCallbacks vc = (ViewCallbacks) value;
                vc.onStateChanged(model.getState());
            }
            break;
            case 1:
            {
                Item item = (Item) target;
                ViewCallbacks vc = (ViewCallbacks) value;
                vc.onItemChanged(item);
            }
            break;
            case 2:
            {
                List model = (List) target;
                ViewCallbacks vc = (ViewCallbacks) value;
                vc.onListChanged(model);
            }
            break;
            default:
            {
                Status model = (Status) target;
                ViewCallbacks vc = (ViewCallbacks) value;
                vc.onStatusChanged(model);
            }
            break;
        }
    }

    @Override
    public int accept(Object value) {
        // Returns 1 only when both the name test and the matches test pass, otherwise 0;
        // entry.name must be non-null because equals is called on it, while a null sampleMimeType
        // simply fails its half of the name test.
        Format layer = (Format) target;
        FileEntry entry = (FileEntry) value;

        String layerName = layer.sampleMimeType;
        String entryName = entry.name;
        // The entry name may equal either the format's raw MIME type or the display name derived
        // from the format, so one entry can match by either label before the stricter matches
        // check runs.
        if (entryName.equals(layerName) || entryName.equals(FileFilters.displayName(layer))) {
            if (entry.matches(layer, false)) {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public void onTopInsetChanged(int inset) {
        // setPadding replaces all four sides: left, right and bottom become 0, and top is the
        // inset plus 20, so an inset of 48 gives a top padding of 68.
        ElementSearchResultActivity ctx = (ElementSearchResultActivity) target;
        ((RelativeLayout) ctx.binding.topLayout).setPadding(0, inset + 20, 0, 0);
    }

    @Override
    public void reloadPlans() {
        PremiumActivity premiumActivity = (PremiumActivity) target;
        PaymentOptionsLoader paymentLoader = premiumActivity.paymentLoader;

        // The result of the reload goes to a separate dispatcher built for the same activity with
        // kind 10.
        CallbackDispatcher2 callback = new CallbackDispatcher2(premiumActivity, 10);

        // The loader's list, error flag and message are reset before the thread starts, so the new
        // load does not append to old plans or report a stale error.
        paymentLoader.plans.clear();
        paymentLoader.hasError = false;
        paymentLoader.message = null;

        new Thread(new RunnableDispatcher(14, paymentLoader, callback)).start();
    }

    @Override
    public void onResult(boolean success) {
        // A false result does nothing in either branch; kind 10 targets the background remover,
        // and every other kind targets a purchase callback whose activity opens the template.
        switch (kind) {
            default:
            {
                PremiumPurchaseCallback ctx = (PremiumPurchaseCallback) target;
                if (success) ctx.activity.openTemplate(true, false);
            }
            break;
            case 10:
            {
                BgRemoverActivity ctx = (BgRemoverActivity) target;
                if (success) ctx.removeBackground();
            }
            break;
        }
    }

    @Override
    public void onAdLoaded() {
        // Kind 5 forwards to the ad view's own listener only when one is set, kind 9 closes the
        // background category screen, and all other kinds share the saved image currently shown.
        switch (kind) {
            case 5:
            {
                CraftyNativeAdView ctx = (CraftyNativeAdView) target;
                NativeAdLoadCallback callback = ctx.onNativeAdLoadedListener;
                if (callback != null) callback.onAdLoaded();
            }
            break;
            case 9:
            {
                BackgroundCategoryActivity.closeActivity((BackgroundCategoryActivity) target);
            }
            break;
            default:
            {
                SaveImageActivity ctx = (SaveImageActivity) target;
                // The image is picked by the pager's current page, so savedImages must hold an
                // entry at that index.
                ShareUtils.shareFile(ctx.activity, ctx.savedImages.get(ctx.binding.viewPager.getCurrentItem()), false,
                        ctx.activity.helper.getImgShareMsg(), CraftyApp.getConfigName(ctx.activity));
            }
            break;
        }
    }

    @Override
    public Object apply(Object value) {
        ImagesSelectorActivity ctx = (ImagesSelectorActivity) target;
        // Sorting by DATE_ADDED descending makes the loop visit the newest images first.
        String order = MediaStore.Images.Media.DATE_ADDED + " DESC";

        Cursor cursor = ctx.getContentResolver().query(MediaStore.Images.Media
                .EXTERNAL_CONTENT_URI, ctx.mediaColumns, null, null, order);

        try {
            // A null cursor or an empty result skips the loop entirely; the method still returns
            // an Observable.
            if (cursor != null && cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                int datePathColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int nameColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                int dateColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED);

                FolderItem allFolder = null;
                do {
                    int id = cursor.getInt(idColumn);
                    String datPath = cursor.getString(datePathColumn);
                    // The content URI is built by appending the row id to the external images URI,
                    // so id 42 gives that URI followed by /42.
                    String uri = String.valueOf(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" +
                            id));
                    String name = cursor.getString(nameColumn);
                    long dateAdded = cursor.getLong(dateColumn);

                    // Files that no longer exist on disk are skipped, and imagePaths acts as a
                    // seen set, so a path already collected, in this call or an earlier one, is
                    // not added twice.
                    if (new File(datPath).exists() && !ctx.imagePaths.contains(datPath)) {
                        ctx.imagePaths.add(datPath);
                        ImageItem imageItem = new ImageItem(name, uri, dateAdded);
                        // The first folder in folderManager is used as the catch-all that receives
                        // every new image; it is looked up once per call and currentIndex is reset
                        // to 0, and if there are no folders yet no catch-all list is filled.
                        if (allFolder == null && ctx.folderManager.folders.size() != 0) {
                            FolderList folderList = ctx.folderManager;
                            folderList.currentIndex = 0;
                            allFolder = (FolderItem) folderList.folders.get(0);
                        }
                        if (allFolder != null) allFolder.images.add(imageItem);

                        // Add image to folder
                        String parentPath = new File(datPath).getParentFile().getAbsolutePath();
                        // Images are grouped by the absolute path of their parent directory, which
                        // is the key looked up in folderMap.
                        HashMap folderMap = ctx.folderManager.folderMap;
                        FolderItem folder;
                        if (folderMap.containsKey(parentPath)) {
                            folder = (FolderItem) folderMap.get(parentPath);
                        } else {
                            folder = null;
                        }

                        // A new folder is named after the last path segment, so a parent path
                        // ending in /DCIM/Camera gives Camera, and an empty path leaves the name
                        // empty; its cover URI is the image that created it, which is the newest
                        // one seen for that directory in this pass.
                        if (folder == null) {
                            String folderName = "";
                            if (parentPath != null && parentPath.length() != 0) {
                                String[] strings = parentPath.split("/");
                                if (strings.length > 0) {
                                    folderName = strings[strings.length - 1];
                                }
                            }
                            folder = new FolderItem(folderName, parentPath, uri);
                            ctx.folderManager.addFolder(folder);
                        }

                        folder.images.add(imageItem);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            if (cursor != null) cursor.close();
        }

        // The gathered images are kept in ctx.imagePaths and ctx.folderManager. The returned
        // Observable wraps a new empty list.
        ArrayList<ImageItem> items = new ArrayList<>();
        return Observable.just(items);
    }

    @Override
    public void onLoaded(ArrayList list, boolean error, boolean isRefreshing, Exception e) {
        // Kind 8 fills background groups, kind 21 fills stickers, and every other kind fills
        // template search results; each branch dismisses the progress dialog first, and on error
        // shows the screen's own message and leaves its list untouched.
        switch (kind) {
            case 8:
            {
                BackgroundActivity ctx = (BackgroundActivity) target;
                ctx.dismissDialog();
                if (error) {
                    ErrorLayoutBinding errorLayout = (ErrorLayoutBinding) ctx.binding.player;
                    CanvasMath.showError(ctx.activity, errorLayout, e, ctx.getString(R.string.error_msg_bg));
                } else {
                    ctx.isRefreshing = isRefreshing;
                    CategoryAdapter adapter = ctx.permissionHelper;
                    // Each item is appended and announced at its new last position, so with 3
                    // existing items and 2 loaded ones the adapter is told about inserts at 3 and
                    // then 4.
                    for (int i = 0; i < list.size(); i++) {
                        DesignGroup group = (DesignGroup) list.get(i);
                        ArrayList<DesignGroup> items = adapter.items;
                        items.add(group);
                        adapter.notifyItemInserted(items.size() - 1);
                    }
                }
            }
            break;
            default:
            {
                TempSearchResultActivity ctx = (TempSearchResultActivity) target;
                ctx.dismissDialog();
                if (error) {
                    ErrorLayoutBinding layoutBinding = (ErrorLayoutBinding) ctx.binding.errorLayout;
                    CanvasMath.showError(ctx.activity, layoutBinding, e, ctx.getString(R.string.error_msg_tl));
                } else {
                    // The refreshing flag from the loader is stored as the screen's busy state.
                    ctx.isBusy = isRefreshing;
                    ctx.adapter.appendItems(list);
                    // The no-results text follows only this batch: an empty batch shows it with
                    // the query, and a non-empty batch hides it.
                    if (list.isEmpty()) {
                        ((TextView) ctx.binding.noResultText).setVisibility(View.VISIBLE);
                        // The message is built as HTML so the apology and the query can carry two
                        // different font colours once passed through Html.fromHtml.
                        String s = "<font color=#272525>Sorry, there were no results for </font> <font color=#2EC4B6> "
                                + ctx.query + ". </font>";
                        ((TextView) ctx.binding.noResultText).setText(Html.fromHtml(s));
                    } else {
                        ((TextView) ctx.binding.noResultText).setVisibility(View.GONE);
                    }
                }
            }
            break;
            case 21:
            {
                StickerCategoryActivity ctx = (StickerCategoryActivity) target;
                ctx.dismissDialog();
                if (error) {
                    CanvasMath.showError(ctx.activity, ctx.binding.emptyState, e, ctx.getString(R.string.error_msg_st));
                } else {
                    ctx.isBusy = isRefreshing;
                    StickerAdapter2 adapter = ctx.adapter;
                    for (int i = 0; i < list.size(); i++) {
                        DesignElement element = (DesignElement) list.get(i);
                        ArrayList<DesignElement> items = adapter.items;
                        items.add(element);
                        adapter.notifyItemInserted(items.size() - 1);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onText(String text) {
        // Kind 6 ends the billing screen with RESULT_OK whatever text arrives; all other kinds
        // treat target as the OTP screen.
        switch (kind) {
            default:
            {
                OtpActivity ctx = (OtpActivity) target;
                ctx.dismissDialog();
                // A non-null text counts as success, so it is shown, the resend countdown starts
                // and the resend control is disabled until it ends; null shows a generic error
                // instead.
                if (text != null) {
                    FileUtils.showToast(ctx, text);
                    ctx.resendTimer.start();
                    ((TextView) ctx.binding.resendText).setEnabled(false);
                } else {
                    FileUtils.showToast(ctx, "Something went wrong!");
                }
            }
            break;
            case 6:
            {
                PaymentModeBillingActivity ctx = (PaymentModeBillingActivity) target;
                ctx.dismissProgress();
                ctx.setResult(Activity.RESULT_OK);
                ctx.finish();
            }
            break;
        }
    }

    @Override
    public void onClick() {
        // Kinds 7 and 13 close the whole task, 15 just finishes the notification screen, 17 shows
        // a free-template dialog, and any other kind finishes the activity held by an ExitHandler.
        switch (kind) {
            case 7:
            {
                Activity ctx = (Activity) target;
                ctx.finishAndRemoveTask();
            }
            break;
            case 17:
                PreviewTemplateActivity ctx = (PreviewTemplateActivity) target;
                ThreadUtils.showDialog(ctx.activity, "Congrats you got this template for free.", new PreviewTemplateListener(ctx));
                break;
            case 13:
                ((FirstActivity) target).finishAndRemoveTask();
                break;
            case 15:
                ((NotificationActivity) target).finish();
                break;
            default:
                ((PreviewTemplateActivity.ExitHandler) target).activity.finish();
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        // The task's outcome decides whether the screen closes: success confirms and finishes,
        // failure shows an error and leaves the screen open for another try.
        ResetPassActivity ctx = (ResetPassActivity) target;
        ctx.dismissDialog();
        if (task.isSuccessful()) {
            FileUtils.showToast(ctx, "Check your email for reset password.");
            ctx.finish();
        } else FileUtils.showToast(ctx, "Something went wrong!");
    }

    @Override
    public void onResult(Object result) {
        // Every branch acts only when the result is RESULT_OK and carries data; a cancelled or
        // empty result is ignored.
        switch (kind) {
            case 11:
            {
                EditPosterActivity ctx = (EditPosterActivity) target;
                ActivityResult result1 = (ActivityResult) result;
                if (result1.getResultCode() == Activity.RESULT_OK && result1.getData() != null) {
                    PosterRenderer loader = ctx.getTemplateFragment2().getParseController();
                    // Any failure while reading the extra or loading the page is caught and
                    // reported as a toast on the renderer's activity.
                    try {
                        loader.selectedLayer = (PageLayer) result1.getData().getSerializableExtra("design");
                        // Old layers and the canvas stickers are cleared before the new page loads. If
                        // the extra is missing, the layers stay cleared and nothing is loaded.
                        loader.layers.clear();
                        loader.view.canvasView.getStickers().clear();
                        PageLayer layer = loader.selectedLayer;
                        if (layer != null) loader.loadLayerBitmap(layer, true, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FileUtils.showToast(loader.activity, "Something went wrong!");
                    }
                }
            }
            break;
            case 14:
            {
                FixedTempListActivity ctx = (FixedTempListActivity) target;
                ActivityResult result1 = (ActivityResult) result;
                if (result1.getResultCode() == Activity.RESULT_OK && result1.getData() != null) {
                    TemplateDesign templateModel = (TemplateDesign) result1.getData().getSerializableExtra("templateModel");
                    // fromWhere must be non-null; the value custom hands the chosen template back
                    // to the caller, and any other value opens it for editing.
                    if (ctx.fromWhere.equals("custom")) ctx.returnTemplateResult(templateModel);
                    else ctx.openTemplate(templateModel);
                }
            }
            break;
            case 26:
            {
                TextPanelController ctx = (TextPanelController) target;
                ActivityResult result1 = (ActivityResult) result;
                if (result1.getResultCode() == Activity.RESULT_OK && result1.getData() != null) {
                    // The edited text stays the canvas's selection, as the text panel still shows it.
                    if (ctx.canvas != null) ctx.canvas.setHandlingSticker(ctx.selectedText);
                    Intent data = result1.getData();
                    String text = data.getStringExtra("text");

                    TextLayer textLayer = ctx.selectedText;
                    // These checks throw NullPointerException when no text is selected or the
                    // result has no text extra, before the layer is changed.
                    Objects.requireNonNull(textLayer);
                    Objects.requireNonNull(text);

                    // Update Text Layer
                    ElementLayer layer = textLayer.getLayer();
                    layer.text = text;
                    textLayer.setText(layer.text);

                    // The size is measured again with the layer's own alignment so the sticker
                    // bounds fit the new text.
                    Layout.Alignment alignment =
                            layer.format.alignment2;
                    textLayer.setSize(textLayer.measureContent(alignment, true));
                }
            }
            break;
            default:
            {
                CategoryAdapter ctx = (CategoryAdapter) target;
                ActivityResult result1 = (ActivityResult) result;
                if (result1.getResultCode() == Activity.RESULT_OK && result1.getData() != null) {
                    DesignItem designItem = (DesignItem) result1.getData().getSerializableExtra("backgroundModel");
                    // A missing extra yields null, which is passed on to the callback as is.
                    ctx.callback.onBackgroundSelected(designItem);
                }
            }
            break;
        }
    }

    @Override
    public void onValueChanged(double value) {
        // Ignores kind and always targets the text background panel.
        TextBgFragment ctx = (TextBgFragment) target;

        TextLayer selectedTextBackground = ctx.textBackground;
        // With no selected background the slider change is ignored; otherwise the model's y value
        // and its label update and the canvas is invalidated so the new offset is drawn.
        if (selectedTextBackground != null) {
            selectedTextBackground.getTextBgModel().y = value;
            TextBgFragment.setDoubleText(ctx.binding.yText, value);
            ctx.activity.templateFragment.binding.canvasView.invalidate();
        }
    }
}
