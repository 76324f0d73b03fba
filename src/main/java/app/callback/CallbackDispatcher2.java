/*
 * Gathers many small callbacks into one class. Each interface method casts target and payload to
 * the types it expects and runs one step: storing a downloaded model file, checking stored events,
 * handling activity results, ad loads, sign-in and password-reset tasks, or building video track
 * candidates. Methods that serve several callers choose their branch by kind. The creator must
 * pass a target and payload whose types match the method that will be invoked, or the casts throw
 * ClassCastException. All three fields are set once, in the constructor.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundActivity;
import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.ElementSearchResultActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.SaveImageActivity;
import com.norriza.art.activities.auth.ResetPassActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;
import app.ads.RewardVideoAdManager;
import app.adapter.CategoryAdapter;
import app.adapters.CustomOrderCallback;
import app.auth.LinkAccountViewModel;
import app.callbacks.BackgroundSelectListener;
import app.callbacks.ElementSearchResultCallback;
import app.callbacks2.CallbackDispatcher;
import app.callbacks4.CallbackDispatcher3;
import app.callbacks4.DispatchTask2;
import app.checks.NullChecks;
import app.content.loader.AssetLoader;
import app.content.loader.ItemDetailLoader;
import app.content.loader.TextLoader;
import app.authgoogle.CredentialsHelper;
import authdata.DataRepository;
import app.dialogs.DialogUtils;
import com.google.android.datatransport.Encoding;
import app.authresult.AuthErrorMapper;
import app.events.EventStore;
import app.helpers.ListFetcher;
import app.callbacks5.NativeAdLoadCallback;
import app.util.ThreadUtils;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;
import ka.ActivityLauncher;
import app.login.LoginResultHandler;
import app.media.CursorMapper;
import app.auth.AuthHandler;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import app.ml.ModelRegistry;
import com.facebook.appevents.ml.Model;
import app.model.DesignElement;
import app.model.DesignItem;
import app.model.TemplateDesign;
import app.model2.UserProfile;
import callback.PositionListener;
import app.premium.PremiumState;
import app.profile.SignInCallback;
import app.screens.ProfileFragment;
import app.selector.Selector;
import app.tracks.TrackSelector;
import com.google.android.datatransport.runtime.TransportContext;
import app.files.FileUtils;
import app.events.Listenable;
import app.util.Objects2;

public final class CallbackDispatcher2 implements Listenable.Listener, TrackSelector.Candidates.Callback, PremiumState.Callback, NativeAd.OnNativeAdLoadedListener, ActivityLauncher.ResultCallback, InterstitialAdManager.OnAdLoadedListener, RewardVideoAdManager.RewardCallback, AssetLoader.ResultCallback, ListFetcher.ListCallback, OnCompleteListener, ItemDetailLoader.ItemDetailCallback, PositionListener, Selector.Callback, com.facebook.appevents.internal.FileDownloadTask.Callback, OnFailureListener, OnSuccessListener, EventStore.EventStoreCallback, Deferred.DeferredHandler {
    /**
     * Chooses the branch in methods with several cases: onResult(Object) uses 5, invoke uses 0,
     * onAdLoaded uses 6 and 8, and onComplete(Task) uses 12; any other value falls to that
     * method's default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackDispatcher2(int kind, Object target, Object payload) { this.kind = kind; this.target = target; this.payload = payload; }

    /**
     * Stores the downloaded file and its model source on the slave before running the slave's
     * callback, if one is set, so the callback sees both fields filled.
     */
    @Override public final void onComplete(File file) { ModelRegistry.Slave slave = (ModelRegistry.Slave) target; Model source = (Model) payload;
        NullChecks.checkNotNullParameter(slave, "$slave");
        NullChecks.checkNotNullParameter(file, "file");
        slave.source = source;
        slave.file = file;
        Runnable runnable = slave.callback; if (runnable != null) runnable.run();
    }
    /**
     * Given the database, returns false when the transport context has no stored id; otherwise it
     * returns whether any event row refers to that id, and LIMIT 1 stops the query at the first
     * match.
     */
    @Override public final Object apply(Object m) { EventStore eventStore = (EventStore) target; TransportContext event = (TransportContext) payload; SQLiteDatabase query = (SQLiteDatabase) m;
        Encoding encoding = EventStore.ENCODING;
        eventStore.getClass();
        Long idOrNull = EventStore.getContextId(query, event); if (idOrNull == null) return Boolean.FALSE;
        return (Boolean) EventStore.tryWithCursor(eventStore.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{idOrNull.toString()}), new CursorMapper(15));
    }
    @Override public final void onResult(Object result) {
        switch (kind) {
        // Case 5 does not read the activity result. A subscriber gets the backgrounds for the
        // design item at once. A user who is not restricted is offered a watch dialog whose answer
        // goes to an EventDispatcher holding the same listener and item.
        case 5: { BackgroundSelectListener listener = (BackgroundSelectListener) target; DesignItem designItem = (DesignItem) payload; androidx.activity.result.ActivityResult it = (androidx.activity.result.ActivityResult) result;
            BackgroundActivity backgroundActivity = listener.activity;
            if (ThreadUtils.isSubscribed(backgroundActivity.activity)) { BackgroundActivity.requestBackgrounds(backgroundActivity, designItem); } else if (!ThreadUtils.isRestricted(backgroundActivity.activity))
                DialogUtils.showWatchAlertDialog(backgroundActivity.activity, "Premium Template", "Click \"Watch\" to unlock the template.", new EventDispatcher(5, listener, designItem));
            break; }
        // Default: once the app config is available for the fragment's activity, the profile is
        // refreshed and the sign-in callback is called with false.
        default: { ProfileFragment fragment = (ProfileFragment) target; SignInCallback callback = (SignInCallback) payload; androidx.activity.result.ActivityResult it = (androidx.activity.result.ActivityResult) result;
            if (CraftyApp.getConfig(fragment.activity) != null) { fragment.refreshProfile(); BaseActivity baseA = fragment.activity; baseA.getClass(); callback.onSignInResult(false); }
        } }
    }
    @Override public final void invoke(Object listener) {
        switch (kind) { case 0: ((PlayerCallback) listener).onPlayerReleased(); break;
        // Any kind other than 0 reports the track selection held in payload, then the legacy
        // tracks-changed event.
        default: { TrackSelection trackSelections = (TrackSelection) payload; PlayerCallback one = (PlayerCallback) listener;
            one.onTrackSelectionChanged(trackSelections);
            int count = trackSelections.length();
            one.onTracksChangedLegacy(); } }
    }
    @Override public final void onResult(ArrayList arrayList, boolean success, String str) {
        UpdateCustomOrderActivity this_ = (UpdateCustomOrderActivity) target; CustomOrderCallback callback = (CustomOrderCallback) payload;
        int requestCode = UpdateCustomOrderActivity.REQUEST_CODE;
        // Closes the progress dialog and keeps the list as the size options. The same list is
        // passed to the callback even on failure; in that case str is also shown as a short toast.
        this_.dismissDialog();
        this_.sizeOptions = arrayList;
        if (!success) Toast.makeText(this_.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
        callback.setItems(arrayList);
    }
    /**
     * Builds one candidate for each track of the group on the given renderer. With a finite
     * viewport, maxPixels becomes the smallest pixel count among tracks that still cover about 98%
     * of the viewport once the viewport is fitted to the track's aspect ratio. Tracks above that
     * count are marked as outside the limit.
     */
    @Override public final ImmutableList<TrackSelector.TrackCandidate> selectTracks(int rendererIndex, TrackGroup trackGroups, int[] formatSupport) {
        TrackSelector.Parameters params = (TrackSelector.Parameters) target; int[] mixedSupports = (int[]) payload;
        int mixedSupport = mixedSupports[rendererIndex], maxPixels;
        int wid = params.viewportWidth, hei;
        // A viewport of MAX_VALUE in either dimension leaves maxPixels at MAX_VALUE, which puts
        // every track within the limit.
        if (wid == Integer.MAX_VALUE || (hei = params.viewportHeight) == Integer.MAX_VALUE) { maxPixels = Integer.MAX_VALUE; }
        else { maxPixels = Integer.MAX_VALUE; for (int i = 0; i < trackGroups.length; i++) { Format layer = trackGroups.getFormat(i); int width = layer.width;
                // Tracks with an unknown or non-positive width or height take no part in setting
                // the limit.
                if (width > 0) { int height = layer.height; if (height > 0) {
                    int minWid, minHei;
                    // With a free orientation the viewport is turned to match the track's orientation.
                    if (!params.preferPortrait || width > height == wid > hei) { minWid = wid; minHei = hei; } else { minWid = hei; minHei = wid; }
                    // Fits the viewport to the track's aspect ratio. Example: track 1920x1080 and
                    // viewport 1280x1280 give 1920*1280 >= 1080*1280, so point = (1280,
                    // ceil(1080*1280/1920)) = (1280, 720).
                    Point point; if (width * minHei >= height * minWid) point = new Point(minWid, Objects2.ceilDiv(height * minWid, width)); else point = new Point(Objects2.ceilDiv(width * minHei, height), minHei);
                    // Continuing the example: 1920 >= (int)(1280*0.98) = 1254 and 1080 >=
                    // (int)(720*0.98) = 705, so maxPixels drops to 2073600 if that is below its
                    // current value.
                    int pixelCount = width * height; if (width >= (int)(point.x * 0.98f) && height >= (int)(point.y * 0.98f) && pixelCount < maxPixels) { maxPixels = pixelCount; }
                } } } }
        ImmutableList.Builder<TrackSelector.TrackCandidate> job = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < trackGroups.length; ++trackIndex) {
            int pixelCount = trackGroups.getFormat(trackIndex).getPixelCount();
            // A track with an unknown pixel count (-1) is within the limit only when no limit is
            // set.
            boolean withinLimit = (maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels));
            job.add(new TrackSelector.TrackCandidate(rendererIndex, trackGroups, trackIndex, params, formatSupport[trackIndex], mixedSupport, withinLimit));
        }
        return job.build();
    }
    @Override public final void onResult(boolean granted) { ElementSearchResultCallback callback = (ElementSearchResultCallback) target; DesignElement element = (DesignElement) payload;
        // Sends the search request for the element only when permission is granted; a refusal ends
        // here.
        if (granted) ElementSearchResultActivity.sendRequest(callback.activity, element); else { callback.getClass(); }
    }
    /**
     * Hands the executor, the token-change listener and the provider, now available, to
     * AndroidAuthTokenProvider.f.
     */
    @Override public final void handle(Provider provider) { AndroidAuthTokenProvider.f((ExecutorService) target, (TokenProvider.TokenChangeListener) payload, provider); }
    @Override public final void onResult(UserProfile profile) {
        ResetPassActivity activity = (ResetPassActivity) target; String email = (String) payload;
        // A found profile means the email is registered, so the reset mail is sent, with
        // completion and failure callbacks bound to the activity. No profile closes the dialog and
        // tells the user.
        if (profile != null) { activity.auth.sendPasswordResetEmail(email).addOnCompleteListener(new CallbackDispatcher3(activity, 25)).addOnFailureListener(new CallbackDispatcher(activity, 19)); }
        else { int requestCode = ResetPassActivity.REQUEST_CODE; activity.dismissDialog(); FileUtils.showToast(activity, "Email is not registered."); }
    }
    @Override public final void onPositionChanged(int pos) { PositionListener listener = (PositionListener) target; com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;
        // The chosen position goes to the wrapped listener before the bottom sheet closes.
        listener.onPositionChanged(pos); sheet.dismiss();
    }
    @Override public final void onAdLoaded() {
        switch (kind) {
            // Kind 6 opens the save screen with the exported paths, plus a flag that it was
            // started from the editor.
            case 6: { EditPosterActivity this__ = (EditPosterActivity) target; ArrayList pathArrays = (ArrayList) payload;
                int requestCode = EditPosterActivity.REQUEST_CODE;
                NullChecks.checkNotNullParameter(this__, "this$0"); NullChecks.checkNotNullParameter(pathArrays, "$pathArrays");
                Intent saveIntent = new Intent(this__.getApplicationContext(), SaveImageActivity.class);
                saveIntent.putExtra("pathArrays", pathArrays); saveIntent.putExtra("fromEdit", true);
                this__.startActivity(saveIntent); break; }
            case 8: { PreviewTemplateActivity this_ = (PreviewTemplateActivity) target; TemplateDesign model = (TemplateDesign) payload;
                // In reedit mode the design goes back to the caller as a RESULT_OK reply instead
                // of opening the editor. With pageMode 1 only the design on the current pager page
                // is returned; otherwise the whole template is.
                if (this_.mode.equals("reedit")) { Intent replyIntent = new Intent();
                    if (this_.pageMode == 1) replyIntent.putExtra("design", model.designs.get(((ViewPager2) this_.binding.pager).getCurrentItem()));
                    else replyIntent.putExtra("templateModel", model);
                    replyIntent.putExtra("fromScratch", false); this_.setResult(-1, replyIntent); this_.finish();
                    this_.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
                } else { Intent saveIntent = new Intent(this_, EditPosterActivity.class); saveIntent.setFlags(603979776);
                    saveIntent.putExtra("templateModel", model); saveIntent.putExtra("string_id", model.stringId);
                    saveIntent.putExtra("fromScratch", false); saveIntent.putExtra("templateWidth", model.width);
                    saveIntent.putExtra("templateHeight", model.height);
                    this_.startActivity(saveIntent); this_.finish(); }
                break; }
            // Default opens the category screen for the holder's adapter position at the moment of
            // the call. The item's count field is sent as catId, and the result returns to a
            // CallbackDispatcher3 built with the adapter.
            default: { CategoryAdapter adapter = (CategoryAdapter) target; CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) payload;
                adapter.getClass();
                Activity activity = adapter.activity;
                Intent intent = new Intent(activity, BackgroundCategoryActivity.class);
                intent.setFlags(603979776); intent.putExtra("cat_name", adapter.items.get(holder.getAdapterPosition()).name);
                intent.putExtra("catId", adapter.items.get(holder.getAdapterPosition()).count);
                CallbackDispatcher3 callback = new CallbackDispatcher3(adapter, 28); adapter.launcher.launch(intent, callback);
                activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing); }
        }
    }
    @Override public final void onComplete(Task task) {
        switch (kind) { case 12: { ProfileFragment fragment = (ProfileFragment) target; UserProfile profile = (UserProfile) payload;
                int noRequest = ProfileFragment.NO_REQUEST; fragment.getClass();
                // On success, the profile email is processed on a new thread by a DispatchTask2
                // that uses a TextLoader and reports through a MultiCallback; a failed task closes
                // the dialog and shows a generic error.
                if (task.isSuccessful()) { BaseActivity activity = fragment.activity; TextLoader loader = new TextLoader(activity, activity.helper);
                    String email = profile.email;
                    MultiCallback helper = new MultiCallback(fragment, task, profile, 5);
                    DispatchTask2 dispatchTask = new DispatchTask2(loader, email, "1", helper, 4);
                    new Thread(dispatchTask).start(); }
                else { fragment.activity.dismissDialog(); FileUtils.showToast(fragment.activity, "Something went wrong!"); } break; }
        default: { LinkAccountViewModel this_ = (LinkAccountViewModel) target; DataRepository authService = (DataRepository) payload;
                this_.getClass();
                // Default: a successful task hands its AuthResult to the view model; a failure's
                // exception is mapped by AuthErrorMapper and set as the view model's failure.
                if (task.isSuccessful()) this_.handleSuccess(authService, (AuthResult) task.getResult());
                else this_.setFailure(AuthErrorMapper.map(task.getException())); } }
    }
    @Override public final void onFailure(Exception e) { LoginResultHandler this_ = (LoginResultHandler) target; Credential credential = (Credential) payload;
        this_.getClass();
        // A credential that no longer signs in is removed from the saved credentials.
        if (e instanceof FirebaseAuthInvalidUserException || e instanceof FirebaseAuthInvalidCredentialsException) CredentialsHelper.getClient(this_.getAppContext()).delete(credential);
        // The login flow continues whatever the exception was.
        this_.continueFlow();
    }
    @Override public final void onNativeAdLoaded(NativeAd nativeAd) { NativeAdHelper helper = (NativeAdHelper) target; RelativeLayout adContainer = (RelativeLayout) payload;
        // Inflates the native ad layout and fills it from the loaded ad, then shows the container
        // with the ad view as its only child.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(helper.context).inflate(R.layout.admob_native_ad_unified, null);
        NativeAdHelper.populateAdmobNativeAd(nativeAd, adView);
        adContainer.setVisibility(View.VISIBLE); adContainer.removeAllViews(); adContainer.addView(adView);
        // A set helper callback must be a CallbackDispatcher3, because it is cast to one before
        // onAdLoaded is called.
        NativeAdLoadCallback some = helper.callback; if (some != null) ((CallbackDispatcher3) some).onAdLoaded();
    }
    @Override public final void onSuccess(Object user) { AuthHandler service = (AuthHandler) target; DataRepository authService = (DataRepository) payload;
        // The success value is cast to AuthResult before it goes to the handler.
        service.handleSuccess(authService, (AuthResult) user);
    }
}
