package app.crashguard;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * Crash shield checks keyed by the SDK class that runs the work: a class that threw once is
 * reported disabled and its later work is skipped. The state lives in the SDK's crash shield.
 */
public final class SafeRunner {

    private SafeRunner() {
    }

    public static boolean isDisabled(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static boolean isBlocked(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void handleThrowable(Object owner, Throwable throwable) {
        CrashShieldHandler.handleThrowable(throwable, owner);
    }

    public static void handle(Object owner, Throwable throwable) {
        CrashShieldHandler.handleThrowable(throwable, owner);
    }

    public static void handleException(Object owner, Throwable throwable) {
        CrashShieldHandler.handleThrowable(throwable, owner);
    }
}
