package codec;

import threading.ThreadCallback;

/**
 * Callback for an ad config that is built on demand (MainApplication.getAdConfig): nobody waits
 * for it, so the end of the load needs no action.
 */
public final class Decryptor implements ThreadCallback {
    public final int kind;

    public Decryptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean ok) {
    }
}
