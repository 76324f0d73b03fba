/*
 * Masks the text shown in a view. getTransformation tags editable text with a weakly held ViewSpan
 * for its view and returns a MaskedText wrapper that reads the live source on every access.
 * MaskedText replaces each character with the mask character unless the character lies in the
 * sentinelSpan range or in a LayoutSpan range that its checks accept. LayoutSpans are stripped
 * whenever a new transformation is set and whenever the view loses focus, so any range they reveal
 * is hidden again at those points. The class also implements TextWatcher.
 */
package app.dialogs;

import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.GetChars;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.text.style.UpdateLayout;
import android.view.View;

import java.lang.ref.WeakReference;

public final class MaskingTransformation implements TransformationMethod, TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to do
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing to do
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!(s instanceof Spannable)) {
            return;
        }

        // Looks up the attached view; the result is not used further.
        Spannable text = (Spannable) s;
        ViewSpan[] vspans = text.getSpans(0, s.length(), ViewSpan.class);
        View v = null;
        for (int i = 0; i < vspans.length && v == null; ++i) {
            v = vspans[i].get();
        }
    }

    @Override
    public CharSequence getTransformation(CharSequence c, View v) {
        // Only Spannable text can carry spans; any other CharSequence is wrapped as it is, with no
        // ViewSpan attached.
        if (c instanceof Spannable) {
            Spannable text = (Spannable) c;

            // Remove spans added by an earlier call.
            ViewSpan[] vspans = text.getSpans(0, text.length(), ViewSpan.class);
            for (ViewSpan vspan : vspans) {
                text.removeSpan(vspan);
            }

            LayoutSpan[] lspans = text.getSpans(0, text.length(), LayoutSpan.class);
            for (LayoutSpan lspan : lspans) {
                text.removeSpan(lspan);
            }

            // Add a new span so we can later find our View.
            text.setSpan(new ViewSpan(v), 0, 0, Spannable.SPAN_POINT_POINT);
        }

        return new MaskedText(c);
    }

    @Override
    public void onFocusChanged(View v, CharSequence s, boolean focused, int dir, Rect rect) {
        // Losing focus drops every LayoutSpan, so characters they covered are masked again on the
        // next read; gaining focus changes nothing.
        if (!focused && s instanceof Spannable) {
            Spannable text = (Spannable) s;

            LayoutSpan[] lspans = text.getSpans(0, text.length(), LayoutSpan.class);
            for (LayoutSpan lspan : lspans) {
                text.removeSpan(lspan);
            }
        }
    }

    /**
     * Shared by every instance. MaskedText leaves characters between its start and end unmasked,
     * and while it is attached to no text getSpanStart and getSpanEnd return -1, which makes that
     * range empty.
     */
    public static final NoCopySpan.Concrete sentinelSpan = new NoCopySpan.Concrete();

    static {
        // Allocated and discarded.
        new NoCopySpan.Concrete();
    }

    /**
     * Holds its View through a WeakReference so a span left in the text does not keep the view
     * alive; as a NoCopySpan it is not carried over when the text is copied into a new spannable.
     * The constructor casts to View, so a non-View argument throws ClassCastException.
     */
    public static final class ViewSpan extends WeakReference<View> implements android.text.NoCopySpan {

        public ViewSpan(Object view) {
            super((View) view);
        }
    }

    public static final class LayoutSpan extends Handler implements UpdateLayout, Runnable {

        public static final int flag = 0;

        @Override
        public final void run() {
            throw null;
        }
    }

    /**
     * Wraps source without copying it: length matches the source one for one and characters are
     * produced on demand, so later edits to the source appear on the next read.
     */
    public static final class MaskedText implements CharSequence, GetChars {

        public MaskedText(CharSequence text) {
            source = text;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int off) {
            // A source without spans has nothing to reveal, so every offset gets the mask
            // character.
            if (source instanceof Spanned) {
                Spanned sp = (Spanned) source;

                int start = sp.getSpanStart(sentinelSpan);
                int end = sp.getSpanEnd(sentinelSpan);

                // Only an offset inside the sentinel range returns the real character. While the
                // sentinel is unattached, start and end are both -1, so no offset qualifies here.
                if (off >= start && off < end) {
                    return source.charAt(off);
                }

                int length = sp.length();
                LayoutSpan[] lspans = sp.getSpans(0, length, LayoutSpan.class);
                for (LayoutSpan lspan : lspans) {
                    if (sp.getSpanStart(null) < 0) {
                        continue;
                    }

                    start = sp.getSpanStart(lspan);
                    end = sp.getSpanEnd(lspan);
                    if (off >= start && off < end) {
                        return source.charAt(off);
                    }
                }
            }

            return '\u25CF';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // The buffer is sized end - start, so an end before start throws
            // NegativeArraySizeException, and bounds past the source fail inside
            // TextUtils.getChars.
            char[] buf = new char[end - start];
            getChars(start, end, buf, 0);
            return String.copyValueOf(buf);
        }

        @Override
        public void getChars(int start, int end, char[] dest, int destoff) {
            // Copies the real characters first and then overwrites only the masked positions, so
            // revealed positions need no second pass.
            TextUtils.getChars(source, start, end, dest, destoff);

            int sentinelStart = -1;
            int sentinelEnd = -1;

            int[] okstart = null;
            int[] okend = null;
            int oklen = 0;

            if (source instanceof Spanned) {
                Spanned sp = (Spanned) source;

                sentinelStart = sp.getSpanStart(sentinelSpan);
                sentinelEnd = sp.getSpanEnd(sentinelSpan);

                LayoutSpan[] lspans = sp.getSpans(0, sp.length(), LayoutSpan.class);
                oklen = lspans.length;
                okstart = new int[oklen];
                okend = new int[oklen];

                for (int i = 0; i < oklen; i++) {
                    if (sp.getSpanStart(null) >= 0) {
                        okstart[i] = sp.getSpanStart(lspans[i]);
                        okend[i] = sp.getSpanEnd(lspans[i]);
                    }
                }
            }

            // Example: source "secret", start 2, end 5, sentinel over [3,4) and no LayoutSpans.
            // dest first receives c, r, e; offsets 2 and 4 are then masked, leaving mask, r, mask.
            // i is a source index, and the matching dest slot is i - start + destoff.
            for (int i = start; i < end; i++) {
                if (i >= sentinelStart && i < sentinelEnd) {
                    continue;
                }

                boolean ok = false;
                for (int j = 0; j < oklen; j++) {
                    if (i >= okstart[j] && i < okend[j]) {
                        ok = true;
                        break;
                    }
                }

                if (ok) {
                    continue;
                } else {
                    dest[i - start + destoff] = '\u25CF';
                }
            }
        }

        @Override
        public String toString() {
            // Returns the whole text in its masked form, the same as subSequence over the full
            // length.
            return subSequence(0, source.length()).toString();
        }

        public final CharSequence source;
    }
}
