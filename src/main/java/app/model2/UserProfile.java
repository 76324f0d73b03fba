/*
 * Serializable user profile whose annotated fields Gson reads and writes under the given JSON
 * keys. The three boolean flags carry no @SerializedName, so under Gson's default naming their
 * field names serve as their keys.
 */
package app.model2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UserProfile implements Serializable {

    @SerializedName("uid")
    public String uid;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("coins")
    public int coins;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("login_type")
    public String loginType;

    @SerializedName("photo_uri")
    public String photoUri;

    @SerializedName("number")
    public String number;

    @SerializedName("refer_id")
    public String referId;
    public boolean isPremium;
    public boolean isVerified;
    public boolean isActive;
}
