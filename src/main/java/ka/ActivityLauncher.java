/*
 * Wraps an activity-result launcher for the StartActivityForResult contract and keeps the callback
 * for the latest launch. Registration happens in the constructor, with a CallbackDispatcher built
 * from this instance and code 11 as the result handler. An instance must therefore be created
 * while the caller still allows registering.
 */
package ka;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

import app.base.CallbackDispatcher;
import androidx.activity.result.contract.ActivityResultContracts;

public final class ActivityLauncher<Input, Result> {
    public final ActivityResultLauncher launcher;
    public ResultCallback<Result> callback = null;

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    public ActivityLauncher(ActivityResultCaller caller, ActivityResultContracts.StartActivityForResult contract) {
        this.launcher = caller.registerForActivityResult(contract, new CallbackDispatcher(this, 11));
    }

    public static ActivityLauncher<Intent, ActivityResult> create(ActivityResultCaller caller) {
        return new ActivityLauncher<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public final void launch(Intent intent, ResultCallback callback) {
        // A null callback keeps the one from an earlier launch.
        if (callback != null) {
            this.callback = callback;
        }
        this.launcher.launch(intent);
    }
}
