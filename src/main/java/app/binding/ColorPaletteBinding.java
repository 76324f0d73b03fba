/*
 * Holds the views of one of three layouts in one set of fields, and variant records which
 * constructor filled them. inflate builds variant 0 from the web view layout, and bind builds
 * variant 2 from an existing palette tree. The slider constructor builds variant 1 straight from
 * its caller's arguments. Both factories look up required children in a fixed order and throw at
 * the first one missing. Most fields are typed View, so check variant before casting one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.ads.views.CraftyNativeAdView;
import com.norriza.art.R;
import com.norriza.art.views.ColorPaletteView;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBindings;

public final class ColorPaletteBinding {
    // Tells which of the constructors filled the view fields
    public final int variant;
    public final RelativeLayout rootView;
    /**
     * Holds a ColorPaletteView in variant 2, a Slider in variant 1 and the ad view in variant 0,
     * so any cast must match the variant.
     */
    public final View colorPalette;
    /**
     * A RecyclerView in variant 2, a Slider in variant 1 and a ProgressBar in variant 0.
     */
    public final View colorRecycler;
    public final ImageView loutColorBack;
    public final RelativeLayout loutColorPaletteView;
    /**
     * A LinearLayout in variant 2 and a TextView otherwise; in variant 0 that TextView is the
     * title.
     */
    public final View layoutControl;
    /**
     * An ImageView in variant 2, a TextView in variant 1 and a WebView in variant 0.
     */
    public final View loutColorClose;

    /**
     * Stores its arguments with no lookup or null check, so a null argument stays null in the
     * field.
     */
    public ColorPaletteBinding(RelativeLayout rootView, ImageView loutColorBack,
                               RelativeLayout loutColorPaletteView, Slider colorPalette,
                               Slider colorRecycler, TextView layoutControl,
                               TextView loutColorClose) {
        this.variant = 1;
        this.rootView = rootView;
        this.loutColorBack = loutColorBack;
        this.loutColorPaletteView = loutColorPaletteView;
        this.colorPalette = colorPalette;
        this.colorRecycler = colorRecycler;
        this.layoutControl = layoutControl;
        this.loutColorClose = loutColorClose;
    }

    /**
     * Used by inflate: the ad view goes to colorPalette, the header to loutColorPaletteView, the
     * progress bar to colorRecycler, the title to layoutControl and the web view to
     * loutColorClose.
     */
    public ColorPaletteBinding(RelativeLayout rootView, CraftyNativeAdView colorPalette,
                               RelativeLayout loutColorPaletteView, ImageView loutColorBack,
                               ProgressBar colorRecycler, TextView layoutControl,
                               WebView loutColorClose) {
        this.variant = 0;
        this.rootView = rootView;
        this.colorPalette = colorPalette;
        this.loutColorPaletteView = loutColorPaletteView;
        this.loutColorBack = loutColorBack;
        this.colorRecycler = colorRecycler;
        this.layoutControl = layoutControl;
        this.loutColorClose = loutColorClose;
    }

    public ColorPaletteBinding(RelativeLayout rootView,
                               ColorPaletteView colorPalette, RecyclerView colorRecycler,
                               LinearLayout layoutControl, ImageView loutColorBack,
                               ImageView loutColorClose, RelativeLayout loutColorPaletteView) {
        this.variant = 2;
        this.rootView = rootView;
        this.colorPalette = colorPalette;
        this.colorRecycler = colorRecycler;
        this.layoutControl = layoutControl;
        this.loutColorBack = loutColorBack;
        this.loutColorClose = loutColorClose;
        this.loutColorPaletteView = loutColorPaletteView;
    }

    /**
     * Inflates activity_web_view and builds variant 0 from it.
     */
    public static ColorPaletteBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must add getRoot() to its own
        // hierarchy.
        View rootView = inflater.inflate(R.layout.activity_web_view, null, false);
        // i always holds the id being looked up, so the exception after the nested ifs names the
        // missing view; if adView and header are found but loutBack is not, i stays R.id.loutBack.
        int i = R.id.adView;
        CraftyNativeAdView adView = (CraftyNativeAdView) ViewBindings.findChildViewById(rootView, i);
        if (adView != null) {
            i = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
            if (header != null) {
                i = R.id.loutBack;
                ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (back != null) {
                    i = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                    if (progressBar != null) {
                        i = R.id.tvTitle;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (title != null) {
                            i = R.id.webView;
                            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, i);
                            if (webView != null) {
                                // Casting the root means a layout whose root is not a
                                // RelativeLayout fails with ClassCastException, not with the
                                // missing-view message.
                                return new ColorPaletteBinding((RelativeLayout) rootView, adView, header, back, progressBar, title, webView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an already inflated tree as variant 2; findChildViewById searches below rootView, so
     * the six ids must be on descendants, not on the root itself.
     */
    public static ColorPaletteBinding bind(View rootView) {
        int i = R.id.colorPaletteView;
        ColorPaletteView colorPalette = (ColorPaletteView) ViewBindings.findChildViewById(rootView, i);
        if (colorPalette != null) {
            i = R.id.colorRv;
            RecyclerView colorRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (colorRecycler != null) {
                i = R.id.layoutControl;
                LinearLayout layoutControl = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutControl != null) {
                    i = R.id.loutColorBack;
                    ImageView loutColorBack = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (loutColorBack != null) {
                        i = R.id.loutColorClose;
                        ImageView loutColorClose = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (loutColorClose != null) {
                            i = R.id.loutColorPaletteView;
                            RelativeLayout loutColorPaletteView = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                            if (loutColorPaletteView != null) {
                                return new ColorPaletteBinding((RelativeLayout) rootView, colorPalette, colorRecycler, layoutControl, loutColorBack, loutColorClose, loutColorPaletteView);
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the failed lookup, e.g. R.id.colorRv when the palette view exists but
        // the recycler does not; getResourceName turns it into package:type/name form.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
