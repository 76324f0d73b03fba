/*
 * AdMob listener whose failure callback does nothing, so the load chain stops there.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class EmptyAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

    }
}
