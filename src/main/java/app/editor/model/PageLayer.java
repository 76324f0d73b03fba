/*
 * Describes one page and the ordered list of element layers drawn on it. A page has its frame, a
 * background color or gradient, image and video timing, and the same adjustment, filter, crop and
 * flip records that elements use. Gson maps the annotated fields to JSON, and the constructor's
 * defaults remain when keys are absent. The transient Bitmaps are skipped by both Gson and Java
 * serialization, so they are null after loading.
 */
package app.editor.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class PageLayer implements Serializable, Cloneable {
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
    @SerializedName("gradAngle")
    public int gradAngle;
    @SerializedName("gradRatio")
    public float gradRatio;
    @SerializedName("fromDraft")
    public boolean fromDraft;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("link")
    public String link;
    @SerializedName("image")
    public String image;
    @SerializedName("userImage")
    public String userImage;
    @SerializedName("color")
    public String color;
    @SerializedName("type")
    public int type;
    @SerializedName("layerType")
    public int layerType;
    @SerializedName("animation")
    public int animation;
    @SerializedName("videoStartTime")
    public float videoStartTime;
    @SerializedName("videoEndTime")
    public float videoEndTime;
    @SerializedName("adjustment")
    public Adjustment adjustment;
    @SerializedName("opacity")
    public int opacity;
    @SerializedName("originX")
    public String originX;
    @SerializedName("originY")
    public String originY;
    @SerializedName("filter")
    public Filter2 filter;
    @SerializedName("crop")
    public Crop crop;
    @SerializedName("flip")
    public Flip flip;
    @SerializedName("layers")
    public ArrayList<ElementLayer> layers;
    @SerializedName("autoCreate")
    public boolean autoCreate;
    /**
     * Not annotated and not transient, so Gson still serializes it under the key index.
     */
    public int index;

    public transient Bitmap originalBitmap;
    public transient Bitmap thumbBitmap;
    public transient Bitmap previewBitmap;
    public transient Bitmap bitmap;
    /** The filtered copy the blur slider makes. */
    public transient Bitmap filteredBitmap;

    public PageLayer() {
        fromDraft = false;
        // A new page starts at the origin, 100 by 100 and unscaled, with a white background and a
        // gradient angle and ratio of zero.
        left = 0f; top = 0f; width = 100f; height = 100f; scaleX = 1f; scaleY = 1f;
        layerType = 0; color = "#ffffff"; gradAngle = 0; gradRatio = 0f;
        animation = 0; videoStartTime=0f; videoEndTime=0f;
        adjustment = new Adjustment(); opacity = 100; originX="left"; originY="top";
        filter = new Filter2(); crop = new Crop(); flip = new Flip();
        // Starts as an empty list rather than null, so elements can be appended right away.
        layers = new ArrayList<>();
        this.originalBitmap = null; this.thumbBitmap = null; this.previewBitmap = null;
    }

    /**
     * Makes a shallow copy, so the clone shares the layers list, its ElementLayer objects and the
     * nested adjustment, filter, crop and flip records. Adding a layer to one page therefore shows
     * up in the other.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
