/*
 * Stores four crop edges under the JSON keys left, right, top and bottom, all zero until they are
 * set or read; clone copies all four.
 */
package app.editor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Crop implements Serializable, Cloneable {
    @SerializedName("left")
    public float left;
    @SerializedName("right")
    public float right;
    @SerializedName("top")
    public float top;
    @SerializedName("bottom")
    public float bottom;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
