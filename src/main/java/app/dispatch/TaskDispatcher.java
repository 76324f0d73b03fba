/*
 * Runs one deferred action chosen by an integer code, so a single Runnable type can carry many
 * unrelated jobs: player state updates, media and DRM event forwarding, crop and editor results,
 * font search, payment plan lists, video download, PDF export and analytics persistence. The
 * constructor fixes the code and two objects, and run casts those objects to the types that branch
 * expects, then calls into them. Some branches pass their outcome to the UI thread by wrapping it
 * in another Runnable and handing it to runOnUiThread. No state survives between runs beyond the
 * three final fields; everything a branch changes lives in the objects it was given.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.MediaSource;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.art.R;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.MaskCropActivity;
import com.norriza.art.activities.PremiumActivity;
import com.norriza.art.activities.ShapeCropActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;

import app.callbacks.TemplateDownloadTask;
import app.callbacks.EditorImageLoader;

import app.content.loader.PaymentOptionsLoader;
import app.content.loader.VideoDownloadObserver;
import app.content.loader.VideoDownloadState;
import app.content.loader.VideoDownloader;
import app.content.loader.TemplatePageLoader;
import app.content.loader.FontCatalog;

import app.editor.ImagePickerController;

import app.poster.fragment.FontFamilyFragment;

import app.adapter.PremiumAdapter;
import app.adapter.FontListAdapter;

import ui.DrawableTarget;

import app.crop.ImageElement;
import app.crop.LayerElement;

import app.model.MediaInfo;
import app.model.DesignElement;

import app.indexed.IndexedList;

import app.model2.ProductInfo;
import app.helpers.MessageHolder;

import handlers.DownloadResultHandler;

import app.callbacks4.PosterModel;
import app.callbacks4.ConcatenatedTimeline;
import app.callbacks4.MultiCallback;
import app.callbacks4.PlayerImpl;
import player.PlayerInternal;
import app.callbacks4.SelectionAdapter;
import player.ContactsController;
import app.callbacks4.CallbackDispatcher2;
import com.google.android.exoplayer2.decoder.DecoderCounters;

import app.video.VideoPlayerController;
import app.video.PlaybackAnimatorListener;
import app.video.PlayerCompletionListener;

import app.template.model.Template;

import app.screens.PremiumFragment;

import app.drm.TaskRunnable;
import app.drm.DrmSessionEvents;

import app.lanrezo.handlers.LanreZoAnimationListener;

import app.dispatch2.DispatchTask2;
import app.dispatch2.AudioEventListener;

import app.fragment.violation.ViolationTask;

import app.access.ImageFiles;
import app.access.DimenUtils;

import ui.activity.BaseActivity;

import app.crashguard.SafeRunner;

import com.google.android.exoplayer2.Timeline;

import app.util.Objects2;
import app.util.Preconditions;

import render.LayerRenderer;

import app.files.FileUtils;

import app.decoration.GridSpacingDecoration;

import config.AppConfig;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.Utility;

import kotlin.text.Charsets;

import suggested.SuggestedEventsIndexer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// Runnable whose work is chosen by taskType; payload and argument are the values it acts on.
public final class TaskDispatcher implements Runnable {
    /**
     * Second value a branch acts on. Its type depends on taskType and is only checked by the cast
     * inside that branch.
     */
    public final Object argument;
    /**
     * Primary object for most branches, but not all: the PDF branch receives a Bitmap here and the
     * default branch receives a String.
     */
    public final Object payload;
    /**
     * Selects the branch in run. Codes without their own case, including 1 and anything above 22,
     * fall to the default branch, which expects a String payload.
     */
    public final int taskType;

    /**
     * Stores the three values as given, with no checks. A payload or argument of the wrong type
     * for the code only fails later, as a ClassCastException when run executes.
     */
    public TaskDispatcher(int taskType, Object payload, Object argument) {
        this.taskType = taskType; this.payload = payload; this.argument = argument;
    }

    /**
     * Every branch ends in return, so exactly one action runs per call and no case falls into the
     * next.
     */
    @Override
    public void run() {
        int type = taskType;
        switch (type) {
            case 0:
                ResourceUtils.FontLoadCallback fontLoadCallback = (ResourceUtils.FontLoadCallback) payload;
                Typeface typeface = (Typeface) argument;
                fontLoadCallback.onFontLoaded(typeface);
                return;
            case 2:
                Timeline errorBinding;
                boolean discontinuity;
                // unset start position
                long startPositionUs = -9223372036854775807L;
                PosterModel playbackInfo;
                PlayerImpl player = (PlayerImpl) payload;
                PlayerInternal.PlaybackInfoUpdates playbackInfoUpdate = (PlayerInternal.PlaybackInfoUpdates) argument;
                // The update acknowledges some pending operations. For example, 3 pending minus 2
                // acknowledged leaves 1, which is stored. Nothing is applied until a later update
                // brings the count to zero.
                int offset = player.pendingOperationAcks - playbackInfoUpdate.operationAcks;
                player.pendingOperationAcks = offset;
                // The discontinuity and play-when-ready reasons are recorded even when the update
                // is not applied yet, so a later update carrying zero outstanding acks still
                // reports them.
                if (playbackInfoUpdate.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = playbackInfoUpdate.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (playbackInfoUpdate.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = playbackInfoUpdate.playWhenReadyChangeReason;
                }
                // Only a fully acknowledged state is applied; otherwise the update only adjusts
                // the counters and flags above.
                if (offset == 0) {
                    playbackInfo = playbackInfoUpdate.playbackInfo;
                    errorBinding = playbackInfo.timeline;
                    // When the timeline changes from non-empty to empty, the masking window index
                    // is reset to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && errorBinding.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0;
                    }
                    if (!errorBinding.isEmpty()) {
                        List timelines = Arrays.asList(((ConcatenatedTimeline) (Object) errorBinding).mediaSources);
                        // The concatenated timeline must have one media source per period holder.
                        // checkState fails otherwise, and each holder then gets the timeline at
                        // its own index.
                        Preconditions.checkState(timelines.size() == player.periodHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((PlayerImpl.PeriodHolder) player.periodHolders.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    discontinuity = player.pendingDiscontinuity;
                    if (discontinuity) {
                        // A pending discontinuity is dropped when the update targets the same
                        // period at exactly the current position, since nothing would actually
                        // jump.
                        if (playbackInfoUpdate.playbackInfo.periodId.equals(player.playbackInfo.periodId) && playbackInfoUpdate.playbackInfo.requestedPositionUs == player.playbackInfo.positionUs) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // For an empty timeline or an ad period the requested position is used
                            // unchanged. Otherwise the period's offset in its window is added: a
                            // request of 2,000,000 µs in a period starting 500,000 µs into the
                            // window gives 2,500,000 µs.
                            if (errorBinding.isEmpty() || playbackInfoUpdate.playbackInfo.periodId.isAd()) {
                                startPositionUs = playbackInfoUpdate.playbackInfo.requestedPositionUs;
                            } else {
                                MediaSource.MediaPeriodId periodId = playbackInfoUpdate.playbackInfo.periodId;
                                long requestedPositionUs = playbackInfoUpdate.playbackInfo.requestedPositionUs;
                                Object periodUid = periodId.periodUid;
                                Timeline.Period period = player.period;
                                // Fills the player's shared, reused Period object, which is read
                                // on the next line.
                                errorBinding.getPeriodByUid(periodUid, period);
                                startPositionUs = requestedPositionUs + period.positionInWindowUs;
                            }
                        }
                    } else {
                        discontinuity = false;
                    }
                    // Clears the pending flag before applying, so the next batch of updates starts
                    // without a stale discontinuity.
                    player.pendingDiscontinuity = false;
                    // Hands over the new info with the play-when-ready reason, the discontinuity
                    // flag and reason, and the computed start position. The position stays unset
                    // when no discontinuity remains.
                    player.updatePlaybackInfo(playbackInfoUpdate.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, discontinuity, player.pendingDiscontinuityReason, startPositionUs, -1, false);
                    return;
                } 
                return;
            case 3:
                // Forwards the window index and period id, carried as the pair's first and second
                // values, to the outer controller's event listener.
                ContactsController.ContactsRequest contactsRequest = (ContactsController.ContactsRequest) payload;
                Pair pair = (Pair) argument;
                contactsRequest.outer.eventListener.onWindowEvent((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                return;
            case 4:
                AudioEventListener.EventDispatcher eventDispatcher = (AudioEventListener.EventDispatcher) payload;
                DecoderCounters counters = (DecoderCounters) argument;
                // takes the counters' lock so their latest values are visible here
                synchronized (counters) {}
                AudioEventListener listener = eventDispatcher.listener;
                int sdkInt = Objects2.SDK_INT;
                // Reports that the audio decoder was disabled, passing the final counters.
                listener.onDecoderDisabled(counters);
                return;
            case 5:
                DrmSessionEvents.EventArgs eventArgs = (DrmSessionEvents.EventArgs) payload;
                DrmSessionEvents drmSessionEvents = (DrmSessionEvents) argument;
                // Forwards the stored event id and session id to the DRM session event object.
                drmSessionEvents.notifyEvent(eventArgs.eventId, eventArgs.sessionId);
                return;
            case 6:
                LayerRenderer.LayerHolder layerHolder = (LayerRenderer.LayerHolder) payload;
                DecoderCounters videoCounters = (DecoderCounters) argument;
                int sdkVersion = Objects2.SDK_INT;
                // Reports that the video renderer was disabled, passing its counters to the layer
                // holder's listener.
                layerHolder.listener.onDisabled(videoCounters);
                return;
            case 7:
                BgRemoverActivity bgRemoverActivity = (BgRemoverActivity) payload;
                AtomicBoolean hasTransparency = (AtomicBoolean) argument;
                // Scans every pixel column by column for a value of 0, which is a fully
                // transparent black pixel. A 1000×1000 bitmap means up to a million getPixel
                // calls. The break ends only the scan of the current column.
                for (int x = 0; x < bgRemoverActivity.originalBitmap.getWidth(); x++) {
                    for (int y = 0; y < bgRemoverActivity.originalBitmap.getHeight(); y++) {
                        if (bgRemoverActivity.originalBitmap.getPixel(x, y) == 0) {
                            hasTransparency.set(true);
                            break;
                        }
                    }
                }
                // The flag is handed to the UI thread wrapped in a DispatchTask2 of kind 4.
                bgRemoverActivity.runOnUiThread(new DispatchTask2(4, bgRemoverActivity, hasTransparency));
                return;
            case 8:
                EditPosterActivity editPosterActivity = (EditPosterActivity) payload;
                ArrayList templateFragments = (ArrayList) argument;
                int none = EditPosterActivity.NONE;
                // Builds the editor's pager from the given list of template fragments.
                editPosterActivity.setupViewPager(templateFragments);
                return;
            case 9:
                MaskCropActivity maskCropActivity = (MaskCropActivity) payload;
                DesignElement sticker = (DesignElement) argument;
                int defaultFlag = MaskCropActivity.defaultFlag;
                // Closes the progress dialog first, then returns the sticker to the caller under
                // "stickerModel" with RESULT_OK (-1) and finishes.
                maskCropActivity.dismissDialog();
                Intent intent = new Intent();
                intent.putExtra("stickerModel", sticker);
                maskCropActivity.setResult(-1, intent);
                maskCropActivity.finish();
                return;
            case 10:
                ShapeCropActivity shapeCropActivity = (ShapeCropActivity) payload;
                String[] paths = (String[]) argument;
                ((RelativeLayout) shapeCropActivity.binding.progressLayout).setVisibility(8);
                // Both paths must be present; the array needs at least two entries. If either is
                // missing, a short toast is shown and the screen finishes without setting a
                // result, so the caller gets the activity's default result.
                if (paths[0] == null || paths[1] == null) {
                    Toast.makeText(shapeCropActivity, "Something went wrong.", 0).show();
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("mask_shape", paths[0]);
                    resultIntent.putExtra("user_image", paths[1]);
                    shapeCropActivity.setResult(-1, resultIntent);
                }
                shapeCropActivity.finish();
                return;
            case 11:
                ImagePickerController imagePickerController = (ImagePickerController) payload;
                Drawable drawable = (Drawable) argument;
                ImageElement imageElement = imagePickerController.project;
                // Swaps the image on the picked element, then redraws the canvas if it exists.
                imageElement.setDrawable(drawable);
                View view = imagePickerController.canvasView;
                if (view != null) {
                    view.invalidate();
                }
                View targetView = imagePickerController.canvasView;
                if (targetView != null) {
                    // The follow-up runnable is posted to the view's queue, so it runs after the
                    // current message rather than inside this call. It is skipped when there is no
                    // canvas view.
                    targetView.post(new androidx.activity.d_2(imagePickerController, 9));
                    return;
                }
                return;
            case 12:
                DrawableTarget drawableTarget = (DrawableTarget) payload;
                Drawable layerDrawable = (Drawable) argument;
                LayerElement layerElement = drawableTarget.layerElement;
                layerElement.setDrawable(layerDrawable);
                // Same flow as the image picker, but the chain from activity to canvas view is not
                // null-checked, so the template fragment and its binding must already exist.
                drawableTarget.activity.templateFragment.binding.canvasView.invalidate();
                EditPosterActivity posterActivity = drawableTarget.activity;
                posterActivity.templateFragment.binding.canvasView.post(new EditorImageLoader(posterActivity, 1));
                return;
            case 13:
                FontFamilyFragment fontFamilyFragment = (FontFamilyFragment) payload;
                String query = (String) argument;
                int defaultSize = FontFamilyFragment.DEFAULT_SIZE;
                // Collects font families whose label contains the query, ignoring case. An empty
                // query matches every family, and a null family list yields an empty result.
                IndexedList indexedList = new IndexedList<>();
                AbstractCollection fontFamilies = fontFamilyFragment.fontFamilyList;
                if (fontFamilies != null) {
                    for (MediaInfo mediaInfo : (AbstractCollection<MediaInfo>) fontFamilies) {
                        if (mediaInfo.label.toLowerCase().contains(query.toLowerCase())) {
                            String name = mediaInfo.label;
                            // Each match gets the key map's current size as its index, so distinct
                            // labels get 0, 1, 2 and so on. A repeated label is remapped to the
                            // newer index without growing the key map.
                            HashMap indexByName = indexedList.registeredKeys;
                            int size = indexByName.size();
                            indexByName.put(name, size);
                            indexedList.valuesByIndex.put(size, mediaInfo);
                        }
                    }
                }
                // The filtered list is passed to the UI thread as a DispatchTask2 of kind 6.
                fontFamilyFragment.activity.runOnUiThread(new DispatchTask2(6, fontFamilyFragment, indexedList));
                return;
            case 14:
                FontListAdapter fontListAdapter = (FontListAdapter) payload;
                ((RecyclerView) argument).scrollToPosition(fontListAdapter.selectedPosition);
                return;
            case 15:
                MessageHolder messageHolder = (MessageHolder) payload;
                MessageHolder.Callback callback = (MessageHolder.Callback) argument;
                boolean success = messageHolder.success;
                String message = messageHolder.message;
                SelectionAdapter selectionAdapter = (SelectionAdapter) callback;
                UpdateCustomOrderActivity updateCustomOrderActivity = (UpdateCustomOrderActivity) selectionAdapter.owner;
                if (success) {
                    // The item is removed before the adapter is notified, so the size passed
                    // reflects the removal. Five items with position 2 give onItemRemoved(2, 4).
                    // Both toasts use the long duration (1).
                    updateCustomOrderActivity.imageAdapter.items.remove(selectionAdapter.position);
                    int position = selectionAdapter.position;
                    updateCustomOrderActivity.imageAdapter.onItemRemoved(position, updateCustomOrderActivity.imageAdapter.items.size());
                    Toast.makeText(updateCustomOrderActivity, "Delete Successfully", 1).show();
                    return;
                }
                int defaultTab = UpdateCustomOrderActivity.DEFAULT_MODE;
                // On failure the message from the holder is shown using the application context.
                Toast.makeText(updateCustomOrderActivity.getApplicationContext(), message, 1).show();
                return;
            case 16:
                TemplatePageLoader pageLoader = (TemplatePageLoader) payload;
                ((TemplatePageLoader.TemplatePageCallback) argument).onLoaded(pageLoader.templates, pageLoader.failed, pageLoader.lastPage, pageLoader.error);
                return;
            case 17:
                FontCatalog fontCatalog = (FontCatalog) payload;
                FontCatalog.FontCatalogCallback fontCatalogCallback = (FontCatalog.FontCatalogCallback) argument;
                // The catalog's loaded flag is read as the failure signal, and its selected string
                // is the message shown in that case.
                boolean catalogFailed = fontCatalog.loaded;
                String catalogMessage = fontCatalog.selected;
                CallbackDispatcher2 dispatcher = (CallbackDispatcher2) fontCatalogCallback;
                FontFamilyFragment targetFragment = (FontFamilyFragment) dispatcher.target;
                if (catalogFailed) {
                    FileUtils.showToast(targetFragment.activity, catalogMessage);
                    return;
                }
                IndexedList catalogFonts = fontCatalog.fonts;
                // The fragment keeps the new list even when it has no adapter yet. The font search
                // branch filters this same list.
                targetFragment.fontFamilyList = catalogFonts;
                FontListAdapter fontFamilyAdapter = targetFragment.fontFamilyAdapter;
                if (fontFamilyAdapter != null) {
                    // An existing adapter gets the new fonts and a full refresh.
                    fontFamilyAdapter.fonts = catalogFonts;
                    fontFamilyAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 18:
                PaymentOptionsLoader paymentOptionsLoader = (PaymentOptionsLoader) payload;
                PaymentOptionsLoader.PaymentPlansCallback paymentPlansCallback = (PaymentOptionsLoader.PaymentPlansCallback) argument;
                ArrayList<ProductInfo> plans = paymentOptionsLoader.plans;
                boolean plansFailed = paymentOptionsLoader.hasError;
                String plansMessage = paymentOptionsLoader.message;
                CallbackDispatcher2 plansDispatcher = (CallbackDispatcher2) paymentPlansCallback;
                int callbackType = plansDispatcher.kind;
                Object callbackTarget = plansDispatcher.target;
                // The callback's kind picks the screen: 10 means the premium activity, and every
                // other kind is treated as the premium fragment.
                switch (callbackType) {
                    case 10:
                        PremiumActivity premiumActivity = (PremiumActivity) callbackTarget;
                        int defaultPlan = PremiumActivity.DEFAULT_PLAN;
                        if (plansFailed) {
                            FileUtils.showToast(premiumActivity, plansMessage);
                        } else {
                            premiumActivity.showPlans(plans);
                        }
                        // The dialog is dismissed after either outcome.
                        premiumActivity.dismissDialog();
                        return;
                    default:
                        PremiumFragment premiumFragment = (PremiumFragment) callbackTarget;
                        // The progress bar is hidden (8 is GONE) before either outcome. On failure
                        // refreshPending is set and the list is not built.
                        premiumFragment.binding.progressBar.setVisibility(8);
                        if (plansFailed) {
                            premiumFragment.refreshPending = true;
                            FileUtils.showToast(premiumFragment.activity, plansMessage);
                            return;
                        }
                        // The height is sized to hold every plan without scrolling, with 20 px
                        // gaps. For example, 3 plans at 80 dp, which is 240 px at density 3, give
                        // 720 + (3 + 1) × 20 = 800 px.
                        int itemHeight = DimenUtils.dpToPx(80);
                        int listHeight = Math.round(plans.size() * itemHeight);
                        ViewGroup.LayoutParams layoutParams = premiumFragment.binding.plansRecyclerView.getLayoutParams();
                        layoutParams.height = (plans.size() + 1) * 20 + listHeight;
                        premiumFragment.binding.plansRecyclerView.setLayoutParams(layoutParams);
                        premiumFragment.binding.plansRecyclerView.invalidate();
                        // A single-column grid with 20 px spacing matches the gap count used for
                        // the height above.
                        premiumFragment.binding.plansRecyclerView.setLayoutManager(new GridLayoutManager(premiumFragment.activity, 1));
                        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(1, 20);
                        spacingDecoration.setSpacing(20, premiumFragment.binding.plansRecyclerView);
                        premiumFragment.binding.plansRecyclerView.addItemDecoration(spacingDecoration);
                        // Each plan row is wired to the fragment through a MultiCallback of kind
                        // 23.
                        PremiumAdapter premiumAdapter = new PremiumAdapter(premiumFragment.activity, plans, new MultiCallback(premiumFragment, 23));
                        premiumFragment.binding.plansRecyclerView.setAdapter(premiumAdapter);
                        return;
                }
                
            case 19:
                VideoDownloader videoDownloader = (VideoDownloader) payload;
                VideoDownloader.VideoDownloaderCallback videoDownloaderCallback = (VideoDownloader.VideoDownloaderCallback) argument;
                Template template = videoDownloader.template;
                boolean downloadFailed = videoDownloader.hasError;
                String downloadMessage = videoDownloader.message;
                DownloadResultHandler resultHandler = (DownloadResultHandler) videoDownloaderCallback;
                VideoDownloadState videoDownloadState = (VideoDownloadState) resultHandler.state;
                VideoDownloadState.VideoCallback videoCallback = (VideoDownloadState.VideoCallback) resultHandler.callback;
                // On failure only a toast is shown and the callback is not called.
                if (downloadFailed) {
                    FileUtils.showToast(videoDownloadState.activity, downloadMessage);
                    return;
                } else {
                    // The empty string only seeds the chain. TemplateDownloadTask runs on the io
                    // scheduler, and VideoDownloadObserver receives the result on the main thread
                    // together with the template and callback.
                    Observable.just("").flatMap(new TemplateDownloadTask(2, template, videoDownloadState, videoCallback)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoDownloadObserver(videoDownloadState, videoCallback, template));
                    return;
                }
            case 20:
                VideoCreateActivity videoCreateActivity = (VideoCreateActivity) payload;
                File outputFile = (File) argument;
                // A non-null file becomes the current output: it is loaded into the player, set as
                // the overlay's video path, and played from the start. A null file clears the
                // output name and only rewinds playback.
                if (outputFile != null) {
                    int defaultPosition = VideoCreateActivity.DEFAULT_POSITION;
                    videoCreateActivity.outputFileName = outputFile.getAbsolutePath();
                    videoCreateActivity.playerController.loadVideo(outputFile.getAbsolutePath());
                    videoCreateActivity.overlayController.videoPath = outputFile.getAbsolutePath();
                    videoCreateActivity.playerController.resetPlayback();
                } else {
                    videoCreateActivity.outputFileName = null;
                    videoCreateActivity.playerController.rewindPlayback();
                }
                VideoPlayerController videoPlayerController = videoCreateActivity.playerController;
                ((LottieAnimationView) videoPlayerController.binding.animationView).addAnimatorUpdateListener(new LanreZoAnimationListener(videoPlayerController, 1));
                ((LottieAnimationView) videoPlayerController.binding.animationView).addAnimatorListener(new PlaybackAnimatorListener(videoPlayerController));
                videoPlayerController.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(videoPlayerController));
                videoCreateActivity.dismissDialog();
                return;
            case 21:
                Bitmap bitmap = (Bitmap) payload;
                BaseActivity baseActivity = (BaseActivity) argument;
                PdfDocument pdfDocument = new PdfDocument();
                // Creates a single page, numbered 1, whose size equals the bitmap's pixel size.
                // The bitmap is drawn at the origin unscaled through an identity matrix.
                PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
                page.getCanvas().drawBitmap(bitmap, new Matrix(), new Paint());
                pdfDocument.finishPage(page);
                // The file goes in the cache directory, named from the app name and the current
                // time in milliseconds, so repeated exports get distinct names.
                File file = new File(baseActivity.getCacheDir(), baseActivity.getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".pdf");
                FileUtils.prepareFile(file);
                try {
                    // The inner try-with-resources closes the stream before the file is copied to
                    // Downloads.
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        pdfDocument.writeTo(outputStream);
                    }
                    String path = ImageFiles.savePdfToDownloads(baseActivity, file);
                    // The saved path is passed to the UI thread in a ViolationTask of kind 19. An
                    // IOException instead posts a TaskRunnable of kind 20.
                    baseActivity.runOnUiThread(new ViolationTask(path, 19, baseActivity));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    baseActivity.runOnUiThread(new TaskRunnable(baseActivity, 20));
                    return;
                } finally {
                    // The PDF document is closed on both paths. Exceptions other than IOException
                    // still propagate after it closes.
                    pdfDocument.close();
                }
            case 22:
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) payload;
                SessionEventsState eventsToPersist = (SessionEventsState) argument;
                // Nothing runs while the SafeRunner guard reports the event queue as disabled.
                if (SafeRunner.isDisabled(AppEventQueue.class)) {
                    return;
                }
                try {
                    // Writes the session's pending app events for this token and app id to the
                    // event store. Any Throwable goes to SafeRunner and is not rethrown.
                    AppEventStore.persistEvents(accessTokenAppId, eventsToPersist);
                    return;
                } catch (Throwable throwable) {
                    SafeRunner.handleThrowable(AppEventQueue.class, throwable);
                    return;
                }
            default:
                String tree = (String) payload;
                SuggestedEventsIndexer suggestedEventsIndexer = (SuggestedEventsIndexer) argument;
                String indexerTag = SuggestedEventsIndexer.TAG;
                if (SafeRunner.isDisabled(SuggestedEventsIndexer.class)) {
                    return;
                }
                try {
                    // The tree is encoded with Charsets.UTF_8 before hashing, so the same text
                    // always yields the same hash.
                    byte[] bytes = tree.getBytes(Charsets.UTF_8);
                    // The tree's MD5 hash is what decides whether indexing is needed.
                    String hash = Utility.md5hash(tree);
                    Date date = AppConfig.DEFAULT_DATE;
                    // Builds the configuration passed to the index builder below.
                    AppConfig appConfig = AppConfig.Builder.build();
                    
                    // the index is only rebuilt when the tree's hash differs from the stored one
                    if (hash != null && hash.equals(suggestedEventsIndexer.currentHash)) {
                        return;
                    }
                    // Stores the rebuilt index together with its hash, so a later identical tree
                    // returns early. A null hash never matches, so that tree is always rebuilt.
                    suggestedEventsIndexer.saveIndex(SuggestedEventsIndexer.IndexBuilder.build(tree, appConfig, FacebookSdk.getApplicationContext()), hash);
                    return;
                } catch (Throwable error) {
                    // Every failure while hashing, building or saving is passed to SafeRunner
                    // instead of escaping run.
                    SafeRunner.handleThrowable(SuggestedEventsIndexer.class, error);
                    return;
                }
        }
    }
}
