// Stand-in for an R8 API-model outline class that R8 placed under this package name; the app's copy of
// ExoPlayer's AudioFocusManager calls j() before building an AudioFocusRequest. It has no behaviour.
package com.google.android.gms.common;

public final class a_2 {

    private a_2() {
    }

    public static void j() {
    }
}
