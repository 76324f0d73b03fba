// Stands in for the Facebook SDK's RemoteServiceWrapper as the merged dispatcher app.dispatch2
// .TaskRunnable calls it (its sendEvents is private in facebook-core): each send goes to the SDK's
// public entry for that event type.
package app.eventservice;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import java.util.List;

public final class RemoteEventSender {
    public static final RemoteEventSender INSTANCE = new RemoteEventSender();

    private RemoteEventSender() {
    }

    public enum EventType {
        MOBILE_APP_INSTALL,
        CUSTOM_APP_EVENTS
    }

    public RemoteServiceWrapper.ServiceResult sendEvents(EventType type, String applicationId, List<AppEvent> events) {
        if (type == EventType.MOBILE_APP_INSTALL) {
            return RemoteServiceWrapper.sendInstallEvent(applicationId);
        }
        return RemoteServiceWrapper.sendCustomEvents(applicationId, events);
    }
}
