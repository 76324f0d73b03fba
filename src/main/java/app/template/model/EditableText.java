/*
 * Describes an editable text slot read from template JSON by key, value, font family and title.
 * defaultText and hintText use their field names, and the transient typeface is never serialized.
 */
package app.template.model;

import android.graphics.Typeface;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EditableText implements Serializable {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
    @SerializedName("font_family")
    public String fontFamily;
    @SerializedName("title")
    public String title;
    public String defaultText;
    public String hintText;
    public transient Typeface typeface;
}
