/*
 * Registers or refreshes the signed-in user with the server and stores the reply. run posts a
 * URL-encoded form to an endpoint named in config, with the uid, photo URL, name, phone code and
 * number, a fixed type, the device id and stored utm values. A success reply fills UserState.user
 * and the app object's profile, settings, session and purchase list. The callback then receives
 * user on the UI thread, which is null after any failure.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.DeviceIdStore;
import app.callbacks4.CallbackDispatcher;
import app.model2.PurchaseRecord;
import app.model2.UserProfile;
import response.ParsedResponse;
import app.util.ThreadUtils;
import profile.BusinessProfile;

import com.norriza.art.CraftyApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import okhttp3.Call;

public final class UserSyncTask implements Runnable {
    public final UserState state;
    public final FirebaseUser user;
    public final String name, code, number, type;
    public final UserState.UserCallback callback;

    public UserSyncTask(UserState state, FirebaseUser user, String name,
                        String code, String number, CallbackDispatcher callback) {
        this.state = state;
        this.user = user;
        this.name = name;
        this.code = code;
        this.number = number;
        // type is always the literal Number, and it is sent unencoded as the value of a field
        // named in config.
        this.type = "Number";
        this.callback = callback;
    }

    @Override
    public final void run() {
        FirebaseUser firebaseUser = user;
        String name = this.name;
        String code = this.code;
        String number = this.number;
        String type = this.type;
        Activity activity = state.activity;
        AppPrefs config = state.config;
        try {
            // Clearing first means a failed or non-success reply leaves user null instead of an
            // earlier profile.
            state.user = null;
            OkHttpClient client = ClientFactory.createClient();
            MediaType mediaType = MediaType.get("application/x-www-form-urlencoded");
            // The body is built by hand. Photo URL, name, code and number pass through URLEncoder
            // as UTF-8, while uid, type, device id and utm values are appended as they are.
            // String.valueOf turns a null photo URL or name into the text null before encoding.
            // utm_medium and utm_source fall back to organic and DesignStudio when the prefs hold
            // no value.
            String body =  new StringBuilder()
                    .append(config.getPrefValue("param_1")).append("=").append(config.getPrefValue("param_1_v")).append("&")
                    .append(config.getPrefValue("param_78")).append("=").append(firebaseUser.getUid()).append("&")
                    .append(config.getPrefValue("param_80")).append("=").append(URLEncoder.encode(String.valueOf(firebaseUser.getPhotoUrl()), "UTF-8")).append("&")
                    .append(config.getPrefValue("param_73")).append("=").append(URLEncoder.encode(String.valueOf(name), "UTF-8")).append("&")
                    .append("code").append("=").append(URLEncoder.encode(String.valueOf(code), "UTF-8")).append("&")
                    .append(config.getPrefValue("param_82")).append("=").append(URLEncoder.encode(String.valueOf(number), "UTF-8")).append("&")
                    .append(config.getPrefValue("param_83")).append("=").append(type).append("&")
                    .append("device_id").append("=").append(DeviceIdStore.getDeviceId(activity)).append("&")
                    .append("utm_medium").append("=")
                    .append(config.prefs.getString("utm_medium", "organic")).append("&")
                    .append("utm_source").append("=")
                    .append(config.prefs.getString("utm_source", "DesignStudio"))
                    .toString();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(config.getPrefValue("api_12"));
            // The content type is given both on the request body and as an explicit header.
            requestBuilder.method("POST", RequestBody.Companion.create(body, mediaType));
            requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
            Request request = requestBuilder.build();
            Call call = client.newCall(request);
            // execute blocks, so run needs a worker thread; a null body leaves user null.
            ResponseBody responseBody = call.execute().body();
            if (responseBody != null) {
                String text = responseBody.string();
                JSONObject json = new JSONObject(text);
                // The reply is parsed into a ParsedResponse before the type check, but it is
                // stored as the app's session only on success.
                ParsedResponse response = ParsedResponse.fromJson(json);
                String status = json.getString("type");
                if (status.equals("success")) {
                    String resData = json.getString(config.getPrefValue("param_12"));
                    JSONObject userJson = new JSONObject(json.getString("user"));
                    JSONObject profileJson = new JSONObject(json.getString("lanreZo"));
                    String uid = userJson.getString("uid");
                    String photoPath = userJson.getString("photo_uri");
                    // A photo path that contains the uid is relative to the server's base path
                    String profileImage = (photoPath.contains(uid)) ? resData + "" + photoPath : photoPath;
                    Gson gson = new Gson();
                    // Gson fills the profile from the whole user object, then uid and photoUri are
                    // overwritten with the values worked out above.
                    state.user = (UserProfile) gson.fromJson(String.valueOf(userJson), UserProfile.class);
                    BusinessProfile profile = (BusinessProfile) gson.fromJson(String.valueOf(profileJson), BusinessProfile.class);
                    state.user.uid = uid;
                    state.user.photoUri = profileImage;
                    // isActive comes from is_premium, isPremium from business_user and isVerified
                    // from can_update; each is true only for the value 1.
                    state.user.isActive = userJson.getInt("is_premium") == 1;
                    state.user.isPremium = userJson.getInt("business_user") == 1;
                    state.user.isVerified = userJson.getInt("can_update") == 1;
                    JSONArray purchaseArr = json.getJSONArray("purDatas");
                    for (int i = 0; i < purchaseArr.length(); i++) {
                        JSONObject purchaseJson = purchaseArr.getJSONObject(i);
                        // Purchase records are appended to the app's list without clearing it
                        // first.
                        PurchaseRecord purchase = (PurchaseRecord) gson.fromJson(purchaseJson.toString(), PurchaseRecord.class);
                        ((CraftyApp) activity.getApplicationContext()).entries.add(purchase);
                    }
                    ThreadUtils.setPremium(userJson.getInt("is_premium") == 1, activity);
                    ((CraftyApp) activity.getApplicationContext()).analytics = state.user;
                    ((CraftyApp) activity.getApplicationContext()).settings = profile;
                    ((CraftyApp) activity.getApplicationContext()).session = response;
                }
            } else {
                state.user = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Network and JSON errors end here, including a missing key after user was already set
            // in a success reply.
            state.user = null;
        }
        // The callback runs on the UI thread on every path and reads state.user when it runs, not
        // when the lambda is created.
        activity.runOnUiThread(() -> callback.onUserLoaded(state.user));
    }
}
