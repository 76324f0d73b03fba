// Stands in for the Facebook SDK's OnDeviceProcessingManager under the name the merged dispatcher
// app.dispatch2.TaskRunnable uses for it (its posted send task is that dispatcher's case 21).
package app.eventservice;

public final class EventUploadManager {
    public static final EventUploadManager INSTANCE = new EventUploadManager();

    private EventUploadManager() {
    }
}
