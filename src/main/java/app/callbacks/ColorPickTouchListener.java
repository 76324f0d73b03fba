/*
 * Samples the color of ColorPickActivity's photo bitmap under the finger and shows it in the
 * preview view.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.norriza.art.activities.ColorPickActivity;

public final class ColorPickTouchListener implements View.OnTouchListener {
    public final ColorPickActivity activity;

    public ColorPickTouchListener(ColorPickActivity colorPickActivity) {
        this.activity = colorPickActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ColorPickActivity colorPickActivity = this.activity;
        int action = motionEvent.getAction();
        // Pick the color under the finger on touch down and move
        if (action == 0 || action == 2) {
            colorPickActivity.pickScale = motionEvent.getX();
            float y = motionEvent.getY();
            try {
                // Touch coordinates are used directly as bitmap pixel coordinates. getPixel throws
                // IllegalArgumentException outside the bitmap, and the selection then becomes 0,
                // which is transparent.
                int pixel = colorPickActivity.photoBitmap.getPixel((int) colorPickActivity.pickScale, (int) y);
                colorPickActivity.selectedColor = pixel;
                colorPickActivity.colorPreview.setBackgroundColor(pixel);
                return true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                colorPickActivity.selectedColor = 0;
                colorPickActivity.colorPreview.setBackgroundColor(0);
                return true;
            }
        } else {
            return true;
        }
    }
}
