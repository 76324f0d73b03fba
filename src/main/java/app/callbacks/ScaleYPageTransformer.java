package app.callbacks;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

// Shrinks pages vertically the further they are from the centre
public final class ScaleYPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float position) {
        // Scale is 1.0 for the centred page (position 0) and 0.85 at one page away; |position| 2
        // gives 0.7, so far pages keep shrinking.
        view.setScaleY(0.85f + ((1 - Math.abs(position)) * 0.15f));
    }
}
