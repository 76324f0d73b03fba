package com.norriza.art.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;

import java.util.ArrayList;

import app.adapter.PremiumAdapter;
import app.callbacks2.CallbackDispatcher;
import app.callbacks4.CallbackDispatcher3;
import app.click.ClickDispatcher2;
import app.content.loader.PaymentOptionsLoader;
import app.model2.ProductInfo;

/**
 * Lists the subscription plans. Tapping a plan signs the user in when needed and then opens the
 * payment method screen; premium itself only comes from the server after payment.
 */
public class PremiumActivity extends BaseActivity {
    public static final int DEFAULT_PLAN = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_FLAG = 0;

    public PaymentOptionsLoader paymentLoader;
    public RecyclerView plansView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        setContentView(R.layout.activity_premium);

        View back = findViewById(R.id.loutBack);
        back.setOnClickListener(new ClickDispatcher2(this, 7));
        plansView = findViewById(R.id.recyclerView);
        plansView.setLayoutManager(new LinearLayoutManager(this));

        paymentLoader = new PaymentOptionsLoader(this, helper);
        // Plans already published on the application object are shown at once; otherwise they
        // are loaded while the loading dialog shows.
        ArrayList<ProductInfo> plans = ((CraftyApp) getApplicationContext()).items;
        if (plans != null && !plans.isEmpty()) {
            showPlans(plans);
        } else {
            showDialog();
            new CallbackDispatcher3(this, 0).reloadPlans();
        }
    }

    public final void showPlans(ArrayList<ProductInfo> plans) {
        plansView.setAdapter(new PremiumAdapter(this, plans, new CallbackDispatcher(this, 0)));
    }
}
