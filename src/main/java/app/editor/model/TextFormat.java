/*
 * Carries text alignment and style flags for an element, mapped to JSON keys, and provides a
 * shallow clone.
 */
package app.editor.model;

import android.text.Layout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TextFormat implements Serializable, Cloneable {
    @SerializedName("textAlign")
    public String textAlign;
    @SerializedName("alignment")
    public int alignment;
    @SerializedName("alignPos")
    public int alignPos;
    @SerializedName("bold")
    public boolean bold;
    @SerializedName("italic")
    public boolean italic;
    @SerializedName("underline")
    public boolean underline;
    @SerializedName("capital")
    public boolean capital;
    @SerializedName("numericSpan")
    public boolean numericSpan;
    @SerializedName("bulletSpan")
    public boolean bulletSpan;

    /**
     * Not annotated and not transient, so Gson stores this enum under the key alignment2 by its
     * constant name. Nothing here keeps it in step with alignment or textAlign.
     */
    public Layout.Alignment alignment2;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
