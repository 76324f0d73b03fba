/*
 * Runs one blocking HTTP request off the UI thread and posts the outcome back through an
 * activity's runOnUiThread. With kind 0 it posts a multipart form and copies the value,
 * currencySymbol and valueStr fields from the reply into a WalletState, then dispatches
 * DispatchTask2 type 3. Any other kind posts a URL-encoded form with the device id and token and
 * maps the reply's user object onto an AssetLoader's UserProfile. When includePurchases is set it
 * also stores the purchases, premium flag, profile, business profile and parsed response on the
 * application object, then dispatches type 9. Parameter names and endpoint URLs are read from
 * AppPrefs by key.
 */
package payment;

import android.app.Activity;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.DeviceIdStore;
import paymentbase.BaseBillingActivity;
import app.content.loader.AssetLoader;
import app.dispatch2.DispatchTask2;
import app.model2.PurchaseRecord;
import app.model2.UserProfile;
import profile.BusinessProfile;
import app.util.ThreadUtils;

import com.norriza.art.CraftyApp;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import response.ParsedResponse;



import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Must run on a background thread, because httpCall.execute() blocks until the server answers.
 */
public final class AccountSyncTask implements Runnable {
    public final Object target;         // WalletState when kind is 0, AssetLoader otherwise
    public final Object callback;       // callback interface
    public final String token;
    /**
     * For kind 0 this is sent as the isInr flag ("1" or "0"). For other kinds it decides whether
     * purchases and session data are written to the application object.
     */
    public final boolean includePurchases;
    public final int kind;

    public AccountSyncTask(Object target, String token, boolean includePurchases, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.token = token;
        this.includePurchases = includePurchases;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.includePurchases;
        boolean forcePurchases = flag;
        Object callback = this.callback;
        String token = this.token;
        Object target = this.target;

        boolean success = false;

        switch (kind) {
            case 0 -> {
                WalletState walletState = (WalletState) target;
                WalletState.Callback walletCallback = (WalletState.Callback) callback;
                BaseBillingActivity activity = walletState.activity;
                try {
                    OkHttpClient client2 = ClientFactory.createClient();
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    // Each form field's name, and the first field's value, are looked up in
                    // AppPrefs rather than written here. The token is sent under the name stored
                    // for param_78.
                    builder.addFormDataPart(activity.appPrefs.getPrefValue("param_1"), activity.appPrefs.getPrefValue("param_1_v"));
                    builder.addFormDataPart(activity.appPrefs.getPrefValue("param_78"), token);
                    builder.addFormDataPart("isInr", forcePurchases ? "1" : "0");
                    MultipartBody body2 = builder.build();
                    Request.Builder reqBuilder = new Request.Builder();
                    reqBuilder.url(activity.appPrefs.getPrefValue("api_v18"));
                    reqBuilder.post(body2);
                    Request request2 = reqBuilder.build();
                    Call httpCall = client2.newCall(request2);
                    // body() may be null, which is why both branches below check it before
                    // reading.
                    ResponseBody responseBody2 = httpCall.execute().body();
                    if (responseBody2 != null) {
                        String raw = responseBody2.string();
                        // getInt, getDouble and getString throw if a field is missing, which sends
                        // control to the catch block.
                        JSONObject root = new JSONObject(raw);
                        success = root.getInt("success") == 0 ? true : false;
                        walletState.success = success;
                        walletState.value = root.getDouble("value");
                        walletState.currencySymbol = root.getString("currencySymbol");
                        walletState.valueStr = root.getString("valueStr");
                    } else {
                        walletState.success = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    walletState.success = true;
                }
                // Runs after the try/catch whatever the request's outcome, so the callback is
                // always handed the WalletState on the UI thread, filled or not.
                DispatchTask2 dispatch = new DispatchTask2(3, walletState, walletCallback);
                activity.runOnUiThread(dispatch);
            }

            // Every kind other than 0 lands here, and the target must then be an AssetLoader.
            default -> {
                AssetLoader loader = (AssetLoader) target;
                AssetLoader.ResultCallback loaderCallback = (AssetLoader.ResultCallback) callback;
                AppPrefs prefs = loader.client;
                Activity activity2 = loader.activity;
                try {
                    OkHttpClient client2 = ClientFactory.createClient();
                    MediaType mediaType = MediaType.get("application/x-www-form-urlencoded");

                    String paramKey = prefs.getPrefValue("param_1");
                    String paramValue = prefs.getPrefValue("param_1_v");
                    String deviceId = DeviceIdStore.getDeviceId(activity2);
                    String emailParam = prefs.getPrefValue("param_em");

                    // The form body is built by plain concatenation in key=value&key=value order.
                    // For example, with key K, value V, device D, email key E and token T, it
                    // reads K=V&device_id=D&E=T.
                    String bodyStr = paramKey + "=" + paramValue + "&device_id=" + deviceId + "&" + emailParam + "=" + token;

                    RequestBody requestBody = RequestBody.create(bodyStr, mediaType);

                    Request.Builder reqBuilder = new Request.Builder();
                    reqBuilder.url(prefs.getPrefValue("api_9"));
                    reqBuilder.method("POST", requestBody);
                    reqBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    Request request3 = reqBuilder.build();

                    Call httpCall2 = client2.newCall(request3);

                    ResponseBody responseBody3 = httpCall2.execute().body();
                    if (responseBody3 != null) {
                        String raw2 = responseBody3.string();
                        JSONObject root2 = new JSONObject(raw2);
                        ParsedResponse parsed = ParsedResponse.fromJson(root2);
                        // The base key is read from the reply under a field name stored in
                        // AppPrefs. It is used only to prefix the photo path below.
                        String key = root2.getString(prefs.getPrefValue("param_12"));
                        JSONObject userObj = new JSONObject(root2.getString("user"));
                        JSONObject brandObj = new JSONObject(root2.getString("lanreZo"));

                        String uid = userObj.getString("uid");
                        String photoUri = userObj.getString("photo_uri");
                        if (photoUri.contains(uid)) photoUri = key + photoUri;

                        Gson gson = new Gson();
                        // Gson maps the whole user object first. uid, photoUri and the three
                        // booleans are then overwritten: isActive from is_premium, isPremium from
                        // business_user and isVerified from can_update, each true only for the
                        // value 1.
                        loader.result = (UserProfile) gson.fromJson(String.valueOf(userObj), UserProfile.class);
                        BusinessProfile businessProfile = (BusinessProfile) gson.fromJson(String.valueOf(brandObj), BusinessProfile.class);
                        loader.result.uid = uid;
                        loader.result.photoUri = photoUri;
                        loader.result.isActive = userObj.getInt("is_premium") == 1 ? true : false;
                        loader.result.isPremium = userObj.getInt("business_user") == 1 ? true : false;
                        loader.result.isVerified = userObj.getInt("can_update") == 1 ? true : false;

                        // Without this flag the profile lands only in loader.result, and the
                        // application object's entries, premium state, analytics, settings and
                        // session are left untouched.
                        if (forcePurchases) {
                            int defaultFlag = CraftyApp.NONE;
                            JSONArray purDatas = root2.getJSONArray("purDatas");
                            for (int i = 0; i < purDatas.length(); i++) {
                                // Each element of purDatas is parsed into a PurchaseRecord and
                                // appended to the application's entries list.
                                PurchaseRecord rec = (PurchaseRecord) gson.fromJson(String.valueOf(purDatas.getJSONObject(i)), PurchaseRecord.class);
                                ((CraftyApp) activity2.getApplicationContext()).entries.add(rec);
                            }
                            ThreadUtils.updatePremium(userObj.getInt("is_premium") == 1, activity2);
                            UserProfile profileCopy = loader.result;
                            int d2 = CraftyApp.NONE;
                            CraftyApp app = (CraftyApp) activity2.getApplicationContext();
                            app.analytics = profileCopy;
                            app.settings = businessProfile;
                            app.session = parsed;
                        }
                    } else {
                        // A null result, whether from an empty body or an exception below, is how
                        // the callback can tell that the load did not produce a profile.
                        loader.result = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loader.result = null;
                    e.getMessage();
                }
                // Posted after the try/catch, so the callback runs on the UI thread with
                // loader.result either filled or null.
                DispatchTask2 dispatch2 = new DispatchTask2(9, loader, loaderCallback);
                activity2.runOnUiThread(dispatch2);
            }
        }
    }
}
