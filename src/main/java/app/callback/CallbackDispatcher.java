/*
 * Packs many unrelated callback interfaces into one class. Each instance carries a kind number
 * plus two untyped objects, first (the receiver) and second (the argument). Whichever interface
 * method the caller invokes casts those objects to the types that method expects and forwards to
 * the real handler. onResult(Object) and onAdLoaded choose a branch by kind, c tells kind 0 apart
 * from all others, and the remaining methods ignore kind. So kind, the object types and the
 * interface a caller registers the instance under must match, or a cast throws ClassCastException
 * when the callback fires.
 */
package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.PremiumActivity;
import com.norriza.art.activities.SaveImageActivity;
import com.norriza.art.activities.StickerActivity;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.norriza.creation.activity.MyCreationActivity;
import com.norriza.editor.PhotoEditor.PhotoEditorView;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.RemoveBgActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;

import app.access.ShareUtils;
import app.adapters.CustomOrderCallback;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import app.auth.AuthHandler;
import app.auth.LinkAccountViewModel;
import app.callbacks.BackgroundCategoryCallback;
import app.callbacks.StickerPremiumCallback;
import app.helpers.ListFetcher;
import app.dialogs.DialogUtils;
import app.dialogs.PaymentUtils;
import app.functions.FunctionDispatcher;
import ka.ActivityLauncher;
import app.model.DesignElement;
import app.model.DesignItem;
import app.model.ElementStyle;
import app.model2.ProductInfo;
import app.model2.UserProfile;
import app.pdf.ui.MediaListFragment;
import app.pdf.ui.PdfListFragment;
import androidx.core.content.FileProvider;
import app.screens.PremiumPromptHandler;
import app.screens.TemplateActionHandler;
import app.screens.TemplateListFragment;
import app.selection.SelectionCallback;
import app.tasks.TaskRunner;
import app.util.ThreadUtils;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class CallbackDispatcher implements TaskRunner.Task, NativeAd.OnNativeAdLoadedListener, InterstitialAdManager.OnAdLoadedListener, ActivityLauncher.ResultCallback, ListFetcher.ListCallback, SelectionCallback, vl.a_2.e_2, OnSuccessListener, java.util.function.Function, TransportScheduleCallback, AppCheckTokenListener {
    // Selects which of the bundled callback bodies runs
    public final int kind;

    /**
     * Receiver of the callback. Its concrete type depends on kind and on which interface method is
     * called.
     */
    public final Object first;

    /**
     * Payload bound at construction, such as an item, a path or a Uri. Its type is likewise fixed
     * by kind and the method called.
     */
    public final Object second;

    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object result) {
        Object argument = this.second;
        Object receiver = this.first;
        int caseId = this.kind;
        // Only kinds 4, 5 and 6 are matched here. Any other kind falls to the referral branch and
        // must therefore carry a Ref.ObjectRef and a ReferAndEarnActivity.
        switch (caseId) {
            case 4:
                BackgroundCategoryCallback backgroundCategoryCallback = (BackgroundCategoryCallback) receiver;
                DesignItem designItem = (DesignItem) argument;
                BackgroundCategoryActivity backgroundCategoryActivity = backgroundCategoryCallback.activity;
                // Premium users load the chosen background at once, with no dialog.
                if (ThreadUtils.isPremium(backgroundCategoryActivity.activity)) {
                    BackgroundCategoryActivity.requestBackgrounds(backgroundCategoryActivity, designItem);
                    return;
                } else {
                    // Restricted users get neither the backgrounds nor an unlock dialog; the call
                    // simply ends.
                    if (ThreadUtils.isRestricted(backgroundCategoryActivity.activity)) {
                        return;
                    }
                    // The dialog's action is a PremiumUnlockDispatcher of kind 3 holding this same
                    // callback and item, so the unlock flow can resume with the background that
                    // was tapped.
                    DialogUtils.showWatchAlertDialog(backgroundCategoryActivity.activity, "Premium Template", "Click \"Watch\" to unlock the template.", new PremiumUnlockDispatcher(3, backgroundCategoryCallback, designItem));
                    return;
                }
            case 5:
                PremiumActivity premiumActivity = (PremiumActivity) receiver;
                ProductInfo productInfo = (ProductInfo) argument;
                UserProfile config = CraftyApp.getConfig(premiumActivity.activity);
                // A missing config also closes the screen. Payment starts only when a config
                // exists and is not active.
                if (config == null || config.isActive) {
                    premiumActivity.finish();
                    return;
                } else {
                    PaymentUtils.startPayment(premiumActivity.activity, productInfo, true, true);
                    return;
                }
            case 6:
                StickerPremiumCallback stickerPremiumCallback = (StickerPremiumCallback) receiver;
                DesignElement designElement = (DesignElement) argument;
                StickerActivity stickerActivity = stickerPremiumCallback.activity;
                if (ThreadUtils.isPremium(stickerActivity.activity)) {
                    StickerActivity.requestStickers(stickerActivity, designElement);
                    return;
                } else {
                    if (ThreadUtils.isRestricted(stickerActivity.activity)) {
                        return;
                    }
                    // Same pattern as the background case, but the unlock action uses kind 9 with
                    // the sticker callback and element.
                    DialogUtils.showWatchAlertDialog(stickerActivity.activity, "Premium Template", "Click \"Watch\" to unlock the template.", new PremiumUnlockDispatcher(9, stickerPremiumCallback, designElement));
                    return;
                }
            default:
                Ref.ObjectRef ref = (Ref.ObjectRef) receiver;
                ReferAndEarnActivity referAndEarnActivity = (ReferAndEarnActivity) argument;
                CraftyApp craftyApp = (CraftyApp) referAndEarnActivity.getApplicationContext();
                // The analytics object is written into the caller's Ref, so code holding that Ref
                // sees it afterwards. When it is null, nothing is shown or shared.
                ref.element = craftyApp.analytics;
                if (ref.element != null) {
                    referAndEarnActivity.showReferralCode();
                    BaseActivity baseActivity = referAndEarnActivity.activity;
                    // Shares the referral using the activity helper's share message and the
                    // configured name from CraftyApp.
                    ShareUtils.shareReferral(baseActivity, baseActivity.helper.getImgShareMsg(), CraftyApp.getConfigName(referAndEarnActivity.activity));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResult(ArrayList images, boolean success, String message) {
        PlaceCustomOrderActivity placeCustomOrderActivity = (PlaceCustomOrderActivity) this.first;
        CustomOrderCallback customOrderCallback = (CustomOrderCallback) this.second;
        // The progress dialog is dismissed before anything else, on success and failure alike.
        placeCustomOrderActivity.dismissDialog();
        // The returned list is stored even when success is false.
        placeCustomOrderActivity.refImages = images;
        if (!success) {
            // Only a failure shows the callee's message. A success passes no message to the user.
            Toast.makeText(placeCustomOrderActivity.getApplicationContext(), message, 0).show();
        }
        // The callback receives the same list whatever the outcome, so its view matches refImages.
        customOrderCallback.setImages(images);
    }

    @Override
    public final void onSchedule(Exception exception) {
        // Passes the completion source and report bound at construction, together with the
        // scheduling exception, to the sender's static b.
        DataTransportCrashlyticsReportSender.b((TaskCompletionSource) this.first, (CrashlyticsReportWithSessionId) this.second, exception);
    }

    @Override
    public final void onAppCheckTokenChanged(AppCheckTokenResult appCheckTokenResult) {
        // Forwards the executor and token listener bound at construction, with the new token
        // result, to the provider's static a.
        AndroidAppCheckTokenProvider.a((ExecutorService) this.first, (TokenProvider.TokenChangeListener) this.second, appCheckTokenResult);
    }

    @Override
    public final void onSelected(boolean selected) {
        PremiumPromptHandler premiumPromptHandler = (PremiumPromptHandler) this.first;
        // The style's width goes as the first value to showTemplateDialog, and the selection flag
        // is passed for both boolean parameters.
        TemplateListFragment.showTemplateDialog(premiumPromptHandler.handler.fragment, ((ElementStyle) this.second).width, selected, selected);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader nativeAdLoader = (NativeAdLoader) this.first;
        final RelativeLayout relativeLayout = (RelativeLayout) this.second;
        // Inflated without a parent, so it takes its layout params from the addView call below.
        final NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(nativeAdLoader.context).inflate(R.layout.admob_recycler_native_ad_unified, (ViewGroup) null);
        NativeAdLoader.populateNativeAdView(nativeAd, nativeAdView);
        // Clearing the container first keeps exactly one ad view in it, even if ads load more than
        // once into the same layout.
        relativeLayout.removeAllViews();
        relativeLayout.addView(nativeAdView);
    }

    @Override
    public final void onAdLoaded() {
        Object receiver = this.first;
        // Matches kinds 2, 3, 8, 11, 12 and 14. Every other kind is handled as a RemoveBgActivity
        // with a String result path.
        switch (this.kind) {
            case 2:
                // The PDF just saved from the editor (ExportResultRunnable, openAfterSave) opens in a
                // PDF viewer, as a saved creation's PDF does (kind 11).
                final BaseActivity exportActivity = (BaseActivity) receiver;
                final String pdfPath = (String) this.second;
                File pdfFile = new File(pdfPath);
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(pdfFile.exists() ? FileProvider.getUriForFile(exportActivity.getApplicationContext(),
                        "com.norriza.art.provider", pdfFile) : Uri.parse(pdfPath), "application/pdf");
                // The grant lets the external viewer read a content URI that this app owns.
                pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    exportActivity.startActivity(pdfIntent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(exportActivity, "No PDF viewer app found on the device", 0).show();
                }
                break;
            case 3:
                final BaseActivity baseActivity = (BaseActivity) receiver;
                final String imagePath = (String) this.second;
                ShareUtils.shareFile(baseActivity, imagePath, true, baseActivity.helper.getImgShareMsg(), CraftyApp.getConfigName(baseActivity));
                break;
            case 8:
                TemplateActionHandler templateActionHandler = (TemplateActionHandler) receiver;
                ElementStyle elementStyle = (ElementStyle) this.second;
                TemplateListFragment templateListFragment = templateActionHandler.fragment;
                FixedTempListActivity fixedTempListActivity = templateListFragment.activity;
                Intent intent = new Intent(fixedTempListActivity, (Class<?>) EditPosterActivity.class);
                // The editor opens an existing draft: draftId comes from the style's width and
                // string_id from its fontName, with fromScratch false.
                intent.putExtra("draftId", elementStyle.width);
                intent.putExtra("string_id", elementStyle.fontName);
                intent.putExtra("fromScratch", false);
                // The editor's result goes to a ResultDispatcher of kind 26 that wraps the same
                // handler.
                templateListFragment.activity.resultLauncher.launch(intent, new ResultDispatcher(templateActionHandler, 26));
                break;
            case 11:
                PdfListFragment pdfListFragment = (PdfListFragment) receiver;
                Uri uri = (Uri) this.second;
                MyCreationActivity myCreationActivity = pdfListFragment.activity;
                String uriString = uri.toString();
                // The Uri's string form is tried as a file path only to test whether a local file
                // exists there.
                File file = new File(uriString);
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                // On API 24 and above the intent carries only the data URI with no MIME type.
                // Older versions also set "application/pdf".
                if (Build.VERSION.SDK_INT >= 24) {
                    if (file.exists()) {
                        uri = FileProvider.getUriForFile(myCreationActivity.getApplicationContext(), "com.norriza.art.provider", file);
                    } else {
                        uri = Uri.parse(uriString);
                    }
                    viewIntent.setData(uri);
                    viewIntent.setFlags(1);
                } else {
                    if (file.exists()) {
                        uri = FileProvider.getUriForFile(myCreationActivity.getApplicationContext(), "com.norriza.art.provider", file);
                    } else {
                        uri = Uri.parse(uriString);
                    }
                    viewIntent.setDataAndType(uri, "application/pdf");
                    viewIntent.setFlags(335544320);
                }
                try {
                    myCreationActivity.startActivity(viewIntent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(myCreationActivity, "No PDF viewer app found on the device", 0).show();
                    return;
                }
            case 12:
                MediaListFragment mediaListFragment = (MediaListFragment) receiver;
                Uri mediaUri = (Uri) this.second;
                ShareUtils.shareFile(mediaListFragment.activity, mediaUri.toString(), false, mediaListFragment.activity.helper.getImgShareMsg(), CraftyApp.getConfigName(mediaListFragment.activity));
                break;
            case 14:
                PuzzleViewActivity.PathListener pathListener = (PuzzleViewActivity.PathListener) receiver;
                String savedPath = (String) this.second;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    Context context = pathListener.this$0;
                    Intent saveIntent = new Intent(context, (Class<?>) SaveImageActivity.class);
                    // SaveImageActivity reads a list under "pathArrays", so a single saved path is
                    // still wrapped in a one-element list.
                    ArrayList pathList = new ArrayList();
                    pathList.add(savedPath);
                    saveIntent.putExtra("pathArrays", pathList);
                    saveIntent.putExtra("fromEdit", false);
                    context.startActivity(saveIntent);
                    break;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                RemoveBgActivity removeBgActivity = (RemoveBgActivity) receiver;
                String resultPath = (String) this.second;
                String launchSource = removeBgActivity.fromWhere;
                // When launched from "custom", the new path goes back to the caller with result
                // code -1 and this screen closes. A null or any other source opens the save screen
                // instead.
                if (launchSource != null && launchSource.equals("custom")) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("newPath", resultPath);
                    removeBgActivity.setResult(-1, resultIntent);
                    removeBgActivity.finish();
                    break;
                } else {
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        Intent saveResultIntent = new Intent(removeBgActivity, (Class<?>) SaveImageActivity.class);
                        ArrayList resultPaths = new ArrayList();
                        resultPaths.add(resultPath);
                        saveResultIntent.putExtra("pathArrays", resultPaths);
                        saveResultIntent.putExtra("fromEdit", false);
                        removeBgActivity.startActivity(saveResultIntent);
                        break;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                }
        }
    }

    @Override
    public final void run() {
        PhotoEditorView photoEditorView = (PhotoEditorView) this.first;
        Bitmap bitmap = (Bitmap) this.second;
        // Replaces whatever image the editor view currently shows with the bound bitmap.
        photoEditorView.imageView.setImageBitmap(bitmap);
    }

    /**
     * Returns up to the store's load batch size of events, merged with their metadata. The requested sort order
     * is read first. The other orders only fill the space left, in enum order.
     */
    @Override
    public final Object apply(Object database) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.first;
        TransportContext eventRequest = (TransportContext) this.second;
        // This body was a copy of SQLiteEventStore.loadBatch()'s transaction step; loadBatch runs it in
        // its own transaction on the store's database.
        return eventStore.loadBatch(eventRequest);
    }

    @Override
    public final void c(Object listener) {
        // Kind 0 activates the listener; every other kind deactivates it.
        switch (this.kind) {
            case 0:
                ((StateListener) listener).onActivated();
                return;
            default:
                ((StateListener) listener).onDeactivated();
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The receiver must be a LinkAccountViewModel, since the cast names that type, but it is
        // used only through AuthHandler.
        AuthHandler authHandler = (LinkAccountViewModel) this.first;
        AuthCredential credential = (AuthCredential) this.second;
        // The success result is ignored; the credential bound at construction finishes the link.
        authHandler.finishWithCredential(credential);
    }
}
