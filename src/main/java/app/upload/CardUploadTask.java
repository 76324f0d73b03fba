package app.upload;

import android.net.Uri;
import android.util.Log;

import ui.activity.BaseActivity;

import network.HttpCall;

import common.DensityUtils;

import com.google.gson.h_2;

import app.access.BitmapUtils;
import app.access.ImageFiles;
import app.access.StringUtils;

import app.editor.text.TaskDispatcher;

import java.io.File;
import java.util.regex.Pattern;

import org.json.JSONObject;

import profile.BusinessProfile;
import profile.HttpClientFactory;

import http.FilePart;
import http.FormBody;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;
import http.MediaType;

/**
 * Sends the card fields and optional images as one form, records the reply in state, and then
 * always posts a UI callback, even after an error.
 */
public final class CardUploadTask implements Runnable {
    public final CardSaveResult state;
    public final CardSaveResult.SaveListener listener;
    public final String cardId;
    public final String userId;
    public final String name;
    public final String businessName;
    public final String businessDesignation;
    public final String businessTagline;
    public final String primaryNumber;
    public final String secondaryNumber;
    public final String email;
    public final String website;
    public final String address;
    public final String facebook;
    public final String linkedin;
    public final String instagram;
    public final String twitter;
    public final String facebookUrl;
    public final String linkedinUrl;
    public final String instagramUrl;
    public final String twitterUrl;
    public final String brandLogoPath;
    public final String profilePicPath;


    public CardUploadTask(CardSaveResult state, String cardId, String userId, String name, String businessName,
                          String businessDesignation, String businessTagline, String primaryNumber,
                          String secondaryNumber, String email, String website, String address,
                          String facebook, String linkedin, String instagram, String twitter,
                          String facebookUrl, String linkedinUrl, String instagramUrl,
                          String twitterUrl, String brandLogoPath, String profilePicPath,
                          TaskDispatcher listener) {
        this.state = state;
        this.cardId = cardId;
        this.userId = userId;
        this.name = name;
        this.businessName = businessName;
        this.businessDesignation = businessDesignation;
        this.businessTagline = businessTagline;
        this.primaryNumber = primaryNumber;
        this.secondaryNumber = secondaryNumber;
        this.email = email;
        this.website = website;
        this.address = address;
        this.facebook = facebook;
        this.linkedin = linkedin;
        this.instagram = instagram;
        this.twitter = twitter;
        this.facebookUrl = facebookUrl;
        this.linkedinUrl = linkedinUrl;
        this.instagramUrl = instagramUrl;
        this.twitterUrl = twitterUrl;
        this.brandLogoPath = brandLogoPath;
        this.profilePicPath = profilePicPath;
        this.listener = listener;
    }

    @Override
    public final void run() {
        HttpClient client;
        FormBody.FormBuilder formBody;
        final CardSaveResult state = this.state;
        BaseActivity host = state.host;
        try {
            client = HttpClientFactory.create();
            Pattern typePattern = MediaType.TYPE_PATTERN;
            MediaType mediaImage = MediaType.MediaTypeFactory.parse("image/*");
            formBody = new FormBody.FormBuilder();
            formBody.setType(FormBody.FORM);
            // The first two field names and the endpoint come from host.helper, not from literals
            // here.
            formBody.append(host.helper.getParam("param_1"), host.helper.getParam("param_1_v"));
            formBody.append(host.helper.getParam("param_78"), cardId);
            formBody.append("id", userId);
            formBody.append("name", name);
            formBody.append("business_name", businessName);
            formBody.append("business_designation", businessDesignation);
            formBody.append("business_tagline", businessTagline);
            formBody.append("primary_number", primaryNumber);
            formBody.append("secondary_number", secondaryNumber);
            formBody.append("email", email);
            formBody.append("website", website);
            formBody.append("address", address);
            formBody.append("facebook", facebook);
            formBody.append("linkedin", linkedin);
            formBody.append("instagram", instagram);
            formBody.append("twitter", twitter);
            formBody.append("facebook_url", facebookUrl);
            formBody.append("linkedin_url", linkedinUrl);
            formBody.append("instagram_url", instagramUrl);
            formBody.append("twitter_url", twitterUrl);
            // A null logo path sends no logo part. A path to an existing file is sent directly;
            // anything else goes through the URI branch below.
            if (brandLogoPath != null) {
                if (new File(brandLogoPath).exists()) {
                    formBody.addPart("brand_logo", new File(brandLogoPath).getName(), new FilePart(new File(brandLogoPath), mediaImage));
                } else {
                    // Not a file path: treat it as a URI and store a local copy first
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(DensityUtils.getUniqueId());
                    sb2.append(".png");
                    String saveImageToPictures = ImageFiles.saveImageToPictures(host, sb2.toString(), BitmapUtils.decodeUriBitmap(host, Uri.parse(brandLogoPath)));
                    // If the local copy could not be saved, the logo is left out and the upload
                    // still goes ahead.
                    if (saveImageToPictures != null) {
                        formBody.addPart("brand_logo", new File(saveImageToPictures).getName(), new FilePart(new File(saveImageToPictures), mediaImage));
                    }
                }
            }
            // Unlike the logo, a blank path is also skipped, and the path is neither checked for
            // existence nor parsed as a URI.
            if (!StringUtils.isNullOrBlankString(profilePicPath)) {
                formBody.addPart("profile_pic", new File(profilePicPath).getName(), new FilePart(new File(profilePicPath), mediaImage));
            }
            FormBody build = formBody.build();
            HttpRequest.HttpRequestBuilder httpRequestBuilder = new HttpRequest.HttpRequestBuilder();
            httpRequestBuilder.url(host.helper.getParam("api_v15"));
            httpRequestBuilder.body(build);
            HttpRequest request = httpRequestBuilder.build();
            // The reply is read on this thread, so run() belongs on a worker thread; the UI is
            // reached only through runOnUiThread at the end.
            HttpResponse httpResponse = new HttpCall(client, request, false).execute().response;
            // A null response leaves state at its defaults: success false and message null.
            if (httpResponse != null) {
                String string = httpResponse.string();
                // Priority 7 is Log.ASSERT, so the raw body is logged even when lower levels are
                // filtered.
                Log.println(7, "PlaceCustomOrderTasker", string);
                JSONObject jSONObject = new JSONObject(string);
                boolean success = false;
                // Only 1 counts as success. A missing or non-numeric field throws, and the outer
                // catch leaves success false.
                if (jSONObject.getInt("success") == 1) {
                    success = true;
                }
                state.success = success;
                // success is stored first, so if message is absent, getString throws after the
                // flag is already set.
                state.message = jSONObject.getString("message");
                // The card is parsed in its own try, so a missing or malformed datas object keeps
                // the flag and message already stored and leaves state.card unchanged.
                try {
                    JSONObject jSONObject2 = jSONObject.getJSONObject("datas");
                    BusinessProfile card = (BusinessProfile) new h_2().b(BusinessProfile.class, jSONObject2.toString());
                    state.card = card;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            // Any failure, including a non-JSON body, still falls through to the UI callback with
            // whatever state holds.
            e2.printStackTrace();
        }
        // This is outside both try blocks, so the listener is posted once on every path.
        host.runOnUiThread(new ui.UiRunnable(16, state, listener));
    }
}
