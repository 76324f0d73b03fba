// Stand-in for com.facebook.ads.AudienceNetworkAds (Facebook Audience Network SDK, not served here): nothing to start.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
