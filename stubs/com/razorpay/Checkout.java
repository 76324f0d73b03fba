// Stand-in for com.razorpay.Checkout (Razorpay Checkout). No payment is ever made: opening the
// checkout tells the activity, if it is a PaymentResultListener, that the payment was cancelled.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            PaymentResultListener listener = (PaymentResultListener) activity;
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user"));
        }
    }
}
