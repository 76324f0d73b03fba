/*
 * Pairs a filter type number with an intensity; both are mapped to JSON keys and are zero by
 * default, and clone copies both.
 */
package app.editor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Filter2 implements Serializable, Cloneable {
    @SerializedName("type")
    public int type;
    @SerializedName("intensity")
    public float intensity;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
