/*
 * Bundles up to three captured values and an integer kind into one object that can be handed to
 * any of several callback interfaces. Each interface method casts first, second and third to the
 * types it expects. Only apply and onResult switch on kind; the other methods ignore it. The apply
 * branches either load ad settings, from a cached preference or a blocking HTTP POST, or persist a
 * transport event. The other methods drive account deletion, provider checks, free-feature notices
 * and login-or-signup routing. A value of the wrong type surfaces as a ClassCastException at the
 * first cast.
 */
package app.callback;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.NotificationActivity;
import app.tasks.TaskRunnable;
import com.norriza.art.activities.auth.EmailLoginActivity;
import com.norriza.art.activities.auth.SignUpActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GetTokenResult;

import app.access.ButtonEnableWatcher;
import app.access.DialogUtils;
import app.access.TinyPrefs;
import app.adapter.AdapterClickListener;
import app.ads2.AdConfig;
import app.binding.SearchDialogHolder;
import app.callbacks.FixedTempPremiumCallback;
import app.callbacks4.CallbackDispatcher;
import app.callbacks4.CallbackDispatcher2;
import app.listeners.ConfirmCallback2;
import app.content.loader.AssetLoader;
import app.content.loader.TextLoader;
import app.dialogs.SheetCloseAltClick;
import app.events.Listenable;
import app.files.FileUtils;
import androidx.viewbinding.ViewBindings;
import app.listeners.CallbackAdapter;
import app.listeners.ListenerDispatcher;
import app.model2.UserProfile;
import app.premium.PremiumState;
import app.screens.ProfileFragment;
import app.util.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import androidx.core.text.HtmlCompat;
import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * Implements every interface on one class, so one constructor serves each call site; the method
 * the receiver invokes decides which branch reads the fields.
 */
public final class MultiCallback implements Listenable.Listener, Function, ConfirmCallback2, AssetLoader.ResultCallback, TextLoader.TextCallback, DialogUtils.BottomSheetCallback, OnSuccessListener {
    /**
     * Selects the branch inside apply and onResult: apply handles 1 and sends any other value to
     * the event-store case, while onResult handles 3 and sends any other value to the email-login
     * case.
     */
    public final int kind;
    /**
     * The three captured values have types that depend on the method and kind; for example, kind 1
     * in apply expects a PremiumState, a TinyPrefs and a URL string, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last, after the three values, so new MultiCallback(a, b, c, 6) stores a, b
     * and c with kind 6.
     */
    public MultiCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs as an RxJava Function. Any Throwable from either branch, including the checked
     * IOException from the HTTP call and JSONException from parsing, passes through rethrow
     * unchanged rather than wrapped.
     */
    @Override // Function
    public final Object apply(Object obj) {
        try {
            // Default interstitial click count, kept unless the server enables the startup ad.
            int clickCount = 1;
            switch (this.kind) {
                case 1:
                    PremiumState premiumState = (PremiumState) this.first;
                    TinyPrefs tinyPrefs = (TinyPrefs) this.second;
                    String url = (String) this.third;
                    String input = (String) obj;
                    // Throws a NullPointerException here if no PremiumState was captured, before
                    // any preference is read.
                    premiumState.getClass();
                    // The two counters act as a version check: cached settings are reused only
                    // while oldAdsCall equals newAdsCall. After a fetch, oldAdsCall is set to the
                    // newAdsCall read here. So with old 2 and new 3 this call fetches, and the
                    // next call, still seeing 3, uses the cache.
                    int oldAdsCall = tinyPrefs.prefs.getInt("oldAdsCall", 0);
                    int newAdsCall = tinyPrefs.prefs.getInt("newAdsCall", 0);
                    if (oldAdsCall == newAdsCall) {
                        // The cache is reused only if the stored JSON parses to a non-null
                        // AdConfig; otherwise control falls through to the network fetch even when
                        // the counters match.
                        AdConfig adConfig = (AdConfig) new Gson().fromJson(tinyPrefs.prefs.getString("adModule", ""), AdConfig.class);
                        if (adConfig != null) {
                            premiumState.result = adConfig;
                            ArrayList arrayList = new ArrayList();
                            // Emits nothing; the settings reach the caller through
                            // premiumState.result, not through the stream.
                            return Observable.fromIterable(arrayList);
                        }
                    }
                    // Two-minute connect, write and read timeouts apply. The execute call below
                    // blocks the calling thread, and Android rejects network calls on the main
                    // thread, so this Function has to run elsewhere.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    clientBuilder.connectTimeout(2L, timeUnit);
                    clientBuilder.writeTimeout(2L, timeUnit);
                    clientBuilder.readTimeout(2L, timeUnit);
                    OkHttpClient httpClient = clientBuilder.build();
                    // The body is sent form-encoded with a fixed package name and debug flag; the
                    // Content-Type header repeats the same media type.
                    RequestBody body = RequestBody.create("package_name=com.norriza.art&debug=false", MediaType.get("application/x-www-form-urlencoded"));
                    Request.Builder httpRequestBuilder = new Request.Builder();
                    httpRequestBuilder.url(url);
                    httpRequestBuilder.method("POST", body);
                    httpRequestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    ResponseBody httpResponse = httpClient.newCall(httpRequestBuilder.build()).execute().body();
                    if (httpResponse != null) {
                        // Every key below is read with getInt or getString, which throw
                        // JSONException if a key is missing or has the wrong type. A partial
                        // response then leaves premiumState.result as a partly filled AdConfig and
                        // writes nothing to preferences.
                        JSONObject jSONObject = new JSONObject(httpResponse.string());
                        premiumState.result = new AdConfig();
                        // Integer flags become booleans by comparing with 1, so 0, 2 or any other
                        // value counts as disabled.
                        premiumState.result.adsEnable = jSONObject.getInt("ads_enable") == 1;
                        premiumState.result.appOpenEnable = jSONObject.getInt("app_open_enable") == 1;
                        premiumState.result.bannerAdEnable = jSONObject.getInt("banner_ad_enable") == 1;
                        premiumState.result.nativeBannerAdEnable = jSONObject.getInt("native_banner_ad_enable") == 1;
                        premiumState.result.nativeFullAdEnable = jSONObject.getInt("native_full_ad_enable") == 1;
                        premiumState.result.nativeRecyclerAdEnable = jSONObject.getInt("native_recycler_ad_enable") == 1;
                        premiumState.result.rewardAdEnable = jSONObject.getInt("reward_ad_enable") == 1;
                        premiumState.result.watermarkAdEnable = jSONObject.getInt("watermark_ad_enable") == 1;
                        premiumState.result.interstitialAdEnable = jSONObject.getInt("interstital_ad_enable") == 1;
                        premiumState.result.giftInterstitialAdEnable = jSONObject.getInt("gift_interstital_ad_enable") == 1;
                        premiumState.result.forceInterAd = jSONObject.getInt("forceInterAd") == 1;
                        // interstitialClicks always takes the raw value, while
                        // interstitialClickCount below depends on startup_ad_enable.
                        premiumState.result.interstitialClicks = jSONObject.getInt("interstitial_clicks");
                        boolean startupAdEnable = jSONObject.getInt("startup_ad_enable") == 1;
                        AdConfig adConfig2 = premiumState.result;
                        // interstitialClickCount takes interstitial_clicks only when
                        // startup_ad_enable is 1; with startup_ad_enable 0 it stays 1 even if
                        // interstitial_clicks is 4.
                        if (startupAdEnable) {
                            clickCount = jSONObject.getInt("interstitial_clicks");
                        }
                        adConfig2.interstitialClickCount = clickCount;
                        premiumState.result.nativeRecyclerMiniCount = jSONObject.getInt("native_recycler_mini_count");
                        premiumState.result.nativeRecyclerFullCount = jSONObject.getInt("native_recycler_full_count");
                        premiumState.result.giftInterstitialDelayTime = jSONObject.getInt("gift_interstitial_delay_time");
                        premiumState.result.interstitialDelayTime = jSONObject.getInt("interstitial_delay_time");
                        premiumState.result.nativeDelayTime = jSONObject.getInt("native_delay_time");
                        premiumState.result.bannerType = jSONObject.getInt("banner_type");
                        premiumState.result.nativeBannerType = jSONObject.getInt("native_banner_type");
                        premiumState.result.nativeType = jSONObject.getInt("native_type");
                        premiumState.result.nativeRecyclerType = jSONObject.getInt("native_recycler_type");
                        premiumState.result.interstitialType = jSONObject.getInt("interstitial_type");
                        premiumState.result.giftInterstitialType = jSONObject.getInt("gift_interstitial_type");
                        premiumState.result.rewardType = jSONObject.getInt("reward_type");
                        premiumState.result.amAppId = jSONObject.getString("am_app_id");
                        premiumState.result.amBanner = jSONObject.getString("am_banner");
                        premiumState.result.amNativeBanner = jSONObject.getString("am_native_banner");
                        premiumState.result.amInterstitial = jSONObject.getString("am_interstital");
                        premiumState.result.amGiftInterstitial = jSONObject.getString("am_gift_interstital");
                        premiumState.result.amNative = jSONObject.getString("am_native");
                        premiumState.result.amNativeRecycler = jSONObject.getString("am_native_recycler");
                        premiumState.result.amReward = jSONObject.getString("am_reward");
                        premiumState.result.amAppOpen = jSONObject.getString("am_app_open");
                        premiumState.result.fbBanner = jSONObject.getString("fb_banner");
                        premiumState.result.fbNativeBanner = jSONObject.getString("fb_native_banner");
                        premiumState.result.fbNativeFull = jSONObject.getString("fb_native_full");
                        premiumState.result.fbNativeRecycler = jSONObject.getString("fb_native_recycler");
                        premiumState.result.fbInterstitial = jSONObject.getString("fb_interstitial");
                        premiumState.result.fbGiftInterstitial = jSONObject.getString("fb_gift_interstitial");
                        premiumState.result.fbReward = jSONObject.getString("fb_reward");
                        // The new settings are saved as Gson JSON under adModule, the same key the
                        // cache check above reads back.
                        AdConfig adConfig3 = premiumState.result;
                        if (adConfig3 == null) {
                            tinyPrefs.prefs.edit().putString("adModule", null).apply();
                        } else {
                            tinyPrefs.prefs.edit().putString("adModule", new Gson().toJson(adConfig3)).apply();
                        }
                        // The counter is recorded last, after the settings are stored. A parse
                        // failure earlier therefore leaves the counters unequal, and the next call
                        // fetches again.
                        tinyPrefs.prefs.edit().putInt("oldAdsCall", newAdsCall).apply();
                    } else {
                        // Only a missing response body sets success; the parsing path above never
                        // touches it.
                        premiumState.success = true;
                        premiumState.getClass();
                    }
                    // Both the fetched path and the missing-body path emit an empty stream.
                    ArrayList arrayList2 = new ArrayList();
                    return Observable.fromIterable(arrayList2);
                default:
                    // Any kind other than 1 takes this branch, with the store, the event and its
                    // transport context in first, second and third.
                    SQLiteEventStore eventStore = (SQLiteEventStore) this.first;
                    EventInternal eventPayload = (EventInternal) this.second;
                    TransportContext eventRequest = (TransportContext) this.third;
                    // This branch was a copy of SQLiteEventStore.persist()'s transaction step; persist runs it
                    // in its own transaction: a full store (the database size limit) records a CACHE_FULL drop
                    // and stores nothing, otherwise the transport_contexts row is reused or inserted, the
                    // payload is stored inline or in numbered event_payloads chunks, and one event_metadata
                    // row is written per entry. persist gives null when nothing was stored, so the row id
                    // this step returned is -1 then.
                    PersistedEvent persisted = eventStore.persist(eventRequest, eventPayload);
                    return persisted == null ? -1L : persisted.getId();
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw statement only tells the compiler that
            // apply ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Ignores kind and the captured values. Each listener it is given is told the surface size
     * changed, and the argument must be a PlayerCallback.
     */
    @Override // app.events.Listenable.Listener
    public final void accept(Object obj) {
        ((PlayerCallback) obj).onSurfaceSizeChanged();
    }

    /**
     * Expects first to be a ProfileFragment, second a Task holding a GetTokenResult, and third the
     * UserProfile whose account is shown for deletion. A null str skips the sheet and only shows a
     * toast.
     */
    @Override
    public final void onText(String str) {
        ProfileFragment profileFragment = (ProfileFragment) this.first;
        Task task = (Task) this.second;
        UserProfile userProfile = (UserProfile) this.third;
        // The activity's dialog is dismissed first on both paths.
        profileFragment.activity.dismissDialog();
        if (str != null) {
            // getResult is read without checking for success, so the Task must already have
            // completed successfully before this callback runs.
            String token = ((GetTokenResult) task.getResult()).getToken();
            FixedTempListActivity fixedTempListActivity = profileFragment.activity;
            // Kind 6 carries the fragment, profile and token on to the delete button's listener
            // below.
            MultiCallback multiCallback = new MultiCallback(profileFragment, userProfile, token, 6);
            BottomSheetDialog dialog = new BottomSheetDialog(fixedTempListActivity, R.style.BottomSheetDialog);
            View inflate = dialog.getLayoutInflater().inflate(R.layout.delete_acc_dialog, null, false);
            // viewId always holds the id of the view currently being looked up, so if any lookup
            // returns null, the exception at the end names that exact view. The ids are checked in
            // a fixed order, starting with the cancel button.
            int viewId = R.id.btnCancel;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
            if (appCompatButton != null) {
                viewId = R.id.btnDelete;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btnDelete);
                if (appCompatButton2 != null) {
                    viewId = R.id.edtOtp;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.edtOtp);
                    if (appCompatEditText != null) {
                        viewId = R.id.llBottom;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llBottom);
                        if (linearLayout != null) {
                            viewId = R.id.scrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollView);
                            if (scrollView != null) {
                                viewId = R.id.tvDeleteMsg;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvDeleteMsg);
                                if (appCompatTextView != null) {
                                    viewId = R.id.tvFinalMsg;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvFinalMsg);
                                    if (appCompatTextView2 != null) {
                                        SearchDialogHolder searchDialogHolder = new SearchDialogHolder((LinearLayout) inflate, appCompatButton, appCompatButton2, appCompatEditText, linearLayout, scrollView, appCompatTextView, appCompatTextView2);
                                        dialog.setContentView(inflate);
                                        // The sheet's container exists only after setContentView;
                                        // if it is absent, the method returns without showing the
                                        // dialog.
                                        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                                        if (frameLayout != null) {
                                            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                                            // The peek height equals the full screen height, and
                                            // state 3 is STATE_EXPANDED, so the sheet opens fully
                                            // rather than at a partial height.
                                            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                                            behavior.setState(3);
                                            dialog.show();
                                            String deleteMessage = "After submitting this form, your account will be <strong>permanently deleted</strong>";
                                            // API 24 and newer use HtmlCompat in legacy mode, and
                                            // older versions fall back to the single-argument
                                            // Html.fromHtml, so the strong tags render bold on
                                            // both.
                                            appCompatTextView.setText(Build.VERSION.SDK_INT >= 24 ? HtmlCompat.fromHtml(deleteMessage, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(deleteMessage));
                                            // The profile's email is shown in bold inside the
                                            // prompt.
                                            String finalMessage = "Enter the code we just sent to <strong>" + userProfile.email + "</strong> if you want to proceed:";
                                            appCompatTextView2.setText(Build.VERSION.SDK_INT >= 24 ? HtmlCompat.fromHtml(finalMessage, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(finalMessage));
                                            // The text watcher and the delete listener both
                                            // receive the holder of all bound views; the delete
                                            // listener also gets the kind-6 callback and the
                                            // dialog.
                                            appCompatEditText.addTextChangedListener(new ButtonEnableWatcher(searchDialogHolder));
                                            appCompatButton2.setOnClickListener(new AdapterClickListener(searchDialogHolder, multiCallback, dialog, 2));
                                            // Cancel gets a separate close listener for the same
                                            // dialog.
                                            appCompatButton.setOnClickListener(new SheetCloseAltClick(dialog, 1));
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; getResourceName turns the saved id into its
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        }
        // Only the null-string path reaches this toast.
        FileUtils.showToast(profileFragment.activity, "Something went wrong!");
    }

    /**
     * Expects the credential in third; the list passed in chooses one of three calls on the object
     * in first.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        cc.c_2 handler = (cc.c_2) this.first;
        pb.g_2 response = (pb.g_2) this.second;
        AuthCredential authCredential = (AuthCredential) this.third;
        List list = (List) obj;
        // Throws a NullPointerException here if first is null.
        handler.getClass();
        // If the list contains the value from response.f(), the credential is passed on. An empty
        // list produces an error with code 3 and the message No supported providers. Otherwise,
        // the response goes out with the first list entry.
        if (list.contains(response.f())) {
            handler.g(authCredential);
        } else if (list.isEmpty()) {
            handler.f(qb.h_2.a(new pb.e_2(3, "No supported providers.")));
        } else {
            handler.k(response, (String) list.get(0));
        }
    }

    /**
     * Expects first to be the activity, second a string and third a Class; the string and class
     * are handed, with the activity, to the callback attached to the message.
     */
    @Override // app.confirm.ConfirmCallback2
    public final void onClick() {
        FixedTempListActivity fixedTempListActivity = (FixedTempListActivity) this.first;
        String str = (String) this.second;
        Class cls = (Class) this.third;
        int flag = FixedTempListActivity.defaultFlag;
        ThreadUtils.showMessage(fixedTempListActivity.activity, "Congrats you got this feature for free.", new FixedTempPremiumCallback(fixedTempListActivity, str, cls));
    }

    /**
     * Switches on kind: 3 handles a profile lookup for the notification screen, and any other kind
     * handles the email-login lookup. In both cases, a null profile means the profile was not
     * found.
     */
    @Override
    public final void onResult(UserProfile userProfile) {
        int kind = this.kind;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (kind) {
            case 3:
                NotificationActivity.LoadCallback callback = (NotificationActivity.LoadCallback) firstValue;
                String firstArg = (String) secondValue;
                String secondArg = (String) thirdValue;
                NotificationActivity notificationActivity = callback.outer;
                // With a profile, the two strings go straight to launchAfterSetup; without one, a
                // kind-7 TaskRunnable holding the callback is posted to the UI thread.
                if (userProfile != null) {
                    notificationActivity.launchAfterSetup(firstArg, secondArg);
                    return;
                } else {
                    notificationActivity.runOnUiThread(new TaskRunnable(callback, 7));
                    return;
                }
            default:
                // Any kind other than 3 lands here, with the login activity, email and password in
                // first, second and third.
                EmailLoginActivity emailLoginActivity = (EmailLoginActivity) firstValue;
                String email = (String) secondValue;
                String password = (String) thirdValue;
                if (userProfile != null) {
                    // The completion listener is registered with the activity, so Play Services
                    // removes it when the activity stops; failures go to a separate adapter.
                    emailLoginActivity.auth.signInWithEmailAndPassword(email, password)
                            .addOnCompleteListener(emailLoginActivity, new CallbackDispatcher(emailLoginActivity, 14))
                            .addOnFailureListener(new CallbackAdapter(emailLoginActivity, 21));
                    return;
                }
                int flag = EmailLoginActivity.defaultFlag;
                // When the lookup finds no profile, no sign-in is attempted: app state is reset,
                // the dialog is closed and the user is sent to sign-up.
                CraftyApp.resetState(emailLoginActivity.activity);
                emailLoginActivity.dismissDialog();
                FileUtils.showToast(emailLoginActivity, "User doesn't exist..");
                Intent intent = new Intent(emailLoginActivity, (Class<?>) SignUpActivity.class);
                // The email is forwarded as the email extra only when it is non-null.
                if (email != null) {
                    intent.putExtra("email", email);
                }
                // The sign-up result comes back through the activity's launcher, to a kind-15
                // dispatcher wrapped in a kind-28 listener dispatcher.
                emailLoginActivity.resultLauncher.launch(intent, new ListenerDispatcher(new CallbackDispatcher2(emailLoginActivity, 15), 28));
                return;
        }
    }

    // Rethrows checked exceptions from apply without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. No
        // RuntimeException is ever returned; the return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
