/*
 * Receives the outcome of a video export for VideoCreateActivity: errors and cancellations show a
 * toast on the root activity, and a finished export opens the save screen with the output path and
 * the video model.
 */
package app.callbacks3;

import android.content.Intent;

import com.norriza.craftyvideo.activities.SaveVideoActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;

import app.files.FileUtils;
import video.export.VideoExporter;

public final class ExportResultCallback implements VideoExporter.ExportListener {
    public final VideoCreateActivity activity;

    public ExportResultCallback( VideoCreateActivity videoCreateActivity) {
        this.activity =videoCreateActivity;
    }

    @Override
    public final void onError() {
        VideoCreateActivity activity = this.activity;
        FileUtils.showToast(activity.rootActivity, "Something went wrong!");
    }

    @Override
    public final void onCanceled() {
        VideoCreateActivity activity =this.activity;
        FileUtils.showToast(activity.rootActivity, "Canceled");
    }

    @Override
    public final void onComplete(String str) {
        VideoCreateActivity activity = this.activity;
        Intent intent = new Intent(activity.rootActivity, SaveVideoActivity.class);
        intent.putExtra("videoFileLocation", str);
        intent.putExtra("videoModel", activity.videoModel);
        intent.putExtra("fromCreation", false);
        // 335544320 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TOP; the root
        // activity then finishes, removing it from the back stack.
        intent.setFlags(335544320);
        activity.rootActivity.startActivity(intent);
        activity.rootActivity.finish();
    }
}
