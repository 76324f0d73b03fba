// Stand-in for com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
// (firebase-crashlytics, not served): the static helpers a and b that the project's dispatcher
// classes call. There is no native crash component.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    private volatile Provider provider;

    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.provider = provider;
    }

    /** A native session was to be prepared: nothing to do. */
    public static void b(String sessionId, Provider provider) {
    }
}
