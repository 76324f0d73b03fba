/*
 * Serializable record of one purchase whose fields Gson maps to the JSON keys named in
 * @SerializedName. Renaming a Java field leaves the JSON format unchanged, while editing an
 * annotation value changes which key is read and written.
 */
package app.model2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class PurchaseRecord implements Serializable {

    @SerializedName("product_id")
    public String productId;

    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_type")
    public int productType;

    @SerializedName("transaction_id")
    public String transactionId;

    @SerializedName("purchase_date")
    public String purchaseDate;

    @SerializedName("status")
    public String status;

    @SerializedName("objectVal")
    public String objectValue;

    @SerializedName("color")
    public String color;

    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;

    @SerializedName("product_image")
    public String productImage;
    /**
     * The amount arrives and is kept as text, not as a number.
     */
    @SerializedName("amount")
    public String amount;
}
