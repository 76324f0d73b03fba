/*
 * Builds a square bitmap drawable showing white initials centered on a transparent background.
 * context, text and bitmapSize must be set before calling buildDrawable, and size sets the text
 * scale. For text longer than one character, only the first character of each space-separated word
 * is kept.
 */
package app.poster.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class InitialsDrawableBuilder {
    public Context context;
    /**
     * The bitmap's width and height in pixels. It starts at 0, and Bitmap.createBitmap rejects a
     * size of 0, so this must be set.
     */
    public int bitmapSize;

    public String text = "";
    /**
     * Sets the text size, not the bitmap size. See the calculation in buildDrawable.
     */
    public int size = 150;

    public final BitmapDrawable buildDrawable() {
        if (Intrinsics.areEqual(text, "")) {
            throw new NullPointerException("No text provided, call text(<your_text>) before calling this method");
        }
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        int i = this.size;
        String str = this.text;
        int i2 = this.bitmapSize;

        // A single character is kept as it is. Longer text is reduced to initials, so "poster
        // maker" becomes "pm" and a single word like "ab" becomes "a".
        if (str.length() > 1) {
            String[] strArr = {" "};
            StringBuilder sb = new StringBuilder();
            List words = StringsKt.split(str, strArr, false, 0);
            Iterator it = words.iterator();
            while (it.hasNext()) {
                String word = (String) it.next();
                // repeated or trailing spaces give empty parts
                if (!word.isEmpty()) {
                    sb.append(word.charAt(0));
                }
            }
            str = sb.toString();
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        }

        Paint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // With size 150 this is about 36.36 scaled pixels. At a scaledDensity of 2 that gives
        // about 72.7 px.
        textPaint.setTextSize((float) (i / 4.125) * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "poppins_medium_500.ttf"));

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Color 0 is fully transparent, so the fill below leaves the bitmap clear.
        paint.setColor(0);

        Rect rect = new Rect(0, 0, i2, i2);
        Bitmap createBitmap = Bitmap.createBitmap(i2, i2, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawRect(rect, paint);
        paint.setColor(0);

        RectF rectF = new RectF(rect);
        float measureText = textPaint.measureText(str, 0, str.length());
        rectF.right = measureText;
        rectF.bottom = textPaint.descent() - textPaint.ascent();

        // Centers horizontally. For example, with bitmapSize 200 and a text width of 80, left
        // becomes 60.
        rectF.left += (rect.width() - measureText) / 2.0f;
        // Centers the text's ascent-to-descent box vertically. For a 50 px tall box in 200 px, top
        // becomes 75.
        rectF.top += (rect.height() - rectF.bottom) / 2.0f;

        // ascent is negative, so top - ascent moves down from the box's top to the baseline.
        canvas.drawText(str, rectF.left, rectF.top - textPaint.ascent(), textPaint);
        return new BitmapDrawable(context.getResources(), createBitmap);
    }
}
