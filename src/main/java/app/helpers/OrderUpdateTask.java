package app.helpers;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import app.access.ClientFactory;
import app.base.CustomOrderLoadCallback;
import app.dispatch2.TaskRunnable;
import app.models.OrderAddon;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import ui.activity.BaseActivity;

/**
 * Saves the changes to an existing custom order; new reference images (not yet on the server)
 * are uploaded. The outcome lands in the CheckoutState (ok when the order must still be paid)
 * and is handled on the UI thread by app.dispatch2.TaskRunnable 10.
 */
public final class OrderUpdateTask implements Runnable {
    public final CheckoutState state;
    public final String orderId, userId, name, email, countryCode, number;
    public final int status;
    public final String notes, pages;
    public final boolean express, psd;
    public final String size;
    public final int amount;
    public final String refTempLink, refTempName;
    public final ArrayList<OrderAddon> images;
    public final CustomOrderLoadCallback callback;

    public OrderUpdateTask(CheckoutState state, String orderId, String userId, String name, String email, String countryCode,
                           String number, int status, String notes, String pages, boolean express, boolean psd, String size,
                           int amount, String refTempLink, String refTempName, ArrayList<OrderAddon> images,
                           CustomOrderLoadCallback callback) {
        this.state = state;
        this.orderId = orderId;
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.countryCode = countryCode;
        this.number = number;
        this.status = status;
        this.notes = notes;
        this.pages = pages;
        this.express = express;
        this.psd = psd;
        this.size = size;
        this.amount = amount;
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
            form.addFormDataPart("id", orderId);
            form.addFormDataPart("status", String.valueOf(status));
            form.addFormDataPart("name", name);
            form.addFormDataPart("email", email);
            form.addFormDataPart("country_code", countryCode);
            form.addFormDataPart("number", number);
            form.addFormDataPart("notes", notes);
            form.addFormDataPart("pages", pages);
            form.addFormDataPart("express", express ? "1" : "0");
            form.addFormDataPart("psd", psd ? "1" : "0");
            form.addFormDataPart("size", size);
            form.addFormDataPart("price", String.valueOf(amount));
            if (refTempLink != null && refTempName != null) {
                form.addFormDataPart("ref_temp_link", refTempLink);
                form.addFormDataPart("ref_temp_name", refTempName);
            }
            for (OrderAddon image : images) {
                // Images already on the server carry their url; only new picks are uploaded.
                if (image.url == null) {
                    File file = new File(image.name);
                    form.addFormDataPart("images[]", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
                }
            }
            Request.Builder request = new Request.Builder();
            request.url(activity.helper.getPrefValue("api_v13"));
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
        activity.runOnUiThread(new TaskRunnable(10, state, callback));
    }
}
