// Stands in for a media3 player listener as the project's dispatcher sees it: it is told of one
// changed value (app.callbacks2.CallbackDispatcher.onDataReady).
package app.host;

public final class ViewHost {

    private ViewHost() {
    }

    public interface ViewCallbacks {
        void onChanged(Object value);
    }
}
