/*
 * Runs one of eighteen numbered jobs plus a default, chosen by taskId. Each job casts the stored
 * payload to the type its id expects, so a mismatched pair fails with ClassCastException. The jobs
 * cover recreating an activity (through a reflective relaunch below API 28), finishing the
 * background remover with its bitmap, saving a crop, and loading template videos. Others restore
 * panel opacity or report errors. Several jobs work on the calling thread and then post a
 * follow-up task through runOnUiThread. Case 2 writes resultBitmap into the BitmapHolder singleton
 * and case 6 reads it.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.art.R;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.StartCropActivity;
import com.norriza.art.views.CanvasView;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.passportphoto.activity.PrintPhotoActivity;
import com.isseiaoki.simplecropview.CropImageView;
import com.woxthebox.draglistview.DragListView;

import app.access.BitmapHolder;
import app.access.BitmapUtils;
import app.access.DimenUtils;
import app.access.ImageFiles;

import app.adapter.LayerListAdapter;
import com.facebook.internal.FetchedAppSettingsManager;
import app.adapter.VideoListAdapter;

import app.allevex.PlayerController;

import app.binding.ErrorLayoutBinding;

import app.callback.CallbackDispatcher3;

import app.callbacks.ItemDownloader;
import app.callbacks.TemplateCategoryLoginListener;

import app.callbacks4.CallbackDispatcher2;

import app.content.loader.SharedState;

import app.crop.CropTransform;
import app.crop.ImageElement;

import app.dialogs.BitmapResizer;
import app.dialogs.DialogUtils;

import app.dispatch2.DispatchTask;

import app.editor.ImagePickerController;
import app.editor.PosterRenderer;
import app.editor.StickerPanelController;
import app.editor.ThumbnailStripController;

import nj.CanvasMath;

import app.pdf.data.PdfEntry;

import app.screens.LayerDragListener;
import app.screens.LayersFragment;
import app.screens.VideosFragment;

import app.tasks.TaskRunnable;

import app.template.model.Template;
import app.template.model.TemplateResponse;

import ui.UiRunnable;

import app.files.FileUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import video.export.VideoExporter;

public final class TaskRunner implements Runnable {
    /**
     * Selects the switch branch in run; ids 0 to 17 each have their own case, and any other id
     * falls to the default.
     */
    public final int taskId;
    /**
     * The object each branch casts and acts on; its required type depends on taskId.
     */
    public final Object payload;

    public TaskRunner(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Read once up front; only cases 2 and 6 use it.
        BitmapHolder bitmapHolder = BitmapHolder.SingletonHolder.instance;

        int kind = this.taskId;
        Object target = this.payload;

        // Shared by cases 5 and 14 as their error text for the user.
        final String ERR_WENT_WRONG = "Something went wrong!";
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                // A finishing activity is not recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int sdk = Build.VERSION.SDK_INT;
                // From API 28 the framework recreate is used directly.
                if (sdk >= 28) {
                    Class<?> threadClass = RecreateHelper.activityThreadClass;
                    activity.recreate();
                    return;
                }
                Class<?> threadClass = RecreateHelper.activityThreadClass;
                // On API 26/27 the activity is relaunched through the main thread's relaunch method
                boolean isOreo = sdk == 26 || sdk == 27;
                Method relaunchMethod = RecreateHelper.relaunchMethod;
                // The reflective path needs the relaunch method on API 26/27 and at least one stop
                // method on any API below 28; otherwise control drops to the plain recreate at the
                // end.
                if ((!isOreo || relaunchMethod != null)
                        && (RecreateHelper.stopMethod != null || RecreateHelper.stopMethodLegacy != null)) {
                    try {
                        // Token and main thread are read from the activity by reflection; if
                        // either is null, the reflective path is skipped.
                        Object token = RecreateHelper.tokenField.get(activity);
                        if (token != null) {
                            Object mainThread = RecreateHelper.mainThreadField.get(activity);
                            if (mainThread != null) {
                                Application application = activity.getApplication();
                                // The lifecycle callbacks are registered before the relaunch, and
                                // SetTokenTask is posted to the main handler with the token, so it
                                // runs after the current message.
                                RecreateHelper.LifecycleCheckCallbacks callbacks = new RecreateHelper.LifecycleCheckCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = RecreateHelper.mainHandler;
                                handler.post(new SetTokenTask(callbacks, token));
                                try {
                                    if (!isOreo) {
                                        activity.recreate();
                                    } else {
                                        // The nine arguments go positionally and must match the
                                        // reflected method's parameter list, or invoke throws.
                                        relaunchMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    }
                                } finally {
                                    // Unregistering is posted even if recreate or invoke throws;
                                    // the throw is then caught below, and the activity is still
                                    // recreated plainly.
                                    handler.post(new UnregisterCallbacksTask(application, callbacks));
                                }
                                // Success returns here, skipping the fallback recreate.
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                        // fall back to a plain recreate below
                    }
                }
                activity.recreate();
                return;
            }
            case 1: {
                androidx.media3.ui.PlayerControlView playerView = (androidx.media3.ui.PlayerControlView) target;
                float[] newStretch = androidx.media3.ui.PlayerControlView.PLAYBACK_SPEEDS;
                // Refreshes the control view's progress display.
                playerView.updateProgress();
                return;
            }
            case 2: {
                Bitmap finalBitmap;
                BgRemoverActivity activity = (BgRemoverActivity) target;
                // In mode 2 the canvas is rebuilt in this order: the background bitmap, then a
                // green tint at alpha 150 of 255, then the snapshot of workBitmap taken just
                // before. The snapshot therefore sits on top of the tint.
                if (activity.mode == 2) {
                    activity.redrawCanvas(true);

                    Bitmap duplicate = activity.workBitmap.copy(activity.workBitmap.getConfig(), false);

                    activity.canvas.drawBitmap(activity.backgroundBitmap, 0f, 0f, null);
                    activity.canvas.drawColor(Color.argb(150, 0, 255, 20));
                    activity.canvas.drawBitmap(duplicate, 0f, 0f, null);
                    finalBitmap = activity.workBitmap;
                } else {
                    finalBitmap = activity.workBitmap;
                }
                // Both singleton slots get the same bitmap; case 6 later reads resultBitmap.
                bitmapHolder.sourceBitmap = finalBitmap;
                bitmapHolder.resultBitmap = finalBitmap;
                // The UI steps run on the UI thread: close the dialog, set RESULT_OK (-1) and
                // finish.
                activity.runOnUiThread(() -> { activity.dismissDialog(); activity.setResult(-1); activity.finish(); });
                return;
            }
            case 3: {
                ((ItemDownloader) target).host.reload();
                return;
            }
            case 4: {
                StartCropActivity activity = (StartCropActivity) target;
                Bitmap croppedBitmap = activity.cropView.getCroppedBitmap();
                if (activity.shapeCrop) {
                    activity.cropView.getClass();
                    // Shape crops go through CropImageView.g before resizing.
                    croppedBitmap = CropImageView.g(croppedBitmap);
                }

                int w = DimenUtils.getScreenWidth(activity);
                int h = DimenUtils.getScreenHeight(activity);

                // The crop is passed through BitmapResizer.fitInside with the screen width and
                // height and saved to a temp file. Its path is then handed to DispatchTask id 5 on
                // the UI thread.
                croppedBitmap = BitmapResizer.fitInside(croppedBitmap, w, h);
                String tempImage = ImageFiles.saveTempImage(activity.getApplicationContext(), croppedBitmap);
                activity.runOnUiThread(new DispatchTask(5, activity, tempImage));
                return;
            }
            case 5: {
                final TemplateCategoryLoginListener listener = (TemplateCategoryLoginListener) target;
                String message = ERR_WENT_WRONG;
                // Only a Close button is given, and its action is a CallbackDispatcher with id 17
                // on the same listener.
                DialogUtils.showAlertDialog(listener.activity.activity, null, message, "Close", null, new CallbackDispatcher(listener, 17));
                return;
            }
            case 6: {
                final ImagePickerController controller = (ImagePickerController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");

                Bitmap bitmap = bitmapHolder.resultBitmap;
                ImageElement project = controller.project;
                // A null project throws here instead of failing later when its design is set.
                Intrinsics.checkNotNull(project);
                project.getDesign().previewBitmap = bitmap;
                EditPosterActivity activity = controller.activity;
                BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                // The preview drawable is applied on the UI thread by UiRunnable id 9.
                activity.runOnUiThread(new UiRunnable(9, controller, drawable));
                return;
            }
            case 7: {
                final ThumbnailStripController strip = (ThumbnailStripController) target;
                Intrinsics.checkNotNullParameter(strip, "this$0");
                // Moves the strip to the page after the current one.
                strip.selectPage(strip.currentPage + 1);
                return;
            }
            case 8: {
                final StickerPanelController panel = (StickerPanelController) target;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                panel.activity.refreshEditor();
                return;
            }
            case 9: {
                final PosterRenderer renderer = (PosterRenderer) target;
                ArrayList<CropTransform> transforms = PosterRenderer.cachedLayers;
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                // The canvas is invalidated and both flags are set before refreshEditor runs.
                renderer.view.canvasView.invalidate();
                renderer.redrawn = true;
                // the page is loaded: editable, and its thumbnail can be drawn (ThumbGenTask)
                renderer.isEditing = true;
                renderer.activity.refreshEditor();
                return;
            }
            case 10: {
                LayersFragment fragment = (LayersFragment) target;
                Thread thread = fragment.loaderThread;
                // If the loader thread was interrupted, the views are left untouched.
                if (thread != null && thread.isInterrupted()) {
                    return;
                }

                // 8 is View.GONE and 0 is View.VISIBLE; the loader shows only while the layer list
                // is empty.
                fragment.noLayersView.setVisibility(8);
                ArrayList<Pair<Long, PdfEntry>> data = fragment.layers;
                if (data.size() == 0) {
                    fragment.loaderView.setVisibility(0);
                } else {
                    fragment.loaderView.setVisibility(8);
                }

                final DragListView dragListView = fragment.dragList;
                fragment.getContext();
                dragListView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));

                FrameLayout container = fragment.container;
                CanvasView canvasView = fragment.canvasView;

                // A new adapter is built over the fragment's layer list each time this runs,
                // replacing any previous one.
                fragment.layerAdapter = new LayerListAdapter(data, container, canvasView);

                DragListView adapterList = fragment.dragList;
                adapterList.setAdapter(fragment.layerAdapter, true);

                fragment.dragList.setCanDragHorizontally(false);
                // The bottom row is the background, which stays under every layer.
                fragment.dragList.setCanNotDragBelowBottomItem(true);
                DragListView dragListView2 = fragment.dragList;

                Context context1 = fragment.getContext();
                // Drags use a custom item inflated from the list_item layout, and
                // LayerDragListener handles the drag events.
                LayersFragment.DragShadowBuilder builder = new LayersFragment.DragShadowBuilder(context1, R.layout.list_item);

                dragListView2.setCustomDragItem(builder);
                fragment.dragList.setDragListListener(new LayerDragListener(fragment));

                return;
            }
            case 11: {
                final SharedState.SharedStateListener listener = (SharedState.SharedStateListener) target;
                TemplateResponse videoRes = SharedState.client;
                boolean listQuery = SharedState.busy;
                Exception error = SharedState.error;

                // The listener must be a CallbackDispatcher2 whose target is a VideosFragment.
                VideosFragment fragment = (VideosFragment) ((CallbackDispatcher2) listener).target;

                // When SharedState.busy is set, the stored error is shown in the error layout;
                // otherwise the adapter's list is replaced by the loaded templates.
                if (listQuery) {
                    ErrorLayoutBinding errView = (ErrorLayoutBinding) fragment.binding.errorLayout;
                    CanvasMath.showError(fragment.activity, errView, error, fragment.getString(R.string.error_msg_tl));
                } else {
                    int noRequest = VideosFragment.NO_REQUEST;
                    fragment.getClass();
                    // SharedState.client must be non-null in this branch, and when there is no
                    // adapter yet the loaded list is not applied.
                    ArrayList<Template> datas = videoRes.datas;
                    VideoListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        ArrayList<Template> l = adapter.videos;
                        l.clear();
                        l.addAll(datas);
                        adapter.notifyDataSetChanged();
                    }
                }

                ((ProgressBar) fragment.binding.progressBar).setVisibility(8);
                return;
            }
            case 12: {
                LottieAnimationView view1 = (LottieAnimationView) target;
                view1.playAnimation();
                return;
            }
            case 13: {
                PlayerController controller = (PlayerController) target;
                controller.getClass();
                // The player follow-up runs on the UI thread as TaskRunnable id 13.
                controller.activity.runOnUiThread(new TaskRunnable(controller, 13));
                return;
            }
            case 14: {
                VideoExporter exporter = (VideoExporter) target;
                VideoCreateActivity activity = exporter.activity;
                // The dialog flag is cleared before the progress UI is hidden and the error toast
                // is shown.
                activity.isDialogShowing = false;
                exporter.hideProgress();
                String message = ERR_WENT_WRONG;
                FileUtils.showToast(activity, message);
                return;
            }
            case 15: {
                final PuzzleViewActivity activity = (PuzzleViewActivity) target;
                // Restores full opacity on all six panels.
                activity.topBar.setAlpha(1);
                activity.bottomBar.setAlpha(1);
                activity.layoutPanel.setAlpha(1);
                activity.menuLayout.setAlpha(1);
                activity.puzzleView.setAlpha(1);
                activity.toolsLayout.setAlpha(1);
                return;
            }
            case 16: {
                final PrintPhotoActivity activity = (PrintPhotoActivity) target;
                BitmapFactory.Options imgOpt = PrintPhotoActivity.readImageBounds(activity, activity.imageUri);

                // The bounds land swapped in these names: reqHeight holds the width and reqWidth
                // the height. reqWidth then becomes the larger of the two, e.g. a 3000x2000 image
                // gives 3000.
                int reqHeight = imgOpt.outWidth;
                int reqWidth = imgOpt.outHeight;

                if (reqHeight > reqWidth) {
                    reqWidth = reqHeight;
                }
                activity.printBitmap = BitmapUtils.decodeScaled(activity.imageUri, activity, reqWidth);

                // Once the scaled bitmap is stored, TaskRunnable id 14 continues on the UI thread.
                activity.runOnUiThread(new TaskRunnable(activity, 14));
                return;
            }
            case 17: {
                ((CallbackDispatcher3) target).saveCountryCurrency("US", "USD");
                return;
            }
            default: {
                // Any unlisted taskId expects the payload to be a FetchedAppSettingsCallback listener.
                FetchedAppSettingsManager.FetchedAppSettingsCallback listener = (FetchedAppSettingsManager.FetchedAppSettingsCallback) target;

                // The callback is told the fetch failed; no other data is passed.
                listener.onError();
                return;
            }
        }
    }
}
