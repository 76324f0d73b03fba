// Stand-in for com.google.android.gms.internal.ads.zzgjs, an internal class of the Google Mobile Ads SDK
// (not served here). Only zzA is called: the size in bytes of an int written as an unsigned varint.
package com.google.android.gms.internal.ads;

public final class zzgjs {

    private zzgjs() {
    }

    public static int zzA(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
