package payment;

import android.app.Activity;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.DeviceIdStore;
import app.clicks.PaymentActivity;
import app.content.loader.AssetLoader;
import app.dispatch2.DispatchTask2;
import app.model2.PurchaseRecord;
import app.model2.UserProfile;
import profile.BusinessProfile;
import common.ThreadUtils;

import com.norriza.art.CraftyApp;
import com.google.gson.Gson;

import bk.e_2;

import data.ParsedResponse;

import xj.a0_2;
import xj.d0_2;
import xj.t_2;
import xj.u_2;
import xj.v_2;
import xj.x_2;
import xj.z_2;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountSyncTask implements Runnable {
    public final Object target;         // WalletState when kind is 0, AssetLoader otherwise
    public final Object callback;       // callback interface
    public final String token;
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
                PaymentActivity activity = walletState.activity;
                try {
                    v_2 client2 = ClientFactory.createClient();
                    u_2.a_2 builder = new u_2.a_2();
                    builder.d(u_2.f);
                    builder.a(activity.appPrefs.getPrefValue("param_1"), activity.appPrefs.getPrefValue("param_1_v"));
                    builder.a(activity.appPrefs.getPrefValue("param_78"), token);
                    builder.a("isInr", forcePurchases ? "1" : "0");
                    u_2 body2 = builder.c();
                    x_2.a_2 reqBuilder = new x_2.a_2();
                    reqBuilder.f(activity.appPrefs.getPrefValue("api_v18"));
                    reqBuilder.e(body2);
                    x_2 request2 = reqBuilder.b();
                    e_2 httpCall = new e_2(client2, request2, false);
                    d0_2 responseBody2 = httpCall.f().g;
                    if (responseBody2 != null) {
                        String raw = responseBody2.n();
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
                DispatchTask2 dispatch = new DispatchTask2(3, walletState, walletCallback);
                activity.runOnUiThread(dispatch);
            }

            default -> {
                AssetLoader loader = (AssetLoader) target;
                AssetLoader.ResultCallback loaderCallback = (AssetLoader.ResultCallback) callback;
                AppPrefs prefs = loader.client;
                Activity activity2 = loader.activity;
                try {
                    v_2 client2 = ClientFactory.createClient();
                    Pattern p = t_2.d;
                    t_2 mediaType = t_2.a_2.b("application/x-www-form-urlencoded");

                    String paramKey = prefs.getPrefValue("param_1");
                    String paramValue = prefs.getPrefValue("param_1_v");
                    String deviceId = DeviceIdStore.getDeviceId(activity2);
                    String emailParam = prefs.getPrefValue("param_em");

                    String bodyStr = paramKey + "=" + paramValue + "&device_id=" + deviceId + "&" + emailParam + "=" + token;

                    z_2 requestBody = a0_2.a_2.a(bodyStr, mediaType);

                    x_2.a_2 reqBuilder = new x_2.a_2();
                    reqBuilder.f(prefs.getPrefValue("api_9"));
                    reqBuilder.d("POST", requestBody);
                    reqBuilder.a("Content-Type", "application/x-www-form-urlencoded");
                    x_2 request3 = reqBuilder.b();

                    e_2 httpCall2 = new e_2(client2, request3, false);

                    d0_2 responseBody3 = httpCall2.f().g;
                    if (responseBody3 != null) {
                        String raw2 = responseBody3.n();
                        JSONObject root2 = new JSONObject(raw2);
                        ParsedResponse parsed = ParsedResponse.parse(root2);
                        String key = root2.getString(prefs.getPrefValue("param_12"));
                        JSONObject userObj = new JSONObject(root2.getString("user"));
                        JSONObject brandObj = new JSONObject(root2.getString("lanreZo"));

                        String uid = userObj.getString("uid");
                        String photoUri = userObj.getString("photo_uri");
                        if (photoUri.contains(uid)) photoUri = key + photoUri;

                        Gson gson = new Gson();
                        loader.result = (UserProfile) gson.b(UserProfile.class, String.valueOf(userObj));
                        BusinessProfile businessProfile = (BusinessProfile) gson.b(BusinessProfile.class, String.valueOf(brandObj));
                        loader.result.uid = uid;
                        loader.result.photoUri = photoUri;
                        loader.result.isActive = userObj.getInt("is_premium") == 1 ? true : false;
                        loader.result.isPremium = userObj.getInt("business_user") == 1 ? true : false;
                        loader.result.isVerified = userObj.getInt("can_update") == 1 ? true : false;

                        if (forcePurchases) {
                            int defaultFlag = CraftyApp.NONE;
                            JSONArray purDatas = root2.getJSONArray("purDatas");
                            for (int i = 0; i < purDatas.length(); i++) {
                                PurchaseRecord rec = (PurchaseRecord) gson.b(PurchaseRecord.class, String.valueOf(purDatas.getJSONObject(i)));
                                ((CraftyApp) activity2.getApplicationContext()).entries.add(rec);
                            }
                            ThreadUtils.updatePremium(userObj.getInt("is_premium") == 1, activity2);
                            UserProfile profileCopy = loader.result;
                            int d2 = CraftyApp.NONE;
                            CraftyApp app = (CraftyApp) activity2.getApplicationContext();
                            app.userProfile = profileCopy;
                            app.settings = businessProfile;
                            app.session = parsed;
                        }
                    } else {
                        loader.result = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loader.result = null;
                    e.getMessage();
                }
                DispatchTask2 dispatch2 = new DispatchTask2(9, loader, loaderCallback);
                activity2.runOnUiThread(dispatch2);
            }
        }
    }
}
