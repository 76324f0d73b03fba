/*
 * Packs an int kind and two captured objects so one class can serve as the listener for many
 * unrelated UI, ad, sign-in, player and upload callbacks. Each interface method casts target and
 * extra to the types it expects. The methods shared by several actions (onResult, invoke,
 * onAdLoaded, onSuccess) branch on kind first. Creators must therefore pair each kind with
 * matching target and extra objects, or the casts fail with ClassCastException when the callback
 * fires. The instance keeps no mutable state of its own.
 */
package app.callback;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.MaskCropActivity;
import com.norriza.art.activities.StickerActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.firebase.ui.auth.util.data.TaskFailureLogger;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import app.adapter.CategoryAdapter2;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;
import app.ads.RewardVideoAdManager;
import app.callbacks5.NativeAdLoadCallback;
import app.util.ThreadUtils;
import authdata.AuthUser;
import authdata.Resource;
import app.login.LoginResultHandler;
import linking.LinkContinuation;
import authresult.AuthUiException;
import authui.IdpResponse;
import app.access.PermissionUtils;
import app.listeners.StickerModelListener;
import app.listeners.ConfirmCallback2;
import drafts.DraftAdapter;
import drafts.DraftViewHolder;
import app.events.Listenable;
import app.callbacks4.CallbackDispatcher3;
import app.callbacks4.MultiCallback;
import app.callback.ResultDispatcher;
import kotlin.jvm.internal.Ref.ObjectRef;
import ka.ActivityLauncher;
import app.listeners.ListenerDispatcher;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.Player;
import app.model.DesignElement;
import app.model.DesignItem;
import model.DraftItem;
import app.model.TemplateCategory;
import app.models.CustomDimensionDialog;
import persistence.EmailLinkPersistence;
import app.poster.sticker.AutoCreateFragment;
import app.callbacks.BackgroundCategoryCallback;
import app.callbacks.ElementSearchResultCallback;
import app.callbacks.StickerPremiumCallback;
import providers.ProviderLookupHandler;
import com.google.android.datatransport.runtime.TransportContext;
import scheduling.Uploader;
import signin.CredentialSignInHandler;
import signin.EmailLinkSignInHandler;
import app.adapters.CustomOrderCallback;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.model2.UserProfile;

import java.util.ArrayList;
import java.util.List;

public final class UiActionHandler implements Listenable.Listener, Listenable.FlagsListener, NativeAd.OnNativeAdLoadedListener, RewardVideoAdManager.RewardCallback, ActivityLauncher.ResultCallback, PermissionUtils.PermissionCallback, ConfirmCallback2, InterstitialAdManager.OnAdLoadedListener, CustomOrderCallback.OptionClickListener, OnSuccessListener, Continuation, SynchronizationGuard.CriticalSection {

    // Selects which of the captured actions this instance runs.
    public final int kind;
    public final Object target;
    public final Object extra;

    public UiActionHandler(int kind, Object target, Object extra) {
        super();
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onOptionClick(int index, String dimension) {
        UpdateCustomOrderActivity activity = (UpdateCustomOrderActivity)this.target;
        BottomSheetDialog dialog = (BottomSheetDialog)this.extra;
        // An index of 0 or below opens CustomDimensionDialog bound to tvDimension; a positive
        // index writes the chosen dimension straight into tvDimension. In both cases the bottom
        // sheet is dismissed.
        if(index > 0) {
            activity.binding.tvDimension.setText(dimension);
        }
        else {
            new CustomDimensionDialog(activity, activity.binding.tvDimension).show();
        }
        dialog.dismiss();
    }

    @Override
    public final void onResult(Object value) {
        // Kind 6 handles the image picker's ActivityResult; any other kind ignores the value and
        // refreshes the referral screen.
        switch(this.kind) {
        case 6: {
            EditPosterActivity activity = (EditPosterActivity)this.target;
            StickerModelListener stickerModelListener = (StickerModelListener)this.extra;
            ActivityResult result = (ActivityResult)value;
            // -1 is Activity.RESULT_OK; a cancelled result or one without data does nothing.
            if(result.getResultCode() == -1) {
                Intent data = result.getData();
                if(data != null) {
                    String selected = data.getStringExtra("selector_results");
                    if(selected == null) {
                        Toast.makeText(activity, activity.getString(R.string.no_image), 0).show();
                    }
                    else {
                        try {
                            // The selected image is passed to MaskCropActivity as the picture
                            // extra, with isUri set to true.
                            Intent intent = new Intent(activity.getApplicationContext(), MaskCropActivity.class);
                            intent.putExtra("picture", selected);
                            intent.putExtra("isUri", true);
                            // The crop result goes to a MultiCallback over stickerModelListener.
                            // If launch throws IllegalStateException, the user sees the same
                            // no-image toast as for a missing selection.
                            activity.resultLauncher.launch(intent, new MultiCallback(stickerModelListener, 3));
                        }
                        catch(IllegalStateException e) {
                            Toast.makeText(activity, activity.getString(R.string.no_image), 0).show();
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
        }
        default: {
            ObjectRef userModel = (ObjectRef)this.target;
            ReferAndEarnActivity activity = (ReferAndEarnActivity)this.extra;
            // Copies the application's analytics object into the ObjectRef; showReferralCode runs
            // only when that object is non-null.
            userModel.element = ((CraftyApp)activity.getApplicationContext()).analytics;
            if(userModel.element != null) {
                activity.showReferralCode();
            }
        }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reports an audio underrun, 1 a DRM session acquired, and any other kind the first
        // rendered frame.
        switch(this.kind) {
        case 0: {
            ((PlayerCallback)listener).onAudioUnderrun();
            return;
        }
        case 1: {
            ((PlayerCallback)listener).onDrmSessionAcquired();
            return;
        }
        default: {
            ((PlayerCallback)listener).onRenderedFirstFrame();
        }
        }
    }

    @Override
    public final void onFlags(Object listener, FlagSet flags) {
        // Wraps the raw flags with the collector's current eventTimes before calling onEvents;
        // every flag must have a time there, or building EventFlags throws.
        PlayerEventCollector collector = (PlayerEventCollector)this.target;
        Player player = (Player)this.extra;
        ((PlayerCallback)listener).onEvents(player, new PlayerCallback.EventFlags(flags, collector.eventTimes));
    }

    @Override
    public final void onGranted() {
        AutoCreateFragment fragment = (AutoCreateFragment)this.target;
        ActivityLauncher.ResultCallback callback = (ActivityLauncher.ResultCallback)this.extra;
        // After permission is granted, opens ImagesSelectorActivity with selectionLimit 1 and
        // sends its result to the callback captured in extra.
        Intent intent = new Intent(fragment.activity, ImagesSelectorActivity.class);
        intent.putExtra("selectionLimit", 1);
        intent.putExtra("isSelectionLimit", false);
        fragment.activity.resultLauncher.launch(intent, callback);
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader)this.target;
        TransportContext request = (TransportContext)this.extra;
        // Runs as the guarded critical section and returns the stored events for the
        // TransportContext in extra.
        return uploader.store.queryEvents(request);
    }

    @Override
    public final Object then(Task task) throws Exception {
        AuthCredential credential = (AuthCredential)this.target;
        IdpResponse response = (IdpResponse)this.extra;
        // getResult rethrows the sign-in task's failure, so this continuation fails too. With no
        // pending credential, the AuthResult passes through as a finished task. Otherwise the
        // signed-in user is linked to the credential, and the result goes through LinkContinuation
        // with the same IdpResponse; a link failure is logged and still passed on.
        AuthResult authResult = (AuthResult)((Task<?>) task).getResult(Exception.class);
        return credential == null ? Tasks.forResult(authResult) : authResult.getUser().linkWithCredential(credential).continueWithTask(new LinkContinuation(response)).addOnFailureListener(new TaskFailureLogger("WBPasswordHandler", "linkWithCredential+merge failed."));
    }

    @Override
    public final void onResult(boolean unlocked) {
        // Kind 5 requests backgrounds and any other kind requests stickers; both do nothing when
        // unlocked is false.
        switch(this.kind) {
        case 5: {
            BackgroundCategoryCallback callback = (BackgroundCategoryCallback)this.target;
            DesignItem item = (DesignItem)this.extra;
            if(unlocked) {
                BackgroundCategoryActivity.requestBackgrounds(callback.activity, item);
            }
            return;
        }
        default: {
            StickerPremiumCallback callback = (StickerPremiumCallback)this.target;
            DesignElement element = (DesignElement)this.extra;
            if(unlocked) {
                StickerActivity.requestStickers(callback.activity, element);
            }
        }
        }
    }

    public final void onUserLoaded(UserProfile profile) {
        FixedTempListActivity activity = (FixedTempListActivity)this.target;
        View.OnClickListener onClickListener = (View.OnClickListener)this.extra;
        // A missing profile signs the user out, but the click handler and the profile reload run
        // in both cases. onClick receives a null view, so that listener must tolerate a null
        // argument.
        if(profile == null) {
            activity.firebaseAuth.signOut();
        }
        onClickListener.onClick(null);
        activity.profileFragment.loadUser();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHelper helper = (NativeAdHelper)this.target;
        RelativeLayout container = (RelativeLayout)this.extra;
        // Inflates the native ad layout with no parent and fills it from the ad. It then makes the
        // container visible and replaces its children with the new view.
        NativeAdView adView = (NativeAdView)LayoutInflater.from(helper.context).inflate(R.layout.admob_native_ad_unified, null);
        NativeAdHelper.populateAdmobNativeAd(nativeAd, adView);
        container.setVisibility(0);
        container.removeAllViews();
        container.addView(adView);
        NativeAdLoadCallback callback = helper.callback;
        // The helper's callback is optional; when one is set, it is told the ad has loaded.
        if(callback != null) {
            ((CallbackDispatcher3)callback).onAdLoaded();
        }
    }

    @Override
    public final void onAdLoaded() {
        // Both kinds open a screen from this load signal: kind 11 opens a template category, and
        // any other kind opens the poster editor on a draft.
        switch(this.kind) {
        case 11: {
            CategoryAdapter2 adapter = (CategoryAdapter2)this.target;
            CategoryAdapter2.CategoryHolder holder = (CategoryAdapter2.CategoryHolder)this.extra;
            Intent intent = new Intent(adapter.activity, TemplateCategoryActivity.class);
            intent.setFlags(603979776);
            // The holder's current adapter position selects the category row whose name and id are
            // sent as extras.
            int position = holder.getAdapterPosition();
            ArrayList<TemplateCategory> categories = adapter.categories;
            intent.putExtra("cat_name", categories.get(position).name);
            intent.putExtra("catId", categories.get(holder.getAdapterPosition()).categoryId);
            intent.putExtra("from_where", adapter.selectedCategory);
            ListenerDispatcher dispatcher = new ListenerDispatcher(adapter, 18);
            adapter.launcher.launch(intent, dispatcher);
            return;
        }
        default: {
            DraftViewHolder holder = (DraftViewHolder)this.target;
            DraftItem draft = (DraftItem)this.extra;
            DraftAdapter draftAdapter = holder.adapter;
            Intent intent = new Intent(draftAdapter.activity, EditPosterActivity.class);
            // Opens the editor on an existing draft, identified by id and string id, with
            // fromScratch false. The result is routed through a ResultDispatcher of kind 27 bound
            // to this holder.
            intent.putExtra("draftId", draft.id);
            intent.putExtra("string_id", draft.stringId);
            intent.putExtra("fromScratch", false);
            draftAdapter.activity.resultLauncher.launch(intent, new ResultDispatcher(holder, 27));
        }
        }
    }

    @Override
    public final void onClick() {
        ElementSearchResultCallback callback = (ElementSearchResultCallback)this.target;
        DesignElement element = (DesignElement)this.extra;
        // Shows a free-template message through ThreadUtils.showMessage and passes it a
        // CallbackDispatcher2 of kind 7 built from the same callback and element.
        ThreadUtils.showMessage(callback.activity.activity, "Congrats you got this template for free.", new CallbackDispatcher2(7, callback, element));
    }

    @Override
    public final void onSuccess(Object result) {
        // Kinds 16 and 18 pass the captured IdpResponse and the AuthResult to their handler. Kind
        // 17 builds a fresh emailLink response. Any other kind treats the result as a provider
        // list.
        switch(this.kind) {
        case 16: {
            ((LoginResultHandler)this.target).onSignInSuccess(((IdpResponse)this.extra), ((AuthResult)result));
            return;
        }
        case 17: {
            EmailLinkSignInHandler handler = (EmailLinkSignInHandler)this.target;
            AuthResult authResult = (AuthResult)result;
            Application application = handler.getApplication();
            // Clears the saved email-link data before reporting success, then builds the response
            // from the signed-in user's email, display name and photo URL.
            EmailLinkPersistence.clear(application);
            FirebaseUser firebaseUser = authResult.getUser();
            String email = firebaseUser.getEmail();
            String displayName = firebaseUser.getDisplayName();
            Uri photoUrl = firebaseUser.getPhotoUrl();
            AuthUser authUser = new AuthUser("emailLink", email, null, displayName, photoUrl);
            IdpResponse response = new IdpResponse.Builder(authUser).build();
            handler.onSignInSuccess(response, authResult);
            return;
        }
        case 18: {
            ((CredentialSignInHandler)this.target).onSignInSuccess(((IdpResponse)this.extra), ((AuthResult)result));
            return;
        }
        default: {
            ProviderLookupHandler handler = (ProviderLookupHandler)this.target;
            IdpResponse response = (IdpResponse)this.extra;
            List providers = (List)result;
            // An empty list fails with code 3 and starts no sign-in; otherwise only the first
            // provider is used. For example, for ["password", "google.com"] sign-in starts with
            // password.
            if(providers.isEmpty()) {
                handler.setResult(Resource.forFailure(new AuthUiException(3, "No supported providers.")));
                return;
            }
            handler.startSignIn(response, ((String)providers.get(0)));
        }
        }
    }
}
