package models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One photo size row of the size picker: width and height in millimetres, the passport type,
 * the flag drawable name, the head percentage and the texts shown for it.
 */
public final class CountryItem {

    public int width;

    public int height;

    public int type;

    public String drawableId = "";

    public int percentage;

    public String displayText = "";

    public String title;

    public String subTitle;

    public CountryItem(int width, int height, String title, String subTitle) {
        this.width = width;
        this.height = height;
        this.title = title;
        this.subTitle = subTitle;
    }

    public CountryItem(int width, int height, int type, String drawableId, int percentage,
                       String displayText, String title, String subTitle) {
        this(width, height, title, subTitle);
        this.type = type;
        this.drawableId = drawableId;
        this.percentage = percentage;
        this.displayText = displayText;
    }

    /** The JSON form saved as the recently used size and read back by the size picker. */
    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("width", width);
            obj.put("height", height);
            obj.put("type", type);
            obj.put("drawableId", drawableId);
            obj.put("percentage", percentage);
            obj.put("displayText", displayText);
            obj.put("headText", title);
            obj.put("descText", subTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
