package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.norriza.art.R;

/**
 * Views of activity_update_custom_order (UpdateCustomOrderActivity).
 */
public final class UpdateCustomOrderBinding {
    public final RelativeLayout rootView;
    public final CountryCodePicker picker;
    public final AppCompatEditText edtContactNo;
    public final LinearLayout loutPages;
    public final LinearLayout loutPrices;
    public final LinearLayout loutPlaceOrder;
    public final LinearLayout loutUpdate;
    public final AppCompatEditText edtName;
    public final AppCompatEditText edtEmail;
    public final AppCompatTextView tvDimension;
    public final AppCompatEditText edtNotes;
    public final AppCompatEditText edtNumberOfPages;
    public final AppCompatImageView imgPage;
    public final AppCompatTextView tvRefTemplateName;
    public final AppCompatTextView tvChooseRefTemplate;
    public final RecyclerView rvImages;
    /** The reference images list under the name the add-on delete uses (app.poster.sticker.LayerActionHandler). */
    public final RecyclerView addonList;
    public final ImageView loutBack;
    public final AppCompatTextView tvChooseDimension;
    public final AppCompatTextView tvAddToCart;
    public final AppCompatTextView tvPSDAddRemove;
    public final AppCompatTextView tvExDeliveryAddRemove;
    public final AppCompatTextView tvChooseImage;
    public final AppCompatImageView imgInfoBasicPrice;
    public final AppCompatImageView imgInfoExpressDelivery;
    public final AppCompatImageView imgInfoPSDFile;
    public final AppCompatImageView imgInfoRefImages;
    public final AppCompatTextView tvContactUs;
    public final AppCompatTextView tvBasicPrice;
    public final AppCompatTextView tvPerPagePrice;
    public final AppCompatTextView tvPSDPrice;
    public final AppCompatTextView tvExDeliveryPrice;
    public final AppCompatTextView tvTotalPrice;
    public final AppCompatTextView tvSubTotalPrice;
    public final AppCompatTextView tvReqPageError;
    public final NestedScrollView scrollView;

    // The form under the names the submit check uses (app.click.ClickDispatcher, default case):
    // the contact number is its "address" input, the chosen size its "size" input.
    public final AppCompatTextView nameError;
    public final AppCompatTextView phoneError;
    public final AppCompatTextView emailError;
    public final AppCompatTextView sizeError;
    public final AppCompatTextView addressError;
    public final AppCompatTextView pagesError;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText addressInput;
    public final AppCompatEditText pagesInput;
    public final AppCompatEditText notesInput;
    public final TextInput sizeInput;
    public final PhonePicker countryPicker;
    public final ScrollHelper scrollHelper;

    private UpdateCustomOrderBinding(RelativeLayout root) {
        rootView = root;
        picker = root.findViewById(R.id.picker);
        edtContactNo = root.findViewById(R.id.edtContactNo);
        loutPages = root.findViewById(R.id.loutPages);
        loutPrices = root.findViewById(R.id.loutPrices);
        loutPlaceOrder = root.findViewById(R.id.loutPlaceOrder);
        loutUpdate = root.findViewById(R.id.loutUpdate);
        edtName = root.findViewById(R.id.edtName);
        edtEmail = root.findViewById(R.id.edtEmail);
        tvDimension = root.findViewById(R.id.tvDimension);
        edtNotes = root.findViewById(R.id.edtNotes);
        edtNumberOfPages = root.findViewById(R.id.edtNumberOfPages);
        imgPage = root.findViewById(R.id.imgPage);
        tvRefTemplateName = root.findViewById(R.id.tvRefTemplateName);
        tvChooseRefTemplate = root.findViewById(R.id.tvChooseRefTemplate);
        rvImages = root.findViewById(R.id.rvImages);
        addonList = rvImages;
        loutBack = root.findViewById(R.id.loutBack);
        tvChooseDimension = root.findViewById(R.id.tvChooseDimension);
        tvAddToCart = root.findViewById(R.id.tvAddToCart);
        tvPSDAddRemove = root.findViewById(R.id.tvPSDAddRemove);
        tvExDeliveryAddRemove = root.findViewById(R.id.tvExDeliveryAddRemove);
        tvChooseImage = root.findViewById(R.id.tvChooseImage);
        imgInfoBasicPrice = root.findViewById(R.id.imgInfoBasicPrice);
        imgInfoExpressDelivery = root.findViewById(R.id.imgInfoExpressDelivery);
        imgInfoPSDFile = root.findViewById(R.id.imgInfoPSDFile);
        imgInfoRefImages = root.findViewById(R.id.imgInfoRefImages);
        tvContactUs = root.findViewById(R.id.tvContactUs);
        tvBasicPrice = root.findViewById(R.id.tvBasicPrice);
        tvPerPagePrice = root.findViewById(R.id.tvPerPagePrice);
        tvPSDPrice = root.findViewById(R.id.tvPSDPrice);
        tvExDeliveryPrice = root.findViewById(R.id.tvExDeliveryPrice);
        tvTotalPrice = root.findViewById(R.id.tvTotalPrice);
        tvSubTotalPrice = root.findViewById(R.id.tvSubTotalPrice);
        tvReqPageError = root.findViewById(R.id.tvReqPageError);
        scrollView = root.findViewById(R.id.scrollView);
        nameError = root.findViewById(R.id.tvReqNameError);
        phoneError = root.findViewById(R.id.tvReqPhoneError);
        emailError = root.findViewById(R.id.tvReqEmailError);
        sizeError = root.findViewById(R.id.tvReqSizeError);
        // The contact number is checked through the picker; its error is the phone one.
        addressError = phoneError;
        pagesError = tvReqPageError;
        nameInput = edtName;
        emailInput = edtEmail;
        addressInput = edtContactNo;
        pagesInput = edtNumberOfPages;
        notesInput = edtNotes;
        sizeInput = new TextInput(tvDimension);
        countryPicker = new PhonePicker(picker);
        scrollHelper = new ScrollHelper(this);
    }

    /** The chosen size, read like an input: an empty text means none was chosen. */
    public static final class TextInput {
        public final android.widget.TextView view;

        public TextInput(android.widget.TextView view) {
            this.view = view;
        }

        public android.text.Editable getEditableText() {
            return android.text.Editable.Factory.getInstance().newEditable(view.getText());
        }
    }

    /** The country code picker with the number field it validates. */
    public static final class PhonePicker {
        public final CountryCodePicker picker;

        public PhonePicker(CountryCodePicker picker) {
            this.picker = picker;
        }

        public boolean isValidNumber() {
            return picker.isValidFullNumber();
        }

        public String getSelectedCountryCodeWithPlus() {
            return picker.getSelectedCountryCodeWithPlus();
        }
    }

    /** Scrolls the form to a failed field. */
    public static final class ScrollHelper {
        public final UpdateCustomOrderBinding binding;

        public ScrollHelper(UpdateCustomOrderBinding binding) {
            this.binding = binding;
        }

        /** Brings the first error label that is showing into view. */
        public void scrollToFirstError() {
            View[] errors = {binding.nameError, binding.phoneError, binding.emailError, binding.sizeError,
                    binding.pagesError};
            for (View error : errors) {
                if (error != null && error.getVisibility() == View.VISIBLE) {
                    int top = 0;
                    for (View v = error; v != null && v != binding.scrollView; v = (View) v.getParent()) {
                        top += v.getTop();
                        if (!(v.getParent() instanceof View)) {
                            break;
                        }
                    }
                    binding.scrollView.smoothScrollTo(0, Math.max(0, top - 40));
                    return;
                }
            }
        }

        public void scrollTo(int y) {
            binding.scrollView.smoothScrollTo(0, y);
        }
    }

    public static UpdateCustomOrderBinding inflate(LayoutInflater inflater) {
        return new UpdateCustomOrderBinding((RelativeLayout) inflater.inflate(R.layout.activity_update_custom_order, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
