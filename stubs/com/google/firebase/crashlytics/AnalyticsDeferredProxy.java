// Stand-in for com.google.firebase.crashlytics.AnalyticsDeferredProxy (firebase-crashlytics, not
// served): the static helpers a, b, c that the project's dispatcher classes call. No crash
// reporting and no analytics here: events are dropped, breadcrumb handlers are only kept.
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredProxy {
    private final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();

    /** The analytics connector became available: there is none to use. */
    public static void a(AnalyticsDeferredProxy proxy, Provider provider) {
    }

    /** An analytics event: dropped. */
    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
    }

    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {
        synchronized (proxy) {
            proxy.breadcrumbHandlers.add(handler);
        }
    }
}
