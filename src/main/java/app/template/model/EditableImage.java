/*
 * Describes an editable image slot in a template. Only key and isShape have JSON annotations;
 * visible starts true, and placeholder and hint start null.
 */
package app.template.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EditableImage implements Serializable {
    @SerializedName("key")
    public String key;
    public int positionX;
    public int positionY;
    public String placeholder = null;
    public String hint = null;
    public boolean visible = true;
    @SerializedName("isShape")
    public int isShape;
}
