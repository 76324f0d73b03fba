package app.crashguard;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * Crash shield for the SDK-side code: an owner (class or object) that threw once is marked as
 * crashing and skipped afterwards. The state lives in the SDK's own crash shield.
 */
public final class CrashGuard {

    private CrashGuard() {
    }

    public static boolean isObjectCrashing(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void handleThrowable(Object owner, Throwable e) {
        CrashShieldHandler.handleThrowable(e, owner);
    }
}
