/*
 * Groups small static helpers for scheme names, sizes, string builders, maps, labels and logging
 * with a playback event that notifies a listener. The constructor ignores its arguments, so an
 * instance holds no state and invoke acts the same for every instance.
 */
package androidx.activity;

import analytics.PlaybackListener;

import com.google.android.gms.internal.ads.zzgjs;
import com.google.android.gms.internal.play_billing.zzee;

import common.Listeners;
import common.Logger;

import java.util.HashMap;

import text.Label;

public final class a0_2 implements Listeners.Event {

    public a0_2(PlaybackListener.EventTime eventTime, String str, long j, long j2) {
    }

    /**
     * Maps 1, 2 and 3 to the scheme names data, https and http; any other value reaches the throw.
     */
    public static String a(int i) {
        if (i == 1) {
            return "data";
        }
        if (i == 2) {
            return "https";
        }
        if (i == 3) {
            return "http";
        }
        throw null;
    }

    /**
     * Adds two plain ints to a size the library helper returns for i; d does the same with three
     * extra ints.
     */
    public static int b(int i, int i2, int i3) {
        return zzee.zzx(i) + i2 + i3;
    }

    public static int d(int i, int i2, int i3, int i4) {
        return zzgjs.zzA(i) + i2 + i3 + i4;
    }

    public static String e(String str, int i, String str2, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    /**
     * Returns the builder, not a string, so the caller can keep appending.
     */
    public static StringBuilder f(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder g(String str, long j, String str2) {
        return new StringBuilder(str).append(j).append(str2);
    }

    /**
     * Returns a new mutable map that holds one entry.
     */
    public static HashMap h(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    public static Label i(String str, String str2) {
        new Label(str);
        return new Label(str2);
    }

    public static void j(Object obj) {
        throw null;
    }

    /**
     * Joins str and str2 into the message and logs it under the tag-like first argument str3.
     */
    public static void k(String str, String str2, String str3) {
        Logger.log(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Calls onInitialized before onReady; the object must be a PlaybackListener or the cast throws
     * ClassCastException.
     */
    @Override // common.Listeners.Event
    public final void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        listener.onInitialized();
        listener.onReady();
    }
}
