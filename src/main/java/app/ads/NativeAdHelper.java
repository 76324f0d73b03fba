/*
 * Renders native ads from both SDKs and holds the state that the native listeners share.
 * populateAdmobNativeAd fills an inflated AdMob NativeAdView, choosing a MediaView for video and
 * an ImageView for static images. renderFacebookAd inflates fb_native_ad_unit into a container and
 * registers it for a Facebook Audience Network NativeAd. The Facebook native listeners and
 * AdmobFallbackListener read context, adConfig and callback to request ads and report completion.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads2.AdConfig;
import app.callbacks4.CallbackDispatcher3;
import app.callbacks5.NativeAdLoadCallback;

import com.norriza.art.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdHelper {
    public final Context context;
    public final AdConfig adConfig;
    /**
     * Declared as NativeAdLoadCallback but assigned from a CallbackDispatcher3 parameter in the
     * constructor; the listeners rely on this when they cast it back.
     */
    public final NativeAdLoadCallback callback;

    public NativeAdHelper(Context context, AdConfig adConfig, CallbackDispatcher3 callback) {
        this.context = context;
        this.adConfig = adConfig;
        this.callback = callback;
    }

    /**
     * The layout must contain ad_media, ad_headline, ad_body, ad_call_to_action and
     * unified_image_view. setNativeAd runs last, so every asset view is registered before the ad
     * is bound.
     */
    public static void populateAdmobNativeAd(
            com.google.android.gms.ads.nativead.NativeAd nativeAd, com.google.android.gms.ads.nativead.NativeAdView adView) {

        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ImageView imageView = adView.findViewById(R.id.unified_image_view);
        MediaContent mediaContent = nativeAd.getMediaContent();
        // Video content keeps the MediaView and hides the image. Otherwise, or when there is no
        // media content, the ImageView is registered, the MediaView is hidden, and the first
        // non-null image is shown. For example, images [null, A, B] shows A, and an empty list
        // leaves the ImageView as inflated.
        if (mediaContent != null) {
            VideoController vc = mediaContent.getVideoController();
            if (vc.hasVideoContent()) {
                adView.setMediaView(mediaView);
                imageView.setVisibility(View.GONE);
            } else {
                adView.setImageView(imageView);
                mediaView.setVisibility(View.GONE);
                List<com.google.android.gms.ads.nativead.NativeAd.Image> images = nativeAd.getImages();
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        com.google.android.gms.ads.nativead.NativeAd.Image image = images.get(i);
                        if (image != null) {
                            imageView.setImageDrawable(image.getDrawable());
                            break;
                        }
                    }
                }
            }
        } else {
            // Same static-image path as the non-video branch above.
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            List<com.google.android.gms.ads.nativead.NativeAd.Image> images = nativeAd.getImages();
            if (images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    com.google.android.gms.ads.nativead.NativeAd.Image image = images.get(i);
                    if (image != null) {
                        imageView.setImageDrawable(image.getDrawable());
                        break;
                    }
                }
            }
        }

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        TextView headlineView = ((TextView) adView.getHeadlineView());
        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
        }
        View bodyView = adView.getBodyView();
        // INVISIBLE keeps the body's space when the ad has no body text.
        if (nativeAd.getBody() == null) {
            if (bodyView != null) {
                bodyView.setVisibility(View.INVISIBLE);
            }
        } else if (bodyView != null) {
            bodyView.setVisibility(View.VISIBLE);
            ((TextView) bodyView).setText(nativeAd.getBody());
        }

        Button callToActionView = (Button) adView.getCallToActionView();
        if (callToActionView != null) {
            callToActionView.setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Works like AdBannerRenderer.renderBannerAd but uses fb_native_ad_unit and adds a media view.
     * The container is not cleared here, so callers remove old children first.
     */
    public static void renderFacebookAd(RelativeLayout container, NativeAdHelper helper, NativeAd nativeAd) {
        container.setVisibility(View.VISIBLE);
        // Clears any earlier registration of this ad before the new view is registered.
        nativeAd.unregisterView();
        // Inflated with attachToRoot false and then added explicitly; the layout root must be a
        // LinearLayout.
        LinearLayout adView = (LinearLayout)
                LayoutInflater.from(helper.context)
                        .inflate(R.layout.fb_native_ad_unit, container, false);
        container.addView(adView);
        // Add the AdOptionsView.
        ViewGroup adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view gets a new NativeAdLayout and is placed alone at index 0 of its
        // container.
        AdOptionsView adOptionsView = new AdOptionsView(helper.context, nativeAd, new NativeAdLayout(helper.context));
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

        AppCompatButton nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and button are clickable; the media and icon views go to the SDK as
        // separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon, clickableViews);
    }
}
