/*
 * Records horizontal and vertical mirroring under the short JSON keys h and v; both start false.
 */
package app.editor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Flip implements Serializable, Cloneable {
    @SerializedName("h")
    public boolean horizontal;
    @SerializedName("v")
    public boolean vertical;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
