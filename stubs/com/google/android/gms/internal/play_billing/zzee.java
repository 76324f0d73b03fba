// Stand-in for com.google.android.gms.internal.play_billing.zzee, an internal class of Play Billing
// (not served here). Only zzx is called: the size in bytes of an int written as an unsigned varint.
package com.google.android.gms.internal.play_billing;

public final class zzee {

    private zzee() {
    }

    public static int zzx(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
