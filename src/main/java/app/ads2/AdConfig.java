package app.ads2;

import bf.b_2;

import java.io.Serializable;

public final class AdConfig implements Serializable {

    @b_2("nativeBannerType")
    public int nativeBannerType;

    @b_2("nativeType")
    public int nativeType;

    @b_2("nativeRecyclerType")
    public int nativeRecyclerType;

    @b_2("interstitialType")
    public int interstitialType;

    @b_2("giftInterstitialType")
    public int giftInterstitialType;

    @b_2("rewardType")
    public int rewardType;

    @b_2("amAppId")
    public String amAppId;

    @b_2("amBanner")
    public String amBanner;

    @b_2("amNativeBanner")
    public String amNativeBanner;

    @b_2("amInterstital")
    public String amInterstital;

    @b_2("amGiftInterstital")
    public String amGiftInterstital;

    @b_2("amNative")
    public String amNative;

    @b_2("amNativeRecycler")
    public String amNativeRecycler;

    @b_2("amReward")
    public String amReward;

    @b_2("amAppOpen")
    public String appOpenAdId;

    @b_2("fbBanner")
    public String fbBanner;

    @b_2("fbNativeBanner")
    public String fbNativeBanner;

    @b_2("fbNativeFull")
    public String fbNativeFull;

    @b_2("fbNativeRecycler")
    public String fbNativeRecycler;

    @b_2("fbInterstitial")
    public String fbInterstitial;

    @b_2("fbGiftInterstitial")
    public String fbGiftInterstitial;

    @b_2("fbReward")
    public String fbReward;

    @b_2("bannerAdEnable")
    public boolean bannerAdEnable;

    @b_2("nativeBannerAdEnable")
    public boolean nativeBannerAdEnable;

    @b_2("adsEnable")
    public boolean adsEnable;

    @b_2("nativeFullAdEnable")
    public boolean nativeFullAdEnable;

    @b_2("interstitalAdEnable")
    public boolean interstitalAdEnable;

    @b_2("giftInterstitalAdEnable")
    public boolean giftInterstitalAdEnable;

    @b_2("nativeRecyclerAdEnable")
    public boolean nativeRecyclerAdEnable;

    @b_2("appOpenEnable")
    public boolean appOpenEnable;

    @b_2("rewardAdEnable")
    public boolean rewardAdEnable;

    @b_2("watermarkAdEnable")
    public boolean watermarkAdEnable;

    @b_2("bannerType")
    public int bannerType;

    @b_2("interstitialClicks")
    public int interstitialClicks;

    @b_2("interstitialDelayTime")
    public int interstitialDelayTime;

    @b_2("giftInterstitialDelayTime")
    public int giftInterstitialDelayTime;

    @b_2("nativeDelayTime")
    public int nativeDelayTime;

    @b_2("nativeRecyclerMiniCount")
    public int nativeRecyclerMiniCount;

    @b_2("nativeRecyclerFullCount")
    public int nativeRecyclerFullCount;

    /**
     * Only this field and interstitialClickCount have explicit defaults; all others start at 0,
     * false or null.
     */
    @b_2("forceInterAd")
    public boolean forceInterAd = false;

    @b_2("interstitialClickCount")
    public int interstitialClickCount = 1;
}
