/*
 * Bundles many unrelated completion handlers into one Runnable, picked by the action code given to
 * the constructor. The run method switches on that code, casts target and type to the classes that
 * case expects, and hands the values on. Some cases forward ExoPlayer audio and video events.
 * Others deliver loader results to their callbacks. The rest update activities and views after
 * work finishes, such as showing a toast, finishing with a result, or starting a download or
 * checkout. The creator must pair each code with receivers of the matching classes, because a
 * mismatch only fails at run time as a ClassCastException.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.LoginLogger;
import android.util.Size;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.ElementSearchResultActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.StartCropActivity;
import com.norriza.art.activities.TempSearchResultActivity;
import com.norriza.art.views.CanvasView;
import com.norriza.lanrezo.activity.LanreZoActivity;
import com.norriza.craftyvideo.music_picker.MusicAdapter;
import com.norriza.craftyvideo.music_picker.MusicSelectionActivity;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.passportphoto.activity.PrintPhotoActivity;
import com.razorpay.Checkout;

import app.callbacks.UpdateCheckCallback;
import app.callbacks.TemplateDownloadTask;
import app.callbacks.PreviewAdListener;

import app.content.loader.ItemDetailLoader;
import app.content.loader.BackgroundPageLoader;
import app.content.loader.ListPageLoader;
import app.content.loader.UserState;
import app.content.loader.PostState;
import app.content.loader.TemplateDownloadState;
import app.content.loader.TemplateDownloadObserver;

import app.editor.CanvasUpdateTask;
import app.editor.ResultTask;
import app.editor.PosterRenderer;
import app.editor.ThumbnailStripController;
import app.editor.model.PageLayer;

import app.dialogs.DialogUtils;
import app.access.BitmapUtils;
import app.helpers.ListFetcher;
import app.model.TemplateDesign;
import app.callbacks4.CallbackDispatcher2;
import app.base.CallbackDispatcher;
import app.allevex.Labels;
import app.upload.CardHolder;
import profile.BusinessProfile;

import app.callback.ActionCallback;
import app.callback.PayloadCallback;

import actions.ActionRunner;
import payment.SubscriptionState;
import common.Utils2;
import billing.PaymentMethods;
import app.crop.CropTransform;
import app.util.ThreadUtils;
import app.files.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Holds its three values until run is called; the object does no work when it is built.
 */
public final class DispatchTask implements Runnable {
    public final int action;
    /**
     * Receiver for the chosen case; its class depends on action.
     */
    public final Object target;
    /**
     * Second argument for the chosen case, such as a query string, Bundle, Intent, Size or
     * callback; case 21 ignores it.
     */
    public final Object type;

    public DispatchTask(int action, Object target, Object type) {
        this.action = action;
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        // Codes 0 to 21 are matched exactly; any other value takes the default branch, which logs
        // a Facebook login heartbeat.
        switch (this.action) {
            case 0:
                com.google.android.exoplayer2.audio.AudioRendererEventListener this$0 = (com.google.android.exoplayer2.audio.AudioRendererEventListener) this.target;
                Exception exception = (Exception) this.type;
                int initFlag = com.google.android.exoplayer2.util.Util.SDK_INT;
                this$0.onAudioSinkError(exception);
                return;
            case 1:
                com.google.android.exoplayer2.video.VideoRendererEventListener this$02 = (com.google.android.exoplayer2.video.VideoRendererEventListener) this.target;
                com.google.android.exoplayer2.video.VideoSize session = (com.google.android.exoplayer2.video.VideoSize) this.type;
                int initFlag2 = com.google.android.exoplayer2.util.Util.SDK_INT;
                this$02.onVideoSizeChanged(session);
                return;
            // Reads the response, message and error flag from the SubscriptionState, then reports
            // them to the billing activity that the CallbackDispatcher2 callback holds as its
            // target.
            case 2:
                SubscriptionState this$03 = (SubscriptionState) this.target;
                SubscriptionState.Callback callback = (SubscriptionState.Callback) this.type;
                JSONObject response = this$03.response;
                String msg = this$03.message;
                boolean hasError = this$03.hasError;
                // The callback must be a CallbackDispatcher2 whose target is a
                // PaymentModeBillingActivity, or this cast throws.
                PaymentModeBillingActivity this$1 = (PaymentModeBillingActivity) ((CallbackDispatcher2) callback).target;
                int i = PaymentModeBillingActivity.DEFAULT_CODE;
                // The loader is hidden before either branch, so it goes away on both success and
                // failure.
                this$1.hideLoader();
                if (hasError) {
                    FileUtils.showToast((Activity) this$1, msg);
                } else {
                    // On success the response JSON goes to a new Razorpay Checkout, opened against
                    // the activity with the key id from the activity's config.
                    Checkout checkout = new Checkout();
                    try {
                        PaymentMethods appConfig = this$1.appConfig;
                        checkout.setKeyID(appConfig.razorpayKeyId);
                        checkout.open((Activity) this$1, response);
                    } catch (Exception e) {
                        FileUtils.showToast((Activity) this$1, "Error in payment: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                return;
            case 3:
                ElementSearchResultActivity this$04 = (ElementSearchResultActivity) this.target;
                String query = (String) this.type;
                int i2 = ElementSearchResultActivity.DEFAULT_FLAG;
                // The second argument, false, is passed unchanged to the activity's own search.
                this$04.search(query, false);
                return;
            case 4:
                UpdateCheckCallback this$05 = (UpdateCheckCallback) this.target;
                String message = (String) this.type;
                // Shows an alert with the given message, no title and a single "Close" button; a
                // CallbackDispatcher2 built with code 8 on the same callback object handles the
                // dialog's action.
                DialogUtils.showAlertDialog(this$05.activity, null, message, "Close", null, new CallbackDispatcher2(this$05, 8));
                return;
            case 5:
                StartCropActivity this$06 = (StartCropActivity) this.target;
                String path = (String) this.type;
                int i3 = StartCropActivity.DEFAULT_FLAG;
                this$06.hideProgress();
                Intent intent = new Intent();
                intent.putExtra("picture", path);
                // A result code of -1 is Activity.RESULT_OK, and the cropped path goes back under
                // the "picture" extra; finish closes the activity after the result is set.
                this$06.setResult(-1, intent);
                this$06.finish();
                return;
            case 6:
                TempSearchResultActivity this$07 = (TempSearchResultActivity) this.target;
                String query2 = (String) this.type;
                int i4 = TempSearchResultActivity.NO_VALUE;
                this$07.search2(query2, false);
                return;
            // Adds a batch of new pages to the thumbnail strip and marks the page the pager is
            // showing as selected.
            case 7:
                ThumbnailStripController this$08 = (ThumbnailStripController) this.target;
                ArrayList new_pages = (ArrayList) this.type;
                EditPosterActivity editPosterActivity = this$08.activity;
                // The selection is taken from the view pager before the pages are added, so the
                // adapter rebinds with the right highlight when notifyDataSetChanged runs.
                int currentItem = editPosterActivity.getBinding().viewPager.getCurrentItem();
                this$08.adapter.selectedPage = currentItem;
                this$08.adapter.pages.addAll(new_pages);
                this$08.adapter.notifyDataSetChanged();
                ((RecyclerView) this$08.binding.header).scrollToPosition(editPosterActivity.getBinding().viewPager.getCurrentItem());
                // Scrolls the strip to the current pager page, then hides the root view; 8 is
                // View.GONE.
                this$08.binding.root.setVisibility(8);
                return;
            // Rebuilds the poster renderer from a result Bundle. The layers are always cleared
            // first. The Bundle then selects one of four paths: duplicate, design, from editor, or
            // blank canvas.
            case 8:
                PosterRenderer this$09 = (PosterRenderer) this.target;
                Bundle resultDataBundle = (Bundle) this.type;
                ArrayList<CropTransform> cachedElements = PosterRenderer.cachedLayers;
                this$09.layers.clear();
                EditPosterActivity editPosterActivity2 = this$09.activity;
                // A null Bundle gives null here, which is not TRUE, so a missing Bundle never
                // takes the duplicate path.
                if (Objects.equals(resultDataBundle != null ? Boolean.valueOf(resultDataBundle.getBoolean("duplicate", false)) : null, Boolean.TRUE)) {
                    editPosterActivity2.runOnUiThread(new androidx.activity.j_2(this$09, 13));
                    return;
                }
                PosterRenderer posterRenderer = this$09;
                // A missing Bundle or "design" entry leaves selectedLayer null, so every path past
                // the null check below has a non-null Bundle.
                posterRenderer.selectedLayer = (PageLayer) (resultDataBundle != null ? resultDataBundle.getSerializable("design") : null);
                if (posterRenderer.selectedLayer == null) {
                    Boolean valueOf = resultDataBundle != null ? Boolean.valueOf(resultDataBundle.getBoolean("fromEditor", false)) : null;
                    String editorImg = null;
                    if (resultDataBundle != null) {
                        editorImg = resultDataBundle.getString("editorImg");
                    }
                    // With "fromEditor" set, the canvas takes the activity's refWidth and
                    // panelState as its size, and a ResultTask loads the "editorImg" path on the
                    // UI thread.
                    if (Objects.equals(valueOf, Boolean.TRUE)) {
                        this$09.width = editPosterActivity2.refWidth;
                        this$09.height = editPosterActivity2.panelState;
                        editPosterActivity2.runOnUiThread(new ResultTask(editorImg, this$09));
                        return;
                    }
                    // Without a design or editor image, the canvas uses the activity's size and
                    // CanvasUpdateTask runs with true.
                    this$09.width = editPosterActivity2.refWidth;
                    this$09.height = editPosterActivity2.panelState;
                    editPosterActivity2.runOnUiThread(new CanvasUpdateTask(this$09, true, 0));
                    return;
                }
                // Reached only when the Bundle held a design, so the Bundle is non-null and both
                // template dimensions come from it.
                Integer templateWidth = null;
                if (resultDataBundle != null) {
                    templateWidth = resultDataBundle.getInt("templateWidth");
                }
                this$09.width = templateWidth;
                this$09.height = resultDataBundle.getInt("templateHeight");
                // Here the size comes from the template, and CanvasUpdateTask runs with false,
                // unlike the blank-canvas path above.
                editPosterActivity2.runOnUiThread(new CanvasUpdateTask(this$09, false, 0));
                return;
            // Cases 9 through 12 do the same job: they copy the result fields of a finished loader
            // into its callback, in the order that callback's method declares.
            case 9:
                ListFetcher this$010 = (ListFetcher) this.target;
                ListFetcher.ListCallback callback2 = (ListFetcher.ListCallback) this.type;
                callback2.onResult(this$010.items, this$010.success, this$010.message);
                return;
            case 10:
                BackgroundPageLoader this$011 = (BackgroundPageLoader) this.target;
                BackgroundPageLoader.BackgroundPageCallback callback3 = (BackgroundPageLoader.BackgroundPageCallback) this.type;
                callback3.onLoaded(this$011.pages, this$011.failed, this$011.lastPage, this$011.error);
                return;
            case 11:
                ListPageLoader this$012 = (ListPageLoader) this.target;
                ListPageLoader.ListPageCallback callback4 = (ListPageLoader.ListPageCallback) this.type;
                callback4.onLoaded(this$012.items, this$012.hasError, this$012.isLastPage, this$012.error);
                return;
            case 12:
                UserState this$013 = (UserState) this.target;
                UserState.UserCallback callback5 = (UserState.UserCallback) this.type;
                callback5.onUserLoaded(this$013.user);
                return;
            case 13:
                PostState this$014 = (PostState) this.target;
                PostState.PostListener postListener = (PostState.PostListener) this.type;
                String message2 = this$014.message;
                // The listener must be a PreviewAdListener; its activity's dialog is dismissed
                // before the PostState message is shown as a toast.
                PreviewAdListener listener = (PreviewAdListener) postListener;
                int i5 = PreviewTemplateActivity.DEFAULT_FLAG;
                BaseActivity baseActivity = listener.activity;
                baseActivity.dismissDialog();
                FileUtils.showToast(baseActivity, message2);
                return;
            case 14:
                // Delivers a loaded TemplateDesign to the TemplateDownloadState and its
                // TemplateCallback, both stored in the PayloadCallback, which callback6 must be.
                ItemDetailLoader this$015 = (ItemDetailLoader) this.target;
                ItemDetailLoader.ItemDetailCallback callback6 = (ItemDetailLoader.ItemDetailCallback) this.type;
                TemplateDesign item = this$015.item;
                boolean failed = this$015.hasError;
                String errorMessage = this$015.errorMessage;
                TemplateDownloadState this$1_2 = (TemplateDownloadState) ((PayloadCallback) callback6).target;
                TemplateDownloadState.TemplateCallback listener_2 = (TemplateDownloadState.TemplateCallback) ((PayloadCallback) callback6).payload;
                // On failure only the error message is shown, and no download starts.
                if (failed) {
                    FileUtils.showToast(this$1_2.activity, errorMessage);
                } else {
                    // Observable.just emits a single item, which starts the TemplateDownloadTask
                    // on the io scheduler, while TemplateDownloadObserver receives its outcome on
                    // the Android main thread.
                    Observable.just("").flatMap(new TemplateDownloadTask(1, item, this$1_2, listener_2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TemplateDownloadObserver(this$1_2, listener_2, item));
                }
                return;
            case 15:
                CanvasView this$016 = (CanvasView) this.target;
                Size newSize = (Size) this.type;
                int i11 = CanvasView.ZERO;
                // Hands setCanvasSize a new Size with the same width and height rather than the
                // passed object, then invalidate asks the view to redraw at the new size.
                this$016.setCanvasSize(new Size(newSize.getWidth(), newSize.getHeight()));
                this$016.invalidate();
                return;
            // Shows the BusinessProfile that the CardHolder loaded; the listener must be a
            // CallbackDispatcher whose target is a LanreZoActivity.
            case 16:
                CardHolder holder = (CardHolder) this.target;
                CardHolder.CardListener cardListener = (CardHolder.CardListener) this.type;
                BusinessProfile card = holder.card;
                LanreZoActivity lanreZoActivity = (LanreZoActivity) ((CallbackDispatcher) cardListener).target;
                int i6 = LanreZoActivity.NONE;
                lanreZoActivity.dismissDialog();
                // The dialog is dismissed on both paths; a null card shows an error toast and
                // closes the activity instead of filling the views.
                if (card != null) {
                    lanreZoActivity.lanreZoData = card;
                    lanreZoActivity.populateViews();
                    return;
                }
                FileUtils.showToast((Activity) lanreZoActivity, "Something went wrong!");
                lanreZoActivity.finish();
                return;
            case 17:
                MusicSelectionActivity this$017 = (MusicSelectionActivity) this.target;
                Labels label = (Labels) this.type;
                int i7 = MusicSelectionActivity.DEFAULT_INDEX;
                // Skips the update once the activity is destroyed or its adapter is not yet set,
                // so late results are dropped.
                if (!this$017.isDestroyed()) {
                    MusicAdapter adapter = this$017.adapter;
                    if (adapter != null) {
                        List<Labels> items = adapter.items;
                        items.add(label);
                        // The label is appended, so its index is the new size minus one: with 3
                        // items before, the list grows to 4 and position 3 is announced.
                        adapter.notifyItemInserted(items.size() - 1);
                    }
                }
                return;
            // Decodes the edited image from the Intent's "editorImg" path on the current thread,
            // then sends the Bitmap to the activity on the UI thread.
            case 18:
                PuzzleViewActivity this$018 = (PuzzleViewActivity) this.target;
                Intent data = (Intent) this.type;
                PuzzleViewActivity instance = PuzzleViewActivity.instance;
                String stringExtra = data.getStringExtra("editorImg");
                int i9 = BitmapUtils.DEFAULT_FLAG;
                Bitmap bitmap = null;
                try {
                    // decodeFile returns null for a file it cannot decode, and a thrown exception
                    // also leaves bitmap null, so onEditedBitmap can receive null.
                    bitmap = BitmapFactory.decodeFile(stringExtra);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The lambda needs an effectively final variable, and bitmap is reassigned above,
                // so its value is copied into decoded.
                Bitmap decoded = bitmap;
                this$018.runOnUiThread(() -> this$018.onEditedBitmap(decoded));
                return;
            case 19:
                PrintPhotoActivity this$019 = (PrintPhotoActivity) this.target;
                String currentPath = (String) this.type;
                int i10 = PrintPhotoActivity.DEFAULT_FLAG;
                this$019.hideProgress();
                // Once saved is set, the path goes to an ActionCallback with code 11, run through
                // ThreadUtils.execute; otherwise a short toast (length 0) reports a failure.
                if (this$019.saved) {
                    ThreadUtils.execute(this$019.c, new ActionCallback(11, this$019, currentPath));
                    return;
                } else {
                    Toast.makeText(this$019.getApplicationContext(), "Something went wrong!", 0).show();
                    return;
                }
            case 20:
                ActionRunner this$020 = (ActionRunner) this.target;
                // The type value is passed to Utils2.consume only; execute takes no argument.
                Utils2.consume(this.type);
                this$020.execute();
                return;
            case 21:
                FetchedAppSettingsManager.FetchedAppSettingsCallback pendingRequest = (FetchedAppSettingsManager.FetchedAppSettingsCallback) this.target;
                // Case 21 uses only target; the callback gets the app settings for the current
                // Facebook application id through getAppSettingsWithoutQuery.
                pendingRequest.onSuccess(FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId()));
                return;
            default:
                LoginLogger this$021 = (LoginLogger) this.target;
                Bundle bundle = (Bundle) this.type;
                // The body runs only when CrashShieldHandler.isObjectCrashing returns false for this class.
                if (!CrashShieldHandler.isObjectCrashing(LoginLogger.class)) {
                    try {
                        // Any Throwable from building the logger or logging the heartbeat is given
                        // to CrashShieldHandler for LoginLogger, so it never leaves run.
                        new InternalAppEventsLogger(FacebookSdk.getApplicationContext(), this$021.getApplicationId()).logEventImplicitly(LoginLogger.EVENT_NAME_LOGIN_HEARTBEAT, bundle);
                    } catch (Throwable e3) {
                        CrashShieldHandler.handleThrowable(e3, LoginLogger.class);
                    }
                }
                return;
        }
    }
}
