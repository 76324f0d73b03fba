/*
 * Takes the result of a launched activity and, when it came back with data, shows the editor's
 * loading state and processes that data on a new background thread.
 */
package app.editor.listeners;

import android.content.Intent;

import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.features.puzzle.PuzzleView;

import ka.ActivityLauncher;
import app.dispatch2.DispatchTask;
import androidx.activity.result.ActivityResult;

public final class PuzzleResultCallback implements PuzzleView.Callback, ActivityLauncher.ResultCallback {

    public final PuzzleViewActivity activity;

    public PuzzleResultCallback (PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        var v_result = (ActivityResult) object;
        Intent data = v_result.getData();
        // -1 is RESULT_OK; a cancelled result or one without an intent is ignored, and no loading
        // indicator appears.
        if (v_result.getResultCode() == -1 && data != null) {
            activity.showLoading();
            new Thread(new DispatchTask(18, activity, data)).start();
        }
    }
}
