/*
 * Holds the ad setup that Gson reads from JSON: ad unit IDs for each network (the am- and fb-
 * prefixed strings), on/off flags for each ad format, numeric type selectors, and click and delay
 * counts. Each field maps to the JSON key in its @SerializedName, not to its Java name. Any key
 * missing from the input leaves its field at the Java default. The class is Serializable, so a
 * loaded instance can be passed through Java serialization.
 */
package app.ads2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AdConfig implements Serializable {

    @SerializedName("nativeBannerType")
    public int nativeBannerType;

    @SerializedName("nativeType")
    public int nativeType;

    @SerializedName("nativeRecyclerType")
    public int nativeRecyclerType;

    @SerializedName("interstitialType")
    public int interstitialType;

    @SerializedName("giftInterstitialType")
    public int giftInterstitialType;

    @SerializedName("rewardType")
    public int rewardType;

    @SerializedName("amAppId")
    public String amAppId;

    @SerializedName("amBanner")
    public String amBanner;

    @SerializedName("amNativeBanner")
    public String amNativeBanner;

    /**
     * The JSON key keeps the spelling "amInterstital". The annotation, not the field name, must
     * match the incoming data, so the field can be renamed freely but the key cannot.
     */
    @SerializedName("amInterstital")
    public String amInterstitial;

    @SerializedName("amGiftInterstital")
    public String amGiftInterstitial;

    @SerializedName("amNative")
    public String amNative;

    @SerializedName("amNativeRecycler")
    public String amNativeRecycler;

    @SerializedName("amReward")
    public String amReward;

    @SerializedName("amAppOpen")
    public String amAppOpen;

    @SerializedName("fbBanner")
    public String fbBanner;

    @SerializedName("fbNativeBanner")
    public String fbNativeBanner;

    @SerializedName("fbNativeFull")
    public String fbNativeFull;

    @SerializedName("fbNativeRecycler")
    public String fbNativeRecycler;

    @SerializedName("fbInterstitial")
    public String fbInterstitial;

    @SerializedName("fbGiftInterstitial")
    public String fbGiftInterstitial;

    @SerializedName("fbReward")
    public String fbReward;

    @SerializedName("bannerAdEnable")
    public boolean bannerAdEnable;

    @SerializedName("nativeBannerAdEnable")
    public boolean nativeBannerAdEnable;

    @SerializedName("adsEnable")
    public boolean adsEnable;

    @SerializedName("nativeFullAdEnable")
    public boolean nativeFullAdEnable;

    /**
     * The keys here and in the gift variant below are also spelled "Interstital". They must stay
     * that way to keep matching existing JSON.
     */
    @SerializedName("interstitalAdEnable")
    public boolean interstitialAdEnable;

    @SerializedName("giftInterstitalAdEnable")
    public boolean giftInterstitialAdEnable;

    @SerializedName("nativeRecyclerAdEnable")
    public boolean nativeRecyclerAdEnable;

    @SerializedName("appOpenEnable")
    public boolean appOpenEnable;

    @SerializedName("rewardAdEnable")
    public boolean rewardAdEnable;

    @SerializedName("watermarkAdEnable")
    public boolean watermarkAdEnable;

    @SerializedName("bannerType")
    public int bannerType;

    @SerializedName("interstitialClicks")
    public int interstitialClicks;

    @SerializedName("interstitialDelayTime")
    public int interstitialDelayTime;

    @SerializedName("giftInterstitialDelayTime")
    public int giftInterstitialDelayTime;

    @SerializedName("nativeDelayTime")
    public int nativeDelayTime;

    @SerializedName("nativeRecyclerMiniCount")
    public int nativeRecyclerMiniCount;

    @SerializedName("nativeRecyclerFullCount")
    public int nativeRecyclerFullCount;

    /**
     * Gson builds this class through its implicit no-argument constructor, so these initializers
     * run and survive when the JSON leaves the key out. In that case forceInterAd stays false and
     * interstitialClickCount stays 1, while the other ints default to 0.
     */
    @SerializedName("forceInterAd")
    public boolean forceInterAd = false;

    @SerializedName("interstitialClickCount")
    public int interstitialClickCount = 1;
}
