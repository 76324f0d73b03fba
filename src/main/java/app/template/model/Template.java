/*
 * Models one video template as it arrives in TemplateResponse.datas. It carries identity, size,
 * category, download and thumbnail addresses, premium and payment data, and the lists of editable
 * image and text slots. Gson maps the annotated fields to the snake_case keys shown, and modified,
 * having no annotation, is written under its field name.
 */
package app.template.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import app.payment.PaymentInfo;

public final class Template implements Serializable, Cloneable {
    @SerializedName("video_id")
    public int videoId;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("video_name")
    public String videoName;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("watermark_height")
    public int watermarkHeight;
    @SerializedName("template_type")
    public int templateType;
    @SerializedName("do_front_lottie")
    public int doFrontLottie;
    @SerializedName("encrypted")
    public int encrypted;
    @SerializedName("encryption_key")
    public String encryptionKey;
    @SerializedName("change_music")
    public int changeMusic;
    @SerializedName("folder_name")
    public String folderName;
    @SerializedName("is_premium")
    public int isPremium;
    @SerializedName("keyword")
    public String keyword;
    @SerializedName("views")
    public int views;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("video_zip_url")
    public String videoZipUrl;
    @SerializedName("video_thumb")
    public String videoThumb;
    @SerializedName("creation")
    public int creation;
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("payment")
    public PaymentInfo payment;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("string_id")
    public String stringId;
    /**
     * Both lists start empty and Gson runs the default constructor, so a template whose JSON omits
     * these keys still has no null lists.
     */
    @SerializedName("editable_image")
    public ArrayList<EditableImage> editableImages = new ArrayList<>();
    @SerializedName("editable_text")
    public ArrayList<EditableText> editableTexts = new ArrayList<>();
    /**
     * The JSON key isExits differs from the field name isExists, and changing the key would stop
     * Gson from filling this field.
     */
    @SerializedName("isExits")
    public boolean isExists;
    /** Set when the purchase screen returns before the video is saved (ListenerDispatcher 23). */
    public boolean modified;
    @SerializedName("vc")
    public String vc;
    @SerializedName("vc2")
    public String vc2;
    @SerializedName("ac")
    public String ac;
    @SerializedName("vs")
    public String vs;
    /** The fragment shader paired with vs for the keyed video. */
    @SerializedName("fs")
    public String fs;
    @SerializedName("as")
    public String as;
    @SerializedName("fd")
    public String fd;

    /**
     * Makes a shallow copy, so the clone shares payment and both slot lists with the original, and
     * edits to a slot show in both.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
