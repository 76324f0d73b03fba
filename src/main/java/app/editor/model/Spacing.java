/*
 * Holds text line spacing, letter spacing, a line multiplier and an anchor number. Each is read
 * from its own JSON key and is zero by default, and clone copies all four.
 */
package app.editor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Spacing implements Serializable, Cloneable {
    @SerializedName("line")
    public float line;
    @SerializedName("letter")
    public float letter;
    @SerializedName("lineMultiplier")
    public float lineMultiplier;
    @SerializedName("anchor")
    public int anchor;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
