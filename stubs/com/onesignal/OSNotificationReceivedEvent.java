// Stand-in for com.onesignal.OSNotificationReceivedEvent (OneSignal 4.x, not served): a
// notification arriving while the app is in front; complete(..) says whether to show it.
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    private OSNotification shown;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /** The notification to show, or null to show none. */
    public void complete(OSNotification notification) {
        this.shown = notification;
    }
}
