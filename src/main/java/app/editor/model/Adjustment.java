/*
 * Holds per-layer image adjustment values that Gson reads from and writes to the JSON key in each
 * annotation. No constructor sets them, so every field starts at zero, and blur is the only
 * whole-number field.
 */
package app.editor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Adjustment implements Serializable, Cloneable {
    @SerializedName("brightness")
    public float brightness;
    @SerializedName("sharpness")
    public float sharpness;
    @SerializedName("contrast")
    public float contrast;
    @SerializedName("exposure")
    public float exposure;
    @SerializedName("saturation")
    public float saturation;
    @SerializedName("vibrance")
    public float vibrance;
    @SerializedName("blur")
    public int blur;
    @SerializedName("shadow")
    public float shadow;
    @SerializedName("brilliance")
    public float brilliance;
    @SerializedName("highlight")
    public float highlight;
    @SerializedName("black_point")
    public float blackPoint;
    @SerializedName("tint")
    public float tint;

    /**
     * Returns a field-for-field copy, and because every field is a primitive, the copy shares
     * nothing with the original.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
