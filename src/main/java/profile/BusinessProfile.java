/*
 * Plain data holder for a business profile. Gson fills it from JSON, and the SerializedName
 * annotations map the snake_case keys to fields. It is Serializable so it can pass through Java
 * serialization. Keys missing from the JSON leave fields at their defaults: null for the strings
 * and 0 for id.
 */
package profile;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class BusinessProfile implements Serializable
{
    @SerializedName("instagram_url")
    public String instagramUrl;

    @SerializedName("twitter_url")
    public String twitterUrl;

    @SerializedName("facebook_url")
    public String facebookUrl;

    @SerializedName("linkedin_url")
    public String linkedinUrl;

    /**
     * The bare facebook, linkedin and instagram keys feed separate fields from their _url
     * counterparts, and each form is read independently.
     */
    @SerializedName("facebook")
    public String facebook;

    @SerializedName("linkedin")
    public String linkedin;

    @SerializedName("instagram")
    public String instagram;

    @SerializedName("address")
    public String address;

    @SerializedName("email")
    public String email;

    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Despite the field name, created_at is read as a single string, the same way as updated_at.
     */
    @SerializedName("created_at")
    public String createdAtList;

    @SerializedName("url")
    public String url;

    @SerializedName("business_tagline")
    public String businessTagline;

    @SerializedName("secondary_number")
    public String secondaryNumber;

    @SerializedName("primary_number")
    public String primaryNumber;

    @SerializedName("website")
    public String website;

    @SerializedName("twitter")
    public String twitter;

    @SerializedName("brand_logo")
    public String brandLogo;

    @SerializedName("business_designation")
    public String businessDesignation;

    @SerializedName("business_name")
    public String businessName;

    @SerializedName("name")
    public String name;

    @SerializedName("profile_pic")
    public String profilePic;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("website_url")
    public String websiteUrl;

    /**
     * The only non-string field, so a missing or null id key leaves it at 0.
     */
    @SerializedName("id")
    public int id;
}
