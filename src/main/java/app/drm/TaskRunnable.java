/*
 * Runs one deferred action on its target object, choosing the action by the integer id given at
 * construction. Each case casts the target to the type its id expects, so a mismatched pair throws
 * ClassCastException when run. The actions include releasing a DRM session reference, tearing down
 * a video surface, loading further pages for lists, showing error dialogs and toasts, filtering a
 * picked image, scanning device audio for a music picker, and changing editor panels. Cases 5, 10
 * and 16 do their heavier work on whatever thread runs this task and use runOnUiThread for the
 * view updates that follow.
 */
package app.drm;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.Surface;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.norriza.craftyvideo.music_picker.MusicSelectionActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.RemoveBgActivity;
import com.norriza.passportphoto.activity.PrintPhotoActivity;
import com.google.android.material.carousel.CarouselLayoutManager;

import app.callbacks4.CallbackDispatcher3;
import app.adapter.LayerListAdapter;
import animation.AnimationRunner;
import app.allevex.Labels;
import app.allevex.TimeFormat;
import ui.activity.BaseActivity;
import app.callbacks.BackgroundCategoryPaginationListener;
import app.callbacks.EditPosterRunnable;
import app.callbacks.StickerPaginator;
import app.callbacks.TemplateCategoryScrollListener;
import app.dialogs.DialogUtils;
import app.base.CallbackDispatcher;
import app.editor.ImagePickerController;
import app.crop.ImageElement;
import app.access.BitmapUtils;
import app.clicklisteners.ReferHistoryScrollListener;
import app.checks.NullChecks;
import app.screens.LayersFragment;
import app.screens.ProfileFragment;
import state.StateHolder;
import app.dispatch2.DispatchTask;
import app.files.FileUtils;
import video.SurfaceHost;
import work.TaskWorker;

import java.io.File;
import java.util.ArrayList;

// Runs one of several small tasks on its target, chosen by id.
public final class TaskRunnable implements Runnable
{
    /**
     * Ids 0 to 23 each have their own case; every other value runs the default case, which
     * requests a layout on a carousel layout manager.
     */
    public final int id;
    public final Object target;

    public TaskRunnable(Object target, int id)
    {
        this.id = id;
        this.target = target;
    }

    /**
     * Each case returns right after its action, so no id falls through into the next case.
     */
    @Override
    public final void run()
    {
        switch(this.id)
        {
            case 0: // '\0'
            {
            // Releases a session reference at most once: the released flag turns a second run into
            // a no-op.
            SessionManager.SessionReference reference = (SessionManager.SessionReference)target;
            if (!reference.released)
            {
                DrmSession session = reference.session;
                if (session != null)
                {
                    // The session is released with the reference's own listener before the
                    // reference is removed from the manager's list.
                    session.release(reference.eventListener);
                }
                // Removal from the list and the flag happen even when the reference never got a
                // session.
                reference.manager.references.remove(reference);
                reference.released = true;
            }
            return;
            }

            case 1: // '\001'
            {
            ((StateHolder)target).pending = true;
            return;
            }

            case 2: // '\002'
            {
            // Listeners hear onSurfaceDestroyed only when a surface exists, and they hear it
            // before the texture and the surface are released.
            SurfaceHost surfacehost = (SurfaceHost)target;
            Surface surface = surfacehost.surface;
            if (surface != null)
            {
                for (SurfaceHost.SurfaceListener listener : surfacehost.listeners)
                {
                    listener.onSurfaceDestroyed();
                }
            }
            SurfaceTexture surfacetexture = surfacehost.surfaceTexture;
            if (surfacetexture != null)
            {
                surfacetexture.release();
            }
            if (surface != null) {
                surface.release();
            }
            // Clearing both fields means a later run of case 2 finds nothing to announce or
            // release.
            surfacehost.surfaceTexture = null;
            surfacehost.surface = null;
            return;
            }

            case 3: // '\003'
            {
            ((AnimationRunner)target).animator.start();
            return;
            }

            // Cases 4, 8, 9 and 14 forward from a scroll or pagination listener to a loader on the
            // object the listener holds.
            case 4: // '\004'
            {
            ((BackgroundCategoryPaginationListener)target).activity.loadPage();
            return;
            }

            case 5: // '\005'
            {
            EditPosterActivity editposteractivity = (EditPosterActivity)target;
            int i = EditPosterActivity.REQUEST_CODE;
            // Fails at once on a null activity, before any preparation starts.
            NullChecks.checkParameterNotNull(editposteractivity, "this$0");
            // Preparation runs on the thread that runs this task; only the follow-up
            // EditPosterRunnable with id 1 is posted to the UI thread.
            editposteractivity.prepareInBackground();
            editposteractivity.runOnUiThread(new EditPosterRunnable(editposteractivity, 1));
            return;
            }

            case 6: // '\006'
            {
            FirstActivity firstactivity = (FirstActivity)target;
            int j = FirstActivity.REQUEST_CODE;
            // Throws on a null activity before the dialog is built.
            firstactivity.getClass();
            // The close button of the connectivity alert is handled by a CallbackDispatcher3 with
            // id 13 on the same activity.
            DialogUtils.showAlertDialog(firstactivity, null, "Make sure you are connected to internet!", "Close", null, new CallbackDispatcher3(firstactivity, 13));
            return;
            }

            case 7: // '\007'
            {
            PreviewTemplateActivity.TemplateLoadCallback callback = (PreviewTemplateActivity.TemplateLoadCallback)target;
            // The dialog is attached to the callback's outer activity, while its close action goes
            // back to the callback itself with id 18.
            DialogUtils.showAlertDialog(callback.outer, null, "Something went wrong!", "Close", null, new CallbackDispatcher3(callback, 18));
            return;
            }

            case 8: // '\b'
            {
            ((StickerPaginator)target).activity.loadMoreStickers();
            return;
            }

            case 9: // '\t'
            {
            ((TemplateCategoryScrollListener)target).owner.loadNextPage();
            return;
            }

            case 10: // '\n'
            {
            ImagePickerController imagepickercontroller = (ImagePickerController)target;
            NullChecks.checkParameterNotNull(imagepickercontroller, "this$0");
            ImageElement imageelement = imagepickercontroller.project;
            // Every read of project is followed by its own null check, because the code rereads
            // the field at each step instead of keeping one local.
            NullChecks.checkNotNull(imageelement);
            Bitmap bitmap = imageelement.getDesign().previewBitmap;
            // Takes the most processed bitmap that exists: edited, cropped, original, else the page's picture.
            if (bitmap == null)
            {
                ImageElement croppedSource = imagepickercontroller.project;
                NullChecks.checkNotNull(croppedSource);
                bitmap = croppedSource.getDesign().thumbBitmap;
                if (bitmap == null)
                {
                    ImageElement originalSource = imagepickercontroller.project;
                    NullChecks.checkNotNull(originalSource);
                    bitmap = originalSource.getDesign().originalBitmap;
                }
            }
            // A page whose photo came with the template has only the picture it shows.
            if (bitmap == null)
            {
                bitmap = imagepickercontroller.project.getDesign().bitmap;
            }
            // The filter that the controller's mode selects is applied on the calling thread; only
            // the finished drawable is handed to the UI thread.
            Bitmap filteredBitmap = BitmapUtils.applyFilter(imagepickercontroller.mode, bitmap);
            ImageElement resultElement = imagepickercontroller.project;
            NullChecks.checkNotNull(resultElement);
            // The result goes to filteredBitmap, a field the source chain above never reads, so
            // running case 10 again with another mode filters the same source and not the previous
            // result.
            resultElement.getDesign().filteredBitmap = filteredBitmap;
            BitmapDrawable bitmapdrawable = new BitmapDrawable(imagepickercontroller.activity.getResources(), filteredBitmap);
            // The drawable is passed with id 5 to the TaskRunnable in app.dispatch2, which is a
            // different class from this one.
            imagepickercontroller.activity.runOnUiThread(new app.dispatch2.TaskRunnable(5, imagepickercontroller, bitmapdrawable));
            return;
            }

            case 11: // '\013'
            {
            UpdateCustomOrderActivity updatecustomorderactivity = (UpdateCustomOrderActivity)target;
            int code = UpdateCustomOrderActivity.REQUEST_CODE;
            // Closes the dialog, then reports a result of -1, which is Activity.RESULT_OK, before
            // the activity finishes.
            updatecustomorderactivity.dismissDialog();
            updatecustomorderactivity.setResult(-1);
            updatecustomorderactivity.finish();
            return;
            }

            case 12: // '\f'
            {
            LayersFragment layersfragment = (LayersFragment)target;
            // Interrupts the loader thread before its layerThumbDir cache is deleted and the layer
            // list is emptied.
            layersfragment.loaderThread.interrupt();
            // 8 is View.GONE, so the container is hidden and also takes no space in the layout.
            layersfragment.container.setVisibility(8);
            Context context = layersfragment.editActivity;
            FileUtils.deleteRecursively(new File(context.getCacheDir(), "layerThumbDir"));
            LayerListAdapter layerlistadapter = layersfragment.layerAdapter;
            layerlistadapter.getClass();
            // The adapter gets an empty list rather than null.
            layerlistadapter.setItemList(new ArrayList<>());
            return;
            }

            case 13: // '\r'
            {
            ((ProfileFragment)target).loadUser();
            return;
            }

            case 14: // '\016'
            {
            ((ReferHistoryScrollListener)target).activity.loadMoreHistory();
            return;
            }

            case 15: // '\017'
            {
            ((com.google.android.material.bottomsheet.BottomSheetDialog)target).dismiss();
            return;
            }

            case 16: // '\020'
            {
            // Fills the music picker in two steps: first the default track if one is set, then
            // every external audio file sorted by title, and each is added only if it is longer
            // than 2 seconds.
            MusicSelectionActivity musicselectionactivity = (MusicSelectionActivity)target;
            String musicPath = musicselectionactivity.defaultMusicPath;
            if(musicPath != null)
            {
                try
                {
                    musicselectionactivity.retriever.setDataSource(musicPath);
                    long durationMs = Long.parseLong(musicselectionactivity.retriever.extractMetadata(9));
                    // Only whole seconds are compared, so 2999 ms becomes 2 and is skipped, while
                    // 3000 ms becomes 3 and is kept.
                    if((int)(durationMs / 1000L) > 2)
                    {
                        String duration = TimeFormat.formatTime(durationMs);
                        Labels labels = new Labels();
                        // In each list item, uri holds the display name, title holds the formatted
                        // duration and artist holds the file path.
                        labels.uri = "Default Music";
                        labels.title = duration;
                        labels.artist = musicselectionactivity.defaultMusicPath;
                        // The append and its notifyItemInserted run together on the UI thread, and
                        // the index passed is the new last position.
                        musicselectionactivity.runOnUiThread(() -> { musicselectionactivity.adapter.items.add(labels); musicselectionactivity.adapter.notifyItemInserted(musicselectionactivity.adapter.items.size() - 1); });
                    }
                }
                catch(Exception exception)
                {
                    // A default track that cannot be read or parsed is logged and skipped; the
                    // device scan below still runs.
                    exception.printStackTrace();
                }
            }
            // Queries every external audio row, sorted by title without regard to case; a null or
            // empty cursor skips the loop.
            Cursor cursor = musicselectionactivity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "title COLLATE NOCASE ASC");
            try
            {
                if(cursor != null && cursor.moveToFirst())
                {
                    do
                    {
                        int titleIndex = cursor.getColumnIndex("title");
                        // The _data column gives the file path that is handed to the retriever and
                        // stored on the item.
                        int dataIndex = cursor.getColumnIndex("_data");
                        String title = cursor.getString(titleIndex);
                        String path = cursor.getString(dataIndex);
                        try
                        {
                            musicselectionactivity.retriever.setDataSource(path);
                            long trackDurationMs = Long.parseLong(musicselectionactivity.retriever.extractMetadata(9));
                            if((int)(trackDurationMs / 1000L) > 2)
                            {
                                String trackDuration = TimeFormat.formatTime(trackDurationMs);
                                Labels trackLabels = new Labels();
                                trackLabels.uri = title;
                                trackLabels.title = trackDuration;
                                trackLabels.artist = path;
                                musicselectionactivity.runOnUiThread(() -> { musicselectionactivity.adapter.items.add(trackLabels); musicselectionactivity.adapter.notifyItemInserted(musicselectionactivity.adapter.items.size() - 1); });
                            }
                        }
                        catch(Exception exception)
                        {
                            // One unreadable track is logged and skipped, and the scan goes on
                            // with the next row.
                            exception.printStackTrace();
                        }
                    } while(cursor.moveToNext());
                }
            }
            finally
            {
                // The cursor is closed even if reading a row throws outside the inner try.
                if(cursor != null)
                {
                    cursor.close();
                }
            }
            // This is posted after every insert, so the empty label shows only when neither step
            // added an item.
            musicselectionactivity.runOnUiThread(() -> musicselectionactivity.binding.tvEmpty.setVisibility(musicselectionactivity.adapter.items.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE));
            return;
            }

            case 17: // '\021'
            {
            EditImageActivity editimageactivity = (EditImageActivity)target;
            // Sets alpha back to fully opaque on the two toolbars and on the compare, undo, redo
            // and save buttons.
            editimageactivity.toolbar.setAlpha(1.0F);
            editimageactivity.bottomToolbar.setAlpha(1.0F);
            editimageactivity.compareButton.setAlpha(1.0F);
            editimageactivity.undoButton.setAlpha(1.0F);
            editimageactivity.redoButton.setAlpha(1.0F);
            editimageactivity.saveButton.setAlpha(1.0F);
            return;
            }

            case 18: // '\022'
            {
            PuzzleViewActivity puzzleviewactivity = (PuzzleViewActivity)target;
            // Calls slideDown on each of the six tool panels in turn.
            puzzleviewactivity.slideDown(puzzleviewactivity.filterLayout);
            puzzleviewactivity.slideDown(puzzleviewactivity.borderPanel);
            puzzleviewactivity.slideDown(puzzleviewactivity.backgroundLayout);
            puzzleviewactivity.slideDown(puzzleviewactivity.stickerLayout);
            puzzleviewactivity.slideDown(puzzleviewactivity.textLayout);
            puzzleviewactivity.slideDown(puzzleviewactivity.layoutPanel);
            return;
            }

            case 19: // '\023'
            {
            RemoveBgActivity removebgactivity = (RemoveBgActivity)target;
            int index = RemoveBgActivity.DEFAULT_INDEX;
            removebgactivity.dismissDialog();
            // With no source bitmap the activity shows a toast and finishes; otherwise it
            // refreshes the preview.
            if(removebgactivity.sourceBitmap == null)
            {
                FileUtils.showToast(removebgactivity, "Something went wrong!");
                removebgactivity.finish();
            } else
            {
                removebgactivity.refreshPreview();
            }
            return;
            }

            case 20: // '\024'
            {
            BaseActivity baseactivity = (BaseActivity)target;
            // Closes the activity's dialog before showing the error toast.
            baseactivity.dismissDialog();
            FileUtils.showToast(baseactivity, "Something went wrong!");
            return;
            }

            case 21: // '\025'
            {
            PrintPhotoActivity printphotoactivity = (PrintPhotoActivity)target;
            int requestCode = PrintPhotoActivity.REQUEST_CODE;
            // Shows the invalid-size alert from string resources, then hides the loading
            // indicator.
            printphotoactivity.showAlert(printphotoactivity.getResources().getString(R.string.invalid_size_title), printphotoactivity.getResources().getString(R.string.invalid_size_msg));
            printphotoactivity.hideLoading();
            return;
            }

            case 22: // '\026'
            {
            ((app.callback.CallbackDispatcher3)target).saveCountryCurrency("US", "USD");
            return;
            }

            case 23: // '\027'
            {
            TaskWorker taskworker = (TaskWorker)target;
            // Throws on a null worker before anything is queued.
            taskworker.getClass();
            CallbackDispatcher callbackdispatcher = new CallbackDispatcher(taskworker, 18);
            // The dispatcher with id 18 is queued on the worker's own queue instead of being run
            // here.
            taskworker.queue.enqueue(callbackdispatcher);
            return;
            }

            // Any id outside 0 to 23 lands here, so a wrong id paired with another target type
            // throws ClassCastException.
            default:
            {
            ((CarouselLayoutManager)target).requestLayout();
            return;
            }
        }
    }
}
