// Stand-in for com.facebook.ads.RewardedVideoAdListener (Facebook Audience Network SDK, not served here).
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
