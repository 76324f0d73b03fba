/*
 * Glide request listener for the image paired with progressBarProfile in LanreZoActivity. Both
 * outcomes hide that progress bar, and only a successful load also shows imgRemoveProfileIcon.
 * Both methods return false, so Glide still applies its default handling to the target.
 */
package app.lanrezo.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.norriza.lanrezo.activity.LanreZoActivity;

public final class PrimaryLogoLoadCallback implements RequestListener<Drawable> {
    public final LanreZoActivity activity;


    public PrimaryLogoLoadCallback(LanreZoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        LanreZoActivity callback = this.activity;
        LanreZoActivity.setProgressVisible(callback.binding.progressBarProfile, false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        LanreZoActivity callback = this.activity;
        LanreZoActivity.setProgressVisible(callback.binding.progressBarProfile, false);
        // The remove icon appears only after an image has actually arrived, and a failed load
        // leaves its visibility unchanged.
        callback.binding.imgRemoveProfileIcon.setVisibility(View.VISIBLE);
        return false;
    }
}
