/*
 * Multi-role callback: each instance holds a kind code and two untyped objects, and every
 * interface method casts first and second to the types its role needs. The methods that serve
 * several roles (activity results, ad-loaded, click and task-completion callbacks) switch on kind,
 * and any kind not listed there falls to the default branch; the other methods ignore kind. The
 * roles cover opening editor and category screens after a pick or an ad, gating premium templates
 * behind payment or a watch prompt, sharing files, saving country and currency, loading stored
 * events and turning Firebase task outcomes into AuthStatus deliveries. If kind and the field
 * types do not match, the error shows only as a ClassCastException when the callback fires.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.MainApplication;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.ElementSearchResultActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.StickerCategoryActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.RemoveBgActivity;
import com.norriza.passportphoto.activity.CropPhotoActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

import com.norriza.creation.activity.MyCreationActivity;
import app.access.ShareUtils;
import app.actions.ActionCallback;
import app.adapter.SquareStickerAdapter;
import app.adapter.TemplateSectionAdapter;
import app.ads.InterstitialAdManager;
import app.allevex.PlayerController;
import app.auth.AuthFlow;
import app.auth.AuthHandler;
import app.authbase.AuthOperation;
import app.authdata.AuthStatus;
import app.authresult.AuthErrorMapper;
import app.callbacks.ElementSearchResultCallback;
import app.callbacks.PremiumPurchaseCallback;
import app.callbacks.StickerPremiumCallback;
import app.callbacks.BackgroundCategoryCallback;
import app.callbacks2.TaskRunner;
import app.common.Listenable;
import app.dialogs.DialogUtils;
import app.dialogs.PaymentUtils;
import app.dispatch2.DispatchTask2;
import app.editor.text.TaskDispatcher;
import com.google.android.datatransport.runtime.TransportContext;
import ka.ActivityLauncher;
import app.logging.LogSink;
import app.model.DesignElement;
import app.model.DesignItem;
import app.model.TemplateCategory;
import app.model2.ProductInfo;
import app.model2.PurchaseRecord;
import app.payment.PaymentInfo;
import app.pdf.ui.PdfListFragment;
import com.google.android.exoplayer2.PlaybackException;
import app.listeners.ConfirmCallback2;
import app.purchases.PurchaseUtils;
import kotlin.jvm.internal.Ref;
import encoder.ResultCallback;
import app.screens.PremiumFragment;
import app.uploads.ReviewController;
import app.util.ThreadUtils;
import callback.PositionListener;

import java.io.File;
import java.util.ArrayList;

public final class CallbackDispatcher3 implements Listenable.Listener, InterstitialAdManager.OnAdLoadedListener, ConfirmCallback2, ActivityLauncher.ResultCallback, ActionCallback, ResultCallback, PositionListener, OnCompleteListener, LogSink.Listener, callback.CountryCurrencyHandler, app.ads.RewardVideoAdManager.RewardCallback {
    /**
     * Read only by onResult(Object), onAdLoaded, onClick and onComplete to pick a branch.
     */
    public final int kind;
    /**
     * Role-dependent: for example a PlayerController in onEncodeResult, a MainApplication in
     * saveCountryCurrency and a ReviewController in execute.
     */
    public final Object first;
    public final Object second;

    public CallbackDispatcher3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onEncodeResult(int choice) {
        PlayerController playerController = (PlayerController) this.first;
        File file = (File) this.second;
        // Choice 0 runs DispatchTask2 kind 13 through the activity's runOnUiThread. Any other
        // value posts TaskRunner kind 13 to a new main-looper Handler, so both paths end on the
        // main thread.
        if (choice == 0) {
            DispatchTask2 task = new DispatchTask2(13, playerController, file);
            playerController.activity.runOnUiThread(task);
        } else {
            new Handler(Looper.getMainLooper()).post(new TaskRunner(playerController, 13));
        }
    }

    @Override
    public final void onResult(Object outcome) {
        // Every case casts the outcome to ActivityResult. Only case 6 checks the result code; the
        // other cases act on app state whatever the user did on the launched screen.
        switch (this.kind) {
            case 4: {
                BaseActivity bgRemoverActivity = (BgRemoverActivity) this.first;
                View.OnClickListener onClickListener = (View.OnClickListener) this.second;
                ActivityResult activityResult = (ActivityResult) outcome;
                // The stored listener is replayed with a null view, and only when
                // CraftyApp.getConfig is non-null for the activity.
                if (CraftyApp.getConfig(bgRemoverActivity.activity) != null) {
                    onClickListener.onClick(null);
                }
                return;
            }
            case 5: {
                ElementSearchResultCallback searchCallback = (ElementSearchResultCallback) this.first;
                DesignElement designElement = (DesignElement) this.second;
                ActivityResult activityResult = (ActivityResult) outcome;
                ElementSearchResultActivity elementSearchResultActivity = searchCallback.activity;
                // Premium users get the element requested at once. Others see the watch dialog
                // unless shouldSkipPrompt is true, in which case nothing happens.
                if (ThreadUtils.isPremiumUser(elementSearchResultActivity.activity)) {
                    ElementSearchResultActivity.sendRequest(elementSearchResultActivity, designElement);
                } else if (!ThreadUtils.shouldSkipPrompt(elementSearchResultActivity.activity)) {
                    DialogUtils.showWatchAlertDialog(elementSearchResultActivity.activity, "Premium Template", "Click \"Watch\" to unlock the template.", new UiActionHandler(7, searchCallback, designElement));
                }
                return;
            }
            case 6: {
                Context fixedTempListActivity = (FixedTempListActivity) this.first;
                String target = (String) this.second;
                ActivityResult result = (ActivityResult) outcome;
                // -1 is Activity.RESULT_OK, so a cancelled pick or a null data intent launches
                // nothing.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("selector_results");
                        // The picked photos go to the screen that matches the requested tool
                        Intent intent;
                        // Example: "passportSize" opens CropPhotoActivity, "BgRemover" opens
                        // RemoveBgActivity, and any other value opens EditImageActivity with the
                        // target passed as EDITOR_ACTIVITY. A null target throws at equals.
                        if (target.equals("passportSize")) {
                            intent = new Intent(fixedTempListActivity, CropPhotoActivity.class);
                            intent.putExtra("SELECTED_PHOTOS", stringExtra);
                        } else if (!target.equals("BgRemover")) {
                            intent = new Intent(fixedTempListActivity, EditImageActivity.class);
                            intent.putExtra("SELECTED_PHOTOS", stringExtra);
                            intent.putExtra("EDITOR_ACTIVITY", target);
                        } else {
                            intent = new Intent(fixedTempListActivity, RemoveBgActivity.class);
                            intent.putExtra("SELECTED_PHOTOS", stringExtra);
                        }
                        fixedTempListActivity.startActivity(intent);
                    }
                }
                return;
            }
            case 8: {
                PremiumPurchaseCallback purchaseCallback = (PremiumPurchaseCallback) this.first;
                ProductInfo productInfo = (ProductInfo) this.second;
                ActivityResult activityResult = (ActivityResult) outcome;
                PreviewTemplateActivity previewTemplateActivity = purchaseCallback.activity;
                // Payment starts only if the config is present, the template is premium, the user
                // is not premium and the template id is not among the app's purchase records. If
                // any check fails, nothing starts.
                if (CraftyApp.getConfig(previewTemplateActivity.activity) != null && previewTemplateActivity.templateModel.premium && !ThreadUtils.isPremiumUser(previewTemplateActivity.activity)) {
                    ArrayList<PurchaseRecord> arrayList = ((CraftyApp) previewTemplateActivity.activity.getApplicationContext()).entries;
                    if (!PurchaseUtils.contains(previewTemplateActivity.templateModel.templateId, arrayList)) {
                        PaymentUtils.startPayment(previewTemplateActivity.activity, productInfo, false, false);
                    }
                }
                return;
            }
            case 12: {
                PremiumFragment premiumFragment = (PremiumFragment) this.first;
                ProductInfo productInfo = (ProductInfo) this.second;
                ActivityResult activityResult = (ActivityResult) outcome;
                // Without a config the result is ignored and no subscription purchase starts.
                if (CraftyApp.getConfig(premiumFragment.activity) != null) {
                    premiumFragment.activity.startSubscriptionPurchase(productInfo);
                }
                return;
            }
            default: {
                Ref.ObjectRef userModel = (Ref.ObjectRef) this.first;
                ReferAndEarnActivity referAndEarnActivity = (ReferAndEarnActivity) this.second;
                ActivityResult activityResult = (ActivityResult) outcome;
                // The analytics value is stored in the shared ObjectRef before the null test, so
                // the caller's reference is updated even when it is null and no code is shown or
                // shared.
                if ((userModel.element = ((CraftyApp) referAndEarnActivity.getApplicationContext()).analytics) != null) {
                    referAndEarnActivity.showReferralCode();
                    BaseActivity baseActivity = referAndEarnActivity.activity;
                    ShareUtils.shareReferral(baseActivity, baseActivity.helper.getImgShareMsg(), CraftyApp.getConfigName(referAndEarnActivity.activity));
                }
                return;
            }
        }
    }

    @Override
    public final void accept(Object event) {
        // Only second is used, as the error forwarded to each PlayerCallback.
        PlaybackException error = (PlaybackException) this.second;
        ((PlayerCallback) event).onPlaybackError(error);
    }

    public final void saveCountryCurrency(String country, String currency) {
        MainApplication mainApplication = (MainApplication) this.first;
        ActionCallback actionCallback = (ActionCallback) this.second;
        // Country and currency are each written and committed synchronously in turn, and onAction
        // runs only after both commits return.
        SharedPreferences.Editor editor = mainApplication.prefsWrapper.editor;
        editor.putString("country", country);
        editor.commit();
        SharedPreferences.Editor editor2 = mainApplication.prefsWrapper.editor;
        editor2.putString("currency", currency);
        editor2.commit();
        actionCallback.onAction();
    }

    @Override
    public final Object execute() {
        ReviewController reviewController = (ReviewController) this.first;
        TransportContext eventRequest = (TransportContext) this.second;
        // Returns what the controller's event store loads for the given transport context,
        // unchanged.
        return reviewController.eventStore.loadEvents(eventRequest);
    }

    @Override
    public final void onAction() {
        PreviewTemplateActivity previewTemplateActivity = (PreviewTemplateActivity) this.first;
        PaymentInfo paymentInfo = (PaymentInfo) this.second;
        // The progress indicator is hidden before the dialog appears, and PremiumPurchaseCallback
        // gets the same price and currency shown in the message.
        previewTemplateActivity.hideProgress();
        String currency = previewTemplateActivity.helper.getCurrency();
        String price;
        // Matching ignores case, so "inr" also picks inrPrice. Any other currency, including an
        // empty one, picks globalPrice. A null currency throws.
        if (currency.equalsIgnoreCase("INR")) {
            price = paymentInfo.inrPrice;
        } else {
            price = paymentInfo.globalPrice;
        }
        // Example: currency "INR" with inrPrice "99" gives a message ending in "Buy this for 99".
        app.access.DialogUtils.showPurchaseDialog(previewTemplateActivity.activity, "Please subscribe to use this template or Buy this for " + price, true, true, new PremiumPurchaseCallback(previewTemplateActivity, paymentInfo, price, currency));
    }

    @Override
    public final void onPositionChanged(int position) {
        PositionListener positionListener = (PositionListener) this.first;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) this.second;
        // The listener is told first and the sheet dismissed after, so the listener runs while the
        // sheet is still showing.
        positionListener.onPositionChanged(position);
        sheet.dismiss();
    }

    @Override
    public final void onAdLoaded() {
        // Kinds 2, 10 and 11 are matched; any other kind is handled as the PDF list share.
        switch (this.kind) {
            case 2: {
                BaseActivity baseActivity = (BaseActivity) this.first;
                String str = (String) this.second;
                // Shares the file path held in second with the PDF share message and the app's
                // config name.
                ShareUtils.shareFile(baseActivity, str, true, baseActivity.helper.getPdfShareMsg(), CraftyApp.getConfigName(baseActivity));
                return;
            }
            case 10: {
                TemplateSectionAdapter templateSectionAdapter = (TemplateSectionAdapter) this.first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                Intent intent = new Intent(templateSectionAdapter.activity, TemplateCategoryActivity.class);
                // CLEAR_TOP | SINGLE_TOP
                intent.setFlags(603979776);
                // Name and id both come from the holder's current adapter position; NO_POSITION
                // (-1) makes ArrayList.get throw.
                int position = viewHolder.getAdapterPosition();
                ArrayList<TemplateCategory> sections = templateSectionAdapter.sections;
                intent.putExtra("cat_name", sections.get(position).name);
                intent.putExtra("catId", sections.get(viewHolder.getAdapterPosition()).categoryId);
                // from_where carries the adapter's own categoryId alongside the chosen section.
                intent.putExtra("from_where", templateSectionAdapter.categoryId);
                TaskDispatcher activityCallback = new TaskDispatcher(templateSectionAdapter, 1);
                // The result of the category screen comes back through TaskDispatcher kind 1,
                // built on this adapter.
                templateSectionAdapter.activityLauncher.launch(intent, activityCallback);
                return;
            }
            case 11: {
                SquareStickerAdapter squareStickerAdapter = (SquareStickerAdapter) this.first;
                RecyclerView.ViewHolder squareStickerViewHolder = (SquareStickerAdapter.SquareStickerViewHolder) this.second;
                Activity activity;
                Intent intent2 = new Intent(activity = squareStickerAdapter.activity, StickerCategoryActivity.class);
                // CLEAR_TOP | SINGLE_TOP
                intent2.setFlags(603979776);
                intent2.putExtra("cat_name", squareStickerAdapter.key);
                intent2.putExtra("catId", squareStickerAdapter.stickers.get(squareStickerViewHolder.getAdapterPosition()).id);
                TaskDispatcher activityCallback = new TaskDispatcher(squareStickerAdapter, 2);
                squareStickerAdapter.launcher.launch(intent2, activityCallback);
                // Called right after launch, so the do_nothing animation is used for both entering
                // and exiting.
                activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
                return;
            }
            default: {
                PdfListFragment pdfListFragment = (PdfListFragment) this.first;
                String str2 = (String) this.second;
                MyCreationActivity hostActivity = pdfListFragment.activity;
                // Unlike kind 2, the last argument is the host activity's referUrl and not the
                // config name.
                ShareUtils.shareFile(hostActivity, str2, true, hostActivity.helper.getPdfShareMsg(), pdfListFragment.activity.referUrl);
                return;
            }
        }
    }

    /**
     * Kind 5: the free unlock offered for a sticker in a sticker category (ActionDispatcher2.onClick);
     * only a granted reward opens the sticker.
     */
    @Override
    public final void onResult(boolean unlocked) {
        app.callbacks.StickerCategoryCallback callback = (app.callbacks.StickerCategoryCallback) this.first;
        DesignElement element = (DesignElement) this.second;
        // A false result does nothing, with no message.
        if (unlocked) {
            StickerCategoryActivity.requestStickers(callback.activity, element);
        }
    }

    @Override
    public final void onClick() {
        // Kind 3 handles a background item and any other kind a sticker element. Both show the
        // same message and pass a UiActionHandler (kind 5 or 9) that holds the callback and the
        // item.
        switch (this.kind) {
            case 3: {
                BackgroundCategoryCallback unlockCallback = (BackgroundCategoryCallback) this.first;
                DesignItem designItem = (DesignItem) this.second;
                ThreadUtils.showMessage(unlockCallback.activity.activity, "Congrats you got this template for free.", new UiActionHandler(5, unlockCallback, designItem));
                return;
            }
            default: {
                StickerPremiumCallback stickerPremiumCallback = (StickerPremiumCallback) this.first;
                DesignElement designElement = (DesignElement) this.second;
                ThreadUtils.showMessage(stickerPremiumCallback.activity.activity, "Congrats you got this template for free.", new UiActionHandler(9, stickerPremiumCallback, designElement));
                return;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 17 maps the task outcome to a fixed AuthStatus; any other kind hands the credential
        // on or reports the task's exception.
        switch (this.kind) {
            case 17: {
                AuthOperation authOperation = (AuthHandler) this.first;
                String text = (String) this.second;
                // Example: success with non-empty text delivers status 10, success with null or
                // empty text delivers 9, and any failure delivers 7 whatever the text.
                if (task.isSuccessful()) {
                    if (!TextUtils.isEmpty(text)) {
                        authOperation.deliver(AuthErrorMapper.of(new AuthStatus(10)));
                        return;
                    } else {
                        authOperation.deliver(AuthErrorMapper.of(new AuthStatus(9)));
                        return;
                    }
                }
                authOperation.deliver(AuthErrorMapper.of(new AuthStatus(7)));
                return;
            }
            default: {
                AuthFlow authFlow = (AuthFlow) this.first;
                AuthCredential credential = (AuthCredential) this.second;
                // handleCredential runs only after success; on failure the task's exception is
                // mapped as it is.
                if (task.isSuccessful()) {
                    authFlow.handleCredential(credential);
                } else {
                    authFlow.deliver(AuthErrorMapper.of(task.getException()));
                }
                return;
            }
        }
    }
}
