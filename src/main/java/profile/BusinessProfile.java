package profile;

import java.io.Serializable;

import bf.b_2;

/**
 * No serialVersionUID is declared, so adding or removing fields changes the serialized form. Field
 * names may differ from their annotation strings, as createdAtList does. An unset id stays 0.
 */
public final class BusinessProfile implements Serializable
{
    @b_2("instagram_url")
    public String instagramUrl;

    @b_2("twitter_url")
    public String twitterUrl;

    @b_2("facebook_url")
    public String facebookUrl;

    @b_2("linkedin_url")
    public String linkedinUrl;

    @b_2("facebook")
    public String facebook;

    @b_2("linkedin")
    public String linkedin;

    @b_2("instagram")
    public String instagram;

    @b_2("address")
    public String address;

    @b_2("email")
    public String email;

    @b_2("updated_at")
    public String updatedAt;

    @b_2("created_at")
    public String createdAtList;

    @b_2("url")
    public String url;

    @b_2("business_tagline")
    public String businessTagline;

    @b_2("secondary_number")
    public String secondaryNumber;

    @b_2("primary_number")
    public String primaryNumber;

    @b_2("website")
    public String website;

    @b_2("twitter")
    public String twitter;

    @b_2("brand_logo")
    public String brandLogo;

    @b_2("business_designation")
    public String businessDesignation;

    @b_2("business_name")
    public String businessName;

    @b_2("name")
    public String name;

    @b_2("profile_pic")
    public String profilePic;

    @b_2("user_id")
    public String userId;

    @b_2("website_url")
    public String websiteUrl;

    @b_2("id")
    public int id;
}
