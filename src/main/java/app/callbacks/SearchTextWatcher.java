package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.norriza.art.activities.TempSearchResultActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final TempSearchResultActivity activity;

    public SearchTextWatcher(TempSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // 0 and 8 are View.VISIBLE and View.GONE.
        int visibility = 0;
        // Visibility follows the field length, so the clear icon is hidden only when the field
        // is empty.
        if (s.length() != 0) {
            // Non-empty text shows the icon only when it is not already visible, which avoids a
            // redundant visibility call.
            if (ImageView.class.cast(this.activity.binding.clearButton).getVisibility() != 0) {
                visibility = 0;
            } else {
                return;
            }
        } else {
            visibility = 8;
        }
        ImageView.class.cast(this.activity.binding.clearButton).setVisibility(visibility);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
