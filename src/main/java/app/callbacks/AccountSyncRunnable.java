/*
 * Runs one of two background jobs chosen by mode, casting the five generic constructor fields to
 * different types for each. Mode 0 decodes an image picked in ContactUsActivity, records its width
 * and height, and saves a copy. It then passes the three AtomicReferences to an ActivityRunnable
 * on the UI thread. Any other mode posts a form to a URL held in AppPrefs and turns a successful
 * JSON reply into a UserProfile, purchase records and app-wide state. It then posts a DispatchTask
 * carrying the caller's callback to the UI thread. Both paths make blocking calls, so run belongs
 * off the main thread.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

import app.access.AppPrefs;
import app.access.BitmapUtils;
import app.access.ClientFactory;
import app.access.DeviceIdStore;
import app.access.ImageFiles;
import app.model2.PurchaseRecord;
import app.model2.UserProfile;
import app.content.loader.UserState;
import app.dispatch2.DispatchTask;
import response.ParsedResponse;
import app.callbacks4.ActivityRunnable;
import app.util.ThreadUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.norriza.art.CraftyApp;
import com.norriza.art.activities.ContactUsActivity;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import profile.BusinessProfile;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountSyncRunnable implements Runnable {
    public final int mode;
    public final Object context;
    public final Parcelable intent;
    /**
     * The meaning depends on mode. In mode 0, refA, refB and refC are the width, height and
     * saved-image AtomicReferences. Otherwise they are two strings sent as form values, followed
     * by the UserState.UserCallback.
     */
    public final Serializable refA;
    public final Serializable refB;
    public final Object refC;

    public AccountSyncRunnable(Object context, Parcelable intent, Serializable refA, Serializable refB, Object refC, int mode) {
        this.mode = mode;
        this.context = context;
        this.intent = intent;
        this.refA = refA;
        this.refB = refB;
        this.refC = refC;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object refC = this.refC;
        Serializable refB = this.refB;
        Serializable refA = this.refA;
        Parcelable parcelable = this.intent;
        Object target = this.context;
        switch (mode) {
            case 0:
                // Load the picked image, store a copy and report its size on the UI thread
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                Intent intent = (Intent) parcelable;
                AtomicReference widthRef = (AtomicReference) refA;
                AtomicReference heightRef = (AtomicReference) refB;
                AtomicReference imageRef = (AtomicReference) refC;
                // The picked image arrives as a URI string in the selector_results extra. A
                // failure while parsing, decoding or saving lands in the catch below.
                String stringExtra = intent.getStringExtra("selector_results");
                try {
                    Uri parse = Uri.parse(stringExtra);
                    Bitmap decodeUriBitmap = BitmapUtils.decodeUriBitmap(contactUsActivity.activity, parse);
                    widthRef.set(Integer.valueOf(decodeUriBitmap.getWidth()));
                    heightRef.set(Integer.valueOf(decodeUriBitmap.getHeight()));
                    // Width and height are stored before the save. If saving throws, widthRef and
                    // heightRef keep the decoded size while imageRef is reset to null.
                    imageRef.set(ImageFiles.saveContactImage(contactUsActivity.activity, decodeUriBitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                    imageRef.set(null);
                }
                // This runs after success and failure alike, so the UI-thread step must handle a
                // null value in imageRef.
                contactUsActivity.runOnUiThread(new ActivityRunnable(contactUsActivity, imageRef, widthRef, heightRef, 2));
                return;
            default:
                // Register the signed-in user with the server and store the returned account data
                UserState userState = (UserState) target;
                FirebaseUser firebaseUser = (FirebaseUser) parcelable;
                String param73Value = (String) refA;
                String param83Value = (String) refB;
                UserState.UserCallback userCallback = (UserState.UserCallback) refC;
                Activity activity = userState.activity;
                AppPrefs appPrefs = userState.config;
                // The user is cleared first so that a null body, a non-success reply or any
                // exception all leave user null for the callback to see.
                userState.user = null;
                try {
                    OkHttpClient client = ClientFactory.createClient();
                    MediaType mediaType = MediaType.get("application/x-www-form-urlencoded");
                    StringBuilder sb = new StringBuilder();
                    String prefValue = appPrefs.getPrefValue("param_1");
                    SharedPreferences sharedPreferences = appPrefs.prefs;
                    // Builds a form body whose field names are read from AppPrefs. The photo URL,
                    // the email and the two caller strings are URL-encoded. The first pair's
                    // value, the UID, the device id and the utm values are appended as they are.
                    // String.valueOf turns a null photo URL or email into the text "null".
                    StringBuilder fields = sb.append(prefValue).append("=").append(appPrefs.getPrefValue("param_1_v")).append("&").append(appPrefs.getPrefValue("param_78")).append("=").append(firebaseUser.getUid()).append("&").append(appPrefs.getPrefValue("param_80")).append("=").append(URLEncoder.encode(String.valueOf(firebaseUser.getPhotoUrl()), "UTF-8")).append("&").append(appPrefs.getPrefValue("param_73")).append("=").append(URLEncoder.encode(String.valueOf(param73Value), "UTF-8")).append("&").append(appPrefs.getPrefValue("param_82")).append("=").append(URLEncoder.encode(String.valueOf(firebaseUser.getEmail()), "UTF-8")).append("&").append(appPrefs.getPrefValue("param_83")).append("=").append(URLEncoder.encode(String.valueOf(param83Value), "UTF-8")).append("&device_id=");
                    String deviceId = DeviceIdStore.getDeviceId(activity);
                    StringBuilder builder = fields.append(deviceId).append("&utm_medium=");
                    String utmMedium = sharedPreferences.getString("utm_medium", "organic");
                    StringBuilder withMedium = builder.append(utmMedium).append("&utm_source=");
                    String utmSource = sharedPreferences.getString("utm_source", "CraftyArt");
                    RequestBody body = RequestBody.create(withMedium.append(utmSource).toString(), mediaType);
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(appPrefs.getPrefValue("api_12"));
                    requestBuilder.method("POST", body);
                    requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    // execute() blocks until the server replies and throws on network failure. The
                    // catch below turns that into a null user.
                    ResponseBody responseBody = client.newCall(requestBuilder.build()).execute().body();
                    if (responseBody != null) {
                        JSONObject response = new JSONObject(responseBody.string());
                        ParsedResponse parsedResponse = ParsedResponse.fromJson(response);
                        // Only a reply whose type is "success" changes any state. getString throws
                        // JSONException when type is missing, which also ends in a null user.
                        if (response.getString("type").equals("success")) {
                            String photoBase = response.getString(appPrefs.getPrefValue("param_12"));
                            JSONObject userJson = new JSONObject(response.getString("user"));
                            JSONObject lanreZoJson = new JSONObject(response.getString("lanreZo"));
                            String uid = userJson.getString("uid");
                            String photoUri = userJson.getString("photo_uri");
                            // A photo_uri that contains the uid gets the reply's base value
                            // prepended; any other value is kept unchanged. Example: uid "u1" with
                            // "u1/p.png" becomes base + "u1/p.png", while "x.png" stays as it is.
                            if (photoUri.contains(uid)) {
                                photoUri = photoBase + photoUri;
                            }
                            Gson gson = new Gson();
                            userState.user = (UserProfile) gson.fromJson(String.valueOf(userJson), UserProfile.class);
                            BusinessProfile businessProfile = (BusinessProfile) gson.fromJson(String.valueOf(lanreZoJson), BusinessProfile.class);
                            // These assignments override whatever Gson mapped from the same JSON.
                            // Each flag is true only when its integer field is exactly 1. A
                            // missing field throws, so user ends up null.
                            userState.user.uid = uid;
                            userState.user.photoUri = photoUri;
                            userState.user.isActive = userJson.getInt("is_premium") == 1;
                            userState.user.isPremium = userJson.getInt("business_user") == 1;
                            userState.user.isVerified = userJson.getInt("can_update") == 1;
                            JSONArray jSONArray = response.getJSONArray("purDatas");
                            int i = 0;
                            // Records are appended to the app-wide entries list without clearing
                            // it, so every successful run adds its records again. A parse failure
                            // midway leaves the earlier records in the list while user goes back
                            // to null.
                            while (i < jSONArray.length()) {
                                PurchaseRecord purchaseRecord = (PurchaseRecord) gson.fromJson(String.valueOf(jSONArray.getJSONObject(i)), PurchaseRecord.class);
                                ((CraftyApp) activity.getApplicationContext()).entries.add(purchaseRecord);
                                i++;
                            }
                            ThreadUtils.setPremium(userJson.getInt("is_premium") == 1, activity);
                            // App-wide fields are set only after all parsing above has succeeded,
                            // so an earlier failure leaves them unchanged.
                            UserProfile userProfile = userState.user;
                            ((CraftyApp) activity.getApplicationContext()).analytics = userProfile;
                            ((CraftyApp) activity.getApplicationContext()).settings = businessProfile;
                            ((CraftyApp) activity.getApplicationContext()).session = parsedResponse;
                        }
                    } else {
                        userState.user = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    userState.user = null;
                }
                // Posted after success and failure alike, so the callback must read userState.user
                // to learn the outcome.
                activity.runOnUiThread(new DispatchTask(12, userState, userCallback));
                return;
        }
    }
}
