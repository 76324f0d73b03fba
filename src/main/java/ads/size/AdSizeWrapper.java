/*
 * Wraps a Google Mobile Ads AdSize in an immutable value object and offers a set of ready-made
 * standard sizes. Equality, hashing and text all defer to the wrapped size, so two wrappers built
 * separately from the same dimensions compare equal.
 */
package ads.size;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class AdSizeWrapper {

    /**
     * Each constant is one shared instance, and the numeric ones go through the int constructor,
     * so BANNER holds a new AdSize of 320 by 50.
     */
    @RecentlyNonNull
    public static final AdSizeWrapper FLUID = new AdSizeWrapper(AdSize.FLUID);

    @RecentlyNonNull
    public static final AdSizeWrapper BANNER = new AdSizeWrapper(320, 50);

    @RecentlyNonNull
    public static final AdSizeWrapper MEDIUM_RECTANGLE = new AdSizeWrapper(300, 250);

    @RecentlyNonNull
    public static final AdSizeWrapper LARGE_BANNER = new AdSizeWrapper(468, 60);

    @RecentlyNonNull
    public static final AdSizeWrapper LEADERBOARD = new AdSizeWrapper(728, 90);

    @RecentlyNonNull
    public static final AdSizeWrapper WIDE_SKYSCRAPER = new AdSizeWrapper(160, 600);

    public final AdSize adSize;

    public AdSizeWrapper(@RecentlyNonNull AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSizeWrapper(int width, int height) {
        this(new AdSize(width, height));
    }

    @Override
    public final boolean equals(@RecentlyNonNull Object object) {
        // Any object that is not a wrapper is unequal, null included, since instanceof is false
        // for null.
        if (!(object instanceof AdSizeWrapper)) {
            return false;
        }

        AdSizeWrapper other = (AdSizeWrapper) object;
        return this.adSize.equals(other.adSize);
    }

    @Override
    public final int hashCode() {
        return this.adSize.hashCode();
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        return this.adSize.toString();
    }

}
