/*
 * Wraps another callback, passes onComplete through and ignores onFailure, so the wrapped callback
 * never learns of a failure through this wrapper.
 */
package com.norriza.art;

public final class ForwardingCallback implements CraftyApp.Callback {
    public final CraftyApp.Callback callback;

    public ForwardingCallback(CraftyApp.Callback callback1) {
        this.callback = callback1;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onComplete() {
        this.callback.onComplete();
    }
}
