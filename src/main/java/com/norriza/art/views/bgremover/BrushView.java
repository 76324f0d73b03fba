/*
 * Draws a cursor over the image at centerX/centerY, with its shape chosen by mode. Mode 1 draws a
 * translucent red disc raised by verticalOffset. Mode 2 draws a red crosshair ring raised by
 * modeTwoOffset. Mode 3 draws strokePath in green plus a crosshair ring raised by verticalOffset.
 * A small red dot marks the point itself whenever the cursor is raised above it. All sizes scale
 * with the truncated screen density.
 */
package com.norriza.art.views.bgremover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class BrushView extends ImageView {

    public final int MODE_CIRCLE = 1;
    public final int MODE_RING = 2;
    public final int MODE_PATH = 3;
    public final Path strokePath;
    public final int alpha = 200;
    /**
     * Both start at 0, so the cursor sits at the top-left corner until a caller moves it.
     */
    public float centerX = 0 * 166;
    public float centerY = 0 * 200;
    public final float ringRadius;
    /**
     * Distance the disc or path-mode ring sits above the point, kept clear of the finger: 100 ×
     * density, so 300 px at density 3.
     */
    public float verticalOffset;
    public final float dotRadius;
    public final float modeTwoOffset;
    public int mode = MODE_CIRCLE;
    public final int density;
    /**
     * Radius of the mode 1 disc; it can be changed, and it starts equal to ringRadius.
     */
    public float handleRadius;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // Density is truncated: 1.5 becomes 1 and 2.75 becomes 2, and it is never less than 1.
        this.density = Math.max(1, (int) displaymetrics.density);
        // At density 2 this gives ring 66, dot 12, offsets 200 and 100.
        ringRadius = density * 33;
        strokePath = new Path();
        verticalOffset = density * 100;
        dotRadius = density * 6;
        modeTwoOffset = density * 50;
        handleRadius = ringRadius;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        // Mode 0 stops after the image is drawn, so no cursor appears.
        if (mode == 0) {
            System.out.println("dhaka TRANSPARENT");
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }

        // The path is drawn before the ring, so the ring lies on top of it.
        if (mode == MODE_PATH) {
            final Paint paint = new Paint();
            paint.setColor(Color.argb(alpha, 0, 255, 0));
            paint.setStrokeWidth(3 * density);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(strokePath, paint);
        }

        // The dot shows the exact point under the raised cursor; ring mode always draws it.
        if (verticalOffset > 0 || mode == MODE_RING) {
            final Paint paint = new Paint();
            paint.setColor(Color.argb(255, 255, 0, 0));
            paint.setAntiAlias(true);
            canvas.drawCircle(centerX, centerY, dotRadius, paint);
        }

        if (mode == MODE_CIRCLE) {
            final Paint paint = new Paint();
            paint.setColor(Color.argb(alpha, 255, 0, 0));
            paint.setAntiAlias(true);
            canvas.drawCircle(centerX, centerY - verticalOffset, handleRadius, paint);
            // Returning here keeps the later mode branches from also drawing.
            return;
        }
        if (mode == MODE_RING) {
            final Paint paint = new Paint();
            paint.setColor(Color.argb(alpha, 255, 0, 0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4 * density);
            paint.setAntiAlias(true);
            canvas.drawCircle(centerX, centerY - modeTwoOffset, ringRadius, paint);
            paint.setStrokeWidth(density);

            // The two thin lines form a crosshair through the ring's centre.
            canvas.drawLine(centerX - ringRadius,
                    centerY - modeTwoOffset,
                    centerX + ringRadius,
                    centerY - modeTwoOffset,
                    paint);

            canvas.drawLine(centerX,
                    centerY - ringRadius - modeTwoOffset,
                    centerX,
                    centerY + ringRadius - modeTwoOffset,
                    paint);
            return;
        }

        if (mode == MODE_PATH) {
            final Paint paint = new Paint();
            paint.setColor(Color.argb(alpha, 255, 0, 0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4 * density);
            paint.setAntiAlias(true);
            // Path mode raises its ring by verticalOffset rather than modeTwoOffset.
            canvas.drawCircle(centerX, centerY - verticalOffset, ringRadius, paint);
            paint.setStrokeWidth(density);

            canvas.drawLine(centerX - ringRadius,
                    centerY - verticalOffset,
                    centerX + ringRadius,
                    centerY - verticalOffset,
                    paint);

            canvas.drawLine(centerX,
                    centerY - ringRadius - verticalOffset,
                    centerX,
                    centerY + ringRadius - verticalOffset,
                    paint);
        }
    }

    /**
     * This does not redraw the view; a caller must call invalidate for the new mode to show.
     */
    public void setMode(int i) {
        this.mode = i;
    }

}
