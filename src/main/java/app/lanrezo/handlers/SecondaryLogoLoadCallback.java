package app.lanrezo.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.load.LoadError;
import app.request.RequestListener;

import com.norriza.lanrezo.activity.LanreZoActivity;

/**
 * Load listener for the business logo. It hides the spinner on both outcomes and shows the remove
 * button only on success.
 */
public final class SecondaryLogoLoadCallback implements RequestListener<Drawable> {
    public final LanreZoActivity activity;


    public SecondaryLogoLoadCallback(LanreZoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(LoadError e) {
        LanreZoActivity callback = this.activity;
        LanreZoActivity.setProgressVisible(callback.binding.businessLogoProgress, false);
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        LanreZoActivity callback = this.activity;
        LanreZoActivity.setProgressVisible(callback.binding.businessLogoProgress, false);
        callback.binding.businessLogoRemove.setVisibility(View.VISIBLE);
    }
}
