// Stand-in for com.razorpay.PaymentResultListener (Razorpay Checkout).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}
