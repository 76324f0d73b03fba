/*
 * Kind 0 shows the PSD file info dialog; any other kind validates the order form and submits it.
 * Fields are checked in a fixed order, and the first failure shows its error and stops the submit.
 * When every check passes, the form values are copied into the activity and the policy box must be
 * ticked. A background OrderSubmitTask then sends the whole order, with an OrderDataCallback for
 * the reply.
 */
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
                // Every error label is hidden first so that only this attempt's error shows.
                activity.b.tvNameError.setVisibility(View.GONE);
                activity.b.tvEmailError.setVisibility(View.GONE);
                activity.b.tvContactError.setVisibility(View.GONE);
                activity.b.tvReqPageError.setVisibility(View.GONE);
                activity.b.tvNotesError.setVisibility(View.GONE);
                activity.b.tvChooseOptionError.setVisibility(View.GONE);
                // The country code picker decides whether the full phone number is valid.
                boolean isValidNumber = activity.b.ccp.isValidFullNumber();
                if (activity.b.edtName.getEditableText().toString().isEmpty()) {
                    activity.b.tvNameError.setVisibility(View.VISIBLE);
                    // Errors for fields above the notes scroll the form to the top; the notes
                    // error scrolls it to the bottom.
                    activity.b.scrollView.fullScroll(View.FOCUS_UP);
                    return;
                } else if (!isValidNumber) {
                    activity.b.tvContactError.setVisibility(View.VISIBLE);
                    activity.b.scrollView.fullScroll(View.FOCUS_UP);
                    return;
                } else if (activity.b.edtEmail.getEditableText().toString().isEmpty() || !activity.b.edtEmail.getEditableText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+") && activity.b.edtEmail.getEditableText().toString().length() > 0) {
                    activity.b.tvEmailError.setVisibility(View.VISIBLE);
                    activity.b.scrollView.fullScroll(View.FOCUS_UP);
                    return;
                } else if (activity.b.edtNumberOfPages.getEditableText().toString().isEmpty()) {
                    activity.b.tvReqPageError.setVisibility(View.VISIBLE);
                    activity.b.scrollView.fullScroll(View.FOCUS_UP);
                    return;
                } else if (activity.b.edtNotes.getEditableText().toString().isEmpty()) {
                    activity.b.tvNotesError.setVisibility(View.VISIBLE);
                    activity.b.scrollView.fullScroll(View.FOCUS_DOWN);
                    return;
                } else {
                    // These values are stored on the activity before the policy check, so they
                    // stay set even when the order is not sent.
                    activity.customerName = activity.b.edtName.getEditableText().toString();
                    activity.customerEmail = activity.b.edtEmail.getEditableText().toString();
                    activity.contactNumber = activity.b.edtContactNo.getEditableText().toString();
                    activity.selectedCountry = activity.b.tvDimension.getText().toString();
                    // The page field is non-empty here, and QuantityTextWatcher2 has already
                    // capped it at 99.
                    activity.pageCount = Integer.parseInt(activity.b.edtNumberOfPages.getEditableText().toString());
                    // hasReferenceImages is the flag toggled by the policy checkbox in
                    // ImageUploadClickListener. If the box is unticked, the order stops with the
                    // policy toast.
                    if (!activity.hasReferenceImages) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.strPolicy), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    activity.showProgress();
                    String trim = activity.b.edtPromotionalCode.getEditableText().toString().trim();
                    PaymentState paymentState = activity.discountController;
                    String str = activity.launchParam;
                    String str2 = activity.customerName;
                    String str3 = activity.customerEmail;
                    String selectedCountryCodeWithPlus = activity.b.ccp.getSelectedCountryCodeWithPlus();
                    String str4 = activity.contactNumber;
                    int i2 = activity.pageCount;
                    // promoCode and contactNo carry the chosen reference template's link and name;
                    // both are null when no template was chosen.
                    String str5 = activity.promoCode;
                    String str6 = activity.contactNo;
                    String str7 = activity.selectedCountry;
                    ArrayList<OrderAddon> arrayList = activity.imageAdapter.items;
                    String obj = activity.b.edtNotes.getEditableText().toString();
                    boolean z = activity.hasPsdFile;
                    boolean z2 = activity.hasExpressDelivery;
                    // pendingTitle is the setupUrl that OrderDataCallback stored from the pricing
                    // reply.
                    String str8 = activity.pendingTitle;
                    int i3 = activity.totalPrice;
                    OrderDataCallback orderDataCallback = new OrderDataCallback(activity);
                    // The shared PaymentState is reset before the thread starts, so the task does
                    // not read a previous attempt's success, message or order id.
                    paymentState.success = false;
                    paymentState.message = null;
                    paymentState.orderId = null;
                    // The submit runs on a new thread, with every value read on the UI thread
                    // beforehand. Its reply goes to the OrderDataCallback.
                    new Thread(new OrderSubmitTask(paymentState, str, str2, str3, selectedCountryCodeWithPlus, str4, i2, str7, obj, z, z2, str8, i3, trim, str5, str6, arrayList, orderDataCallback)).start();
                    return;
                }
        }
    }
}
