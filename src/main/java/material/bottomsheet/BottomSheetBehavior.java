package material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import callback.SheetCallback;

/**
 * The material BottomSheetBehavior with a slide callback readable from this package, for
 * SheetAnimatorListener: callback gets each animated value.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public SheetCallback callback;

    public BottomSheetBehavior() {
        super();
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
