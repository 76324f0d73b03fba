// Stands in for androidx.core ActivityRecreator's posted step that records the token of the
// activity being recreated (app.callbacks2.TaskRunner case 0).
package app.callbacks2;

public final class SetTokenTask implements Runnable {
    public final RecreateHelper.LifecycleCheckCallbacks callbacks;
    public final Object token;

    public SetTokenTask(RecreateHelper.LifecycleCheckCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
