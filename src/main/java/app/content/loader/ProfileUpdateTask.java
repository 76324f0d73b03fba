/*
 * Sends a profile update for the signed-in user and stores the server's reply in shared state. run
 * builds a multipart form with the uid, the new name, an updateDp flag and, when a photo file is
 * given, the image, then posts it to an endpoint named in config. A success reply fills
 * TempListState.user and the app object's profile, settings and purchase list. The result is then
 * posted to the UI thread, where user is null after any failure.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.fragment.violation.ViolationTask;
import app.model2.PurchaseRecord;
import app.model2.UserProfile;
import app.screens.ContactCropCallback;
import app.util.ThreadUtils;
import profile.BusinessProfile;

import com.norriza.art.CraftyApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import okhttp3.RequestBody;
import okhttp3.Call;

public final class ProfileUpdateTask implements Runnable {
    public final TempListState state;
    public final FirebaseUser user;
    public final File photoFile;
    public final String name;
    public final boolean updatePhoto;
    public final TempListState.TempListCallback callback;

    public ProfileUpdateTask(TempListState state, FirebaseUser user, File photoFile,
                             String name, boolean updatePhoto, ContactCropCallback callback) {
        this.state = state;
        this.user = user;
        this.photoFile = photoFile;
        this.name = name;
        this.updatePhoto = updatePhoto;
        this.callback = callback;
    }

    @Override
    public final void run() {
        FirebaseUser firebaseUser = this.user;
        File photoFile = this.photoFile;
        String name = this.name;
        boolean updatePhoto = this.updatePhoto;
        Activity activity = this.state.activity;
        AppPrefs config = this.state.config;
        try {
            // Clearing first means a failed or non-success reply leaves user null instead of an
            // earlier profile.
            this.state.user = null;
            OkHttpClient client = ClientFactory.createClient();
            MediaType mediaType = MediaType.get("image/*");
            String photoName = firebaseUser.getUid() + ".png";
            MultipartBody body;
            // Both branches send the same fields, and only this one adds the file part; updateDp
            // is 1 or 0 from updatePhoto, whether or not a file is sent.
            if (photoFile != null) {
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(config.getPrefValue("param_1"), config.getPrefValue("param_1_v"))
                        .addFormDataPart(config.getPrefValue("param_78"), firebaseUser.getUid())
                        .addFormDataPart(config.getPrefValue("param_73"), name)
                        .addFormDataPart("updateDp", updatePhoto ? "1" : "0")
                        .addFormDataPart(config.getPrefValue("param_80"), photoName, RequestBody.create(photoFile, mediaType));
                body = builder.build();
            } else {
                MultipartBody.Builder formBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(config.getPrefValue("param_1"), config.getPrefValue("param_1_v"))
                        .addFormDataPart(config.getPrefValue("param_78"), firebaseUser.getUid())
                        .addFormDataPart(config.getPrefValue("param_73"), name)
                        .addFormDataPart("updateDp", updatePhoto ? "1" : "0");
                body = formBuilder.build();
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(config.getPrefValue("api_13"));
            requestBuilder.post(body);
            Request request = requestBuilder.build();
            Call call = client.newCall(request);
            // execute blocks, so run needs a worker thread; a null body skips parsing and leaves
            // user null.
            ResponseBody responseBody = call.execute().body();
            if (responseBody != null) {
                String text = responseBody.string();
                JSONObject json = new JSONObject(text);
                String status = json.getString("type");
                // Any other type value leaves user null, but the UI-thread task is still called.
                if (status.equals("success")) {
                    String resData = json.getString(config.getPrefValue("param_12"));
                    JSONObject userJson = new JSONObject(json.getString("user"));
                    JSONObject profileJson = new JSONObject(json.getString("lanreZo"));
                    String uid = userJson.getString("uid");
                    String photoPath = userJson.getString("photo_uri");
                    // A photo path that contains the uid is relative to the server's base path
                    String profileImage = (photoPath.contains(uid)) ? resData + "" + photoPath : photoPath;
                    Gson gson = new Gson();
                    // Gson fills the profile from the whole user object first, then uid and
                    // photoUri are overwritten with the values worked out above.
                    this.state.user = (UserProfile) gson.fromJson(String.valueOf(userJson), UserProfile.class);
                    BusinessProfile profile = (BusinessProfile) gson.fromJson(String.valueOf(profileJson), BusinessProfile.class);
                    this.state.user.uid = uid;
                    this.state.user.photoUri = profileImage;
                    // isActive comes from is_premium, isPremium from business_user and isVerified
                    // from can_update; each is true only when the value is exactly 1.
                    this.state.user.isActive = userJson.getInt("is_premium") == 1;
                    this.state.user.isPremium = userJson.getInt("business_user") == 1;
                    this.state.user.isVerified = userJson.getInt("can_update") == 1;
                    JSONArray purchaseArr = json.getJSONArray("purDatas");
                    for (int i = 0; i < purchaseArr.length(); i++) {
                        JSONObject purchaseJson = purchaseArr.getJSONObject(i);
                        // Purchase records are appended to the app's list without clearing it
                        // first.
                        PurchaseRecord purchase = (PurchaseRecord) gson.fromJson(purchaseJson.toString(), PurchaseRecord.class);
                        ((CraftyApp) activity.getApplicationContext()).entries.add(purchase);
                    }
                    ThreadUtils.setPremium(userJson.getInt("is_premium") == 1, activity);
                    ((CraftyApp) activity.getApplicationContext()).analytics = this.state.user;
                    ((CraftyApp) activity.getApplicationContext()).settings = profile;
                }
            } else {
                this.state.user = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse and network exceptions land here, including a missing key in a success reply
            // after user was already set.
            this.state.user = null;
        }
        // This runs on every path, so the UI side is always called and reads the outcome from
        // state.user.
        activity.runOnUiThread(new ViolationTask(15, state, callback));
    }
}
