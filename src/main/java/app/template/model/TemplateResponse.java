/*
 * Wraps a template list reply: a success flag, a message, and the templates under the key datas,
 * which stays null if that key is absent.
 */
package app.template.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TemplateResponse {
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("datas")
    public ArrayList<Template> datas;
}
