/*
 * Routes many unrelated callbacks through one object: the constructor stores an integer id and two
 * untyped payloads, and each interface method casts those payloads to the types it expects before
 * forwarding to app code. Player events, text-track candidate creation, token requests, ad loads,
 * dialog clicks, activity results and Firebase task results all arrive here. Only invoke,
 * onAdLoaded, onComplete and onSuccess branch on the id. The other methods assume the creator
 * passed the matching payload pair, so a wrong pairing shows up as a ClassCastException only when
 * the callback fires. Several paths hand their payloads on to further dispatchers, such as
 * CallbackDispatcher3, CallbackAdapter and ResultDispatcher, each with its own id.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bit.MainApplication;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.editor.PhotoEditor.PhotoEditorView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.Context;
import com.google.firebase.database.core.TokenProvider;

import ka.ActivityLauncher;
import app.ads.AdBannerRenderer;
import app.ads.InterstitialAdManager;
import app.ads.RewardVideoAdManager;
import app.ads2.AdConfig;
import authdata.DataRepository;
import app.authresult.AuthErrorMapper;
import app.authdata.UserInfo;
import app.authlink.EmailLinkHandler;
import app.authlink.SocialLinkHandler;
import app.auth.AuthViewModel;
import app.authvm.EmailCheckViewModel;
import app.authvm.ResultViewModel;
import app.callbacks.BackgroundSelectListener;
import app.callbacks.StickerCategoryCallback;
import app.collect.ArrayFrozenList;
import app.collect.FrozenList;
import app.collect.SortOrder;
import androidx.appcompat.app.AppCompatDialog;
import app.dialogs.RewardDialog;
import com.google.android.exoplayer2.util.ListenerSet;
import app.listeners.CallbackAdapter;
import app.listeners.DialogClickListener;
import app.callbacks.WatermarkCallback;
import app.media.TrackGroupData;
import app.model.DesignElement;
import app.model.DesignItem;
import app.pdf.ui.MediaListFragment;
import app.premium.AdGate;
import app.screens.TemplateListFragment;
import callback.PositionListener;
import app.trackselection.TrackSelectorImpl;
import app.worker.BackgroundRunner;

import java.util.concurrent.ScheduledExecutorService;
import androidx.activity.result.ActivityResult;

/**
 * Shared callback object; the id passed to the constructor selects which behaviour runs.
 */
public final class ActionDispatcher2 implements ListenerSet.Event, TrackSelectorImpl.TrackCandidate.Factory,
        NativeAd.OnNativeAdLoadedListener, RewardVideoAdManager.RewardCallback, InterstitialAdManager.OnAdLoadedListener,
        DialogClickListener, ActivityLauncher.ResultCallback, PhotoEditorView.ImageLoadCallback,
        BackgroundRunner.Callback, PositionListener, OnCompleteListener, OnSuccessListener,
        ConnectionTokenProvider {
    /**
     * Selects the behaviour, but only invoke (0 to 2), onComplete (13) and onSuccess (15) switch
     * on it. The other methods ignore it and always cast the payloads to their fixed types.
     * onAdLoaded is the exception: id 9 is My creations' View, any other id home's tool picker.
     */
    public final int NavigationBarView$1;
    /**
     * First payload; each method casts it to its own type, for example a PhotoEditorView in
     * onImageLoaded, a TokenProvider in getToken or the selector parameters in create.
     */
    public final Object setBehaviorbottomsheet;
    /**
     * Second payload, cast per method in the same way, for example the Bitmap shown by
     * onImageLoaded or the language string given to every text-track candidate.
     */
    public final Object mRotationDegrees;

    /**
     * Stores the id and both payloads without any checks, so a mismatch only surfaces when a
     * callback later casts them.
     */
    public ActionDispatcher2(int n, Object object, Object object2) {
        this.NavigationBarView$1 = n;
        this.setBehaviorbottomsheet = object;
        this.mRotationDegrees = object2;
    }

    @Override
    public final void onImageLoaded() {
        PhotoEditorView editorView = (PhotoEditorView) setBehaviorbottomsheet;
        Bitmap bitmap = (Bitmap) mRotationDegrees;
        // Puts the stored bitmap on the editor's source image view once loading has finished.
        editorView.sourceImageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onResult(Object o) {
        TemplateListFragment fragment = (TemplateListFragment) setBehaviorbottomsheet;
        WatermarkCallback callback = (WatermarkCallback) mRotationDegrees;
        ActivityResult result = (ActivityResult) o;
        boolean removed;
        if (AdGate.isPremiumUser(fragment.activity)) {
            removed = true;
        } else {
            // The ad config is read from the application object, and a null config is treated the
            // same as ads being switched off.
            AdConfig config = ((MainApplication) fragment.activity.getApplication()).getAdConfig().config;
            if (config != null && config.watermarkAdEnable && config.adsEnable) {
                // Here the fragment and callback are handed to CallbackDispatcher3 id 7, and the
                // method returns without calling onWatermarkResult itself.
                RewardDialog.show(fragment.activity, "Remove Watermark", "Click \"Watch\" to remove the watermark.",
                        new CallbackDispatcher3(7, fragment, callback));
                return;
            }
            removed = false;
        }
        // Reached with true for premium users, or with false when the config is missing or either
        // ad flag is off.
        callback.onWatermarkResult(removed);
    }

    @Override
    public final void invoke(Object o) {
        // Maps the id to one player notification: 0 buffering, 1 ready and 2 ended, while every
        // other id, not only 3, reports release.
        switch (NavigationBarView$1) {
            case 0:
                ((PlayerListener) o).onBuffering();
                return;
            case 1:
                ((PlayerListener) o).onReady();
                return;
            case 2:
                ((PlayerListener) o).onEnded();
                return;
            default:
                ((PlayerListener) o).onReleased();
                return;
        }
    }

    @Override
    public final ArrayFrozenList create(int rendererIndex, TrackGroupData group, int[] support) {
        TrackSelectorImpl.SelectorParameters parameters = (TrackSelectorImpl.SelectorParameters) setBehaviorbottomsheet;
        String language = (String) mRotationDegrees;
        SortOrder<Integer> order = TrackSelectorImpl.FORMAT_ORDER;
        FrozenList.Itr emptyItr = FrozenList.EMPTY_ITR;
        FrozenList.Builder builder = new FrozenList.Builder<>();
        for (int i = 0; i < group.length; i++) {
            builder.add(new TrackSelectorImpl.TextTrackCandidate(rendererIndex, group, i, parameters, support[i], language));
        }
        return builder.build();
    }

    @Override
    public final void getToken(boolean forceRefresh, ConnectionTokenProvider.GetTokenCallback callback) {
        // Passes the stored token provider and scheduled executor, together with the refresh flag
        // and the callback, on to Context.a.
        Context.a((TokenProvider) setBehaviorbottomsheet, (ScheduledExecutorService) mRotationDegrees, forceRefresh,
                callback);
    }

    @Override
    public final void onResult(boolean bl) {
        BackgroundSelectListener listener = (BackgroundSelectListener) setBehaviorbottomsheet;
        DesignItem item = (DesignItem) mRotationDegrees;
        if (bl) {
            BackgroundActivity.requestBackgrounds(listener.activity, item);
        } else {
            listener.getClass();
        }
    }

    @Override
    public final void onPositionChanged(int n) {
        PositionListener listener = (PositionListener) setBehaviorbottomsheet;
        AppCompatDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) mRotationDegrees;
        listener.onPositionChanged(n);
        dialog.dismiss();
    }

    @Override
    public final void onAdLoaded() {
        // My creations' View: the saved picture's uri goes to a viewer, as Share sends it.
        if (NavigationBarView$1 == 9) {
            MediaListFragment fragment = (MediaListFragment) setBehaviorbottomsheet;
            fragment.activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType((Uri) mRotationDegrees, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            return;
        }
        // Any id other than 9 treats the payloads as the template list activity and a tool type
        // string, and a null type would fail at the first equals call below.
        BaseActivity activity = (FixedTempListActivity) setBehaviorbottomsheet;
        String type = (String) mRotationDegrees;
        int flag = FixedTempListActivity.defaultFlag;
        activity.getClass();
        Intent intent = new Intent(activity, ImagesSelectorActivity.class);
        boolean isCommon = type.equals("Common");
        ActivityLauncher<Intent, ActivityResult> launcher = activity.resultLauncher;
        // Common, Crop, BgRemover and passportSize pick a single image handled by ResultDispatcher
        // id 6. Every other type requires 2 to 7 images with fixed limits and goes to
        // CallbackAdapter 12 (the collage screen).
        if (!isCommon && !type.equals("Crop") && !type.equals("BgRemover") && !type.equals("passportSize")) {
            intent.putExtra("selectionLimit", 7);
            intent.putExtra("minSelectionLimit", 2);
            intent.putExtra("isSelectionLimit", true);
            intent.putExtra("fixLimit", true);
            launcher.launch(intent, new CallbackAdapter(activity, 12));
        } else {
            // The single-image branch sets isSelectionLimit to false and sets no minimum or
            // fixLimit extra, unlike the multi-image branch.
            intent.putExtra("selectionLimit", 1);
            intent.putExtra("isSelectionLimit", false);
            launcher.launch(intent, new ResultDispatcher(6, activity, type));
        }
    }

    @Override
    public final void onClick() {
        StickerCategoryCallback callback = (StickerCategoryCallback) setBehaviorbottomsheet;
        DesignElement element = (DesignElement) mRotationDegrees;
        AdGate.showFreeUnlockDialog(callback.activity.activity, "Congrats you got this template for free.",
                new CallbackDispatcher3(5, callback, element));
    }

    @Override
    public final void onComplete(Task task) {
        int n = this.NavigationBarView$1;
        Object object2 = this.mRotationDegrees;
        Object object = this.setBehaviorbottomsheet;
        switch (n) {
            case 13: {
                AuthViewModel viewModel = (EmailCheckViewModel) object;
                String s = (String) object2;
                viewModel.getClass();
                AuthErrorMapper result;
                if (task.isSuccessful()) {
                    // A successful task must yield a String here, and any other result type throws
                    // at this cast.
                    String providerId = (String) task.getResult();
                    result = AuthErrorMapper.success(new UserInfo(providerId, s, null, null, null));
                } else {
                    result = AuthErrorMapper.failure(task.getException());
                }
                viewModel.setResult(result);
                return;
            }
            default: {
                AuthViewModel viewModel = (ResultViewModel) object;
                String s = (String) object2;
                viewModel.getClass();
                viewModel.setResult(task.isSuccessful() ? AuthErrorMapper.success(s)
                        : AuthErrorMapper.failure(task.getException()));
                return;
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdBannerRenderer renderer = (AdBannerRenderer) setBehaviorbottomsheet;
        RelativeLayout container = (RelativeLayout) mRotationDegrees;
        NativeAdView view = (NativeAdView) LayoutInflater.from(renderer.context)
                .inflate(R.layout.admob_native_banner_ad_unified, null);
        container.setVisibility(0);
        container.removeAllViews();
        container.addView(view);
        AdBannerRenderer.populateBannerNativeAd(nativeAd, view);
    }

    @Override
    public final void onSuccess(Object object) {
        int n = this.NavigationBarView$1;
        Object object3 = this.mRotationDegrees;
        Object object2 = this.setBehaviorbottomsheet;
        switch (n) {
            case 15:
                ((EmailLinkHandler) object2).handleSuccess((DataRepository) object3, (AuthResult) object);
                return;
            default:
                ((SocialLinkHandler) object2).handleSuccess((DataRepository) object3, (AuthResult) object);
                return;
        }
    }
}
