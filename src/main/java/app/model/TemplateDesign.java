/*
 * One template as delivered in JSON and mapped by Gson through its SerializedName keys. It carries
 * the template's size, pages, thumbnails, layer designs, payment info and flags.
 */
package app.model;

import app.editor.model.PageLayer;
import app.payment.PaymentInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TemplateDesign implements Serializable, Cloneable {

    public boolean isSelected;

    @SerializedName("url")
    public String url;

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("category_size")
    public String categorySize;

    @SerializedName("string_id")
    public String stringId;

    @SerializedName("template_id")
    public int templateId;

    @SerializedName("template_name")
    public String templateName;

    @SerializedName("template_thumb")
    public String thumbnail;

    @SerializedName("thumbArray")
    public ArrayList<String> thumbs;

    @SerializedName("pages")
    public int pages;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("designs")
    public ArrayList<PageLayer> designs;

    @SerializedName("payment")
    public PaymentInfo payment;

    @SerializedName("auto_create")
    public boolean autoCreate;

    @SerializedName("is_premium")
    public boolean premium;

    @SerializedName("latest")
    public boolean latest;

    /**
     * Gson uses this constructor when it is present, so keys missing from the JSON keep these
     * defaults. For example, a template without "pages" counts as one page, and one without
     * "template_name" is named Untitled Design. designs and payment get no default and stay null
     * when absent.
     */
    public TemplateDesign() {
        isSelected = false;
        url = null;
        categoryId = 0;
        categoryName = "Untitled";
        categorySize = "Unknown";
        stringId = "";
        templateId = 0;
        templateName = "Untitled Design";
        thumbs = new ArrayList();
        pages = 1;
        autoCreate = false;
        premium = false;
        latest = false;
    }

    /**
     * Shallow copy: the clone shares the thumbs and designs lists and the payment object with the
     * original, so a change made through either one shows in both.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
