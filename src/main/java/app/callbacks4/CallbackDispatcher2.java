/*
 * Routes callbacks from loaders, adapters, dialogs, player components and sign-in flows to screens
 * and helpers through a single class. Each instance holds one target and a kind number fixed at
 * construction, and each callback method casts the target to the type its kind implies before
 * acting on it. Methods with a switch send each unlisted kind to their default branch, and methods
 * without one ignore kind entirely, so a target of the wrong type fails with ClassCastException.
 * Paging callbacks drop the adapter's trailing entry before appending the new page, and editing
 * callbacks write a slider value into a text layer and redraw the canvas.
 */
package app.callbacks4;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.ElementSearchResultActivity;
import com.norriza.art.activities.NotificationActivity;
import com.norriza.art.activities.TempSearchResultActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.activities.auth.EmailLoginActivity;
import com.norriza.art.activities.auth.OtpActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.customorder.activities.OrderListActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.norriza.art.views.TwoSideSeekBar;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import app.adapter.StickerAdapter;
import app.model2.UserProfile;
import app.adapter.StickerAdapter3;
import app.adapter.TemplateListAdapter;
import app.adapter.LayerPickerAdapter;
import app.model.DesignItem;
import app.ads.InterstitialAdManager;
import app.callbacks.AccountSyncRunnable;
import app.callbacks.BgRemoverRewardListener;
import app.model.DesignElement;
import app.callbacks.UpdateCheckCallback;
import app.content.loader.SharedState;
import app.content.loader.AssetLoader;
import app.content.loader.DataListLoader;
import app.content.loader.ElementPageLoader;
import app.content.loader.FontCatalog;
import app.content.loader.MessageListLoader;
import app.content.loader.PaymentOptionsLoader;
import app.model.TemplateDesign;
import app.content.loader.TemplatePageLoader;
import app.content.loader.UserState;
import app.dialogs.DialogUtils;
import extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import app.poster.fragment.FontEffectFragment;
import app.adapters.ImageAdapter;
import app.files.FileUtils;
import ka.ActivityLauncher;
import app.callbacks.TemplateCategoryLoginListener;
import app.crop.TextLayer;
import com.google.android.exoplayer2.MediaMetadata;
import media.Player;
import app.screens.TemplateActionHandler;
import app.screens.TemplateListFragment;
import app.callbacks2.TaskRunner;
import app.access.NetworkUtils;
import payment.SubscriptionState;
import app.util.ThreadUtils;
import app.poster.sticker.AutoCreateFragment;
import app.poster.sticker.LayerActionHandler;
import app.dialogs2.DeleteConfirmDialog;
import app.listeners.ConfirmCallback2;
import app.listeners.StickerModelListener;
import app.content.loader.UserState;
import app.editor.text.CurveTextFragment;
import app.editor.text.TextGlitchFragment;
import app.editor.text.TextShadowFragment;
import app.events.Listenable;
import completion.CompletionListener;
import app.util.Objects2;

import java.util.ArrayList;

// Shared callback implementation; "kind" selects which target type and action each call handles.
public final class CallbackDispatcher2 implements CompletionListener, Listenable.Listener, BinarySearchSeeker.TimestampConverter, SubscriptionState.Callback, TemplatePageLoader.TemplatePageCallback, ActivityLauncher.ResultCallback, MessageListLoader.MessageListCallback, ElementPageLoader.ElementPageCallback, ConfirmCallback2, PaymentOptionsLoader.PaymentPlansCallback, UserState.UserCallback, DataListLoader.DataListCallback, InterstitialAdManager.OnAdLoadedListener, AssetLoader.ResultCallback, OnCompleteListener, LayerPickerAdapter.LayerAdapterHost, SegmentedButtonGroup.b_2, FontCatalog.FontCatalogCallback, TwoSideSeekBar.ValueChangeListener, ImageAdapter.ClickListener, SharedState.SharedStateListener {
    /**
     * Fixed at construction; selects a branch in onLoaded, onResult(Object), onBind, onClick,
     * onAdLoaded and onValueChanged.
     */
    public final int kind;

    /**
     * Object each callback acts on; its runtime type must match what the active kind's branch
     * casts it to.
     */
    public final Object target;

    public CallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4 feeds BackgroundCategoryActivity, kind 7 ElementSearchResultActivity and every other
     * kind TempSearchResultActivity. On error only the adapter footer is switched to the network
     * error text; otherwise isLastPage is stored on the activity and the items are appended in
     * order.
     */
    @Override
    public final void onLoaded(ArrayList items, boolean hasError, boolean isLastPage, Exception exception) {
        int i2 = 0;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 4:
                BackgroundCategoryActivity backgroundCategoryActivity = (BackgroundCategoryActivity) obj;
                if (hasError) {
                    backgroundCategoryActivity.adapter.setFooterState(NetworkUtils.getErrorMessage(backgroundCategoryActivity), Boolean.TRUE);
                } else {
                    backgroundCategoryActivity.isLoaded = Boolean.FALSE;
                    StickerAdapter adapter2 = backgroundCategoryActivity.adapter;
                    adapter2.hasFooter = false;
                    ArrayList<DesignItem> arrayList = adapter2.stickers;
                    // The list must not be empty here, since get(size - 1) on an empty list throws
                    // IndexOutOfBoundsException; a non-null last entry is removed and its removal
                    // announced before the new page is added.
                    int i3 = arrayList.size() - 1;
                    if (arrayList.get(i3) != null) {
                        arrayList.remove(i3);
                        adapter2.notifyRemoved(i3);
                    }
                    backgroundCategoryActivity.isRefreshing = isLastPage;
                    StickerAdapter adapter3 = backgroundCategoryActivity.adapter;
                    // Items are added one by one, each announced at the new last index; e.g. 10
                    // remaining entries and 3 items give insertions at 10, 11 and 12.
                    while (i2 < items.size()) {
                        DesignItem background = (DesignItem) items.get(i2);
                        ArrayList<DesignItem> arrayList2 = adapter3.stickers;
                        arrayList2.add(background);
                        adapter3.notifyInserted(arrayList2.size() - 1);
                        i2++;
                    }
                }
                return;
            case 7:
                ElementSearchResultActivity elementSearchResultActivity = (ElementSearchResultActivity) obj;
                if (hasError) {
                    elementSearchResultActivity.resultAdapter.showError(NetworkUtils.getErrorMessage(elementSearchResultActivity), Boolean.TRUE);
                } else {
                    elementSearchResultActivity.loadingFlag = Boolean.FALSE;
                    StickerAdapter3 adapter = elementSearchResultActivity.resultAdapter;
                    adapter.showFooter = false;
                    ArrayList<DesignElement> arrayList3 = adapter.stickers;
                    // Same trailing-entry handling as kind 4, and an empty list throws here too.
                    int i4 = arrayList3.size() - 1;
                    if (arrayList3.get(i4) != null) {
                        arrayList3.remove(i4);
                        adapter.notifyRemoved(i4);
                    }
                    elementSearchResultActivity.emptyFlag = isLastPage;
                    StickerAdapter3 adapter4 = elementSearchResultActivity.resultAdapter;
                    for (int i5 = 0; i5 < items.size(); i5++) {
                        DesignElement sticker = (DesignElement) items.get(i5);
                        ArrayList<DesignElement> arrayList4 = adapter4.stickers;
                        arrayList4.add(sticker);
                        adapter4.notifyInserted(arrayList4.size() - 1);
                    }
                }
                return;
            default:
                TempSearchResultActivity tempSearchResultActivity = (TempSearchResultActivity) obj;
                if (hasError) {
                    tempSearchResultActivity.adapter.updateFooter(NetworkUtils.getErrorMessage(tempSearchResultActivity), Boolean.TRUE);
                } else {
                    tempSearchResultActivity.hasLoaded = Boolean.FALSE;
                    TemplateListAdapter templateAdapter = tempSearchResultActivity.adapter;
                    templateAdapter.hasMore = false;
                    ArrayList<TemplateDesign> arrayList5 = templateAdapter.items;
                    int i6 = arrayList5.size() - 1;
                    // In this branch the last entry is removed only when it is null, and the new
                    // page goes in through a single appendItems call.
                    if (arrayList5.get(i6) == null) {
                        arrayList5.remove(i6);
                        templateAdapter.notifyRemoved(i6);
                    }
                    tempSearchResultActivity.isBusy = isLastPage;
                    tempSearchResultActivity.adapter.appendItems(items);
                }
                return;
        }
    }

    /**
     * Receives activity results; kinds 5, 18 and 25 have their own branches and every other kind
     * may reload the template list.
     */
    @Override
    public final void onResult(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 5:
                BgRemoverActivity bgRemoverActivity = (BgRemoverActivity) obj2;
                ActivityResult result = (ActivityResult) obj;
                int i2 = BgRemoverActivity.DEFAULT_MODE;
                // The result itself is unused: when isPremium holds the reward is granted at once;
                // otherwise, unless isBlocked holds, a Watch dialog offers it through
                // BgRemoverRewardListener, and when both hold nothing happens.
                if (ThreadUtils.isPremium(bgRemoverActivity.activity)) {
                    bgRemoverActivity.onRewardGranted();
                } else if (!ThreadUtils.isBlocked(bgRemoverActivity.activity)) {
                    DialogUtils.showWatchAlertDialog(bgRemoverActivity.activity, "Premium Feature", "Click \"Watch\" to unlock the feature.", new BgRemoverRewardListener(bgRemoverActivity));
                }
                return;
            case 18:
                StickerModelListener stickerModelListener = (StickerModelListener) obj2;
                ActivityResult cropResult = (ActivityResult) obj;
                int i3 = AutoCreateFragment.DEFAULT_VALUE;
                // -1 is Activity.RESULT_OK; a cancelled result or a missing data Intent leaves the
                // selection unchanged.
                if (cropResult.getResultCode() == -1) {
                    Intent intent = cropResult.getData();
                    if (intent != null) {
                        stickerModelListener.onStickerSelected((DesignElement) intent.getSerializableExtra("stickerModel"));
                    }
                }
                return;
            case 25:
                OrderListActivity orderListActivity = (OrderListActivity) obj2;
                ActivityResult orderResult = (ActivityResult) obj;
                int i4 = OrderListActivity.DEFAULT_MODE;
                // Orders reload only after RESULT_OK (-1) from the launched screen.
                if (orderResult.getResultCode() == -1) {
                    orderListActivity.reloadOrders();
                }
                return;
            default:
                TemplateActionHandler handler = (TemplateActionHandler) obj2;
                ActivityResult templateResult = (ActivityResult) obj;
                TemplateListFragment loader = handler.fragment;
                // The loaded flag is cleared before loadTemplates, so one reload runs per set
                // flag; with the flag false the result is ignored.
                if (loader.loaded) {
                    loader.loaded = false;
                    loader.loadTemplates();
                }
                return;
        }
    }

    /**
     * Kind 0 reports a PosterModel's state and ready flag to the player listener; every other kind
     * passes the target as MediaMetadata to onInfoChanged.
     */
    @Override
    public final void onBind(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                PosterModel posterModel = (PosterModel) obj2;
                Player.Listener listener = (Player.Listener) obj;
                boolean ready = posterModel.ready;
                listener.onReady(posterModel.state, ready);
                return;
            default:
                MediaMetadata mediaInfo = (MediaMetadata) obj2;
                ((Player.Listener) obj).onInfoChanged(mediaInfo);
                return;
        }
    }

    /**
     * Ignores kind: the chosen position travels in a LayerActionHandler into a DeleteConfirmDialog
     * shown on the UpdateCustomOrderActivity target.
     */
    @Override
    public final void onItemSelected(int i2) {
        UpdateCustomOrderActivity updateCustomOrderActivity = (UpdateCustomOrderActivity) this.target;
        int i3 = UpdateCustomOrderActivity.DEFAULT_MODE;
        new DeleteConfirmDialog(updateCustomOrderActivity, new LayerActionHandler(updateCustomOrderActivity, i2)).show();
    }

    @Override
    public final long computeOffset(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) this.target;
        // Turns microseconds into a sample count, sampleRate times timeUs divided by 1,000,000
        // with integer truncation, then passes it to Objects2.clamp with bounds 0 and totalSamples
        // - 1. Example: 44100 Hz at 2,000,000 us gives 88200, and at 1,500 us gives 66 (66.15
        // truncated).
        return Objects2.clamp((metadata.sampleRate * timeUs) / 1000000, 0L, metadata.totalSamples - 1);
    }

    @Override
    public final void d(int i2) {
        FontEffectFragment fontEffectFragment = (FontEffectFragment) this.target;
        // Segment 0 shows firstPanel and hides secondPanel (0 is View.VISIBLE, 8 is View.GONE);
        // any other segment index does the reverse.
        if (i2 == 0) {
            fontEffectFragment.binding.firstPanel.setVisibility(0);
            fontEffectFragment.binding.secondPanel.setVisibility(8);
        } else {
            fontEffectFragment.binding.firstPanel.setVisibility(8);
            fontEffectFragment.binding.secondPanel.setVisibility(0);
        }
    }

    @Override
    public final void onUserLoaded(UserProfile userProfile) {
        TemplateCategoryLoginListener updateCheckCallback = (TemplateCategoryLoginListener) this.target;
        TemplateCategoryActivity activity = updateCheckCallback.activity;
        // Only a null profile is posted to the UI thread; a non-null one calls loadTemplates
        // directly on the current thread.
        if (userProfile != null) {
            int i2 = TemplateCategoryActivity.DEFAULT_MODE;
            activity.loadTemplates();
        } else {
            // The TaskRunner built with kind 5 runs against the login listener on the UI thread.
            activity.runOnUiThread(new TaskRunner(updateCheckCallback, 5));
        }
    }

    /** The signed-in user's data loaded (AssetLoader): same as onUserLoaded. */
    @Override
    public final void onResult(UserProfile userProfile) {
        onUserLoaded(userProfile);
    }

    @Override
    public final void onClick() {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            // finishAndRemoveTask also removes the task from the recents list, whereas the default
            // branch only finishes the NotificationActivity.
            case 8:
                ((UpdateCheckCallback) obj).activity.finishAndRemoveTask();
                return;
            default:
                ((NotificationActivity.LoadCallback) obj).outer.finish();
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        OtpActivity otpActivity = (OtpActivity) this.target;
        int i2 = OtpActivity.DEFAULT_MODE;
        // On failure the activity's dialog is dismissed and a toast shown; on success the account
        // sync runs on a new thread with the current Firebase user, the activity's userName and
        // the label "Email", reporting back through a CallbackDispatcher of kind 16.
        if (!task.isSuccessful()) {
            otpActivity.dismissDialog();
            FileUtils.showToast(otpActivity, "Something went wrong!");
        } else {
            UserState userSession = otpActivity.userState;
            String str = otpActivity.userName;
            new Thread(new AccountSyncRunnable(userSession, FirebaseAuth.getInstance().getCurrentUser(), str, "Email", new CallbackDispatcher(otpActivity, 16), 1)).start();
        }
    }

    @Override
    public final void onSignedIn() {
        Activity activity = (EmailLoginActivity) this.target;
        int i2 = EmailLoginActivity.DEFAULT_MODE;
        // -1 is RESULT_OK, set before finish so the launching screen receives it.
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public final void onAdLoaded() {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            // Kind 13 ends TemplateCategoryActivity through its static helper; every other kind
            // hands the event to SignInActivity.
            case 13:
                TemplateCategoryActivity.finishActivity((TemplateCategoryActivity) obj);
                return;
            default:
                SignInActivity.handleAdLoaded((SignInActivity) obj);
                return;
        }
    }

    @Override
    public final void onValueChanged(double d) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            // Kind 22: the value is truncated to an int curve, e.g. 12.7 becomes 12, and the label
            // shows the stored curve rounded.
            case 22:
                CurveTextFragment curveTextFragment = (CurveTextFragment) obj;
                TextLayer textLayer = curveTextFragment.textItem;
                // With no text layer selected the value is dropped; after a change invalidate
                // redraws the canvas with the new setting, as in the other two branches.
                if (textLayer != null) {
                    textLayer.setCurve((int) d);
                    ((TextView) curveTextFragment.layoutBinding.valueText).setText(String.valueOf(Math.round(curveTextFragment.textItem.getLayer().curve)));
                    curveTextFragment.activity.templateFragment.binding.canvasView.invalidate();
                    return;
                }
                return;
            // Kind 23: the slider value is divided by 10 for the glitch opacity and the label
            // multiplies it back, e.g. 37 stores 3.7 and shows 37.
            case 23:
                TextGlitchFragment textGlitchFragment = (TextGlitchFragment) obj;
                TextLayer textLayer2 = textGlitchFragment.textItem;
                if (textLayer2 != null) {
                    double d2 = d / 10.0d;
                    textLayer2.getGlitchModel().opacity = d2;
                    textGlitchFragment.glitchBinding.offsetText.setText(String.valueOf(Math.round(d2 * 10.0d)));
                    textGlitchFragment.activity.templateFragment.binding.canvasView.invalidate();
                    return;
                }
                return;
            // Every other kind: the shadow x offset is the value divided by 10, and the label
            // receives it multiplied back by 10.
            default:
                TextShadowFragment textShadowFragment = (TextShadowFragment) obj;
                TextLayer textLayer3 = textShadowFragment.selectedItem;
                if (textLayer3 != null) {
                    double d3 = d / 10.0d;
                    textLayer3.getShadowModel().x = d3;
                    TextShadowFragment.setValueText((TextView) textShadowFragment.shadowBinding.xText, d3 * 10.0d);
                    textShadowFragment.activity.templateFragment.binding.canvasView.invalidate();
                    return;
                }
                return;
        }
    }

    /**
     * Kind 6: the Contact us chat history has loaded. The list is shown newest last, or, when the
     * request failed, the list is hidden and the error layout shown (as when offline).
     */
    @Override
    public final void onMessagesLoaded(ArrayList<app.pdf.data.FileRecord> messages, boolean hasError, Exception error) {
        com.norriza.art.activities.ContactUsActivity contactUsActivity = (com.norriza.art.activities.ContactUsActivity) this.target;
        // The dialog is dismissed on both outcomes, before the error check.
        contactUsActivity.dismissDialog();
        app.binding.ChatInputBinding binding = contactUsActivity.binding;
        if (hasError) {
            binding.sideContainer.setVisibility(android.view.View.GONE);
            nj.CanvasMath.showError(contactUsActivity.activity, (app.binding.ErrorLayoutBinding) binding.header, error, contactUsActivity.getString(com.norriza.art.R.string.error_msg_chat));
            return;
        }
        // A new ChatAdapter and layout manager are installed on every call, replacing any earlier
        // list.
        contactUsActivity.chatAdapter = new app.adapter.ChatAdapter(contactUsActivity.activity, messages);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) binding.messageList;
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(contactUsActivity));
        list.setAdapter(contactUsActivity.chatAdapter);
        // The scroll is skipped for an empty history, where messages.size() - 1 would be -1.
        if (!messages.isEmpty()) {
            list.scrollToPosition(messages.size() - 1);
        }
    }
}
