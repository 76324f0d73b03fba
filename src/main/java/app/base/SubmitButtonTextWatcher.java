/*
 * Keeps the apply promo button in step with the promo code field. The button is disabled and
 * greyed as each edit begins, then enabled in the primary colour only if the field is not empty
 * afterwards.
 */
package app.base;

import android.text.Editable;
import android.text.TextWatcher;

import com.norriza.art.R;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

public final class SubmitButtonTextWatcher implements TextWatcher {
    public final PlaceCustomOrderActivity activity;

    public SubmitButtonTextWatcher(PlaceCustomOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        PlaceCustomOrderActivity this$0 = activity;
        // Disabling here means the button starts every edit off; onTextChanged turns it back on
        // when text remains.
        this$0.b.tvApplyPromotinalCode.setEnabled(false);
        this$0.b.tvApplyPromotinalCode.setTextColor(this$0.getResources().getColor(R.color.placeholder_grey, null));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        PlaceCustomOrderActivity this$0 = activity;
        // Clearing the field leaves the button disabled and grey, so it cannot be pressed with an
        // empty code.
        if (!this$0.b.edtPromotionalCode.getEditableText().toString().isEmpty()) {
            this$0.b.tvApplyPromotinalCode.setEnabled(true);
            this$0.b.tvApplyPromotinalCode.setTextColor(this$0.getResources().getColor(R.color.colorPrimary, null));
            return;
        }
        this$0.b.tvApplyPromotinalCode.setEnabled(false);
        this$0.b.tvApplyPromotinalCode.setTextColor(this$0.getResources().getColor(R.color.placeholder_grey, null));
    }
}
