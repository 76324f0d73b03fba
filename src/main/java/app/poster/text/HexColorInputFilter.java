/*
 * Limits typed or pasted text to upper-case hex digits, for a color code field on the palette.
 * Characters that are not hex digits are dropped. For example, pasting "1f#zz" inserts "1F".
 */
package app.poster.text;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.norriza.art.views.ColorPaletteView;

import java.util.Locale;

public final class HexColorInputFilter implements InputFilter {
    public final ColorPaletteView palette;

    public HexColorInputFilter(ColorPaletteView palette) {
        this.palette = palette;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int defaultValue = ColorPaletteView.DEFAULT_VALUE;
        palette.getClass();

        String toUpperCase;
        StringBuilder sb = new StringBuilder(end - start);
        // z2 stays true only if every character is a hex digit. Returning null then keeps the
        // input exactly as typed when nothing needs upper-casing, so "ab" and "a-b" both become "AB".
        boolean z2 = true;
        for (int i = start; i < end; i++) {
            char charAt = source.charAt(i);
            if ("abcdefABCDEF0123456789".contains(String.valueOf(charAt))) {
                sb.append(String.valueOf(charAt).toUpperCase(Locale.ROOT));
            } else {
                z2 = false;
            }
        }
        // Both conditions are needed. z2 alone would accept lower-case input unchanged, and the
        // equals check alone could not be true once a character was dropped.
        if (z2 && TextUtils.equals(sb, source.subSequence(start, end))) {
            toUpperCase = null;
        } else {
            if (source instanceof Spanned) {
                SpannableString spannableString = new SpannableString(sb);
                // Spans from the source are copied onto the filtered text, but only the plain
                // string is returned.
                TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, spannableString, 0);
                toUpperCase = spannableString.toString();
            } else {
                toUpperCase = sb.toString();
            }
            toUpperCase = toUpperCase.toUpperCase(Locale.ROOT);
        }
        return toUpperCase;
    }
}
