package app.base;

import android.view.View;
import android.widget.Toast;

import com.norriza.art.R;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import app.dialogs2.InfoDialog;
import app.models.OrderAddon;
import app.helpers.OrderSubmitTask;
import app.helpers.PaymentState;

import java.util.ArrayList;

/**
 * kind 0 shows the PSD file info; any other kind validates the form and submits the order.
 */
public final class PlaceOrderSubmitListener implements View.OnClickListener {
    public final int kind;
    public final PlaceCustomOrderActivity activity;

    public PlaceOrderSubmitListener(PlaceCustomOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = PlaceCustomOrderActivity.defaultOffset;
                new InfoDialog(activity, activity.getResources().getString(R.string.str_psd_file_info), activity.getResources().getString(R.string.psd_file_msg)).show();
                return;
            default:
                // All errors are hidden first, so only the field that fails on this attempt shows
                // one.
                activity.binding.nameError.setVisibility(View.GONE);
                activity.binding.emailError.setVisibility(View.GONE);
                activity.binding.phoneError.setVisibility(View.GONE);
                activity.binding.pageCountError.setVisibility(View.GONE);
                activity.binding.descriptionError.setVisibility(View.GONE);
                activity.binding.couponError.setVisibility(View.GONE);
                boolean isValidNumber = activity.binding.countryCodePicker.e();
                // Checks run in the order name, phone, email, page count, description. The first
                // failure shows its error, scrolls, and stops the submit.
                if (activity.binding.nameInput.getEditableText().toString().isEmpty()) {
                    activity.binding.nameError.setVisibility(View.VISIBLE);
                    activity.binding.scrollView.v();
                    return;
                } else if (!isValidNumber) {
                    activity.binding.phoneError.setVisibility(View.VISIBLE);
                    activity.binding.scrollView.v();
                    return;
                } else if (activity.binding.emailInput.getEditableText().toString().isEmpty() || !activity.binding.emailInput.getEditableText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+") && activity.binding.emailInput.getEditableText().toString().length() > 0) {
                    activity.binding.emailError.setVisibility(View.VISIBLE);
                    activity.binding.scrollView.v();
                    return;
                } else if (activity.binding.pageCountInput.getEditableText().toString().isEmpty()) {
                    activity.binding.pageCountError.setVisibility(View.VISIBLE);
                    activity.binding.scrollView.v();
                    return;
                } else if (activity.binding.descriptionInput.getEditableText().toString().isEmpty()) {
                    activity.binding.descriptionError.setVisibility(View.VISIBLE);
                    activity.binding.scrollView.e(130);
                    return;
                } else {
                    // Form values are copied into the activity before the policy check, so they
                    // stay stored even when submission is blocked there.
                    activity.customerName = activity.binding.nameInput.getEditableText().toString();
                    activity.customerEmail = activity.binding.emailInput.getEditableText().toString();
                    activity.customerPhone = activity.binding.phoneInput.getEditableText().toString();
                    activity.selectedSize = activity.binding.sizeText.getText().toString();
                    activity.pageCount = Integer.parseInt(activity.binding.pageCountInput.getEditableText().toString());
                    // Nothing is sent until the policy checkbox is accepted.
                    if (!activity.policyAccepted) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.strPolicy), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    activity.showProgress();
                    // The coupon is trimmed, so surrounding spaces never reach the order request.
                    String trim = activity.binding.couponInput.getEditableText().toString().trim();
                    PaymentState paymentState = activity.discountController;
                    String str = activity.launchParam;
                    String str2 = activity.customerName;
                    String str3 = activity.customerEmail;
                    String selectedCountryCodeWithPlus = activity.binding.countryCodePicker.getSelectedCountryCodeWithPlus();
                    String str4 = activity.customerPhone;
                    int i2 = activity.pageCount;
                    String str5 = activity.promoCode;
                    String str6 = activity.contactNo;
                    String str7 = activity.selectedSize;
                    ArrayList<OrderAddon> arrayList = activity.imageAdapter.items;
                    String obj = activity.binding.descriptionInput.getEditableText().toString();
                    boolean z = activity.firstAddonSelected;
                    boolean z2 = activity.secondAddonSelected;
                    String str8 = activity.pendingTitle;
                    int i3 = activity.totalAmount;
                    OrderDataCallback orderDataCallback = new OrderDataCallback(activity);
                    // The shared payment state is reset before the thread starts, so the callback
                    // cannot read the success flag or order id of an earlier attempt.
                    paymentState.success = false;
                    paymentState.message = null;
                    paymentState.orderId = null;
                    new Thread(new OrderSubmitTask(paymentState, str, str2, str3, selectedCountryCodeWithPlus, str4, i2, str7, obj, z, z2, str8, i3, trim, str5, str6, arrayList, orderDataCallback)).start();
                    return;
                }
        }
    }
}
