package androidx.activity;

import android.widget.ScrollView;

/**
 * The app's small UI steps posted to a view; kind picks the step. Kind 18: the report dialog's
 * ScrollView goes back to its top once its list has been laid out.
 */
public final class j_2 implements Runnable {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 14) {
            // Kind 14: a second after a successful payment, the order screen closes and hands
            // RESULT_OK (-1) back, as it does for any other payment result.
            com.norriza.art.customorder.activities.PlaceCustomOrderActivity activity =
                    (com.norriza.art.customorder.activities.PlaceCustomOrderActivity) target;
            activity.setResult(-1);
            activity.finish();
            return;
        }
        if (kind == 18) {
            ((ScrollView) target).scrollTo(0, 0);
        }
    }
}
