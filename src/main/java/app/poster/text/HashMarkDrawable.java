/*
 * Draws a black "#" at 18sp in the bundled Poppins medium font, for use as an inline drawable next
 * to text.
 */
package app.poster.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public final class HashMarkDrawable extends Drawable {
    public final String text = "#";
    public final TextPaint textPaint;
    public final Rect bounds;
    public final int textSize;

    public HashMarkDrawable(Context context) {
        this.textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);

        // Unit 2 is COMPLEX_UNIT_SP, so the size follows the user's font scale. The result is
        // truncated to whole pixels.
        this.textSize = (int) TypedValue.applyDimension(2, 18.0f, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "poppins_medium_500.ttf"));
        textPaint.setAntiAlias(true);

        Rect rect = new Rect();

        this.bounds = rect;
        // Measures the glyph's tight pixel bounds for "#" into bounds.
        textPaint.getTextBounds("#", 0, 1, rect);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Shifts the canvas up by half the text size, so the text is drawn relative to the
        // drawable's vertical center rather than its top.
        canvas.translate(0.0f, (-textSize) / 2.0f);
        // The layout width is 1 pixel. One character cannot be broken, so it is laid out as a
        // single line.
        new StaticLayout(text, textPaint, 1, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).draw(canvas);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because everything around the glyph stays transparent.
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
        textPaint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }
}
