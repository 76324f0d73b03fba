// Stand-in for org.videolan.libvlc.LibVLC (LibVLC: native code, unusable on the JVM). Holds nothing and loads no library.
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public final class LibVLC extends VLCObject {

    public LibVLC(Context context, List<String> options) {
    }
}
