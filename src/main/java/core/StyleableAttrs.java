package core;

import com.norriza.art.R;

/**
 * Attribute table of the native ad view (res/values/attrs.xml): index 1 is isBanner.
 */
public final class StyleableAttrs {
    public static final int[] attrs = R.styleable.CraftyNativeAdView;

    private StyleableAttrs() {
    }
}
