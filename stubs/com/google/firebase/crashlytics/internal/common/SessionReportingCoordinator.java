// Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
// (firebase-crashlytics, not served): the static helper a that the project's dispatcher calls.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    /** A report send finished: tells whether it went through. */
    public static boolean a(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
