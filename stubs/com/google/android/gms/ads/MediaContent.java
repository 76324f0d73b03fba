// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads;

public interface MediaContent {

    VideoController getVideoController();
}
