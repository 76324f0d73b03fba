/*
 * Renders native ads from two networks into a RelativeLayout container. loadNativeAd requests a
 * Google native ad for the amNativeRecycler unit. On success it replaces the container's contents
 * with an ad_unified view filled by populateNativeAdView. renderNativeAd lays out an already
 * loaded Facebook NativeAd in a fb_recycler_native_ad_unit view and registers it for clicks. It
 * appends without clearing, so callers empty the container first. The listeners here call
 * renderNativeAd on a Facebook load and loadNativeAd on a Facebook error.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads2.AdConfig;
import com.norriza.art.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdLoader {
    public final Context context;
    public final AdConfig adConfig;

    public NativeAdLoader(Context context, AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    public static void loadNativeAd(final NativeAdLoader loader, RelativeLayout relativeLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(loader.context, loader.adConfig.amNativeRecycler);
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public final void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
                // A null ad leaves the container untouched.
                if (ad == null) return;
                // Inflated with no parent and attached below only after old views are removed, so
                // the container holds just the new ad.
                NativeAdView adView = (NativeAdView) LayoutInflater.from(loader.context).inflate(R.layout.ad_unified, null);
                populateNativeAdView(ad, adView);
                relativeLayout.removeAllViews();
                relativeLayout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        // Load failures go to EmptyAdListener2, which ignores them, so after a failed load the
        // container keeps what it already showed.
        AdLoader adLoader = builder.withAdListener(new EmptyAdListener2()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void renderNativeAd(RelativeLayout relativeLayout, NativeAdLoader loader, NativeAd nativeAd) {
        // Detaches the ad from any earlier view so it can be registered again on the newly
        // inflated unit.
        nativeAd.unregisterView();
        Context context = loader.context;
        // The container supplies layout params, but the view is not attached here; addView
        // attaches it next.
        View adView = ((LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_recycler_native_ad_unit, relativeLayout, false));
        relativeLayout.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, new NativeAdLayout(context));
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView textView = adView.findViewById(R.id.native_ad_title);
        TextView textView2 = adView.findViewById(R.id.native_ad_social_context);
        TextView textView3 = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView mediaView = adView.findViewById(R.id.native_ad_icon);
        MediaView mediaView2 = adView.findViewById(R.id.native_ad_media);
        AppCompatButton button = adView.findViewById(R.id.native_ad_call_to_action);
        button.setText(nativeAd.getAdCallToAction());
        // A missing call to action hides the button as INVISIBLE (4), so it still keeps its space.
        button.setVisibility(nativeAd.hasCallToAction() ? 0 : 4);
        textView.setText(nativeAd.getAdvertiserName());
        textView2.setText(nativeAd.getAdSocialContext());
        textView3.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the button become clickable; the media and icon views are passed
        // separately as the ad's media and icon.
        ArrayList<View> array = new ArrayList<>();
        array.add(textView);
        array.add(button);
        nativeAd.registerViewForInteraction(adView, mediaView2, mediaView, array);
    }

    public static void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        // The media view is registered before the content type is known; the branch below decides
        // whether it or the image view is shown.
        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ImageView imageView = adView.findViewById(R.id.unified_image_view);
        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().getVideoController().hasVideoContent()) {
            adView.setMediaView(mediaView);
            // For video, the image view is taken out of layout with GONE (8).
            imageView.setVisibility(8);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(8);
            List<com.google.android.gms.ads.nativead.NativeAd.Image> images = nativeAd.getImages();
            // With images [null, img], the loop skips index 0 and shows img; an all-null list
            // leaves the image view empty.
            if (images.size() > 0) {
                // Show the first non-null image
                for (int i = 0; i < images.size(); i++) {
                    com.google.android.gms.ads.nativead.NativeAd.Image image = images.get(i);
                    if (image != null) {
                        imageView.setImageDrawable(image.getDrawable());
                        break;
                    }
                }
            }
        }

        TextView headlineView = (TextView) adView.getHeadlineView();
        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
        }
        View bodyView = adView.getBodyView();
        // A missing body makes the body view INVISIBLE (4) so the layout keeps its height; a
        // present body shows it again.
        if (nativeAd.getBody() == null) {
            if (bodyView != null) {
                bodyView.setVisibility(4);
            }
        } else if (bodyView != null) {
            bodyView.setVisibility(0);
            ((TextView) bodyView).setText(nativeAd.getBody());
        }
        TextView callToActionView = (Button) adView.getCallToActionView();
        if (callToActionView != null) {
            callToActionView.setText(nativeAd.getCallToAction());
        }
        // Attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
