/*
 * ViewPager2 page transformer that shrinks pages vertically as they move away from the centre.
 */
package app.callbacks;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageScaleTransformer implements ViewPager2.PageTransformer {

    public final int mode;

    public PageScaleTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public void transformPage(View page, float position) {
        switch (mode) {
            // At position 0 the scale is 1.0, at 0.5 it is 0.925, and at 1 it is 0.85; the default
            // case gives the same values.
            case 0 -> page.setScaleY((1 - Math.abs(position)) * 0.15f + 0.85f);
            default -> page.setScaleY(0.85f + (1 - Math.abs(position)) * 0.15f);
        }
    }
}
