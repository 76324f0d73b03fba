// Stand-in for media3-ui's androidx.media3.ui.DefaultTimeBar (renamed b_2; media3 is not served): only
// the fields the copied control-view layout code sets. a is the bar's bounds, c0 the scrubber scale
// animator, d0 the scrubber scale and e0 whether the scrubber is hidden.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class b_2 extends View {
    public final Rect a = new Rect();
    public final ValueAnimator c0 = ValueAnimator.ofFloat(0.0f, 1.0f);
    public float d0 = 1.0f;
    public boolean e0;

    public b_2(Context context) {
        super(context);
    }
}
