/*
 * Serves as a second multi-purpose callback: an integer id plus two untyped payloads, with each
 * interface method casting the payloads for its own job. onResult, invoke, onAdLoaded and
 * onSuccess switch on the id, while onShake, onGranted, execute, onClick and onNativeAdLoaded
 * always use fixed payload types. The jobs range from starting Facebook codeless setup on a shake,
 * through the watermark, sticker, image-picking and payment flows that follow activity results, to
 * copying a saved template, sharing files and starting a FirebaseUI sign-in. Several branches
 * create ActionDispatcher2 or other dispatchers, and those use their own id numbering, separate
 * from the ids here.
 */
package app.callback;

import android.app.Activity;

import com.facebook.internal.FetchedAppSettings;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.MainApplication;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.MaskCropActivity;
import com.norriza.art.activities.SaveImageActivity;
import com.norriza.art.activities.StickerCategoryActivity;
import com.norriza.craftyvideo.activities.SaveVideoActivity;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import ka.ActivityLauncher;
import app.adapter.StickerAdapter4;
import app.callbacks2.CallbackDispatcher;
import app.adapter.DesignAdapter;
import app.adapter.StickerCategoryAdapter;
import app.ads.AdBannerRenderer;
import app.ads.InterstitialAdManager;
import app.ads2.AdConfig;
import app.allevex.ResultCallback;
import app.authconfig.AuthConfig;
import authdata.DataRepository;
import app.authresult.AuthErrorMapper;
import app.authdata.FlowParams;
import app.authdata.IntentRequired;
import app.authflow.SignInStarter;
import app.authgoogle.CredentialsHelper;
import app.authlink.AnonymousUpgradeHandler;
import app.authui.BaseHelperActivity;
import authutil.AccountLinker;
import app.callbacks.BackgroundSelectListener;
import app.callbacks.StickerCategoryCallback;
import app.listeners.WatermarkResultCallback;
import app.checks.NullChecks;
import app.codeless.CodelessController;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import app.crashguard.CrashGuard;
import app.db.TemplateDatabase;
import app.dialogs.RewardDialog;
import com.google.android.exoplayer2.util.ListenerSet;
import app.fbsdk.SdkCore;
import app.fbsdk.UserSettings;
import app.poster.sticker.AutoCreateFragment;
import app.listeners.ConfirmCallback2;
import app.listeners.StickerModelListener;
import app.callbacks.WatermarkCallback;
import app.model.DesignElement;
import app.model.DesignItem;
import app.model.TemplateGroup;
import app.model.TemplateRecord;
import app.model2.ProductInfo;
import app.model2.UserProfile;
import app.premium.AdGate;
import app.results.MaskResultHandler;
import app.screens.TemplateActionHandler;
import app.screens.TemplateListFragment;
import app.access.ShareUtils;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.tasks.FailureRelay;
import app.tasks.SuccessRelay;
import app.tasks.TaskRunnable;
import app.ui.Toasts;
import app.upload.Uploader;
import app.access.PermissionUtils;
import app.access.ImageFiles;
import app.access.ShareUtils;
import app.callbacks3.PremiumTemplateRequest;

import java.util.ArrayList;
import androidx.activity.result.ActivityResult;

/**
 * Shared callback object; the id passed to the constructor selects which behaviour runs.
 */
public final class EventDispatcher implements ListenerSet.Event, NativeAd.OnNativeAdLoadedListener, ConfirmCallback2,
        ActivityLauncher.ResultCallback, PermissionUtils.PermissionCallback, InterstitialAdManager.OnAdLoadedListener,
        ViewIndexingTrigger.OnShakeListener, OnSuccessListener, SynchronizationGuard.CriticalSection {
    /**
     * Id chosen by the creator. Its meaning depends on which method fires, since each switch below
     * reads it in its own way.
     */
    public final int mVideoWidth;
    /**
     * First payload, cast per method, for example FetchedAppSettings in onShake or an Uploader in
     * execute.
     */
    public final Object NavigationBarView$1;
    /**
     * Second payload, cast per method, for example the app id string in onShake or the event batch
     * in execute.
     */
    public final Object mRotationDegrees;
    /** The same two payloads, under the names the order-status task (ViolationTask 11) reads. */
    public final Object target;
    public final Object payload;

    /**
     * Each payload is stored twice, once under the dispatch names and once as target and payload,
     * so each pair always refers to the same object.
     */
    public EventDispatcher(int n, Object object, Object object2) {
        this.mVideoWidth = n;
        this.NavigationBarView$1 = object;
        this.mRotationDegrees = object2;
        this.target = object;
        this.payload = object2;
    }

    /**
     * On a device shake, queues the codeless session check only when the fetched app settings
     * enable codeless events and the user settings enable codeless setup. Each layer is skipped
     * while CrashGuard reports its class or instance as crashing. Any exception thrown inside a
     * layer goes to CrashGuard.handleThrowable instead of propagating.
     */
    public final void onShake() {
        FetchedAppSettings settings = (FetchedAppSettings) NavigationBarView$1;
        String appId = (String) mRotationDegrees;
        CodelessController controller = CodelessController.INSTANCE;
        if (!CrashGuard.isObjectCrashing(CodelessController.class)) {
            try {
                NullChecks.checkNotNullParameter(appId, "$appId");
                boolean setupEnabled = false;
                // Null settings count as codeless events being disabled.
                boolean eventsEnabled = settings != null && settings.getCodelessEventsEnabled();
                SdkCore sdk = SdkCore.INSTANCE;
                UserSettings userSettings = UserSettings.INSTANCE;
                if (!CrashGuard.isObjectCrashing(UserSettings.class)) {
                    try {
                        // User settings are loaded on demand before the codeless setup flag is
                        // read, and if either step throws, setupEnabled stays false.
                        UserSettings.INSTANCE.initIfNeeded();
                        setupEnabled = UserSettings.codelessSetup.getValue();
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(UserSettings.class, e);
                    }
                }
                if (eventsEnabled && setupEnabled) {
                    CodelessController instance = CodelessController.INSTANCE;
                    instance.getClass();
                    if (!CrashGuard.isObjectCrashing(instance)) {
                        try {
                            // the session check runs only once
                            if (!CodelessController.sessionChecked) {
                                // The flag is set before the task is queued, so a later shake
                                // finds it set and queues nothing more. The TaskRunnable id 15
                                // then runs on the SDK executor with the app id.
                                CodelessController.sessionChecked = true;
                                SdkCore.getExecutor().execute(new TaskRunnable(appId, 15));
                            }
                        } catch (Throwable e) {
                            CrashGuard.handleThrowable(instance, e);
                        }
                    }
                }
            } catch (Throwable e) {
                CrashGuard.handleThrowable(CodelessController.class, e);
            }
        }
    }

    @Override
    public final void onResult(Object o) {
        int n = this.mVideoWidth;
        Object object2 = this.mRotationDegrees;
        Object object = this.NavigationBarView$1;
        switch (n) {
            case 6: {
                EditPosterActivity activity = (EditPosterActivity) object;
                WatermarkResultCallback callback = (WatermarkResultCallback) object2;
                ActivityResult result = (ActivityResult) o;
                int requestCode = EditPosterActivity.NONE;
                NullChecks.checkNotNullParameter(activity, "this$0");
                // Premium users have the watermark controller hidden and get a true result. The
                // callback may be null, and then only the hiding happens.
                if (AdGate.isPremiumUser(activity.activity)) {
                    ((LinearLayout) activity.getBinding().layoutBottomController.loutWaterMark).setVisibility(8);
                    if (callback != null) {
                        callback.onResult(true);
                    }
                } else {
                    AdConfig config = ((MainApplication) activity.activity.getApplication()).getAdConfig().config;
                    // A missing config, or either ad flag turned off, reports false without
                    // showing any ad.
                    if (config == null || !config.watermarkAdEnable || !config.adsEnable) {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    } else {
                        // With watermark ads enabled, the activity and callback are handed to
                        // WatermarkCallback, and this branch reports no result itself.
                        RewardDialog.show(activity.activity, "Remove Watermark", "Click \"Watch\" to remove the watermark.",
                                new WatermarkCallback(activity, callback));
                    }
                }
                return;
            }
            case 8: {
                StickerCategoryCallback callback = (StickerCategoryCallback) object;
                DesignElement element = (DesignElement) object2;
                ActivityResult result = (ActivityResult) o;
                StickerCategoryActivity activity = callback.activity;
                // Premium users get the stickers requested directly. Other users see the reward
                // dialog, whose callback is ActionDispatcher2 id 8 with the same pair, unless
                // AdGate reports rewards as blocked, and in that case nothing happens.
                if (AdGate.isPremiumUser(activity.activity)) {
                    StickerCategoryActivity.requestStickers(activity, element);
                } else if (!AdGate.isRewardBlocked(activity.activity)) {
                    RewardDialog.show(activity.activity, "Premium Template", "Click \"Watch\" to unlock the template.",
                            new ActionDispatcher2(8, callback, element));
                }
                return;
            }
            case 9: {
                AutoCreateFragment fragment = (AutoCreateFragment) object;
                StickerModelListener listener = (StickerModelListener) object2;
                ActivityResult result = (ActivityResult) o;
                int requestCode = AutoCreateFragment.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter(fragment, "this$0");
                NullChecks.checkNotNullParameter(listener, "$stickerModelListener");
                NullChecks.checkNotNullParameter(result, "result");
                // Only result code -1 with non-null data goes further, and any other outcome
                // returns silently. Inside, a missing selector_results string shows the no-image
                // toast.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        String picture = data.getStringExtra("selector_results");
                        if (picture != null) {
                            try {
                                BaseActivity activity = fragment.activity;
                                // The fragment's activity is read again and checked before each
                                // use, and a null activity is handed to throwUninitialized and
                                // then thrown.
                                if (activity == null) {
                                    NullChecks.throwUninitialized("activity");
                                    throw null;
                                }
                                Intent intent = new Intent(activity, MaskCropActivity.class);
                                intent.putExtra("picture", picture);
                                intent.putExtra("isUri", true);
                                BaseActivity launcherActivity = fragment.activity;
                                if (launcherActivity == null) {
                                    NullChecks.throwUninitialized("activity");
                                    throw null;
                                }
                                // The chosen picture goes to MaskCropActivity as a uri, and that
                                // screen's result goes to MaskResultHandler id 18 with the sticker
                                // model listener.
                                launcherActivity.resultLauncher.launch(intent, new MaskResultHandler(listener, 18));
                            } catch (IllegalStateException e) {
                                BaseActivity activity = fragment.activity;
                                if (activity == null) {
                                    NullChecks.throwUninitialized("activity");
                                    throw null;
                                }
                                Toasts.show(activity, fragment.getString(R.string.no_image));
                                e.printStackTrace();
                            }
                        } else {
                            BaseActivity activity = fragment.activity;
                            if (activity == null) {
                                NullChecks.throwUninitialized("activity");
                                throw null;
                            }
                            Toasts.show(activity, fragment.getString(R.string.no_image));
                        }
                    }
                }
                return;
            }
            default: {
                // Starts the payment screen for the product only when the application's analytics
                // profile is set. Otherwise the result is dropped.
                PremiumTemplateRequest callback = (PremiumTemplateRequest) object;
                ProductInfo product = (ProductInfo) object2;
                ActivityResult result = (ActivityResult) o;
                SaveVideoActivity activity = callback.activity;
                Context context = activity.rootActivity;
                int requestCode = MainApplication.DEFAULT_STATE;
                UserProfile profile = ((MainApplication) context.getApplicationContext()).analytics;
                if (profile != null) {
                    SaveVideoActivity.startPaymentActivity(activity, product, profile);
                }
                return;
            }
        }
    }

    @Override
    public final void invoke(Object o) {
        // Maps the id to one player notification: 0 prepared, 1 started and 2 paused, while every
        // other id reports stopped. ActionDispatcher2.invoke uses the same ids for the buffering,
        // ready, ended and released events.
        switch (mVideoWidth) {
            case 0:
                ((PlayerListener) o).onPrepared();
                return;
            case 1:
                ((PlayerListener) o).onStarted();
                return;
            case 2:
                ((PlayerListener) o).onPaused();
                return;
            default:
                ((PlayerListener) o).onStopped();
                return;
        }
    }

    @Override
    public final void onGranted() {
        BaseActivity activity = (FixedTempListActivity) NavigationBarView$1;
        String type = (String) mRotationDegrees;
        int flag = FixedTempListActivity.defaultFlag;
        AdGate.showInterstitial(activity.activity, new ActionDispatcher2(7, activity, type));
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) NavigationBarView$1;
        Iterable events = (Iterable) mRotationDegrees;
        uploader.eventStore.recordSuccess(events);
        return null;
    }

    @Override
    public final void onAdLoaded() {
        int n = this.mVideoWidth;
        Object object2 = this.mRotationDegrees;
        Object object = this.NavigationBarView$1;
        switch (n) {
            case 10: {
                StickerAdapter4 adapter = (StickerAdapter4) object;
                RecyclerView.ViewHolder holder = (StickerAdapter4.StickerViewHolder) object2;
                adapter.getClass();
                Activity activity = adapter.activity;
                Intent intent = new Intent(activity, BackgroundCategoryActivity.class);
                intent.setFlags(603979776);
                intent.putExtra("cat_name", adapter.key);
                // The row position is read only now, when the ad finishes, so it reflects where
                // the holder sits at that moment rather than when it was tapped.
                intent.putExtra("catId", adapter.stickers.get(holder.getAdapterPosition()).id);
                CallbackDispatcher handler = new CallbackDispatcher(adapter, 28);
                adapter.launcher.launch(intent, handler);
                activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
                return;
            }
            case 11: {
                StickerCategoryAdapter adapter = (StickerCategoryAdapter) object;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) object2;
                adapter.getClass();
                Activity activity = adapter.activity;
                Intent intent = new Intent(activity, StickerCategoryActivity.class);
                intent.setFlags(603979776);
                int position = holder.getAdapterPosition();
                ArrayList<TemplateGroup> categories = adapter.items;
                // The category extras come from the row's TemplateGroup: its name, and its count
                // value under the catId key.
                intent.putExtra("cat_name", categories.get(position).name);
                intent.putExtra("catId", categories.get(holder.getAdapterPosition()).count);
                CallbackDispatcher handler = new CallbackDispatcher(adapter, 29);
                adapter.launcher.launch(intent, handler);
                activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
                return;
            }
            case 13: {
                TemplateListFragment fragment = (TemplateListFragment) object;
                ArrayList list = (ArrayList) object2;
                int requestCode = TemplateListFragment.INITIAL_INDEX;
                fragment.getClass();
                // The path list is passed to SaveImageActivity with fromEdit set to true.
                Intent intent = new Intent(fragment.activity, SaveImageActivity.class);
                intent.putExtra("pathArrays", list);
                intent.putExtra("fromEdit", true);
                fragment.startActivity(intent);
                return;
            }
            case 14: {
                // Duplicates a saved template in four steps. It reads the row for the source id,
                // saves a new copy of its thumbnail, inserts a new row with the same fields, and
                // then puts the copy at the top of the design list.
                TemplateActionHandler handler = (TemplateActionHandler) object;
                TemplateRecord source = (TemplateRecord) object2;
                TemplateListFragment fragment = handler.fragment;
                BaseActivity activity = fragment.activity;
                TemplateDatabase database = activity.appConfig;
                int id = source.id;
                database.getClass();
                String query = "SELECT * FROM TEMPLATES WHERE id='" + id + "'";
                SQLiteDatabase readableDatabase = database.getReadableDatabase();
                TemplateRecord copy = null;
                Cursor cursor = readableDatabase.rawQuery(query, null);
                // A null cursor, or no matching row, leaves copy null, so the list is left
                // untouched. The cursor is closed on both branches.
                if (cursor != null) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        String stringId = cursor.getString(cursor.getColumnIndexOrThrow("string_id"));
                        int width = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                        int height = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                        String thumb = cursor.getString(cursor.getColumnIndexOrThrow("thumb"));
                        String data = cursor.getString(cursor.getColumnIndexOrThrow("data"));
                        cursor.close();
                        // The thumbnail file is decoded and saved again as a new draft named
                        // Image_ plus the current time in milliseconds plus .jpg, and the returned
                        // path becomes the copy's thumbPath.
                        String thumbPath = ImageFiles.saveDraft(activity, "Image_" + System.currentTimeMillis() + ".jpg",
                                BitmapFactory.decodeFile(thumb));
                        // The id returned by insertTemplate becomes the copy's id, so later
                        // lookups find the new row and not the source row.
                        int newId = database.insertTemplate(0, stringId, name, width, height, thumbPath, data);
                        copy = new TemplateRecord();
                        copy.id = newId;
                        copy.stringId = stringId;
                        copy.name = name;
                        copy.width = width;
                        copy.height = height;
                        copy.thumbPath = thumbPath;
                    } else {
                        cursor.close();
                    }
                }
                if (copy != null) {
                    DesignAdapter adapter = fragment.designAdapter;
                    // Inserting at index 0 puts the copy first, before refresh redraws the list.
                    adapter.items.add(0, copy);
                    adapter.refresh();
                    if (adapter.items.isEmpty()) {
                        adapter.emptyView.setVisibility(0);
                    }
                }
                return;
            }
            default: {
                // Shares the file at the given path with the helper's PDF share message and a
                // refer link. The link is built from the profile's referId, or from a fixed
                // fallback id when no profile is set.
                ui.activity.BaseActivity activity = (ui.activity.BaseActivity) object;
                String s = (String) object2;
                String text = activity.helper.getPdfShareMsg();
                int requestCode = MainApplication.DEFAULT_STATE;
                MainApplication applicationContext = (MainApplication) activity.getApplicationContext();
                UserProfile profile = applicationContext.analytics;
                ShareUtils.shareFile(activity, s, true, text,
                        applicationContext.prefsWrapper.getReferLink(profile != null ? profile.referId : "PosterStudio"));
                return;
            }
        }
    }

    @Override
    public final void onClick() {
        BackgroundSelectListener listener = (BackgroundSelectListener) NavigationBarView$1;
        DesignItem item = (DesignItem) mRotationDegrees;
        AdGate.showFreeUnlockDialog(listener.activity.activity, "Congrats you got this template for free.",
                new ActionDispatcher2(6, listener, item));
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        AdBannerRenderer renderer = (AdBannerRenderer) NavigationBarView$1;
        RelativeLayout container = (RelativeLayout) mRotationDegrees;
        NativeAdView view = (NativeAdView) LayoutInflater.from(renderer.context)
                .inflate(R.layout.admob_native_banner_ad_unified, null);
        container.setVisibility(0);
        container.removeAllViews();
        container.addView(view);
        AdBannerRenderer.populateBannerNativeAd(ad, view);
    }

    @Override
    public final void onSuccess(Object o) {
        int n = this.mVideoWidth;
        Object object2 = this.mRotationDegrees;
        Object object = this.NavigationBarView$1;
        switch (n) {
            case 19: {
                KickoffActivity activity = (KickoffActivity) object;
                Bundle bundle = (Bundle) object2;
                Void ignored = (Void) o;
                // With a non-null bundle payload nothing further is started here.
                if (bundle != null) {
                    int code = KickoffActivity.h;
                    activity.getClass();
                } else {
                    SignInStarter starter = activity.g;
                    // Checks run in this order. An email link in the flow params comes first and
                    // is reported as an IntentRequired failure whose intent targets
                    // EmailLinkCatcherActivity. Failing that, a pending auth result is resumed
                    // through the success and failure relays. Otherwise the code tries credentials
                    // or the method choice.
                    if (!TextUtils.isEmpty(((FlowParams) starter.arguments).emailLink)) {
                        starter.setResult(AuthErrorMapper.failure(new IntentRequired(106,
                                BaseHelperActivity.createIntent(starter.getAppContext(), EmailLinkCatcherActivity.class,
                                        starter.arguments))));
                    } else {
                        Task pendingAuthResult = starter.auth.getPendingAuthResult();
                        if (pendingAuthResult != null) {
                            pendingAuthResult.addOnSuccessListener(new SuccessRelay(starter, 14))
                                    .addOnFailureListener(new FailureRelay(starter, 9));
                        } else {
                            // A credential request only makes sense when the password provider is
                            // configured or a google.com provider adds an account type. Example:
                            // the providers password and phone give passwordSupported true and an
                            // empty account list, so a request is still made if credentials are
                            // enabled.
                            AuthConfig.ProviderConfig passwordConfig = AccountLinker.findProvider("password",
                                    ((FlowParams) starter.arguments).providers);
                            boolean passwordSupported = passwordConfig != null;
                            ArrayList list = new ArrayList<>();
                            for (AuthConfig.ProviderConfig config : ((FlowParams) starter.arguments).providers) {
                                String providerId = config.providerId;
                                if (providerId.equals("google.com")) {
                                    list.add(AccountLinker.toAccountType(providerId));
                                }
                            }
                            boolean hasCredentialSource = passwordSupported || list.size() > 0;
                            if (((FlowParams) starter.arguments).credentialsEnabled && hasCredentialSource) {
                                // The loading state is set before the credential request starts,
                                // and ResultCallback id 4 receives the request's completion.
                                starter.setResult(AuthErrorMapper.loading());
                                CredentialsHelper.getClient(starter.getAppContext())
                                        .request(new CredentialRequest.Builder()
                                                .setPasswordLoginSupported(passwordSupported)
                                                .setAccountTypes((String[]) list.toArray(new String[list.size()]))
                                                .build())
                                        .addOnCompleteListener(new ResultCallback(starter, 4));
                            } else {
                                // When credentials are switched off, or no provider can supply
                                // them, the user goes straight to choosing a sign-in method.
                                starter.startMethodChoice();
                            }
                        }
                    }
                }
                return;
            }
            default:
                ((AnonymousUpgradeHandler) object).handleSuccess((DataRepository) object2, (AuthResult) o);
                return;
        }
    }
}
