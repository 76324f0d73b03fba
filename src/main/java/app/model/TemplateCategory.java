/*
 * Template category read from JSON through Gson's SerializedName keys, holding its thumbnail, id,
 * name and list of templates.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TemplateCategory implements Serializable {

    public int position;
    /**
     * Set to true by the no-argument constructor and to false by the three-argument one.
     */
    public final boolean placeholder;

    public TemplateCategory() {
        position = 0;
        placeholder = true;
    }

    public TemplateCategory(String name, int categoryId, int count) {
        position = 0;
        this.categoryId = categoryId;
        this.name = name;
        this.count = count;
        placeholder = false;
    }

    @SerializedName("category_thumb")
    public String thumbnail;

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("category_name")
    public String name;

    public int count;

    @SerializedName("template_model")
    public ArrayList<TemplateDesign> templates;
}
