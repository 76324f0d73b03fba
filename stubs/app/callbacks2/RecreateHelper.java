// Stands in for androidx.core's package-private ActivityRecreator (the reflective recreate used
// before API 28), under the name app.callbacks2.TaskRunner case 0 calls; only the members that
// case reads. Every lookup tolerates a platform without the member (the field is then null and
// the caller falls back to a plain recreate).
package app.callbacks2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField(Activity.class, "mMainThread");
    public static final Field tokenField = findField(Activity.class, "mToken");
    public static final Method stopMethod = findMethod(activityThreadClass, "performStopActivity",
            android.os.IBinder.class, boolean.class, String.class);
    public static final Method stopMethodLegacy = findMethod(activityThreadClass, "performStopActivity",
            android.os.IBinder.class, boolean.class);
    public static final Method relaunchMethod = findMethod(activityThreadClass, "requestRelaunchActivity",
            android.os.IBinder.class, java.util.List.class, java.util.List.class, int.class, boolean.class,
            android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class,
            boolean.class);

    private RecreateHelper() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(Class<?> owner, String name, Class<?>... types) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Watches the activity being recreated: once its instance is paused under the recreating token,
     * the old instance is stopped through the main thread so it does not linger started.
     */
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object currentlyRecreatingToken;
        public Activity activity;
        public final int recreatingHashCode;
        public boolean started;
        public boolean destroyed;
        public boolean stopQueued;

        public LifecycleCheckCallbacks(Activity activity) {
            this.activity = activity;
            this.recreatingHashCode = activity.hashCode();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
            if (activity == a) {
                started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (destroyed && !stopQueued && !started && currentlyRecreatingToken != null
                    && a.hashCode() == recreatingHashCode) {
                stopQueued = true;
                final Object token = currentlyRecreatingToken;
                final Object mainThread;
                try {
                    mainThread = mainThreadField == null ? null : mainThreadField.get(a);
                } catch (Throwable t) {
                    return;
                }
                if (mainThread == null) {
                    return;
                }
                mainHandler.postAtFrontOfQueue(() -> {
                    try {
                        if (stopMethod != null) {
                            stopMethod.invoke(mainThread, token, false, "recreate");
                        } else if (stopMethodLegacy != null) {
                            stopMethodLegacy.invoke(mainThread, token, false);
                        }
                    } catch (Throwable ignored) {
                        // The old instance is left as the platform keeps it.
                    }
                });
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (activity == a) {
                activity = null;
                destroyed = true;
            }
        }
    }
}
