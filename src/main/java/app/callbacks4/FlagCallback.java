package app.callbacks4;

import app.callback.PlayerCallback;
import app.upload.UploadStatus;

public final class FlagCallback implements p1.p_2.a_2, UploadStatus.UploadListener {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The first argument becomes value and the second selects the branch, which differs from the
     * field order.
     */
    public FlagCallback(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void c(Object obj) {
        switch (this.kind) {
            case 0:
                a1_2 model = (a1_2) this.target;
                m1.e0_2.c_2 callbacks = (m1.e0_2.c_2) obj;
                // model.l is read each time c runs, not when the callback is built.
                boolean d = model.l;
                callbacks.N(this.value, d);
                return;

            // This branch ignores target and value.
            default:
                ((PlayerCallback) obj).onSeekProcessed();
        }
    }
}
