package com.norriza.art.customorder.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.auth.SignInActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.access.ClientFactory;
import app.adapters.OrderListAdapter;
import app.base.DialogClickListener;
import app.base.OrderItemClickListener;
import app.base.OrderListActionListener;
import app.click.ActivityClickListener;
import app.editor.text.ClickActionListener;
import app.helpers.FlagHolder;
import app.helpers.StatusHolder;
import app.model2.UserProfile;
import app.models.OrderDetails;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import ui.activity.BaseActivity;

/**
 * The signed-in user's custom design orders. A row (or its pay button) opens the order sheet,
 * from which the order can be edited or paid (UpdateCustomOrderActivity, allowed within 30
 * minutes of ordering or while payment is pending) or cancelled; "new order" opens
 * PlaceCustomOrderActivity. The list reloads when either returns RESULT_OK. Opened with nobody
 * signed in (a push link), it asks for the sign-in first and lists that user's orders, or closes.
 */
public class OrderListActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public String userId;
    public FlagHolder orderHelper;
    public StatusHolder requestState;
    public OrderListAdapter adapter;
    public RecyclerView rvOrders;
    public TextView tvNoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        applyFullscreen();
        UserProfile user = CraftyApp.getConfig(this);
        userId = user != null ? user.uid : "";
        orderHelper = new FlagHolder(this);
        requestState = new StatusHolder(this);
        rvOrders = findViewById(R.id.rvOrders);
        tvNoData = findViewById(R.id.tvNoData);
        adapter = new OrderListAdapter(new OrderListActionListener(this));
        rvOrders.setLayoutManager(new LinearLayoutManager(this));
        rvOrders.setAdapter(adapter);
        findViewById(R.id.loutBack).setOnClickListener(new ClickActionListener(this, 4));
        findViewById(R.id.tvNewOrder).setOnClickListener(new ActivityClickListener(this, 29));
        if (user == null) {
            launcher.launch(new Intent(this, SignInActivity.class), new app.callbacks4.CallbackDispatcher(this, 24));
            return;
        }
        loadOrders();
    }

    public final void showLoader() {
        showDialog();
    }

    /**
     * Requests the user's orders and shows them; the loader stays up until the answer.
     */
    public final void loadOrders() {
        showLoader();
        new Thread(() -> {
            boolean success = false;
            String message = "Something went wrong!";
            ArrayList<OrderDetails> orders = new ArrayList<>();
            try {
                OkHttpClient client = ClientFactory.createClient();
                MultipartBody.Builder form = new MultipartBody.Builder();
                form.setType(MultipartBody.FORM);
                form.addFormDataPart(helper.getPrefValue("param_1"), helper.getPrefValue("param_1_v"));
                form.addFormDataPart(helper.getPrefValue("param_78"), userId);
                Request.Builder request = new Request.Builder();
                request.url(helper.getPrefValue("api_v7"));
                request.post(form.build());
                ResponseBody body = client.newCall(request.build()).execute().body();
                if (body != null) {
                    JSONObject json = new JSONObject(body.string());
                    success = json.getInt("success") == 1;
                    if (success) {
                        JSONArray datas = json.getJSONArray("datas");
                        Gson gson = new Gson();
                        for (int i = 0; i < datas.length(); i++) {
                            orders.add(gson.fromJson(datas.getJSONObject(i).toString(), OrderDetails.class));
                        }
                    } else {
                        message = json.getString("message");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            boolean loaded = success;
            String error = message;
            runOnUiThread(() -> showOrders(loaded, error, orders));
        }).start();
    }

    public final void showOrders(boolean success, String message, ArrayList<OrderDetails> orders) {
        if (isFinishing() || isDestroyed()) return;
        dismissDialog();
        if (!success) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
        adapter.orders.clear();
        adapter.orders.addAll(orders);
        adapter.notifyDataSetChanged();
        tvNoData.setVisibility(adapter.orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The order sheet: details, edit/pay and cancel.
     */
    public final void showOrder(OrderDetails order) {
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_order, null);
        sheet.setContentView(view);
        ((TextView) view.findViewById(R.id.tvOrderId)).setText(order.orderId);
        ((TextView) view.findViewById(R.id.tvOrderDate)).setText(order.orderDate);
        ((TextView) view.findViewById(R.id.tvTotalPrice)).setText(order.amount);
        ((TextView) view.findViewById(R.id.tvOrderStatusTitle)).setText(order.statusTitle);
        ((TextView) view.findViewById(R.id.tvOrderStatusMsg)).setText(order.statusMsg);
        TextView edit = view.findViewById(R.id.tvEditOrder);
        TextView cancel = view.findViewById(R.id.tvCancelOrder);
        edit.setText(order.paymentPending ? "Pay Now" : "Edit Order");
        edit.setVisibility(order.editVisibility == 1 || order.paymentPending ? View.VISIBLE : View.GONE);
        cancel.setVisibility(order.orderCompleted ? View.GONE : View.VISIBLE);
        edit.setOnClickListener(new OrderItemClickListener(this, order, adapter.orders.indexOf(order), sheet));
        cancel.setOnClickListener(new DialogClickListener(this, this, order, sheet, 0));
        sheet.show();
    }

    /** Read by the copied result branches; it holds no state. */
    public static final int DEFAULT_MODE = 0;

    /** Loads the order list again (after an order was edited). */
    public final void reloadOrders() {
        loadOrders();
    }
}
