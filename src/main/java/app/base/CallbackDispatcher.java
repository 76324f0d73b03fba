/*
 * Routes many unrelated callback interfaces through one class. Each instance pairs a target object
 * with an int kind, and whichever interface method is called casts the target to the type that
 * method expects. Methods that serve several callers (onActivityResult, handle, onFailure, then)
 * switch on kind to choose the branch and so the target's type; the other methods ignore kind. A
 * kind that does not match the target makes the cast throw ClassCastException, so whoever builds
 * an instance must pair them correctly.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.art.customorder.activities.OrderListActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.norriza.art.referandearn.ReferHistoryActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.craftyvideo.music_picker.MusicSelectionActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.RemoveBgActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.access.BitmapHolder;
import app.access.PermissionUtils;
import authdata.DataRepository;
import authdata.UserProfile;
import app.authresult.AuthErrorMapper;
import app.auth.AuthHandler;
import app.auth.LinkAccountViewModel;
import ui.shadow.MarginUpdater;
import ui.shadow.AlignmentTextView;
import app.events.EventStore;
import nj.FileDeleter;
import ka.ActivityLauncher;
import util.HeightCallback;
import util.NotchHeight;
import app.pdf.adapter.ExportAdapter;
import app.pdf.ui.ApiHelper;
import app.pdf.ui.MediaListFragment;
import app.pdf.ui.PdfListFragment;
import app.reports.ErrorReport;
import work.TaskWorker;
import app.logging.LogSink;
import com.google.android.datatransport.runtime.TransportContext;
import app.upload.CardHolder;
import app.files.FileUtils;

public final class CallbackDispatcher implements ActivityLauncher.ResultCallback, PermissionUtils.PermissionCallback, CardHolder.CardListener, ActivityResultCallback, HeightCallback, com.facebook.internal.FeatureManager.Callback, com.facebook.login.LoginClient.OnCompletedListener, OnSuccessListener, OnFailureListener, Continuation, LogSink.Action, EventStore.EventStoreCallback, Deferred.DeferredHandler {
    /**
     * Picks the branch in the switching methods; a kind with no case of its own falls to that
     * switch's default.
     */
    public final int kind;
    /**
     * Cast anew in every handler: in apply it is the map being filled, in onCompleted(boolean) the
     * raw report String, elsewhere the component being called back.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Target is the image editor. A non-positive value is stored negated, so -24 saves 24. A
     * positive value acts only while the text editor dialog exists: it is added to the saved
     * height, the margin update is posted to this thread's looper, and the sum is written back, so
     * saved 10 plus a call with 5 gives margin 15 and saved 15, and later calls keep adding.
     */
    @Override
    public final void onHeightChanged(int notchHeight) {
        EditImageActivity activity = (EditImageActivity) this.target;
        if (notchHeight <= 0) {
            SharedPreferences.Editor editor = activity.getApplicationContext()
                    .getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).edit();
            editor.putInt("height_of_notch", -notchHeight);
            editor.apply();
        } else {
            AlignmentTextView adjuster = activity.textEditorDialog;
            if (adjuster != null) {
                int height = NotchHeight.get(activity.getApplicationContext()) + notchHeight;
                new Handler().post(new MarginUpdater(adjuster, height));
                Context applicationContext = activity.getApplicationContext();
                NotchHeight.save(NotchHeight.get(activity.getApplicationContext()) + notchHeight, applicationContext);
            }
        }
    }

    // Groups the metadata rows of the cursor by event id
    @Override
    public final Object apply(Object obj) {
        // Target is the caller's map from event id to a set of entries, filled in place; the
        // method always returns null.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Reads every remaining row: column 0 is the id, columns 1 and 2 form one entry. The first
        // row of an id creates its set, so ids 7, 7, 9 give two keys, with 7's set filled from
        // both of its rows.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    // The launcher's result callback gets the same handling as the activity result.
    @Override
    public final void onResult(Object obj) {
        onActivityResult(obj);
    }

    /**
     * Target follows kind: 0 order list, 3 referral history, 5 video creation, 6 music picker, 7
     * and 8 the two list fragments, 10 background removal, and any other kind an ActivityLauncher.
     * Cases that check the code act only on -1, Activity.RESULT_OK.
     */
    @Override
    public final void onActivityResult(Object obj) {
        // Only case 6 uses this cursor; it is declared here so every catch block can close it.
        Cursor cursor = null;
        switch (this.kind) {
            case 0: {
                OrderListActivity activity = (OrderListActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    FileUtils.showMessage(activity.rootActivity, "Payment successfully");
                    activity.showLoader();
                    // After one second the runnable built from the activity and 10 runs on the
                    // looper of the thread delivering this result.
                    new Handler().postDelayed(new androidx.activity.d_2(activity, 10), 1000L);
                }
                return;
            }
            case 3: {
                ReferHistoryActivity activity = (ReferHistoryActivity) this.target;
                // Ignores the result code: reloads when the app config can be read, otherwise
                // closes the screen.
                if (CraftyApp.getConfig(activity) != null) {
                    activity.loadHistory();
                } else {
                    activity.finish();
                }
                return;
            }
            case 5: {
                VideoCreateActivity activity = (VideoCreateActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    Intent resultData = result.getData();
                    if (resultData != null) {
                        // A missing extra yields null, which is still handed to both the player
                        // and the overlay.
                        String audioPath = resultData.getStringExtra("audioPath");
                        // The controller's media player plays the picked track beside the preview.
                        activity.playerController.loadVideo(audioPath);
                        activity.overlayController.audioPath = audioPath;
                    }
                }
                return;
            }
            case 6: {
                String path;
                MusicSelectionActivity musicSelectionActivity = (MusicSelectionActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult.getResultCode() == -1) {
                    Intent resultData = activityResult.getData();
                    if (resultData != null) {
                        Uri data = resultData.getData();
                        String columnPath = null;
                        // Resolution order: a file URI gives its path, a photos-provider content
                        // URI its last segment, any other content URI the _data column, and every
                        // other scheme null.
                        if (!"content".equalsIgnoreCase(data.getScheme())) {
                            path = "file".equalsIgnoreCase(data.getScheme()) ? data.getPath() : null;
                        } else if ("com.google.android.apps.photos.content".equals(data.getAuthority())) {
                            path = data.getLastPathSegment();
                        } else {
                            try {
                                // The cursor is closed on success, on an Exception (leaving
                                // columnPath null) and before any other Throwable is rethrown.
                                cursor = musicSelectionActivity.getContentResolver().query(data, new String[]{"_data"}, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    columnPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                }
                                if (cursor != null) {
                                    cursor.close();
                                }
                            } catch (Exception ignored) {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            } catch (Throwable throwable) {
                                if (cursor != null) {
                                    cursor.close();
                                }
                                throw throwable;
                            }
                            path = columnPath;
                        }
                        if (path != null) {
                            try {
                                musicSelectionActivity.retriever.setDataSource(path);
                                // extractMetadata(9) is the duration in milliseconds, truncated by
                                // integer division: 2999 ms gives 2 and is rejected, 3000 ms gives
                                // 3 and loads. A missing or unparsable value lands in the catch.
                                if ((int) (Long.parseLong(musicSelectionActivity.retriever.extractMetadata(9)) / 1000L) > 2) {
                                    musicSelectionActivity.player.load(path, null);
                                } else {
                                    Toast.makeText(musicSelectionActivity, "Minimum 2 second audio length required", 0).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(musicSelectionActivity, "Audio not supported!", 0).show();
                            }
                        } else {
                            // Reached when no path resolved, such as an unknown scheme or a row
                            // without _data.
                            Toast.makeText(musicSelectionActivity, "Something went wrong!", 0).show();
                        }
                    }
                }
                return;
            }
            case 7: {
                PdfListFragment fragment = (PdfListFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                // Deletes only after approval and when both a resolver and the pending URI exist.
                if (result.getResultCode() == -1 && fragment.activity.getContentResolver() != null && fragment.fileUri != null) {
                    // Android 11 deletes through the helper
                    if (Build.VERSION.SDK_INT == 30) {
                        ApiHelper.deleteMedia(fragment.activity.getContentResolver(), fragment.fileUri);
                    } else {
                        fragment.activity.getContentResolver().delete(fragment.fileUri, null, null);
                    }
                    // Rescanning the deleted path lets the media index catch up with the removal.
                    MediaScannerConnection.scanFile(fragment.activity, new String[]{fragment.deleteTarget}, new String[]{"image/*"}, null);
                    Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.success_file_delete), 0).show();
                    // Removes the row at selectedIndex and redraws the whole list, so
                    // selectedIndex must still point at the deleted file when the result arrives.
                    int position = fragment.selectedIndex;
                    ExportAdapter adapter = fragment.adapter;
                    adapter.items.remove(position);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 8: {
                MediaListFragment fragment = (MediaListFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                // Same steps as case 7, for the media list fragment.
                if (result.getResultCode() == -1 && fragment.activity.getContentResolver() != null && fragment.fileUri != null) {
                    // Android 11 deletes through the helper
                    if (Build.VERSION.SDK_INT == 30) {
                        ApiHelper.deleteMedia(fragment.activity.getContentResolver(), fragment.fileUri);
                    } else {
                        fragment.activity.getContentResolver().delete(fragment.fileUri, null, null);
                    }
                    MediaScannerConnection.scanFile(fragment.activity, new String[]{fragment.deleteTarget}, new String[]{"image/*"}, null);
                    Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.success_file_delete), 0).show();
                    int position = fragment.selectedIndex;
                    ExportAdapter adapter = fragment.adapter;
                    adapter.items.remove(position);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 10: {
                RemoveBgActivity activity = (RemoveBgActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    // The edited bitmap comes back through the shared holder singleton, not the
                    // result Intent, and replaces the source before the preview refreshes.
                    activity.sourceBitmap = BitmapHolder.SingletonHolder.instance.resultBitmap;
                    activity.refreshPreview();
                }
                return;
            }
            default: {
                // A null callback drops the result.
                ActivityLauncher.ResultCallback callback = ((ActivityLauncher) this.target).callback;
                if (callback != null) {
                    callback.onResult(obj);
                }
                return;
            }
        }
    }

    /**
     * Runs once permission is granted and opens the image picker, whose result goes through the
     * activity's launcher to an UpdateOrderCallback of kind 1.
     */
    @Override
    public final void onGranted() {
        UpdateCustomOrderActivity activity = (UpdateCustomOrderActivity) this.target;
        Intent intent = new Intent(activity, ImagesSelectorActivity.class);
        // Caps the total at 5 images: with 2 attached the limit is min(5, 3) = 3, with none it is
        // 5.
        intent.putExtra("selectionLimit", Math.min(5, 5 - activity.imageAdapter.items.size()));
        intent.putExtra("isSelectionLimit", true);
        intent.putExtra("fixLimit", true);
        intent.putExtra("sizeLimit", 2000000L);
        UpdateOrderCallback callback = new UpdateOrderCallback(activity, 1);
        activity.launcher.launch(intent, callback);
    }

    /**
     * Loads every active request from the event store and hands each to the scheduler with 1 as
     * its second argument; returns null.
     */
    @Override
    public final Object addAllItems() {
        TaskWorker taskExecutor = (TaskWorker) this.target;
        for (TransportContext request : taskExecutor.eventStore.loadActiveRequests()) {
            taskExecutor.scheduler.schedule(request, 1);
        }
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        // Kind 20 treats target as the analytics proxy, any other kind as the auth token provider;
        // the provider goes to that class's static handler.
        switch (this.kind) {
            case 20:
                AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
                return;
            default:
                AndroidAuthTokenProvider.a((AndroidAuthTokenProvider) this.target, provider);
                return;
        }
    }

    /**
     * Target is a raw report string. When the feature is enabled it is parsed and written only if
     * it has both a message and a timestamp; any Exception from parsing or writing drops it
     * silently.
     */
    @Override
    public final void onCompleted(boolean enabled) {
        String message = (String) this.target;
        if (enabled) {
            try {
                ErrorReport report = new ErrorReport(message);
                if (report.message != null && report.timestamp != null) {
                    FileDeleter.writeFile(report.fileName, report.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }

    // LoginClient.OnCompletedListener: the shrunk build kept no body for this callback and nothing
    // hands this dispatcher to a LoginClient, so a login result is ignored here.
    @Override
    public final void onCompleted(com.facebook.login.LoginClient.Result result) {
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 15 reports to the account linking view model, any other kind to the auth handler,
        // both with the mapped error.
        switch (this.kind) {
            case 15:
                ((LinkAccountViewModel) this.target).setResult(AuthErrorMapper.fromException(exc));
                return;
            default:
                ((AuthHandler) this.target).setResult(AuthErrorMapper.fromException(exc));
                return;
        }
    }

    /**
     * Builds a profile from the sign-in provider and email, leaving its other three fields null,
     * and hands it with the raw result to the auth handler.
     */
    @Override
    public final void onSuccess(Object obj) {
        AuthHandler authHandler = (AuthHandler) this.target;
        AuthResult authResult = (AuthResult) obj;
        UserProfile accountInfo = new UserProfile(authResult.getCredential().getProvider(), authResult.getUser().getEmail(), null, null, null);
        authHandler.handleSuccess(new DataRepository.Builder(accountInfo).build(), authResult);
    }

    @Override
    public final Object then(Task task) {
        // Any kind but 17 hands the task to the session reporting coordinator and returns its
        // value.
        switch (this.kind) {
            case 17: {
                // Falls back to the earlier result when the task failed
                AuthResult authResult = (AuthResult) this.target;
                return task.isSuccessful() ? (AuthResult) task.getResult() : authResult;
            }
            default:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
        }
    }
}
