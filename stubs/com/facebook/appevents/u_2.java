// Stand-in for the Facebook SDK's UserDataStore (renamed com.facebook.appevents.u_2; its members are
// private in facebook-core): a = the instance, c = the store's shared preferences, d = the initialized
// flag, b() = initAndWait(), which opens the preferences once.
package com.facebook.appevents;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class u_2 {
    public static final u_2 a = new u_2();
    public static SharedPreferences c;
    public static final AtomicBoolean d = new AtomicBoolean(false);

    private u_2() {
    }

    /** Opens the store's preferences the first time; later calls do nothing. */
    public synchronized void b() {
        if (d.get()) {
            return;
        }
        c = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
        d.set(true);
    }
}
