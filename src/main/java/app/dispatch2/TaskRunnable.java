/*
 * Packs one of many deferred actions into a Runnable: the kind code fixed at construction selects
 * a branch of run(). That branch casts target and argument to the types it expects and performs a
 * single job, such as an audio or DRM callback, a timeline update, an editor refresh, an order or
 * checkout step, a blocking network fetch, an image save, an analytics write or a job completion.
 * Some branches hand results on by posting a DispatchTask or another runnable to the UI thread or
 * a view. In those jobs the background half and the UI half run as separate instances. Each
 * instance keeps only its three final fields; all other state lives in the objects passed in.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.widget.Toast;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.customorder.activities.OrderListActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.norriza.art.views.CanvasView;
import com.norriza.craftyvideo.activities.CropImageActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.PhotoEditor.PhotoEditorView;
import com.norriza.passportphoto.activity.PrintPhotoActivity;
import com.facebook.appevents.AppEvent;
import com.facebook.FacebookSdk;
import com.facebook.appevents.UserDataStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;

import app.access.ClientFactory;
import app.access.ImageFiles;
import ui.activity.BaseActivity;
import app.base.CustomOrderLoadCallback;
import app.base.OrderListResultCallback;
import app.binding.CanvasBinding;
import app.callback.ActionDispatcher2;
import app.callback.ActionHolder;
import app.callbacks2.TaskRunner;
import app.callbacks4.MultiCallback;
import app.content.loader.ElementPageLoader;
import app.content.loader.FeedbackSender;
import app.crashguard.SafeRunner;
import app.crop.CropTransform;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.drm.DefaultDrmSession;
import app.drm.DrmSessionEvents;
import app.editor.ImagePickerController;
import app.editor.PosterRenderer;
import app.editor.StickerPanelController;
import app.editor.text.TaskDispatcher;
import app.eventservice.EventUploadManager;
import app.eventservice.RemoteEventSender;
import app.fragment.violation.ViolationTask;
import app.helpers.CheckoutState;
import app.helpers.FlagHolder;
import app.helpers.ListFetcher;
import com.google.android.exoplayer2.Format;
import app.media.extractor.Timeline;
import app.media.source.OffsetTimeline;
import app.media.source.PlaybackState;
import app.media.source.ProgressSink;
import app.util.Objects2;
import app.model2.ProductInfo;
import app.models.OrderDetails;
import app.models.SizeOption;
import app.screens.ProfileFragment;
import app.prompt.PromptDialog;
import app.prompt.PromptView;
import app.util.ThreadUtils;
import app.files.FileUtils;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several deferred actions, selected by {@link #kind}, on a target and an argument.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Branch selector for run(); values 0 to 22 have dedicated cases and any other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Cast inside the chosen branch; passing an object of the wrong type for the kind throws
     * ClassCastException when run() executes, not at construction.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Shared scratch value that starts at 1 and means something different per branch. Case 3
        // uses it as the new state (1 or 7), case 8 passes it to the result callback, and case 9
        // uses it as the success flag.
        int boolValue = 1;
        boolean isLive = false;
        switch (this.kind) {
            case 0:
                ((AudioEventListener.EventDispatcher) this.target).getClass();
                int count = Objects2.COUNT;
                ((AudioEventListener.EventDispatcher) this.target).listener.onAudioDisabled((com.google.android.exoplayer2.decoder.DecoderCounters) this.argument);
                return;
            case 1:
                DefaultDrmSession.PendingAcquisition pendingAcquisition = (DefaultDrmSession.PendingAcquisition) this.target;
                Format layer = (Format) this.argument;
                DefaultDrmSession defaultDrmSession = pendingAcquisition.owner;
                int sessionState = defaultDrmSession.state;
                // Session creation happens only when the owner's state is nonzero and the
                // acquisition was not released meanwhile. Otherwise the branch returns without
                // creating or queuing anything.
                if (!(sessionState == 0 || pendingAcquisition.released)) {
                    Looper looper = defaultDrmSession.looper;
                    looper.getClass();
                    // The session is created on the owner's own looper with the acquisition's mode
                    // and the format argument. The acquisition is then added to the owner's
                    // pending list, so it is tracked there from this point.
                    pendingAcquisition.session = defaultDrmSession.createSession(looper, pendingAcquisition.mode, layer, false);
                    defaultDrmSession.pending.add(pendingAcquisition);
                    return;
                }
                return;
            case 2:
                DrmSessionEvents.EventPair eventPair = (DrmSessionEvents.EventPair) this.target;
                ((DrmSessionEvents) this.argument).dispatch(eventPair.first, eventPair.second);
                return;
            case 3:
                PlaybackState playbackState = (PlaybackState) this.target;
                Timeline timeline = (Timeline) this.argument;
                // The incoming timeline is kept only when no manifest is set. When a manifest
                // exists, it is replaced by an UnsetTimeline built with -9223372036854775807
                // (Long.MIN_VALUE + 1).
                if (playbackState.manifest == null) {
                    playbackState.timeline = timeline;
                } else {
                    playbackState.timeline = new Timeline.UnsetTimeline(-9223372036854775807L);
                }
                if (timeline.getDurationUs() == -9223372036854775807L && playbackState.positionUs != -9223372036854775807L) {
                    playbackState.timeline = new OffsetTimeline(playbackState, playbackState.timeline);
                }
                // The position becomes the duration of whichever timeline was finally chosen,
                // including the offset wrapper.
                playbackState.positionUs = playbackState.timeline.getDurationUs();
                // Live means the incoming duration is -9223372036854775807 and ignoreDuration is
                // off. A live timeline sets state 7, anything else sets state 1.
                if (!playbackState.ignoreDuration && timeline.getDurationUs() == -9223372036854775807L) {
                    isLive = true;
                }
                playbackState.isLive = isLive;
                if (isLive) {
                    boolValue = 7;
                }
                playbackState.state = boolValue;
                ((ProgressSink) playbackState.sink).update(playbackState.positionUs, timeline.isSeekable(), playbackState.isLive);
                // finishInit runs only on the first delivery; later updates skip it because
                // initialized is already set.
                if (!playbackState.initialized) {
                    playbackState.finishInit();
                    return;
                }
                return;
            case 4:
                EditPosterActivity posterActivity = (EditPosterActivity) this.target;
                TextLayer textSticker = (TextLayer) this.argument;
                // The checks throw if either captured value is null, so the sticker is only
                // forwarded when both exist.
                Intrinsics.checkNotNullParameter(posterActivity, "this$0");
                Intrinsics.checkNotNullParameter(textSticker, "$textSticker");
                posterActivity.onStickerSelected(textSticker);
                return;
            case 5:
                ImagePickerController pickerController = (ImagePickerController) this.target;
                Drawable pickedDrawable = (Drawable) this.argument;
                Intrinsics.checkNotNullParameter(pickerController, "this$0");
                Intrinsics.checkNotNullParameter(pickedDrawable, "$d");
                ImageElement imageElement = pickerController.project;
                // Throws when no project image is set, so the drawable is never applied to a
                // missing element.
                Intrinsics.checkNotNull(imageElement);
                imageElement.setDrawable(pickedDrawable);
                View pickerView = pickerController.canvasView;
                if (pickerView != null) {
                    // canvasView is read again for each use; a null view skips both the redraw and
                    // the queued refresh, but the drawable is still applied.
                    pickerView.invalidate();
                }
                View pickerPostView = pickerController.canvasView;
                if (pickerPostView != null) {
                    // Queued on the view's message queue, so refreshEditor runs on the UI thread
                    // after the current frame's work rather than inside this call.
                    pickerPostView.post(() -> pickerController.activity.refreshEditor());
                    return;
                }
                return;
            case 6:
                StickerPanelController stickerController = (StickerPanelController) this.target;
                Drawable stickerDrawable = (Drawable) this.argument;
                Intrinsics.checkNotNullParameter(stickerController, "this$0");
                Intrinsics.checkNotNullParameter(stickerDrawable, "$d");
                LayerElement layerElement = stickerController.selectedSticker;
                // Throws when no sticker is selected, so the drawable is applied only to an
                // existing selection.
                Intrinsics.checkNotNull(layerElement);
                layerElement.setDrawable(stickerDrawable);
                View stickerView = stickerController.canvasView;
                if (stickerView != null) {
                    stickerView.invalidate();
                }
                View stickerPostView = stickerController.canvasView;
                if (stickerPostView != null) {
                    // A TaskRunner of kind 8 for this controller is queued behind the invalidate,
                    // the same deferral as the image picker branch.
                    stickerPostView.post(new TaskRunner(stickerController, 8));
                    return;
                }
                return;
            case 7:
                PosterRenderer posterRenderer = (PosterRenderer) this.target;
                String text = (String) this.argument;
                ArrayList<CropTransform> layers = PosterRenderer.cachedLayers;
                Intrinsics.checkNotNullParameter(posterRenderer, "this$0");
                CanvasBinding canvasBinding = posterRenderer.view;
                // The ratio layout is sized to the main layout's current measured width and
                // height; if the main layout has not been laid out yet, both read as 0.
                canvasBinding.ratioLayout.getLayoutParams().width = canvasBinding.relMainLay.getWidth();
                canvasBinding.ratioLayout.getLayoutParams().height = canvasBinding.relMainLay.getHeight();
                canvasBinding.ratioLayout.invalidate();
                canvasBinding.ratioLayout.requestLayout();
                // Posting after requestLayout queues the ViolationTask of kind 9 with the text
                // behind the pending layout pass, so it sees the new size.
                canvasBinding.ratioLayout.post(new ViolationTask(text, 9, posterRenderer));
                return;
            case 8:
                FlagHolder flagHolder = (FlagHolder) this.target;
                FlagHolder.FlagCallback flagCallback = (FlagHolder.FlagCallback) this.argument;
                boolean editable = flagHolder.flag;
                ActionHolder actionHolder = (ActionHolder) flagCallback;
                OrderListActivity orderListActivity = (OrderListActivity) actionHolder.owner;
                OrderDetails orderDetails = (OrderDetails) actionHolder.first;
                BottomSheetDialog dialog = (BottomSheetDialog) actionHolder.second;
                int orderRequestCode = OrderListActivity.REQUEST_CODE;
                orderListActivity.getClass();
                // Either the holder's flag or a pending payment on the order allows the edit
                // screen. Otherwise only a long toast (duration 1) is shown and the dialog stays
                // open.
                if (editable || orderDetails.paymentPending) {
                    Intent intent = new Intent(orderListActivity, UpdateCustomOrderActivity.class);
                    intent.putExtra("OrderId", String.valueOf(orderDetails.orderId));
                    intent.putExtra("OrderListModel", orderDetails);
                    intent.putExtra("editOrderPosition", actionHolder.value);
                    // The extra's key is looked up at runtime from the activity's helper, so the
                    // user id is stored under whatever name that setting holds.
                    String extraKey = orderListActivity.helper.getPrefValue("param_78");
                    intent.putExtra(extraKey, orderListActivity.userId);
                    // The result callback receives the scratch value, which is still 1 here. The
                    // dialog is dismissed only after the launch call returns.
                    orderListActivity.launcher.launch(intent, new OrderListResultCallback(orderListActivity, boolValue));
                    dialog.dismiss();
                    return;
                }
                Toast.makeText(orderListActivity.getApplicationContext(), "Edit in 30 minutes place order only...", 1).show();
                return;
            case 9:
                ListFetcher fetcher = (ListFetcher) this.target;
                ListFetcher.ListCallback listCallback = (ListFetcher.ListCallback) this.argument;
                BaseActivity ownerActivity = fetcher.owner;
                try {
                    // The network call uses execute(), which blocks; this branch therefore has to
                    // run off the main thread, where Android forbids network access.
                    OkHttpClient client = ClientFactory.createClient();
                    MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                    formBuilder.setType(MultipartBody.FORM);
                    // Both the form field name and its value, and the request URL, come from the
                    // owner activity's helper lookups rather than constants.
                    formBuilder.addFormDataPart(ownerActivity.helper.getPrefValue("param_1"), ownerActivity.helper.getPrefValue("param_1_v"));
                    MultipartBody formBody = formBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(ownerActivity.helper.getPrefValue("api_v9"));
                    requestBuilder.post(formBody);
                    Request request = requestBuilder.build();
                    ResponseBody responseBody = client.newCall(request).execute().body();
                    // A null body leaves success, message and items as they were before this run;
                    // the callback is still posted afterwards.
                    if (responseBody != null) {
                        String responseText = responseBody.string();
                        JSONObject responseJson = new JSONObject(responseText);
                        // Any success value other than 1 marks failure. Example: success 0 sets
                        // success false and copies message; success 1 keeps the previous message.
                        if (responseJson.getInt("success") != 1) {
                            boolValue = 0;
                        }
                        fetcher.success = boolValue != 0;
                        if (boolValue == 0) {
                            fetcher.message = responseJson.getString("message");
                        }
                        // getJSONArray throws when datas is missing, and the outer catch then
                        // reports failure even if the success field was 1.
                        fetcher.datas = responseJson.getJSONArray("datas");
                        for (int index = 0; index < fetcher.datas.length(); index++) {
                            try {
                                JSONObject item = fetcher.datas.getJSONObject(index);
                                SizeOption sizeModel = new SizeOption();
                                sizeModel.value = item.getInt("id");
                                // The name is read and discarded, but a missing name still throws
                                // JSONException, so that item is skipped while the loop goes on
                                // with the next.
                                item.getString("name");
                                sizeModel.label = item.getString("size");
                                fetcher.items.add(sizeModel);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fetcher.success = false;
                    fetcher.message = "Something went wrong!";
                }
                // Runs on every path out of the try block, handing the fetcher and callback to a
                // DispatchTask of kind 9 on the UI thread.
                ownerActivity.runOnUiThread(new DispatchTask(9, fetcher, listCallback));
                return;
            case 10:
                CheckoutState checkoutState = (CheckoutState) this.target;
                CheckoutState.CheckoutCallback checkoutCallback = (CheckoutState.CheckoutCallback) this.argument;
                boolean succeeded = checkoutState.success;
                String resultMessage = checkoutState.message;
                String checkoutOrderId = checkoutState.orderId;
                // The ok flag picks the path after success: false finishes the screen, and true
                // opens the billing screen.
                boolean needsPayment = checkoutState.ok;
                CustomOrderLoadCallback customOrderLoadCallback = (CustomOrderLoadCallback) checkoutCallback;
                customOrderLoadCallback.getClass();
                int updateRequestCode = UpdateCustomOrderActivity.REQUEST_CODE;
                // The progress dialog is dismissed before any branch, so it closes on failure as
                // well as success.
                customOrderLoadCallback.activity.dismissDialog();
                if (!succeeded) {
                    // Failure shows the server message as a short toast (duration 0) and leaves
                    // the activity open.
                    Toast.makeText(customOrderLoadCallback.activity, resultMessage, 0).show();
                    return;
                } else if (!needsPayment) {
                    Toast.makeText(customOrderLoadCallback.activity, resultMessage, 1).show();
                    // -1 is RESULT_OK, so the screen that launched this activity sees the update
                    // as completed before it finishes.
                    customOrderLoadCallback.activity.setResult(-1);
                    customOrderLoadCallback.activity.finish();
                    return;
                } else {
                    try {
                        ProductInfo productInfo = new ProductInfo();
                        productInfo.id = checkoutOrderId;
                        productInfo.title = "Custom Order";
                        productInfo.imageUrl = "StudioApp";
                        // The product's text fields are filled from the activity's currency and
                        // total price; description and category both get the symbol followed by
                        // the total.
                        productInfo.thumbnailUrl = customOrderLoadCallback.activity.currencyCode;
                        UpdateCustomOrderActivity orderActivity = customOrderLoadCallback.activity;
                        productInfo.description = orderActivity.currencySymbol + orderActivity.totalPrice;
                        productInfo.category = orderActivity.currencySymbol + orderActivity.totalPrice;
                        productInfo.price = customOrderLoadCallback.activity.totalPrice;
                        Intent paymentIntent = new Intent(customOrderLoadCallback.activity.rootActivity, PaymentModeBillingActivity.class);
                        paymentIntent.putExtra("userId", customOrderLoadCallback.activity.orderKey);
                        paymentIntent.putExtra("pay_mode", "customOrder");
                        paymentIntent.putExtra("premiumModel", productInfo);
                        // The billing screen is launched from the root activity's launcher, and
                        // its result returns through a TaskDispatcher of kind 4 bound to this
                        // activity.
                        customOrderLoadCallback.activity.rootActivity.launcher.launch(paymentIntent, new TaskDispatcher(customOrderLoadCallback.activity, 4));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            case 11:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                String nameText = (String) this.argument;
                profileFragment.binding.tvDataSize.setText(nameText);
                return;
            case 12:
                ElementPageLoader loader = (ElementPageLoader) this.target;
                ElementPageLoader.ElementPageCallback pageCallback = (ElementPageLoader.ElementPageCallback) this.argument;
                // Passes the loader's stored elements, failure flag, last-page flag and error to
                // the callback in a single call.
                pageCallback.onLoaded(loader.elements, loader.failed, loader.lastPage, loader.error);
                return;
            case 13:
                FeedbackSender feedbackSender = (FeedbackSender) this.target;
                FeedbackSender.FeedbackTag feedbackTag = (FeedbackSender.FeedbackTag) this.argument;
                String feedbackMessage = feedbackSender.message;
                com.norriza.art.activities.BaseActivity feedbackActivity = (com.norriza.art.activities.BaseActivity) ((MultiCallback) feedbackTag).target;
                // TextUtils.isEmpty is true for null and empty strings, so a message is shown only
                // when the sender stored real text.
                if (!TextUtils.isEmpty(feedbackMessage)) {
                    FileUtils.showMessage(feedbackActivity, feedbackMessage);
                }
                // Dismissing the dialog and releasing the activity happen whether or not a message
                // was shown.
                feedbackActivity.dismissDialog();
                ThreadUtils.release(feedbackActivity);
                return;
            case 14:
                CanvasView canvas = (CanvasView) this.target;
                Size newSize = (Size) this.argument;
                int canvasFlags = CanvasView.ZERO;
                Intrinsics.checkNotNullParameter(canvas, "this$0");
                // A fresh Size with the same dimensions is passed to the canvas, which is then
                // redrawn.
                canvas.setCanvasSize(new Size(newSize.getWidth(), newSize.getHeight()));
                canvas.invalidate();
                return;
            case 15:
                CropImageActivity cropActivity = (CropImageActivity) this.target;
                String path = (String) this.argument;
                int cropDefault = CropImageActivity.DEFAULT_VALUE;
                cropActivity.dismissDialog();
                // A null path means the crop produced no file: a short toast and RESULT_CANCELED
                // (0). Otherwise RESULT_OK (-1) carries the path under crop_path.
                if (path == null) {
                    Toast.makeText(cropActivity, "Something went wrong!", 0).show();
                    cropActivity.setResult(0);
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("crop_path", path);
                    cropActivity.setResult(-1, resultIntent);
                }
                // The activity finishes on both outcomes, after the result has been set.
                cropActivity.finish();
                return;
            case 16:
                EditImageActivity editImageActivity = (EditImageActivity) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                // A null bitmap only shows a message; a non-null one is loaded together with the
                // activity's stored image URI.
                if (bitmap == null) {
                    int editRequestCode = EditImageActivity.REQUEST_CODE;
                    editImageActivity.getClass();
                    FileUtils.showMessage(editImageActivity, "Something went wrong!");
                } else {
                    editImageActivity.imageLoader.load(bitmap, editImageActivity.imageUri);
                }
                // The dialog is dismissed on both paths so the screen never stays blocked.
                editImageActivity.dismissDialog();
                return;
            case 17:
                PhotoEditorView photoEditorView = (PhotoEditorView) this.target;
                Bitmap editorBitmap = (Bitmap) this.argument;
                photoEditorView.imageView.setImageBitmap(editorBitmap);
                // The surface takes the bitmap right away only when its image handler exists.
                // Otherwise an ActionDispatcher2 of kind 11 applies it once the surface is
                // created.
                if (photoEditorView.surface.getImageHandler() != null) {
                    photoEditorView.surface.setImageBitmap(editorBitmap);
                } else {
                    photoEditorView.surface.setSurfaceCreatedCallback(new ActionDispatcher2(11, photoEditorView, editorBitmap));
                }
                // The bitmap is recorded as current on both paths, even when the surface has not
                // received it yet.
                photoEditorView.currentBitmap = editorBitmap;
                return;
            case 18:
                PrintPhotoActivity printActivity = (PrintPhotoActivity) this.target;
                Bitmap printBitmap = (Bitmap) this.argument;
                // The flag is cleared before saving and set again only if the save returns a path,
                // so a failed save leaves it false.
                printActivity.saved = false;
                // The file name uses the current time in milliseconds, so saves made at different
                // milliseconds do not overwrite each other.
                String savedPath = ImageFiles.saveImageToFolder(printActivity, "Image" + System.currentTimeMillis() + ".png", printBitmap, "CraftyPassPortPhoto", true);
                if (savedPath != null) {
                    printActivity.saved = true;
                }
                // The saved path, which may be null, is handed to a DispatchTask of kind 19 on the
                // UI thread.
                printActivity.runOnUiThread(new DispatchTask(19, printActivity, savedPath));
                return;
            case 19:
                PromptDialog.Callback promptCallback = (PromptDialog.Callback) this.target;
                PromptView promptView = (PromptView) this.argument;
                int promptHeight = PromptView.HEIGHT;
                Intrinsics.checkNotNullParameter(promptCallback, "$callback");
                Intrinsics.checkNotNullParameter(promptView, "this$0");
                ((PromptDialog.ConfirmCallback) promptCallback).confirm();
                return;
            case 20:
                UserDataStore store = UserDataStore.INSTANCE;
                String key = (String) this.target;
                String value = (String) this.argument;
                // Nothing is written while the safe runner has this class disabled. Any Throwable
                // inside is passed to its handler instead of propagating.
                if (!SafeRunner.isDisabled(UserDataStore.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(key, "$key");
                        Intrinsics.checkNotNullParameter(value, "$value");
                        UserDataStore.initStore();
                        // The store's preferences, which initStore() opened.
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        // apply() updates the in-memory preferences at once and writes to disk
                        // asynchronously.
                        sharedPreferences.edit().putString(key, value).apply();
                        return;
                    } catch (Throwable th) {
                        SafeRunner.handle(UserDataStore.class, th);
                        return;
                    }
                } else {
                    return;
                }
            case 21:
                EventUploadManager manager = EventUploadManager.INSTANCE;
                String applicationId = (String) this.target;
                AppEvent event = (AppEvent) this.argument;
                // Two nested guards apply: the upload manager's and then the sender's. Each can
                // skip the send, and each routes its own failures to its own handler.
                if (!SafeRunner.isDisabled(EventUploadManager.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(event, "$event");
                        RemoteEventSender sender = RemoteEventSender.INSTANCE;
                        List events = FileUtils.listOf(event);
                        if (!SafeRunner.isDisabled(RemoteEventSender.class)) {
                            try {
                                // The single event is wrapped in a list and sent as custom app
                                // events for the given application id.
                                RemoteEventSender.INSTANCE.sendEvents(RemoteEventSender.EventType.CUSTOM_APP_EVENTS, applicationId, events);
                                return;
                            } catch (Throwable th) {
                                SafeRunner.handle(RemoteEventSender.class, th);
                                return;
                            }
                        } else {
                            return;
                        }
                    } catch (Throwable th) {
                        SafeRunner.handle(EventUploadManager.class, th);
                        return;
                    }
                } else {
                    return;
                }
            case 22:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // false tells the job scheduler that this job does not need to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            default:
                // Every kind outside 0 to 22 ends here and is treated as an app check token result
                // for the given listener.
                AndroidAppCheckTokenProvider.c((TokenProvider.TokenChangeListener) this.target, (AppCheckTokenResult) this.argument);
                return;
        }
    }
}
