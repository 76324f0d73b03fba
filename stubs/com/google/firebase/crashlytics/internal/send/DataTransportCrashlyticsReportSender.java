// Stand-in for com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
// (firebase-crashlytics, not served): the static helper b that the project's dispatcher calls.
package com.google.firebase.crashlytics.internal.send;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

public class DataTransportCrashlyticsReportSender {
    /** A report was handed to the transport: completes the task with the report or the error. */
    public static void b(TaskCompletionSource source, CrashlyticsReportWithSessionId report, Exception e) {
        if (e != null) {
            source.trySetException(e);
        } else {
            source.trySetResult(report);
        }
    }
}
