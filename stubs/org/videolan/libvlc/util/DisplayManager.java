// Stand-in for org.videolan.libvlc.util.DisplayManager (LibVLC, native): only named as a parameter type
// of MediaPlayer.attachViews, where the project passes null.
package org.videolan.libvlc.util;

public final class DisplayManager {

    private DisplayManager() {
    }
}
