/*
 * Gson-mapped, serializable record of one order. Each annotated field takes the JSON key named in
 * its annotation, so renaming a Java field does not change which key it reads. All fields are
 * public and mutable, and nothing here validates them.
 */
package app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class OrderDetails implements Serializable {
	@SerializedName("id")
	public int recordId;
	@SerializedName("order_id")
	public String orderId;
	@SerializedName("order_date")
	public String orderDate;
	@SerializedName("number")
	public String number;
	@SerializedName("name")
	public String name;
	@SerializedName("email")
	public String email;
	@SerializedName("country_code")
	public String countryCode;
	/**
	 * A numeric price, while amount below arrives as text; the two are kept apart and never
	 * reconciled here.
	 */
	@SerializedName("price")
	public double price;
	@SerializedName("amount")
	public String amount;
	@SerializedName("currency")
	public String currency;
	/**
	 * Numeric status code, sent alongside server-supplied title, message and colour strings.
	 */
	@SerializedName("status")
	public int status;
	@SerializedName("status_title")
	public String statusTitle;
	@SerializedName("status_msg")
	public String statusMsg;
	@SerializedName("status_color")
	public String statusColor;
	@SerializedName("payment_pending")
	public boolean paymentPending;
	@SerializedName("order_completed")
	public boolean orderCompleted;
	@SerializedName("edit_visibility")
	public int editVisibility;
	@SerializedName("ref_temp_name")
	public String refTempName;
	@SerializedName("ref_temp_link")
	public String refTempLink;

	@SerializedName("pages")
	public int pages;
	@SerializedName("size")
	public String size;
	@SerializedName("notes")
	public String notes;
	/**
	 * These three keys arrive as ints, not booleans, so the values are kept as sent.
	 */
	@SerializedName("psd")
	public int psd;
	@SerializedName("express")
	public int express;
	@SerializedName("watermark")
	public int watermark;

	@SerializedName("url")
	public String url;

	/**
	 * Has no annotation, so Gson reads the key named addons. It starts as an empty list rather
	 * than null.
	 */
	public final ArrayList<OrderAddon> addons = new ArrayList<>();
}
