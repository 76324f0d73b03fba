package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

/**
 * Views of activity_place_custom_order, looked up by PlaceCustomOrderActivity.onCreate.
 */
public final class ActivityBinding {
    public final RelativeLayout rootView;
    public final CountryCodePicker ccp;
    public final AppCompatImageView chkPolicy;
    public final AppCompatEditText edtContactNo;
    public final AppCompatEditText edtEmail;
    public final AppCompatEditText edtName;
    public final AppCompatEditText edtNotes;
    public final AppCompatEditText edtNumberOfPages;
    public final AppCompatEditText edtPromotionalCode;
    public final AppCompatImageView imgInfoBasicPrice;
    public final AppCompatImageView imgInfoExpressDelivery;
    public final AppCompatImageView imgInfoPSDFile;
    public final AppCompatImageView imgInfoPerPagePrice;
    public final AppCompatImageView imgInfoRefImages;
    public final AppCompatImageView imgPage;
    public final AppCompatTextView lblPolicy;
    public final LinearLayout llPromoDiscount;
    public final ImageView loutBack;
    public final RecyclerView rvImages;
    public final NestedScrollView scrollView;
    public final AppCompatTextView tvAddToCart;
    public final AppCompatTextView tvApplyPromotinalCode;
    public final AppCompatTextView tvBasicPrice;
    public final AppCompatTextView tvChooseDimension;
    public final AppCompatTextView tvChooseImage;
    public final AppCompatTextView tvChooseOptionError;
    public final AppCompatTextView tvChooseRefTemplate;
    public final AppCompatTextView tvContactError;
    public final AppCompatTextView tvContactUs;
    public final AppCompatTextView tvDimension;
    public final AppCompatTextView tvDiscount;
    public final AppCompatTextView tvEmailError;
    public final AppCompatTextView tvExDeliveryAddRemove;
    public final AppCompatTextView tvExDeliveryPrice;
    public final AppCompatTextView tvNameError;
    public final AppCompatTextView tvNotesError;
    public final AppCompatTextView tvPSDAddRemove;
    public final AppCompatTextView tvPSDPrice;
    public final AppCompatTextView tvPerPagePrice;
    public final AppCompatTextView tvRefTemplateName;
    public final AppCompatTextView tvReqPageError;
    public final AppCompatTextView tvSubTotalPrice;
    public final AppCompatTextView tvTotalPrice;

    public ActivityBinding(RelativeLayout rootView, CountryCodePicker ccp, AppCompatImageView chkPolicy, AppCompatEditText edtContactNo, AppCompatEditText edtEmail, AppCompatEditText edtName, AppCompatEditText edtNotes, AppCompatEditText edtNumberOfPages, AppCompatEditText edtPromotionalCode, AppCompatImageView imgInfoBasicPrice, AppCompatImageView imgInfoExpressDelivery, AppCompatImageView imgInfoPSDFile, AppCompatImageView imgInfoPerPagePrice, AppCompatImageView imgInfoRefImages, AppCompatImageView imgPage, AppCompatTextView lblPolicy, LinearLayout llPromoDiscount, ImageView loutBack, RecyclerView rvImages, NestedScrollView scrollView, AppCompatTextView tvAddToCart, AppCompatTextView tvApplyPromotinalCode, AppCompatTextView tvBasicPrice, AppCompatTextView tvChooseDimension, AppCompatTextView tvChooseImage, AppCompatTextView tvChooseOptionError, AppCompatTextView tvChooseRefTemplate, AppCompatTextView tvContactError, AppCompatTextView tvContactUs, AppCompatTextView tvDimension, AppCompatTextView tvDiscount, AppCompatTextView tvEmailError, AppCompatTextView tvExDeliveryAddRemove, AppCompatTextView tvExDeliveryPrice, AppCompatTextView tvNameError, AppCompatTextView tvNotesError, AppCompatTextView tvPSDAddRemove, AppCompatTextView tvPSDPrice, AppCompatTextView tvPerPagePrice, AppCompatTextView tvRefTemplateName, AppCompatTextView tvReqPageError, AppCompatTextView tvSubTotalPrice, AppCompatTextView tvTotalPrice) {
        this.rootView = rootView;
        this.ccp = ccp;
        this.chkPolicy = chkPolicy;
        this.edtContactNo = edtContactNo;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtNotes = edtNotes;
        this.edtNumberOfPages = edtNumberOfPages;
        this.edtPromotionalCode = edtPromotionalCode;
        this.imgInfoBasicPrice = imgInfoBasicPrice;
        this.imgInfoExpressDelivery = imgInfoExpressDelivery;
        this.imgInfoPSDFile = imgInfoPSDFile;
        this.imgInfoPerPagePrice = imgInfoPerPagePrice;
        this.imgInfoRefImages = imgInfoRefImages;
        this.imgPage = imgPage;
        this.lblPolicy = lblPolicy;
        this.llPromoDiscount = llPromoDiscount;
        this.loutBack = loutBack;
        this.rvImages = rvImages;
        this.scrollView = scrollView;
        this.tvAddToCart = tvAddToCart;
        this.tvApplyPromotinalCode = tvApplyPromotinalCode;
        this.tvBasicPrice = tvBasicPrice;
        this.tvChooseDimension = tvChooseDimension;
        this.tvChooseImage = tvChooseImage;
        this.tvChooseOptionError = tvChooseOptionError;
        this.tvChooseRefTemplate = tvChooseRefTemplate;
        this.tvContactError = tvContactError;
        this.tvContactUs = tvContactUs;
        this.tvDimension = tvDimension;
        this.tvDiscount = tvDiscount;
        this.tvEmailError = tvEmailError;
        this.tvExDeliveryAddRemove = tvExDeliveryAddRemove;
        this.tvExDeliveryPrice = tvExDeliveryPrice;
        this.tvNameError = tvNameError;
        this.tvNotesError = tvNotesError;
        this.tvPSDAddRemove = tvPSDAddRemove;
        this.tvPSDPrice = tvPSDPrice;
        this.tvPerPagePrice = tvPerPagePrice;
        this.tvRefTemplateName = tvRefTemplateName;
        this.tvReqPageError = tvReqPageError;
        this.tvSubTotalPrice = tvSubTotalPrice;
        this.tvTotalPrice = tvTotalPrice;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
