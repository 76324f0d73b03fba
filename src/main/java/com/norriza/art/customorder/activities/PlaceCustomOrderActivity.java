/*
 * Runs the screen where a customer places a custom artwork order: it inflates the layout, checks
 * that every required child view exists, bundles the views into a binding, and wires each control
 * to a listener or text watcher that receives this activity. Price and order state sit in public
 * fields that those helpers and controllers can read and change. updatePriceSummary recomputes the
 * subtotal, discount and total from those fields and the page-count field. Creation ends by
 * showing the progress dialog and starting the order-data fetch with an OrderDataCallback.
 */
package com.norriza.art.customorder.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Locale;

import ui.activity.BaseActivity;
import app.base.PlaceOrderActionListener;
import app.base.PlaceOrderClickListener;
import app.base.PlaceOrderErrorCallback;
import app.base.PlaceOrderSubmitListener;
import app.base.PolicyClickListener;
import app.base.ContactUsClickListener;
import app.base.ImageUploadClickListener;
import app.base.OrderDataCallback;
import app.base.QuantityTextWatcher2;
import app.base.ReferenceImagesToggleListener;
import app.base.SubmitButtonTextWatcher;

import app.adapters.ImageAdapter;
import app.helpers.CountHolder;
import app.helpers.ListFetcher;
import app.helpers.OrderFetcher;
import app.helpers.PaymentState;
import app.models.SizeOption;

import bindings.ActivityBinding;

import androidx.viewbinding.ViewBindings;

public class PlaceCustomOrderActivity extends BaseActivity {
    public String selectedCountry;
    /**
     * Reference images chosen for the order, held as SizeOption entries.
     */
    public ArrayList<SizeOption> refImages = new ArrayList<>();
    public ActivityBinding b; //Binding object
    public CountHolder orderHelper;
    public PaymentState discountController;
    public OrderFetcher deliveryController;
    public ListFetcher templateController;
    public ImageAdapter imageAdapter;
    public String currencySymbol;
    /**
     * Prices and rates are whole ints, so all arithmetic in updatePriceSummary is integer
     * arithmetic and any fractional part is dropped.
     */
    public int dimensionCharge = 0, basicPrice = 0, perPagePrice = 0, perPageRate = 0, discountPercent = 0;
    public int totalPrice = 0, pageCount = 0, expressDeliveryPrice = 0, psdFilePrice = 0;
    public String promoCode = null, contactNo = null, customerName, customerEmail, contactNumber;
    /**
     * These flags, like the price fields, are public, so listener objects holding this activity
     * can set them before asking for a new summary.
     */
    public boolean hasPsdFile = false, hasExpressDelivery = false, promoApplied = false, hasReferenceImages = false;
    public static final int defaultOffset = 0;
    public String launchParam;
    public String pendingTitle;

    /**
     * Static and stateless: it only picks the "Add" or "Remove" label from the flag and writes it
     * to the given view.
     */
    public static void setAddRemoveText(AppCompatTextView textView, boolean isAdd) {
        @SuppressLint("SetTextI18n") String addRemoveStr = isAdd ? "Add" : "Remove";
        textView.setText(addRemoveStr);
    }

    @SuppressLint("SetTextI18n")
    public final void updatePriceSummary() {
        // The promo row and the button label follow promoApplied. When no promo is applied, the
        // code field is also emptied; setText on an EditText fires its registered TextWatchers,
        // including the SubmitButtonTextWatcher added in onCreate.
        if (promoApplied) {
            b.llPromoDiscount.setVisibility(View.VISIBLE);
            b.tvApplyPromotinalCode.setText("REMOVE");
        } else {
            b.llPromoDiscount.setVisibility(View.GONE);
            b.tvApplyPromotinalCode.setText("APPLY");
            b.edtPromotionalCode.setText("");
        }
        // An empty field counts as one page. Text that is not a plain integer makes
        // Integer.parseInt throw NumberFormatException.
        pageCount = !b.edtNumberOfPages.getEditableText().toString().isEmpty() ? Integer.parseInt(b.edtNumberOfPages.getEditableText().toString()) : 1;   // Calculate page charges
        // The first page is free, and a count of zero or below is clamped to no charge. For
        // example, 4 pages at a perPageRate of 50 gives 3 × 50 = 150.
        int effectivePages = Math.max(pageCount - 1, 0); // Free first page
        int totalPageCharge = effectivePages * perPageRate; // Calculate subtotal
        // The subtotal adds the page charge to the dimension, express delivery and PSD file
        // charges. basicPrice and perPagePrice are only displayed below and are not added here.
        int subtotal = totalPageCharge + dimensionCharge + expressDeliveryPrice + psdFilePrice;// Initialize total price for summary
        b.tvPSDPrice.setText(String.format(Locale.US, "%s %d", currencySymbol, basicPrice)); // Update price details UI
        b.tvExDeliveryPrice.setText(String.format(Locale.US, "%s %d", currencySymbol, perPagePrice));
        // The result is stored in the totalPrice field as well as shown, so other code can read
        // the last computed total.
        totalPrice = subtotal; // Calculate total price after discount if applicable
        // Apply discount if the discount percentage is valid
        if (discountPercent > 0 && discountPercent <= 100) {
            // Integer division truncates. A subtotal of 250 at 15% gives 3750 / 100 = 37, so the
            // total becomes 213. A percentage outside 1–100 leaves the total equal to the
            // subtotal.
            int discount = subtotal * discountPercent / 100;
            b.tvDiscount.setText("-" + String.format(Locale.US, "%s %d", currencySymbol, discount));
            totalPrice -= discount;
        }
        // Update total prices UI
        b.tvTotalPrice.setText(String.format(Locale.US, "%s %d", currencySymbol, totalPrice));
        b.tvSubTotalPrice.setText(String.format(Locale.US, "%s %d", currencySymbol, subtotal));
    }

    // Looks up a required child view; throws if the layout lacks it
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        // findChildViewById searches the root's descendants by id. The unchecked cast means a view
        // of the wrong type fails with ClassCastException where the result is assigned.
        T view = (T) ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message uses the resource's full name rather than the numeric id, so a layout
            // missing a view can be identified from the stack trace.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and is not attached. setContentView attaches it
        // later.
        View root = getLayoutInflater().inflate(R.layout.activity_place_custom_order, null, false);
        CountryCodePicker ccp = requireView(root, R.id.ccp);
        AppCompatImageView chkPolicy = requireView(root, R.id.chkPolicy);
        AppCompatEditText edtContactNo = requireView(root, R.id.edtContactNo);
        AppCompatEditText edtEmail = requireView(root, R.id.edtEmail);
        AppCompatEditText edtName = requireView(root, R.id.edtName);
        AppCompatEditText edtNotes = requireView(root, R.id.edtNotes);
        AppCompatEditText edtNumberOfPages = requireView(root, R.id.edtNumberOfPages);
        AppCompatEditText edtPromotionalCode = requireView(root, R.id.edtPromotionalCode);
        // Lookups whose result is discarded only confirm that the view exists, so a layout without
        // it fails here at creation.
        requireView(root, R.id.header);
        requireView(root, R.id.imgContact);
        AppCompatImageView imgInfoBasicPrice = requireView(root, R.id.imgInfoBasicPrice);
        AppCompatImageView imgInfoExpressDelivery = requireView(root, R.id.imgInfoExpressDelivery);
        AppCompatImageView imgInfoPSDFile = requireView(root, R.id.imgInfoPSDFile);
        requireView(root, R.id.imgInfoPage);
        AppCompatImageView imgInfoPerPagePrice = requireView(root, R.id.imgInfoPerPagePrice);
        AppCompatImageView imgInfoRefImages = requireView(root, R.id.imgInfoRefImages);
        AppCompatImageView imgPage = requireView(root, R.id.imgPage);
        requireView(root, R.id.lblBasicPrice);
        requireView(root, R.id.lblDiscount);
        requireView(root, R.id.lblExpressDelivery);
        requireView(root, R.id.lblPSDFile);
        requireView(root, R.id.lblPerPagePrice);
        AppCompatTextView lblPolicy = requireView(root, R.id.lblPolicy);
        requireView(root, R.id.llBottomOrder);
        requireView(root, R.id.llPromoCode);
        LinearLayout llPromoDiscount = requireView(root, R.id.llPromoDiscount);
        ImageView loutBack = requireView(root, R.id.loutBack);
        requireView(root, R.id.refDemLy);
        requireView(root, R.id.refTempLy);
        requireView(root, R.id.rl);
        requireView(root, R.id.rvDimension);
        RecyclerView rvImages = requireView(root, R.id.rvImages);
        requireView(root, R.id.rvPageHelp);
        requireView(root, R.id.rvPageItem);
        NestedScrollView scrollView = requireView(root, R.id.scrollView);
        AppCompatTextView tvAddToCart = requireView(root, R.id.tvAddToCart);
        AppCompatTextView tvApplyPromotinalCode = requireView(root, R.id.tvApplyPromotinalCode);
        AppCompatTextView tvBasicPrice = requireView(root, R.id.tvBasicPrice);
        AppCompatTextView tvChooseDimension = requireView(root, R.id.tvChooseDimension);
        AppCompatTextView tvChooseImage = requireView(root, R.id.tvChooseImage);
        AppCompatTextView tvChooseOptionError = requireView(root, R.id.tvChooseOptionError);
        AppCompatTextView tvChooseRefTemplate = requireView(root, R.id.tvChooseRefTemplate);
        AppCompatTextView tvContactError = requireView(root, R.id.tvContactError);
        AppCompatTextView tvContactUs = requireView(root, R.id.tvContactUs);
        AppCompatTextView tvDimension = requireView(root, R.id.tvDimension);
        AppCompatTextView tvDiscount = requireView(root, R.id.tvDiscount);
        AppCompatTextView tvEmailError = requireView(root, R.id.tvEmailError);
        AppCompatTextView tvExDeliveryAddRemove = requireView(root, R.id.tvExDeliveryAddRemove);
        AppCompatTextView tvExDeliveryPrice = requireView(root, R.id.tvExDeliveryPrice);
        AppCompatTextView tvNameError = requireView(root, R.id.tvNameError);
        AppCompatTextView tvNotesError = requireView(root, R.id.tvNotesError);
        AppCompatTextView tvPSDAddRemove = requireView(root, R.id.tvPSDAddRemove);
        AppCompatTextView tvPSDPrice = requireView(root, R.id.tvPSDPrice);
        AppCompatTextView tvPerPagePrice = requireView(root, R.id.tvPerPagePrice);
        AppCompatTextView tvRefTemplateName = requireView(root, R.id.tvRefTemplateName);
        AppCompatTextView tvReqPageError = requireView(root, R.id.tvReqPageError);
        AppCompatTextView tvSubTotalPrice = requireView(root, R.id.tvSubTotalPrice);
        AppCompatTextView tvTotalPrice = requireView(root, R.id.tvTotalPrice);
        // The layout root must be a RelativeLayout, or this cast throws.
        RelativeLayout rootLayout = (RelativeLayout) root;
        // The arguments are matched by position, so their order must follow the ActivityBinding
        // constructor exactly.
        b = new ActivityBinding(rootLayout, ccp, chkPolicy, edtContactNo, edtEmail, edtName, edtNotes,
                edtNumberOfPages, edtPromotionalCode, imgInfoBasicPrice, imgInfoExpressDelivery, imgInfoPSDFile,
                imgInfoPerPagePrice, imgInfoRefImages, imgPage, lblPolicy, llPromoDiscount, loutBack, rvImages,
                scrollView, tvAddToCart, tvApplyPromotinalCode, tvBasicPrice, tvChooseDimension, tvChooseImage,
                tvChooseOptionError, tvChooseRefTemplate, tvContactError, tvContactUs, tvDimension, tvDiscount,
                tvEmailError, tvExDeliveryAddRemove, tvExDeliveryPrice, tvNameError, tvNotesError, tvPSDAddRemove,
                tvPSDPrice, tvPerPagePrice, tvRefTemplateName, tvReqPageError, tvSubTotalPrice, tvTotalPrice);
        // Content is set before setupScreen and before the controllers are built, so b and its
        // views exist by the time any of them run.
        setContentView(rootLayout);
        setupScreen();
        discountController = new PaymentState(this);
        deliveryController = new OrderFetcher(this);
        templateController = new ListFetcher(this);
        orderHelper = new CountHolder(this);
        // CountryCodePicker links to the contact field so the selected country code applies to the
        // number typed there.
        b.ccp.registerCarrierNumberEditText(b.edtContactNo);
        // The extra's key is not a constant: it is read from a stored preference value under the
        // key "param_78".
        launchParam = getIntent().getStringExtra(helper.getPrefValue("param_78"));
        b.edtNumberOfPages.addTextChangedListener(new QuantityTextWatcher2(this));
        // Several views share one listener class, and the second argument tells their instances
        // apart, so the same number means different things in different classes.
        b.loutBack.setOnClickListener(new PlaceOrderClickListener(this, 0));
        b.tvChooseDimension.setOnClickListener(new PlaceOrderClickListener(this, 1));
        b.tvChooseRefTemplate.setOnClickListener(new PlaceOrderActionListener(this, 1));
        b.tvAddToCart.setOnClickListener(new PlaceOrderSubmitListener(this, 1));
        b.tvPSDAddRemove.setOnClickListener(new ReferenceImagesToggleListener(this, 1));
        b.tvExDeliveryAddRemove.setOnClickListener(new ContactUsClickListener(this, 1));
        b.tvChooseImage.setOnClickListener(new ImageUploadClickListener(this, 1));
        b.edtPromotionalCode.addTextChangedListener(new SubmitButtonTextWatcher(this));
        b.tvApplyPromotinalCode.setOnClickListener(new PolicyClickListener(this, 1));
        b.imgInfoBasicPrice.setOnClickListener(new PlaceOrderClickListener(this, 2));
        b.imgInfoPerPagePrice.setOnClickListener(new PlaceOrderActionListener(this, 2));
        b.imgInfoExpressDelivery.setOnClickListener(new PlaceOrderActionListener(this, 0));
        b.imgInfoPSDFile.setOnClickListener(new PlaceOrderSubmitListener(this, 0));
        b.imgInfoRefImages.setOnClickListener(new ReferenceImagesToggleListener(this, 0));
        b.tvContactUs.setOnClickListener(new ContactUsClickListener(this, 0));
        b.chkPolicy.setOnClickListener(new ImageUploadClickListener(this, 0));
        b.lblPolicy.setOnClickListener(new PolicyClickListener(this, 0));
        // The image list scrolls horizontally and is not reversed.
        b.rvImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imageAdapter = new ImageAdapter(false);
        // The error callback is assigned before the adapter is attached to the list.
        imageAdapter.errorCallback = new PlaceOrderErrorCallback(this);
        b.rvImages.setAdapter(imageAdapter);
        // The progress dialog is shown before the fetch starts, so it is already visible while the
        // request runs.
        onViewsReady();
        // The first argument to fetch is null, and results come back through the
        // OrderDataCallback, which holds this activity.
        deliveryController.fetch(null, new OrderDataCallback(this));
    }

    @Override
    public final void onBackPressed() {
        // Only delegates to the default back handling.
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so it is not left showing on a
        // window that is going away.
        releaseResources();
        super.onDestroy();
    }

    /**
     * Draws the screen under the status bar.
     */
    public final void setupScreen() {
        applyFullscreen();
    }

    /**
     * The price list is requested next, so the loader shows until OrderDataCallback hides it.
     */
    public final void onViewsReady() {
        showProgress();
    }

    /**
     * Cleanup and hideProgress both end in dismissDialog, so dismissing at destroy also covers a
     * loader still showing then.
     */
    public final void releaseResources() {
        dismissDialog();
    }

    /**
     * Pairs with hideProgress. Both wrap the base activity's dialog methods.
     */
    public final void showProgress() {
        showDialog();
    }

    public final void hideProgress() {
        dismissDialog();
    }
}
