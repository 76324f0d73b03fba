package model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the user's coin history (refer & earn), as parsed by Gson from the "datas" list: why
 * the coins moved, when, how many (already formatted, e.g. "+10") and the colour to show them in.
 */
public final class CoinTransaction implements Serializable {

    @SerializedName("reason")
    public String reason;

    @SerializedName("date")
    public String date;

    @SerializedName("coins")
    public String coins;

    @SerializedName("color")
    public String color;
}
