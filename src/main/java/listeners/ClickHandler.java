package listeners;

import android.view.View;

import com.norriza.art.activities.WebViewActivity;

/**
 * Click listener of the web page viewer. Kind 11 is its back button.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 11) {
            ((WebViewActivity) target).onBackPressed();
        }
    }
}
