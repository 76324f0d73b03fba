/*
 * Sends one business card to a server as a multipart form and records the outcome in a shared
 * CardSaveResult. run() builds text parts from the constructor's fields, adds image parts for the
 * brand logo and profile picture, posts to a URL read from the host's preferences, then parses the
 * JSON reply into success, message and card. After success or any caught exception it posts a
 * UiRunnable carrying the state and listener to the UI thread.
 */
package app.upload;

import android.net.Uri;
import android.util.Log;

import ui.activity.BaseActivity;

import c2.DensityUtils;

import com.google.gson.Gson;

import app.access.BitmapUtils;
import app.access.ImageFiles;
import app.access.StringUtils;

import app.editor.text.TaskDispatcher;

import java.io.File;

import org.json.JSONObject;

import profile.BusinessProfile;
import profile.HttpClientFactory;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class CardUploadTask implements Runnable {
    /**
     * Shared with the UI runnable; run() writes to it on the worker thread before handing it over.
     */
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


    /**
     * Only stores values; no work happens until run() is called, and the listener is kept for the
     * final UI-thread post.
     */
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
        OkHttpClient client;
        MultipartBody.Builder formBody;
        final CardSaveResult state = this.state;
        BaseActivity host = state.host;
        try {
            // execute() below blocks until the server replies, so run() belongs on a background
            // thread; Android throws on network calls from the main thread.
            client = HttpClientFactory.create();
            MediaType mediaImage = MediaType.parse("image/*");
            formBody = new MultipartBody.Builder();
            formBody.setType(MultipartBody.FORM);
            // The first two parts take their names, and the first its value, from host preferences
            // rather than literals, so the keys sent depend on stored settings; the card id
            // travels under the name stored for param_78.
            formBody.addFormDataPart(host.helper.getPrefValue("param_1"), host.helper.getPrefValue("param_1_v"));
            formBody.addFormDataPart(host.helper.getPrefValue("param_78"), cardId);
            formBody.addFormDataPart("id", userId);
            formBody.addFormDataPart("name", name);
            formBody.addFormDataPart("business_name", businessName);
            formBody.addFormDataPart("business_designation", businessDesignation);
            formBody.addFormDataPart("business_tagline", businessTagline);
            formBody.addFormDataPart("primary_number", primaryNumber);
            formBody.addFormDataPart("secondary_number", secondaryNumber);
            formBody.addFormDataPart("email", email);
            formBody.addFormDataPart("website", website);
            formBody.addFormDataPart("address", address);
            formBody.addFormDataPart("facebook", facebook);
            formBody.addFormDataPart("linkedin", linkedin);
            formBody.addFormDataPart("instagram", instagram);
            formBody.addFormDataPart("twitter", twitter);
            formBody.addFormDataPart("facebook_url", facebookUrl);
            formBody.addFormDataPart("linkedin_url", linkedinUrl);
            formBody.addFormDataPart("instagram_url", instagramUrl);
            formBody.addFormDataPart("twitter_url", twitterUrl);
            // A null logo sends no brand_logo part and an existing file is uploaded as is; for any
            // other string the upload happens only if saving the decoded copy returns a path.
            if (brandLogoPath != null) {
                if (new File(brandLogoPath).exists()) {
                    formBody.addFormDataPart("brand_logo", new File(brandLogoPath).getName(), RequestBody.create(new File(brandLogoPath), mediaImage));
                } else {
                    // Not a file path: treat it as a URI and store a local copy first
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(DensityUtils.getUniqueId());
                    sb2.append(".png");
                    String saveImageToPictures = ImageFiles.saveImageToPictures(host, sb2.toString(), BitmapUtils.decodeUriBitmap(host, Uri.parse(brandLogoPath)));
                    if (saveImageToPictures != null) {
                        formBody.addFormDataPart("brand_logo", new File(saveImageToPictures).getName(), RequestBody.create(new File(saveImageToPictures), mediaImage));
                    }
                }
            }
            // Null or blank paths add no profile_pic part; otherwise the file at that path is
            // attached directly.
            if (!StringUtils.isNullOrBlankString(profilePicPath)) {
                formBody.addFormDataPart("profile_pic", new File(profilePicPath).getName(), RequestBody.create(new File(profilePicPath), mediaImage));
            }
            MultipartBody build = formBody.build();
            Request.Builder httpRequestBuilder = new Request.Builder();
            // The endpoint comes from the preference api_v15, like the dynamic field names above.
            httpRequestBuilder.url(host.helper.getPrefValue("api_v15"));
            httpRequestBuilder.post(build);
            Request request = httpRequestBuilder.build();
            ResponseBody httpResponse = client.newCall(request).execute().body();
            // A null body leaves state untouched, so success keeps its prior value, false for a
            // fresh CardSaveResult.
            if (httpResponse != null) {
                String string = httpResponse.string();
                Log.println(7, "PlaceCustomOrderTasker", string);
                JSONObject jSONObject = new JSONObject(string);
                boolean success = false;
                // Only an integer success of exactly 1 counts: 1 gives true, while 0 or 2 give
                // false; a missing or non-numeric field throws to the outer catch before state
                // changes.
                if (jSONObject.getInt("success") == 1) {
                    success = true;
                }
                state.success = success;
                // getString throws if message is absent, after success has already been written,
                // so state can end with success set but message unchanged.
                state.message = jSONObject.getString("message");
                // datas is parsed in its own try so a missing or malformed object still keeps
                // success and message; state.card then keeps its earlier value.
                try {
                    JSONObject jSONObject2 = jSONObject.getJSONObject("datas");
                    BusinessProfile card = (BusinessProfile) new Gson().fromJson(jSONObject2.toString(), BusinessProfile.class);
                    state.card = card;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Posted after both try blocks, so the listener hears back on success, server refusal or a
        // caught exception, reading whatever state was written.
        host.runOnUiThread(new ui.UiRunnable(16, state, listener));
    }
}
