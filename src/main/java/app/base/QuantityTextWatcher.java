/*
 * Keeps the page count in step with its text field: hides the page error as typing starts, parses
 * the count into the activity's quantity, caps it at 99 and recomputes totals on every change.
 */
package app.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;

public final class QuantityTextWatcher implements TextWatcher {
    public final UpdateCustomOrderActivity activity;
    public QuantityTextWatcher(UpdateCustomOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        activity.binding.tvReqPageError.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Empty text skips parsing, so quantity keeps its last value while totals still recompute.
        if (!activity.binding.edtNumberOfPages.getEditableText().toString().isEmpty()) {
            activity.quantity = Integer.parseInt(activity.binding.edtNumberOfPages.getEditableText().toString());
            // Quantity is capped at 99
            if (activity.quantity > 99){
                activity.binding.edtNumberOfPages.setText(String.valueOf(99));
                activity.binding.edtNumberOfPages.setSelection(   2);
            }
        }
        activity.updateTotals();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
