/*
 * An Rx observer that, once the upstream ends or fails, hands the AdConfig stored in the shared
 * PremiumState to the dispatcher's target and reports a boolean to the dispatcher's payload. It
 * assumes the target is a ThreadUtils and the payload a ThreadCallback; anything else throws
 * ClassCastException. The outcome comes only from the state's fields, which are filled elsewhere
 * before the stream ends.
 */
package app.premium;

import app.ads2.AdConfig;

import app.callback.CallbackDispatcher2;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observer;

import threading.ThreadCallback;

import threading.ThreadUtils;

public final class PremiumCallback implements Observer {
    public final PremiumState.Callback callback;
    public final PremiumState state;

    public PremiumCallback(PremiumState state, CallbackDispatcher2 callbackDispatcher2) {
        this.state = state;
        // Stored as the Callback interface, so each handler casts it back to CallbackDispatcher2.
        this.callback = callbackDispatcher2;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        AdConfig adConfig = state.result;
        CallbackDispatcher2 callbackDispatcher2 = (CallbackDispatcher2) callback;
        ThreadUtils threadUtils = (ThreadUtils) callbackDispatcher2.target;
        ThreadCallback threadCallback = (ThreadCallback) callbackDispatcher2.payload;
        // The config is handed over even on error, and the callback then always receives false.
        threadUtils.config = adConfig;
        threadCallback.onResult(false);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        PremiumState premiumState = state;
        AdConfig adConfig = premiumState.result;
        boolean success = premiumState.success;
        CallbackDispatcher2 callbackDispatcher2 = (CallbackDispatcher2) callback;
        ThreadUtils threadUtils = (ThreadUtils) callbackDispatcher2.target;
        ThreadCallback threadCallback = (ThreadCallback) callbackDispatcher2.payload;
        threadUtils.config = adConfig;
        // The flag is inverted: a state with success true reports false, and success false reports
        // true.
        threadCallback.onResult(!success);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object value) {
        // Each item is cast to String, so a non-String item throws here; the value is otherwise
        // ignored.
        String str = (String) value;
    }
}
