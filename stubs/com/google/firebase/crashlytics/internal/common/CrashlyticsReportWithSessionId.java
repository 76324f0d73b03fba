// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
// (firebase-crashlytics, not served): only the type is named.
package com.google.firebase.crashlytics.internal.common;

public abstract class CrashlyticsReportWithSessionId {
    public abstract String getSessionId();
}
