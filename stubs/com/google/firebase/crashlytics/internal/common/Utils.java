// Stand-in for com.google.firebase.crashlytics.internal.common.Utils (firebase-crashlytics, not
// served): the static helper a that the project's dispatcher calls.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public class Utils {
    /** The awaited task finished: releases the waiting thread. */
    public static Object a(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
