/*
 * Describes one element placed on a page as a Gson-mapped record, covering position, size, scale,
 * text styling and media source. The constructor builds the nested adjustment, filter, crop, flip,
 * format and spacing objects and sets defaults. Gson calls a no-argument constructor when one
 * exists, so these defaults stay in place for any key the JSON leaves out. The four Bitmap fields
 * are transient, so neither Gson nor Java serialization writes them, and they are null after
 * loading.
 */
package app.editor.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ElementLayer implements Serializable, Cloneable {
    @SerializedName("left")
    public float left;
    @SerializedName("top")
    public float top;
    @SerializedName("width")
    public float width;
    @SerializedName("height")
    public float height;
    @SerializedName("scaleX")
    public float scaleX;
    @SerializedName("scaleY")
    public float scaleY;
    @SerializedName("link")
    public String link;
    @SerializedName("text")
    public String text;
    @SerializedName("color")
    public String color;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("userPath")
    public String userPath;
    @SerializedName("font")
    public String font;
    @SerializedName("fontPath")
    public String fontPath;
    @SerializedName("size")
    public float size;
    @SerializedName("rotation")
    public float rotation;
    @SerializedName("opacity")
    public int opacity;
    @SerializedName("type")
    public int type;
    @SerializedName("isEditable")
    public int isEditable;
    @SerializedName("lockType")
    public int lockType;
    @SerializedName("resizeType")
    public int resizeType;
    @SerializedName("animation")
    public int animation;
    @SerializedName("layerType")
    public int layerType;
    @SerializedName("adjustment")
    public Adjustment adjustment;
    @SerializedName("filter")
    public Filter2 filter;
    @SerializedName("crop")
    public Crop crop;
    @SerializedName("flip")
    public Flip flip;
    @SerializedName("image")
    public String image;
    @SerializedName("effectType")
    public int effectType;
    @SerializedName("effects")
    public String effects;
    @SerializedName("curve")
    public int curve;
    @SerializedName("videoStartTime")
    public float videoStartTime;
    @SerializedName("videoEndTime")
    public float videoEndTime;
    @SerializedName("originX")
    public String originX;
    @SerializedName("originY")
    public String originY;
    @SerializedName("update")
    public boolean update;
    @SerializedName("editableId")
    public String editableId;
    @SerializedName("isUrl")
    public int isUrl;
    @SerializedName("isVideo")
    public boolean isVideo;
    @SerializedName("editableTitle")
    public String editableTitle;
    @SerializedName("format")
    public TextFormat format;
    @SerializedName("spacing")
    public Spacing spacing;

    /**
     * Has no annotation but is not transient, so Gson still writes and reads it under the key
     * index.
     */
    public int index;
    public transient Bitmap originalBitmap;
    public transient Bitmap thumbBitmap;
    public transient Bitmap previewBitmap;
    public transient Bitmap bitmap;

    /**
     * Builds every nested object, so right after construction callers can write fields such as
     * adjustment.brightness or flip.horizontal without null checks.
     */
    public ElementLayer() {
        adjustment = new Adjustment();
        filter = new Filter2();
        crop = new Crop();
        flip = new Flip();
        format = new TextFormat();
        spacing = new Spacing();
        videoStartTime = 0.0f;
        videoEndTime = 0.0f;
        // The origin defaults to the top-left corner, with scale 1 on both axes and opacity
        // starting at 100.
        originX = "left";
        originY = "top";
        scaleX = 1.0f;
        scaleY = 1.0f;
        opacity = 100;
        animation = 0;
        previewBitmap = null;
        thumbBitmap = null;
        originalBitmap = null;
        link = "";
        update = true;

    }

    /**
     * Makes a shallow copy, so the clone and the original share the same Adjustment, Filter2,
     * Crop, Flip, TextFormat, Spacing and Bitmap objects. Editing a nested field through either
     * one therefore affects both.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
