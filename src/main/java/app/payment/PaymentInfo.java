package app.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Price of a single paid template or video, as the list JSON gives it under "payment": the texts
 * shown for rupees and for any other currency, and the values charged.
 */
public final class PaymentInfo implements Serializable {
    @SerializedName("inrPrice")
    public String inrPrice;

    @SerializedName("globalPrice")
    public String globalPrice;

    @SerializedName("inrVal")
    public double inrVal;

    @SerializedName("usdVal")
    public double usdVal;

    @SerializedName("inrAmount")
    public String inrAmount;

    @SerializedName("usdAmount")
    public String usdAmount;
}
