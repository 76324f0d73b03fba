package animation;

import android.graphics.Typeface;

import com.airbnb.lottie.FontAssetDelegate;

/**
 * Font delegate for the video animations: Lottie asks for a font by family and style.
 */
public abstract class FontDelegate extends FontAssetDelegate {

    public abstract Typeface getTypeface(String fontFamily, String fontStyle);

    @Override
    public Typeface fetchFont(String fontFamily, String fontStyle, String fontName) {
        return getTypeface(fontFamily, fontStyle);
    }
}
