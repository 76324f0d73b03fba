/*
 * Watches the page count field. It hides the page error as an edit begins, keeps pageCount in step
 * with the text, caps it at 99 and reprices the order on every change.
 */
package app.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

public final class QuantityTextWatcher2 implements TextWatcher {
    public final PlaceCustomOrderActivity activity;

    public QuantityTextWatcher2(PlaceCustomOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        activity.b.tvReqPageError.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        PlaceCustomOrderActivity this$0 = activity;
        if (!this$0.b.edtNumberOfPages.getEditableText().toString().isEmpty()) {
            this$0.pageCount = Integer.parseInt(this$0.b.edtNumberOfPages.getEditableText().toString());
            if (this$0.pageCount > 99) {
                // Writing "99" fires this watcher again, and that pass reads 99, which is not over
                // the cap, so it stops there. Typing 150 ends with pageCount at 99 and the cursor
                // after both digits.
                this$0.b.edtNumberOfPages.setText(String.valueOf(99));
                this$0.b.edtNumberOfPages.setSelection(2);
            }
        }
        // This runs even when the field is empty, and pageCount then keeps its last value.
        this$0.updatePriceSummary();
    }
}
