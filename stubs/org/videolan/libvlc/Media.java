// Stand-in for org.videolan.libvlc.Media (LibVLC: native code, unusable on the JVM).
package org.videolan.libvlc;

public final class Media extends VLCObject {

    private final String path;

    public Media(LibVLC libVLC, String path) {
        this.path = path;
    }
}
