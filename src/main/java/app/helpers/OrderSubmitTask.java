package app.helpers;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import app.access.ClientFactory;
import app.base.OrderDataCallback;
import app.fragment.violation.ViolationTask;
import app.models.OrderAddon;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import ui.activity.BaseActivity;

/**
 * Places a custom order with its reference images; the outcome lands in the PaymentState (ok when
 * the order must still be paid) and is handled on the UI thread by ViolationTask 12.
 */
public final class OrderSubmitTask implements Runnable {
    public final PaymentState state;
    public final String userId, name, email, countryCode, number;
    public final int pages;
    public final String size, notes;
    public final boolean psd, express;
    public final String currency;
    public final int amount;
    public final String promoCode, refTempLink, refTempName;
    public final ArrayList<OrderAddon> images;
    public final OrderDataCallback callback;

    public OrderSubmitTask(PaymentState state, String userId, String name, String email, String countryCode, String number,
                           int pages, String size, String notes, boolean psd, boolean express, String currency, int amount,
                           String promoCode, String refTempLink, String refTempName, ArrayList<OrderAddon> images,
                           OrderDataCallback callback) {
        this.state = state;
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.countryCode = countryCode;
        this.number = number;
        this.pages = pages;
        this.size = size;
        this.notes = notes;
        this.psd = psd;
        this.express = express;
        this.currency = currency;
        this.amount = amount;
        this.promoCode = promoCode;
        this.refTempLink = refTempLink;
        this.refTempName = refTempName;
        this.images = images;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BaseActivity activity = state.owner;
        try {
            OkHttpClient client = ClientFactory.createClient();
            MultipartBody.Builder form = new MultipartBody.Builder();
            form.setType(MultipartBody.FORM);
            form.addFormDataPart(activity.helper.getPrefValue("param_1"), activity.helper.getPrefValue("param_1_v"));
            form.addFormDataPart(activity.helper.getPrefValue("param_78"), userId);
            form.addFormDataPart("name", name);
            form.addFormDataPart("email", email);
            form.addFormDataPart("country_code", countryCode);
            form.addFormDataPart("number", number);
            form.addFormDataPart("pages", String.valueOf(pages));
            form.addFormDataPart("size", size);
            form.addFormDataPart("notes", notes);
            form.addFormDataPart("psd", psd ? "1" : "0");
            form.addFormDataPart("express", express ? "1" : "0");
            form.addFormDataPart("currency", currency == null ? "" : currency);
            form.addFormDataPart("price", String.valueOf(amount));
            form.addFormDataPart("promo_code", promoCode);
            if (refTempLink != null && refTempName != null) {
                form.addFormDataPart("ref_temp_link", refTempLink);
                form.addFormDataPart("ref_temp_name", refTempName);
            }
            for (OrderAddon image : images) {
                File file = new File(image.name);
                form.addFormDataPart("images[]", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
            }
            Request.Builder request = new Request.Builder();
            request.url(activity.helper.getPrefValue("api_v11"));
            request.post(form.build());
            ResponseBody body = client.newCall(request.build()).execute().body();
            if (body != null) {
                JSONObject json = new JSONObject(body.string());
                state.success = json.getInt("success") == 1;
                state.message = json.getString("message");
                if (state.success) {
                    state.orderId = json.getString("order_id");
                    state.ok = json.getBoolean("payment_pending");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            state.success = false;
            state.message = "Something went wrong!";
        }
        activity.runOnUiThread(new ViolationTask(12, state, callback));
    }
}
