// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads;

public final class VideoController {

    /** No ad ever loads here, so there is never video content. */
    public boolean hasVideoContent() {
        return false;
    }
}
