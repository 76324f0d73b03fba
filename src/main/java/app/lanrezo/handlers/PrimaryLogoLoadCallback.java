package app.lanrezo.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.load.LoadError;
import app.request.RequestListener;

import com.norriza.lanrezo.activity.LanreZoActivity;

/**
 * Load listener for the profile image. It hides the spinner on both outcomes and shows the remove
 * button only on success.
 */
public final class PrimaryLogoLoadCallback implements RequestListener<Drawable> {
    public final LanreZoActivity activity;


    public PrimaryLogoLoadCallback(LanreZoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(LoadError e) {
        LanreZoActivity callback = this.activity;
        LanreZoActivity.setProgressVisible(callback.binding.profileImageProgress, false);
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        LanreZoActivity callback = this.activity;
        LanreZoActivity.setProgressVisible(callback.binding.profileImageProgress, false);
        callback.binding.profileImageRemove.setVisibility(View.VISIBLE);
    }
}
