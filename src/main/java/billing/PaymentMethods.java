package billing;

/**
 * Which payment methods the server enables, with their public keys (the "method" object of the
 * payment options reply).
 */
public final class PaymentMethods {
    public boolean razorpayEnabled;
    public boolean stripeEnabled;
    public boolean paypalEnabled;
    public String razorpayKeyId;
    public String stripePublishableKey;
}
