package threading;

import android.content.Context;

import app.access.TinyPrefs;
import app.ads2.AdConfig;
import app.callback.CallbackDispatcher2;
import app.callback.MultiCallback;
import app.premium.PremiumCallback;
import app.premium.PremiumState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Holds the ad config served at the "api_18" url. Building it starts the load at once: the cached
 * "adModule" JSON while the adsCall counters match, else a fresh fetch (MultiCallback kind 1), off
 * the main thread. PremiumCallback then sets config and tells the callback on the main thread.
 */
public final class ThreadUtils {
    public AdConfig config;

    public ThreadUtils(Context context, TinyPrefs tinyPrefs, String url, ThreadCallback callback) {
        PremiumState state = new PremiumState();
        Observable.just(String.valueOf(url))
                .flatMap(new MultiCallback(state, tinyPrefs, url, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PremiumCallback(state, new CallbackDispatcher2(0, this, callback)));
    }
}
