/*
 * Android screen for editing an existing custom order. onCreate reads the order key and the
 * serialized order from the intent, fills the form, and shows either the pages, prices and
 * place-order sections (status 0) or the update section (any other status). For status 0 it opens
 * the loading dialog and requests prices for the order's currency through OrderFetcher.
 * updateTotals rebuilds the price labels from the price fields and the page count. The click
 * listeners and callbacks receive this activity and read or write its public fields; saveInputs
 * gathers those fields into the ones the update request sends.
 */
package com.norriza.art.customorder.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norriza.art.R;

import app.access.ImageLoader;
import app.adapters.ImageAdapter;
import base.ActionClickListener;
import ui.activity.BaseActivity;
import app.base.CustomOrderImageClickListener;
import app.base.CustomOrderInfoClickListener;
import app.base.CustomOrderLoadCallback;
import base.LoadingViewHolder;
import app.base.MultiClickListener;
import app.base.QuantityTextWatcher;
import app.base.UpdateOrderToggleListener;
import app.callbacks4.CallbackDispatcher2;
import app.click.ClickDispatcher;
import databinding.UpdateCustomOrderBinding;
import app.helpers.CheckoutState;
import app.helpers.ListFetcher;
import app.helpers.MessageHolder;
import app.helpers.OrderFetcher;
import app.models.OrderDetails;
import app.models.SizeOption;

import java.util.ArrayList;
import java.util.Locale;

public class UpdateCustomOrderActivity extends BaseActivity {

    /**
     * Set in onCreate before initViews and before any listener is attached, so every view access
     * after that can rely on it.
     */
    public UpdateCustomOrderBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public int basePrice = DEFAULT_VALUE;
    /**
     * Price fields are whole amounts in the loaded currency; each stays 0 until assigned, and
     * updateTotals reads whatever value they hold.
     */
    public int psdPrice = DEFAULT_VALUE;
    public int expressPrice = DEFAULT_VALUE;
    public int perPagePrice = DEFAULT_VALUE;
    public int totalPrice = DEFAULT_VALUE;
    public int quantity = DEFAULT_VALUE;
    /**
     * Amounts actually added to the total for the PSD and express options; saveInputs treats any
     * value above 0 as the option being chosen.
     */
    public int psdAmount = DEFAULT_VALUE;
    public int expressAmount = DEFAULT_VALUE;
    public boolean hasChanged = false;
    public boolean isLoading = false;
    public String draftName;
    public String draftEmail;
    public String draftNumber;
    public String draftNotes;
    public String pendingValue;
    public ImageAdapter imageAdapter;
    public MessageHolder messageHolder;
    public CheckoutState checkoutState;
    public ArrayList<SizeOption> sizeOptions = new ArrayList<>();
    public OrderFetcher orderFetcher;
    public String orderKey;

    public OrderDetails orderDetails;
    public ListFetcher listFetcher;

    public String currencySymbol;

    // What the add-on delete request (app.poster.sticker.LayerActionHandler) reads: addonAdapter is
    // the images adapter, addonCategory the user id the order came with (param_78 extra) and
    // order.quantity the order's record id.
    public ImageAdapter addonAdapter;
    public String addonCategory;
    public OrderRecord order;

    /** The order being edited, by its record id ("id"). */
    public static final class OrderRecord {
        public final int quantity;

        public OrderRecord(int quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * Stay null unless the order arrives with both a reference template link and a name;
     * saveInputs sends them as pincode and state.
     */
    public String savedRefTempLink = null;
    public String savedRefTempName = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = UpdateCustomOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

        orderFetcher = new OrderFetcher(this);
        messageHolder = new MessageHolder(this);
        listFetcher = new ListFetcher(this);
        checkoutState = new CheckoutState(this);

        // The extra's name is whatever helper.getPrefValue("param_78") returns, so orderKey is
        // null when the intent lacks that extra.
        orderKey = getIntent().getStringExtra(helper.getPrefValue("param_78"));
        // The intent must carry this extra, because every following step in onCreate reads
        // orderDetails.
        orderDetails = (OrderDetails) getIntent().getSerializableExtra("OrderListModel");

        binding.picker.registerCarrierNumberEditText(binding.edtContactNo);

        // Status 0 shows pricing and ordering; every other status shows only the update section,
        // and no prices are fetched.
        if (orderDetails.status == 0) {
            binding.loutPages.setVisibility(View.VISIBLE);
            binding.loutPrices.setVisibility(View.VISIBLE);
            binding.loutPlaceOrder.setVisibility(View.VISIBLE);
            binding.loutUpdate.setVisibility(View.GONE);
        } else {
            binding.loutPages.setVisibility(View.GONE);
            binding.loutPrices.setVisibility(View.GONE);
            binding.loutPlaceOrder.setVisibility(View.GONE);
            binding.loutUpdate.setVisibility(View.VISIBLE);
        }

        // countryCode must be a decimal string; Integer.parseInt throws NumberFormatException for
        // anything else, including null.
        binding.picker.setCountryForPhoneCode(Integer.parseInt(orderDetails.countryCode));

        binding.edtName.setText(orderDetails.name);
        binding.edtContactNo.setText(orderDetails.number);
        binding.edtEmail.setText(orderDetails.email);
        binding.tvDimension.setText(orderDetails.size);
        binding.edtNotes.setText(orderDetails.notes);
        binding.edtNumberOfPages.setText(String.valueOf(orderDetails.pages));
        String refTempName = orderDetails.refTempName;
        String refTempLink = orderDetails.refTempLink;

        // A template is restored only when both link and name are present; otherwise the saved
        // fields stay null and the chooser label is left unchanged.
        if (refTempLink != null && refTempName != null) {
            savedRefTempLink = refTempLink;
            savedRefTempName = refTempName;

            ImageLoader.loadImageFitWithPreloader(binding.imgPage, null, savedRefTempLink);
            binding.tvRefTemplateName.setText(orderDetails.refTempName);
            // The chooser button becomes a remove action while a template is attached.
            binding.tvChooseRefTemplate.setText(getString(R.string.remove));
        }

        binding.edtNumberOfPages.addTextChangedListener(new QuantityTextWatcher(this));

        binding.rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageAdapter(true);
        imageAdapter.setCallback(new CallbackDispatcher2(this, 26));
        binding.rvImages.setAdapter(imageAdapter);
        // The names the add-on delete (app.poster.sticker.LayerActionHandler) reads.
        addonAdapter = imageAdapter;
        addonCategory = orderKey;
        order = new OrderRecord(orderDetails.recordId);

        // The list is made visible inside the loop, so an order with no add-ons leaves rvImages
        // with its layout visibility.
        for (int i = 0; i < orderDetails.addons.size(); i++) {
            binding.rvImages.setVisibility(View.VISIBLE);
            imageAdapter.addItem(orderDetails.addons.get(i), binding.rvImages);
        }

        binding.loutBack.setOnClickListener(new UpdateOrderToggleListener(this, 0));
        binding.tvChooseDimension.setOnClickListener(new LoadingViewHolder(this, 0));
        binding.tvChooseRefTemplate.setOnClickListener(new ActionClickListener(this, 0));
        binding.tvAddToCart.setOnClickListener(new ClickDispatcher(this, 29));
        binding.tvPSDAddRemove.setOnClickListener(new MultiClickListener(this, 0));
        binding.tvExDeliveryAddRemove.setOnClickListener(new UpdateOrderToggleListener(this, 1));
        binding.tvChooseImage.setOnClickListener(new CustomOrderImageClickListener(this, 1));
        binding.imgInfoBasicPrice.setOnClickListener(new CustomOrderInfoClickListener(this, 1));
        binding.imgInfoExpressDelivery.setOnClickListener(new LoadingViewHolder(this, 1));
        binding.imgInfoPSDFile.setOnClickListener(new ActionClickListener(this, 1));
        binding.imgInfoRefImages.setOnClickListener(new CustomOrderImageClickListener(this, 0));
        binding.tvContactUs.setOnClickListener(new CustomOrderInfoClickListener(this, 0));

        // Prices are requested only when the pricing section is visible; the dialog opened here is
        // closed with hideLoading.
        if (orderDetails.status == 0) {
            showLoading();
            orderFetcher.fetch(orderDetails.currency, new CustomOrderLoadCallback(this));
        }
    }

    /**
     * true gives "Add", false gives "Remove".
     */
    @SuppressLint("SetTextI18n")
    public static void setAddRemoveLabel(AppCompatTextView view, boolean isAdding) {
        view.setText(isAdding ? "Add" : "Remove");
    }

    // Base price covers the first page; each further page adds the per-page price.
    public final void updateTotals() {

        // Empty text counts as one page; non-numeric text makes Integer.parseInt throw.
        if (!binding.edtNumberOfPages.getEditableText().toString().isEmpty()) {
            quantity = Integer.parseInt(binding.edtNumberOfPages.getEditableText().toString());
        } else {
            quantity = 1;
        }

        // Extra pages are quantity minus one, clamped at 0. Example: basePrice 100, perPagePrice
        // 20, quantity 3 gives 100 + 2 × 20 = 140; quantity 0 gives just 100.
        int i = quantity - 1;
        if (i < 0) {
            i = 0;
        }

        int total = basePrice + (i * perPagePrice);

        // These labels show the list prices psdPrice and expressPrice, not the amounts currently
        // added to the total.
        binding.tvPSDPrice.setText(String.format(Locale.US, "%s %d", currencySymbol, psdPrice));
        binding.tvExDeliveryPrice.setText(
                String.format(Locale.US, "%s %d", currencySymbol, expressPrice));

        // Continuing the example, psdAmount 30 and expressAmount 0 give totalPrice 170.
        totalPrice = total + psdAmount + expressAmount;
        binding.tvTotalPrice.setText(String.format(Locale.US, "%s %d", currencySymbol, totalPrice));
        // Subtotal and total always show the same value.
        binding.tvSubTotalPrice.setText(
                String.format(Locale.US, "%s %d", currencySymbol, totalPrice));
    }

    // The order as the update request sends it (app.click.ClickDispatcher, default case): the
    // form's texts are copied in first, and saveInputs fills the rest from this screen's state.
    public String nameText;
    public String emailText;
    // The contact number (the request's "number").
    public String addressText;
    public String notesText;
    public OrderRef product;
    public String param78;
    public int orderType;
    public String pincode;
    public String state;
    public ImageAdapter addonHolder;
    public boolean express;
    public boolean psd;
    public String watermark;
    public int amount;

    /** The order being updated, by its id. */
    public static final class OrderRef {
        public final String productId;

        public OrderRef(String productId) {
            this.productId = productId;
        }
    }

    /**
     * Keeps the typed texts as the drafts and collects what the update sends: the order id, the
     * user, its status, the chosen size, the reference template, the images, the add-ons and the
     * total.
     */
    public final void saveInputs() {
        // nameText, emailText, addressText and notesText must be set before this call, or the
        // drafts become null.
        draftName = nameText;
        draftEmail = emailText;
        draftNumber = addressText;
        draftNotes = notesText;
        // The update addresses the order by orderId, while the add-on delete uses recordId through
        // order.
        product = new OrderRef(orderDetails.orderId);
        param78 = orderKey;
        orderType = orderDetails.status;
        // watermark carries the chosen size text shown in tvDimension.
        watermark = binding.tvDimension.getText().toString();
        pincode = savedRefTempLink;
        state = savedRefTempName;
        addonHolder = imageAdapter;
        // Both flags come from the added amounts, so an option with price 0 counts as not chosen.
        psd = psdAmount > 0;
        express = expressAmount > 0;
        // Copies totalPrice as last computed, so updateTotals must run first for the amount to
        // match the form.
        amount = totalPrice;
    }

    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_MODE = 0;
    // Currency of the loaded price list; the order is updated and paid in it.
    public String currencyCode;

    /**
     * Draws the screen under the status bar.
     */
    public final void initViews() {
        // Called from onCreate right after setContentView.
        applyFullscreen();
    }

    /**
     * Wraps the dialog from BaseActivity.
     */
    public final void showLoading() {
        showDialog();
    }

    public final void hideLoading() {
        dismissDialog();
    }
}
