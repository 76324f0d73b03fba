// Stands in for androidx.core ActivityRecreator's posted step that removes its lifecycle
// callbacks after a recreate (app.callbacks2.TaskRunner case 0).
package app.callbacks2;

import android.app.Application;

public final class UnregisterCallbacksTask implements Runnable {
    public final Application application;
    public final RecreateHelper.LifecycleCheckCallbacks callbacks;

    public UnregisterCallbacksTask(Application application, RecreateHelper.LifecycleCheckCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
