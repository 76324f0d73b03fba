// Stand-in for org.videolan.libvlc.VLCObject (LibVLC: native code, unusable on the JVM).
package org.videolan.libvlc;

public abstract class VLCObject {

    private boolean released;

    public void release() {
        released = true;
    }
}
