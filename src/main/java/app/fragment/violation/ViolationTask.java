/*
 * Packs a deferred action into a Runnable: the constructor stores an integer selector and two
 * untyped operands, and run() switches on the selector, casts both operands to the types that
 * branch expects and performs one call or a short sequence. Branches cover media player events,
 * swapping a video surface, billing and custom-order results, poster editing, list-loader results,
 * profile updates, image saving, country currency, request batch callbacks, event retry
 * bookkeeping and prediction processing. The task keeps no state between runs; each branch works
 * on the objects it was given or on static fields of the classes it reaches. Callers must pair
 * each kind with operands of the matching types, since a mismatch only surfaces as a
 * ClassCastException once run() executes.
 */
package app.fragment.violation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.Pair;
import android.view.Surface;
import android.widget.ImageView;
import android.widget.Toast;

import app.access.ImageFiles;
import app.base.OrderDataCallback;
import base.OrderResultCallback;
import app.binding.CanvasBinding;
import callback.CountryCurrencyHandler;
import app.callback.EventDispatcher;
import ui.activity.BaseActivity;
import app.crop.CropTransform;
import app.crop.LayerElement;
import app.editor.PosterRenderer;
import app.editor.ResultTask;
import app.helpers.PaymentState;
import app.helpers.StatusHolder;
import app.content.loader.CategoryListLoader;
import app.content.loader.CoinsListLoader;
import app.content.loader.TempListState;
import app.model2.ProductInfo;
import app.model2.UserProfile;
import payment.PaymentContext;
import payment.PlanUpdateTask;
import app.callbacks3.PlaybackContext;
import app.poster.fragment.FontFamilyFragment;
import app.editor.puzzlemenu.ImageState;
import app.screens.ContactCropCallback;
import app.screens.ProfileFragment;
import app.util.ThreadUtils;
import app.files.FileUtils;


import com.google.android.exoplayer2.source.MediaSource;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.customorder.activities.OrderListActivity;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.RemoveBgActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.internal.InternalTokenResult;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;


import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import app.dispatch2.AudioEventSource;
import app.dispatch2.AudioEventListener;
import audio.AudioOutput;
import video.SurfaceHost;

import app.callbacks4.CallbackDispatcher3;


import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Runs one of several deferred actions; {@code kind} selects which one.
 */
public final class ViolationTask implements Runnable {
    /**
     * Selects the branch in run(); values 1 to 23 have their own case, and every other value,
     * including 0 and negatives, falls to the default token-listener branch.
     */
    public final int kind;
    /**
     * Operands are cast per case, and which one is the receiver varies: in most cases it is first,
     * but for 7, 9, 10, 19 and 20 the object acted on is second.
     */
    public final Object first;
    public final Object second;

    public ViolationTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the same three fields with selector and first operand swapped in the argument list;
     * the resulting task behaves exactly like one built by the other constructor.
     */
    public ViolationTask(String first, int kind, Object second) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        // Every case ends in a return or a throw, so no case falls through into the next.
        switch (kind) {
            case 1:
                AnalyticsCollector eventListener = (AnalyticsCollector) first;
                Pair eventParameters = (Pair) second;
                // The pair is unpacked as window index and media period id before the
                // DRM-keys-loaded event is forwarded.
                eventListener.onDrmKeysLoaded((Integer) eventParameters.first, (MediaSource.MediaPeriodId) eventParameters.second); return;
            case 2:
                AudioRendererEventListener audioListener = (AudioRendererEventListener) first;
                com.google.android.exoplayer2.decoder.DecoderCounters audioCounters = (com.google.android.exoplayer2.decoder.DecoderCounters) second;
                int audioSdkInt = Util.SDK_INT;
                audioListener.onAudioEnabled(audioCounters); return;
            case 3:
                AudioSink.Listener sinkListener = (AudioSink.Listener) first;
                AudioOutput.Config sinkConfig = (AudioOutput.Config) second;
                // The sink listener is expected to be a holder whose owner exposes the renderer's
                // dispatcher; the event is posted to that dispatcher's handler so the listener
                // runs on the handler's thread, and when the handler is null the event is dropped.
                AudioEventListener.EventDispatcher rendererDispatcher = ((AudioEventSource.Holder) sinkListener).owner.dispatcher;
                Handler handler = rendererDispatcher.handler;
                if (handler != null) {
                    handler.post(() -> rendererDispatcher.listener.onAudioTrackInitialized(sinkConfig));
                } return;
            case 4:
                throw null;
            case 5:
                VideoRendererEventListener videoListener = (VideoRendererEventListener) first;
                com.google.android.exoplayer2.decoder.DecoderCounters videoCounters = (com.google.android.exoplayer2.decoder.DecoderCounters) second;
                synchronized (videoCounters) {
                }
                int videoSdkInt = Util.SDK_INT;
                videoListener.onVideoDisabled(videoCounters); return;
            case 6:
                SurfaceHost sceneRenderer = (SurfaceHost) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                // Old texture and surface are captured before the fields are overwritten so they
                // can be released afterwards.
                SurfaceTexture oldSurfaceTexture = sceneRenderer.surfaceTexture;
                Surface oldSurface = sceneRenderer.surface;
                Surface surface = new Surface(surfaceTexture);
                sceneRenderer.surfaceTexture = surfaceTexture;
                sceneRenderer.surface = surface;

                // Listeners are told about the new surface before the old one is released, so none
                // is left holding only a released surface.
                for (SphericalGLSurfaceView.VideoSurfaceListener surfaceListener : sceneRenderer.listeners) {
                    surfaceListener.onVideoSurfaceCreated(surface);
                }
                // Null on the first swap, when there is nothing to release.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }

                if (oldSurface != null) {
                    oldSurface.release();
                } return;
            case 7:
                String token = (String) first;
                PaymentModeBillingActivity billingActivity = (PaymentModeBillingActivity) second;
                int billingCode = PaymentModeBillingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(billingActivity, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                // The payment handler must already be set; when it is missing the branch throws
                // instead of starting the update.
                PaymentContext paymentContext = billingActivity.paymentHandler;
                if (paymentContext != null) {
                    String userId = billingActivity.userId;
                    ProductInfo productInfo = billingActivity.premiumModel;
                    CallbackDispatcher3 resultCallback = new CallbackDispatcher3(billingActivity, 6);
                    // The plan update runs on a new thread, so run() returns without waiting for
                    // it.
                    new Thread(new PlanUpdateTask(paymentContext, userId, productInfo, token, resultCallback)).start(); return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("upTransactionTasker");
                    throw null;
                }
            case 8:
                EditPosterActivity editPosterActivity = (EditPosterActivity) first;
                LayerElement layerElement = (LayerElement) second;
                int editorState = EditPosterActivity.NONE;
                Intrinsics.checkNotNullParameter(editPosterActivity, "this$0");
                Intrinsics.checkNotNullParameter(layerElement, "$drawableSticker");
                editPosterActivity.onStickerSelected(layerElement); return;
            case 9:
                String resultValue = (String) first;
                PosterRenderer posterRenderer = (PosterRenderer) second;
                List<CropTransform> cachedLayers = PosterRenderer.cachedLayers;
                Intrinsics.checkNotNullParameter(posterRenderer, "this$0");
                CanvasBinding canvasBinding = posterRenderer.view;
                // Aspect ratio is width over height in floats, e.g. 1080 by 1920 gives 0.5625,
                // where integer division would have given 0.
                canvasBinding.ratioLayout.setAspectRatio((float) posterRenderer.width / (float) posterRenderer.height);
                canvasBinding.canvasView.invalidate();
                // ResultTask is posted to the canvas rather than run inline, so it executes on a
                // later turn of the view's message queue, after the resize and invalidate above.
                canvasBinding.canvasView.post(new ResultTask(posterRenderer, resultValue)); return;
            case 10:
                String query = (String) first;
                FontFamilyFragment familyFragment = (FontFamilyFragment) second;
                int defaultSize = FontFamilyFragment.DEFAULT_SIZE;
                familyFragment.setSearchQuery(query); return;
            case 11:
                StatusHolder statusResponse = (StatusHolder) first;
                EventDispatcher eventDispatcher = (EventDispatcher) second;
                boolean statusSuccess = statusResponse.success;
                String statusMessage = statusResponse.message;
                Object target = eventDispatcher.target;
                OrderListActivity orderListActivity = (OrderListActivity) target;
                Object payload =  eventDispatcher.payload;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) payload;
                int orderRequestCode = OrderListActivity.REQUEST_CODE;
                // The progress dialog is dismissed before any outcome is shown.
                orderListActivity.dismissDialog();
                // Concatenating with an empty string turns a null message into the text null;
                // duration 1 is a long toast.
                Toast.makeText(orderListActivity.getApplicationContext(), "" + statusMessage, 1).show();
                // Only a successful status closes the bottom sheet and reloads the orders; on
                // failure the sheet stays open.
                if (statusSuccess) {
                    bottomSheetDialog.dismiss();
                    orderListActivity.loadOrders(); return;
                } return;
            case 12:
                PaymentState paymentState = (PaymentState) first;
                PaymentState.PaymentCallback paymentCallback = (PaymentState.PaymentCallback) second;
                boolean paymentSuccess = paymentState.success;
                String paymentMessage = paymentState.message;
                String orderId = paymentState.orderId;
                boolean needsPayment = paymentState.ok;
                OrderDataCallback orderDataCallback = (OrderDataCallback) paymentCallback;
                int orderOffset = PlaceCustomOrderActivity.defaultOffset;
                PlaceCustomOrderActivity placeCustomOrderActivity = orderDataCallback.activity;
                // Three outcomes follow: failure shows a short toast, success with ok set opens
                // the billing screen, and success without it shows the message and finishes with a
                // result.
                placeCustomOrderActivity.dismissDialog();
                if (!paymentSuccess) {
                    Toast.makeText(placeCustomOrderActivity, paymentMessage, 0).show();
                } else if (needsPayment) {
                    try {
                        // The order is packed into a product record whose id is the returned order
                        // id and whose price texts join currency symbol and total, e.g. $ and 250
                        // give $250.
                        ProductInfo customOrderInfo = new ProductInfo();
                        customOrderInfo.id = (orderId);
                        customOrderInfo.title = ("Custom Order");
                        customOrderInfo.imageUrl = ("SampleStudio");
                        customOrderInfo.thumbnailUrl = (placeCustomOrderActivity.pendingTitle);
                        customOrderInfo.description = (placeCustomOrderActivity.currencySymbol + placeCustomOrderActivity.totalPrice);
                        customOrderInfo.category = (placeCustomOrderActivity.currencySymbol + placeCustomOrderActivity.totalPrice);
                        customOrderInfo.price = (placeCustomOrderActivity.totalPrice);
                        Intent intent = new Intent(placeCustomOrderActivity.rootActivity, PaymentModeBillingActivity.class);
                        intent.putExtra("userId", placeCustomOrderActivity.launchParam);
                        intent.putExtra("pay_mode", "customOrder");
                        intent.putExtra("premiumModel", customOrderInfo);
                        // Launch goes through the root activity's launcher paired with an
                        // OrderResultCallback; any exception while building or launching is
                        // printed and swallowed, leaving this activity open.
                        placeCustomOrderActivity.rootActivity.launcher.launch(intent, new OrderResultCallback(placeCustomOrderActivity, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FileUtils.showMessage(placeCustomOrderActivity.rootActivity, paymentMessage);
                    // -1 is Activity.RESULT_OK, reported to the caller before the activity
                    // finishes.
                    placeCustomOrderActivity.setResult(-1);
                    placeCustomOrderActivity.finish();
                } return;
            case 13:
                CategoryListLoader categoryListLoader = (CategoryListLoader) first;
                ((CategoryListLoader.CategoryListCallback) second).onLoaded(categoryListLoader.categories, categoryListLoader.datas, categoryListLoader.lastPage, categoryListLoader.failed, categoryListLoader.error); return;
            case 14:
                CoinsListLoader coinsListLoader = (CoinsListLoader) first;
                ((CoinsListLoader.CoinsListCallback) second).onLoaded(coinsListLoader.hasError, coinsListLoader.coins, coinsListLoader.isLastPage, coinsListLoader.items, coinsListLoader.error); return;
            case 15:
                TempListState state = (TempListState) first;
                TempListState.TempListCallback listCallback = (TempListState.TempListCallback) second;
                UserProfile profile = state.user;
                ProfileFragment profileFragment = ((ContactCropCallback) listCallback).fragment;
                // The dialog is dismissed whether or not the update produced a profile.
                profileFragment.activity.dismissDialog();
                // A null profile means the update failed, and the fragment's stored user is left
                // unchanged.
                if (profile != null) {
                    profileFragment.user = (profile);
                    String photoUri = profile.photoUri;
                    // updateUi receives true when the photo URI is missing, either null or the
                    // literal text null in any case, e.g. NULL gives true and a real path gives
                    // false.
                    profileFragment.updateUi(!(photoUri != null && !photoUri.equalsIgnoreCase("null")));
                    FixedTempListActivity updatedActivity = profileFragment.activity;
                    FileUtils.showMessage(updatedActivity, "Updated successfully.");
                } else {
                    FixedTempListActivity failedActivity = profileFragment.activity;
                    FileUtils.showMessage(failedActivity, "Something went wrong!");
                } return;
            case 16:
                PlaybackContext playbackContext = (PlaybackContext) first;
                File file = (File) second;
                playbackContext.activity.loadLottieFile(file); return;
            case 17:
                PuzzleViewActivity puzzleViewActivity = (PuzzleViewActivity) first;
                ImageView layoutButton = (ImageView) second;
                PuzzleViewActivity currentPuzzleView = PuzzleViewActivity.instance;
                // The mode is switched to LAYOUT first, then performClick fires the button's click
                // listener as if it were tapped.
                puzzleViewActivity.selectMode(ImageState.LAYOUT);
                
                layoutButton.performClick(); return;
            case 18:
                RemoveBgActivity removeBgActivity = (RemoveBgActivity) first;
                Bitmap finalBitmap = (Bitmap) second;
                // isSelected is cleared first and set again only when saving returns a path, so it
                // reflects whether this save succeeded.
                removeBgActivity.isSelected = false;
                // The file name is Image, the current time in milliseconds and .png, so saves get
                // distinct names unless two land in the same millisecond.
                String imgUrl = ImageFiles.saveImageToFolder(removeBgActivity, "Image" + System.currentTimeMillis() + ".png", finalBitmap, "CraftyPhotoEdit", true);
                if (imgUrl != null) {
                    removeBgActivity.isSelected = (true);
                }
                // Saving happens on the calling thread; dismissing the dialog and the follow-up
                // dispatch are moved onto the UI thread, and the follow-up runs only when a path
                // was returned.
                removeBgActivity.runOnUiThread(() -> { removeBgActivity.dismissDialog(); if (imgUrl != null) { ThreadUtils.run(removeBgActivity, new app.callback.CallbackDispatcher(18, removeBgActivity, imgUrl)); } }); return;
            case 19:
                BaseActivity baseActivity = (BaseActivity) second;
                String jobName = (String) first;
                baseActivity.dismissDialog();
                // The dialog is dismissed before the job named by the first operand is handed to
                // ThreadUtils.execute.
                ThreadUtils.execute(baseActivity, new EventDispatcher(17, baseActivity, jobName)); return;
            case 20:
                CountryCurrencyHandler currencyHandler = (CountryCurrencyHandler) second;
                String countryCode = (String) first;
                // The comparison ignores case, so in or IN gives INR and any other code gives USD;
                // the code must be non-null since the method is called on it.
                currencyHandler.saveCountryCurrency(countryCode, (countryCode.equalsIgnoreCase("IN") ? "INR" : "USD")); return;
            case 21:
                ArrayList callbacks = (ArrayList) first;
                GraphRequestBatch requests = (GraphRequestBatch) second;
                Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                Intrinsics.checkNotNullParameter(requests, "$requests");
                // Per-request callbacks run first, in list order, each with its own response; a
                // null response throws before its callback is reached.
                Iterator it = callbacks.iterator();
                while (it.hasNext()) {
                    Pair callbackPair = (Pair) it.next();
                    GraphRequest.Callback requestCallback = (GraphRequest.Callback) callbackPair.first;
                    Object response = callbackPair.second;
                    Intrinsics.checkNotNullExpressionValue(response, "pair.second");
                    requestCallback.onCompleted((GraphResponse) response);
                }
                // Batch-level callbacks run only after every request callback, each receiving the
                // whole batch.
                Iterator batchIterator = requests.getCallbacks().iterator();
                while (batchIterator.hasNext()) {
                    ((GraphRequestBatch.Callback) batchIterator.next()).onBatchCompleted(requests);
                } return;
            case 22:
                Integer responseCode = (Integer) first;

                List processedEvents = (List) second;
                // Codes in the acceptable set, or in neither set, return with the queue and retry
                // count untouched.
                Intrinsics.checkNotNullParameter(processedEvents, "$processedEvents");
                // Requeue the events for a retryable response, giving up after five attempts.
                if (!CollectionsKt.contains(cloudbridge.AppEventsConversionsAPITransformerWebRequests.ACCEPTABLE_HTTP_RESPONSE, (responseCode)) && CollectionsKt.contains(cloudbridge.AppEventsConversionsAPITransformerWebRequests.RETRY_EVENTS_HTTP_RESPONSE, (responseCode))) {
                    // With the count at 0 through 4 the events are requeued, giving five retries;
                    // the sixth retryable response clears the queue and resets the count to 0.
                    if (cloudbridge.AppEventsConversionsAPITransformerWebRequests.currentRetryCount< 5) {
                        // Inserting at index 0 puts the failed events ahead of any queued since.
                        cloudbridge.AppEventsConversionsAPITransformerWebRequests.getTransformedEvents().addAll(0, (Collection) processedEvents);
                        cloudbridge.AppEventsConversionsAPITransformerWebRequests.currentRetryCount++;
                    } else {
                        cloudbridge.AppEventsConversionsAPITransformerWebRequests.getTransformedEvents().clear();
                        cloudbridge.AppEventsConversionsAPITransformerWebRequests.currentRetryCount = 0;
                    }
                } return;
            case 23:
                String queriedEvent = (String) first;
                String buttonText = (String) second;
                Intrinsics.checkNotNullParameter(queriedEvent, "$queriedEvent");
                Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                HashSet listenerSet = suggested.ViewOnClickListener.viewsAttachedListener;
                // The queried event and button text are passed along with an empty feature array.
                suggested.ViewOnClickListener.Companion.processPredictedResult(queriedEvent, buttonText, new float[0]); return;
            default:
                // Any kind without its own case, such as 0 or 24, passes the listener and token
                // result to AndroidAuthTokenProvider.c.
                AndroidAuthTokenProvider.c((TokenProvider.TokenChangeListener) first, (InternalTokenResult) second); return;
        }
    }
}
