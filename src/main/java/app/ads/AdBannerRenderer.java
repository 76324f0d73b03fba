/*
 * Renders native banner ads from two SDKs. renderBannerAd takes a loaded Facebook Audience Network
 * NativeBannerAd, inflates fb_native_banner_ad_unit into a container, fills the text views and
 * registers the view for clicks. The Facebook banner listeners clear the container before they
 * call it. populateBannerNativeAd takes an AdMob NativeAd and a NativeAdView whose layout already
 * holds the unified_* views. It maps those views to the ad's assets, fills or hides each one, and
 * binds the ad. Instances carry only the context and AdConfig, which the listeners read when they
 * request ads.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads2.AdConfig;
import androidx.core.widget.TextViewCompat;
import androidx.core.widget.AutoSizeableTextView;

import com.norriza.art.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public final class AdBannerRenderer {
    public final Context context;
    public final AdConfig adConfig;

    public AdBannerRenderer(Context context, AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    /**
     * Appends a freshly inflated banner view without clearing the container, so callers such as
     * the Facebook banner listeners call removeAllViews first.
     */
    public static void renderBannerAd(AdBannerRenderer renderer, Context context,
                                      NativeBannerAd nativeBannerAd,
                                      RelativeLayout adContainer) {
        adContainer.setVisibility(View.VISIBLE);
        // Drops any earlier view registration of this ad, so the registration at the end starts
        // clean when the same ad is rendered again.
        nativeBannerAd.unregisterView();
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly; the cast requires the layout root to be a LinearLayout.
        LinearLayout nativeBannerAdView = (LinearLayout)
                LayoutInflater.from(context)
                        .inflate(R.layout.fb_native_banner_ad_unit, adContainer, false);

        adContainer.addView(nativeBannerAdView);

        ViewGroup adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, new NativeAdLayout(context));
        // The AdChoices control gets a new NativeAdLayout and is placed alone at index 0 of its
        // container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdIcon = nativeBannerAdView.findViewById(R.id.native_icon_view);
        TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        AppCompatButton nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the button react to taps; the icon goes to the SDK as its own
        // MediaView argument.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                nativeBannerAdView,
                nativeAdIcon, clickableViews);
    }

    /**
     * Binds an AdMob native ad to an inflated NativeAdView. It configures the button, registers
     * the asset views, fills each asset or hides it when absent, and ends with setNativeAd. Every
     * lookup uses unified_* ids, so the layout must hold them with matching view types.
     */
    public static void populateBannerNativeAd(
            com.google.android.gms.ads.nativead.NativeAd nativeAd, com.google.android.gms.ads.nativead.NativeAdView adView) {
        AppCompatButton btn = adView.findViewById(R.id.unified_call_to_action_view);
        int VERSION = Build.VERSION.SDK_INT;
        // Let the call-to-action text shrink to fit the button
        if (VERSION >= 27) {
            // Both branches turn on uniform auto-size. From API 27 the framework method is reached
            // through TextViewCompat; below that, the AppCompatButton's own AutoSizeableTextView
            // implementation is used.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(btn, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        } else if (btn instanceof AutoSizeableTextView) {
            btn.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }
        if (VERSION >= 27) {
            // Replaces the defaults with explicit bounds, where unit 2 is
            // TypedValue.COMPLEX_UNIT_SP. The largest size from 12sp down to 2sp, in 1sp steps,
            // that fits the button is used. For example, a label too long at 12sp is tried at
            // 11sp, 10sp and so on.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(btn, 2, 12, 1, 2);
        } else if (btn instanceof AutoSizeableTextView) {
            btn.setAutoSizeTextTypeUniformWithConfiguration(2, 12, 1, 2);
        }

        // Set other ad assets.
        adView.setIconView(adView.findViewById(R.id.unified_app_icon_view));
        adView.setHeadlineView(adView.findViewById(R.id.unified_headline_view));
        adView.setBodyView(adView.findViewById(R.id.unified_ad_body));
        adView.setCallToActionView(btn);
        adView.setStarRatingView(adView.findViewById(R.id.unified_ad_stars));
        adView.setPriceView(adView.findViewById(R.id.unified_ad_price));
        adView.findViewById(R.id.label_ad).setVisibility(View.VISIBLE);

        // Any exception inside, such as a ClassCastException from a view of an unexpected type, is
        // printed, and the remaining steps, including setNativeAd, are skipped.
        try {
            com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();
            View iconView = adView.getIconView();
            // If the icon is missing or has no drawable, the icon view is hidden with GONE, which
            // frees its space.
            if (icon != null) {
                Drawable ic = icon.getDrawable();
                if (ic != null) {
                    if (iconView != null) {
                        ((ImageView) iconView).setImageDrawable(ic);
                    }
                } else {
                    if (iconView != null) {
                        iconView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
            }
            View headlineView = adView.getHeadlineView();
            if (headlineView != null) {
                ((TextView) headlineView).setText(nativeAd.getHeadline());
            }
            View bodyView = adView.getBodyView();
            // Body, rating and price use INVISIBLE when absent, so their slots stay and the layout
            // keeps its alignment.
            if (nativeAd.getBody() == null) {
                if (bodyView != null) {
                    bodyView.setVisibility(View.INVISIBLE);
                }
            } else if (bodyView != null) {
                bodyView.setVisibility(View.VISIBLE);
                ((TextView) bodyView).setText(nativeAd.getBody());
            }
            View starRatingView = adView.getStarRatingView();
            if (nativeAd.getStarRating() == null) {
                if (starRatingView != null) {
                    starRatingView.setVisibility(View.INVISIBLE);
                }
            } else if (starRatingView != null) {
                // getStarRating returns a Double, which is unboxed and narrowed to float for
                // RatingBar; for example, 4.5 becomes 4.5f.
                double starRating = nativeAd.getStarRating();
                float rating = (float) starRating;
                ((RatingBar) starRatingView).setRating(rating);
                starRatingView.setVisibility(View.VISIBLE);
            }
            View priceView = adView.getPriceView();
            if (nativeAd.getPrice() == null) {
                if (priceView != null) {
                    priceView.setVisibility(View.INVISIBLE);
                }
            } else if (priceView != null) {
                priceView.setVisibility(View.VISIBLE);
                ((TextView) priceView).setText(nativeAd.getPrice());
            }
            // The body gets two lines only when both rating and price are absent. An ad with a
            // price but no rating gets a one-line body, leaving room for the price.
            if (nativeAd.getStarRating() == null && nativeAd.getPrice() == null) {
                if (bodyView != null) {
                    ((TextView) bodyView).setMaxLines(2);
                }
            } else {
                if (bodyView != null) {
                    ((TextView) bodyView).setMaxLines(1);
                }
            }
            View callToActionView = adView.getCallToActionView();
            if (callToActionView != null) {
                ((Button) callToActionView).setText(nativeAd.getCallToAction());
            }
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
