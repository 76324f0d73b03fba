/*
 * One callback object serves many unrelated screens. Each instance pairs a target with an int
 * kind. Each listener method casts target to the type it serves, and where one method covers
 * several screens it switches on kind to pick a branch. A target whose type does not match the
 * kind fails with ClassCastException at the cast. Methods without a switch ignore kind, and a
 * switch's default branch takes every kind its cases do not name. Most branches update views,
 * adapters or fields of the target, and some start work on new threads or Rx schedulers.
 */
package app.callbacks4;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.bit.MainApplication;
import com.norriza.art.CraftyApp;
import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.ElementSearchResultActivity;
import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.PreviewVideoTemplateActivity;
import com.norriza.art.activities.StickerActivity;
import com.norriza.art.activities.TempHistoryActivity;
import com.norriza.art.activities.TempSearchResultActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.activities.auth.OtpActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.activities.auth.SignUpActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.art.referandearn.CoinTransactionAdapter;
import com.norriza.art.referandearn.ReferHistoryActivity;
import com.norriza.art.views.CanvasView;
import com.norriza.art.views.ChatRecyclerView;
import com.norriza.art.views.TwoSideSeekBar;
import com.norriza.lanrezo.activity.CropPhotoBrandingActivity;
import com.norriza.craftyvideo.activities.CropImageActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.isseiaoki.simplecropview.CropImageView;

import app.adapter.ChatAdapter;
import app.adapter.PremiumAdapter;
import app.adapter.StickerAdapter3;
import app.adapter.StickerCategoryAdapter;
import app.adapter.TemplateListAdapter;
import app.ads.InterstitialAdManager;
import app.ads.RewardVideoAdManager;
import app.auth.flow.PhoneOtpHelper;
import app.binding.ErrorLayoutBinding;
import app.callbacks.FixedTempItemListener;
import app.callbacks.SearchResultListener;
import app.callbacks.StickerPaginator;
import app.callbacks.StickerPremiumCallback;
import app.callbacks2.TaskRunner;
import app.click.ActionClickListener;
import app.click.ClickDispatcher2;
import app.clicks.ClickDispatcher;
import app.content.loader.ElementPageLoader;
import app.content.loader.FeedbackSender;
import app.content.loader.ListPageLoader;
import app.content.loader.StickerPageLoader;
import app.content.loader.UserState;
import app.content.loader.UserSyncTask;
import app.crop.TextLayer;
import app.editor.ImagePickerController;
import app.editor.model.PageLayer;
import app.editor.picker.ImageListAdapter;
import app.editor.text.ColorTextFragment;
import app.editor.text.TextGlitchFragment;
import app.editor.text.TextShadowFragment;
import app.gallery.ImageLoadObserver;
import ka.ActivityLauncher;
import app.listeners.ConfirmCallback2;
import app.listeners.PosterToggleListener;
import app.listeners.StickerModelListener;
import app.model.DesignElement;
import app.model.TemplateDesign;
import app.model2.ProductInfo;
import app.pdf.data.FileRecord;
import app.screens.PremiumFragment;
import nj.CanvasMath;
import app.files.FileUtils;
import app.access.NetworkUtils;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;

public final class MultiCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, FeedbackSender.FeedbackCallback,
        ActivityLauncher.ResultCallback,
        PosterToggleListener,
        ElementPageLoader.ElementPageCallback,
        ConfirmCallback2,
        InterstitialAdManager.OnAdLoadedListener,
        ListPageLoader.ListPageCallback,
        OnCompleteListener,
        OnFailureListener,
        TwoSideSeekBar.ValueChangeListener,
        ActivityResultCallback,
        app.video.player.VideoRenderer.Callback,
        RewardVideoAdManager.RewardCallback, PremiumAdapter.PremiumActionListener, CoinTransactionAdapter.OnRetryListener, FeedbackSender.FeedbackTag, Function, SegmentedButtonGroup.b_2, ImageListAdapter.ImageSelectListener {

    // kind selects which target type and behaviour this instance serves
    public final int kind;
    /**
     * Held as Object and cast inside each method. Its required type depends on the method and,
     * where the method switches, on kind.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong target and kind pair only shows up when a callback
     * fires.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSent(FileRecord record) {
        // Kind is ignored and target must be a ContactUsActivity. A non-null record is shown as a
        // new message, and a null record gets a toast.
        ContactUsActivity activity = (ContactUsActivity) target;
        if (record != null) {
            ((EditText) activity.binding.inputField).setText("");
            ChatAdapter adapter = activity.chatAdapter;
            ArrayList<FileRecord> messages = adapter.messages;
            // The record goes into the adapter's own list, so the insert index is the new last
            // position: adding to 3 messages gives index 3. The list then scrolls to that item.
            messages.add(record);
            adapter.notifyItemInserted(messages.size() - 1);
            ((ChatRecyclerView) activity.binding.messageList).scrollToPosition(activity.chatAdapter.messages.size() - 1);
            ((MainApplication) activity.activity.getApplication()).getNativeAdListener().showActivityInterstitial(activity.activity, () -> { });
        } else {
            FileUtils.showToast(activity.activity, "Something went wrong!");
        }
        // Runs on both paths, so the dialog closes whether or not a record came back.
        activity.activity.dismissDialog();
    }

    /**
     * Target must be a ReferHistoryActivity. The retry reloads its list whatever the kind.
     */
    @Override
    public void onRetry() {
        ((ReferHistoryActivity) target).refreshList();
    }

    @Override
    public void onPremiumClick(ProductInfo product) {
        // Kind is ignored. The target PremiumFragment's activity both launches sign-in and starts
        // the purchase.
        PremiumFragment fragment = (PremiumFragment) target;

        // If user is not logged in, redirect to sign in
        if (CraftyApp.getConfig(fragment.activity) == null) {
            // A null config from CraftyApp counts as signed out. The launch callback starts the
            // purchase without reading its result r, once SignInActivity returns.
            Intent i = new Intent(fragment.activity, SignInActivity.class);
            fragment.activity.resultLauncher.launch(i, r -> {
                fragment.activity.startSubscriptionPurchase(product);
            });
        } else {
            // Already logged in
            fragment.activity.startSubscriptionPurchase(product);
        }
    }

    /**
     * Passes the flag on to the target, which must implement PosterToggleListener.
     */
    public void onConfirm(boolean ok) {
        ((PosterToggleListener) target).onPosterToggled(ok);
    }

    /**
     * Slider callback for three text effects picked by kind. Each branch writes the value into the
     * selected layer's effect model, updates its label and invalidates the canvas so it redraws.
     * Each does nothing while no layer is selected.
     */
    @Override
    public void onValueChanged(double value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 18: {
                TextGlitchFragment fragment = (TextGlitchFragment) target;
                TextLayer layer = fragment.textItem;
                if (layer != null) {
                    // Glitch width takes the raw value, and the label shows it rounded, so 12.6
                    // shows 13.
                    layer.getGlitchModel().width = value;
                    ((TextView) fragment.glitchBinding.valueText).setText(String.valueOf(Math.round(value)));
                    fragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                break;
            }

            case 19: {
                ColorTextFragment fragment = (ColorTextFragment) target;
                TextLayer layer = fragment.textLayer;
                if (layer != null) {
                    // Inner glow spacing is stored at a tenth of the slider value, and the label
                    // multiplies it back: 35.0 stores 3.5 and shows 35.
                    double scaledValue = value / 10.0;
                    layer.getInnerGlowModel().spacing = scaledValue;
                    fragment.bindingRoot.glowBlurText.setText(String.valueOf(Math.round(scaledValue * 10.0)));
                    fragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                break;
            }
            default: {
                // Every kind other than 18 and 19 lands here, so the target must then be a
                // TextShadowFragment.
                TextShadowFragment fragment = (TextShadowFragment) target;

                TextLayer layer = fragment.selectedItem;
                if (layer != null) {
                    layer.getShadowModel().radius = value;

                    // The label text is formatted by TextShadowFragment.setValueText.
                    TextShadowFragment.setValueText((TextView) fragment.shadowBinding.radiusText, value);

                    fragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                break;
            }
        }
    }

    /** The rewarded ad's result (RewardVideoAdManager): the same as onConfirm. */
    @Override
    public void onResult(boolean result) {
        onConfirm(result);
    }

    /** An activity result (ActivityLauncher): the same as onActivityResult. */
    @Override
    public void onResult(Object result) {
        onActivityResult(result);
    }

    @Override
    public void onPosterToggled(boolean enabled) {
        // Kind is ignored. The toggle runs the premium check and save on EditPosterActivity, with
        // the second flag false.
        EditPosterActivity activity =
                (EditPosterActivity) target;
        activity.checkPremiumAndSave(enabled, false);
    }

    @Override
    public void onAdLoaded() {
        // Kind 9 and the default branch hand off to static helpers on the target activity, and
        // kind 10 builds the sticker screen.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9: {
                PreviewVideoTemplateActivity.handleAdLoaded((PreviewVideoTemplateActivity) target);
                break;
            }
            case 10: {
                StickerActivity activity = (StickerActivity) target;
                // The loader is created before the listeners and the list. refreshStickers runs
                // last, after the adapter and the scroll paginator are attached.
                activity.loader = new StickerPageLoader(activity, activity.helper);
                ((ImageView)activity.binding.input).setOnClickListener(new ClickDispatcher(activity, 9));
                ((ImageView)activity.binding.iconEnd).setOnClickListener(new ClickDispatcher2(activity, 11));
                ((Button)((ErrorLayoutBinding)activity.binding.errorLayout).retryButton).setOnClickListener(new ActionClickListener(activity, 8));

                // The adapter starts on an empty list. The LinearLayoutManager uses orientation 1,
                // LinearLayoutManager.VERTICAL, and is not reversed.
                ArrayList stickerModels = new ArrayList<>();
                ((RecyclerView)activity.binding.stickerList).setHasFixedSize(true);
                ((RecyclerView)activity.binding.stickerList).setDrawingCacheEnabled(true);
                ((RecyclerView)activity.binding.stickerList).setLayoutManager(new LinearLayoutManager(activity, 1, false));

                StickerPremiumCallback callback = new StickerPremiumCallback(activity);
                ActivityLauncher<Intent, ActivityResult> l = activity.resultLauncher2;

                activity.presenter = new StickerCategoryAdapter(activity, stickerModels, l, callback);

                ((RecyclerView)activity.binding.stickerList).setAdapter(activity.presenter);

                // getLayoutManager returns the manager set above, which StickerPaginator receives
                // for scroll paging.
                RecyclerView stickerList = (RecyclerView) activity.binding.stickerList;
                RecyclerView.LayoutManager layoutManager = stickerList.getLayoutManager();
                stickerList.addOnScrollListener(new StickerPaginator(activity, layoutManager));

                activity.refreshStickers();
                break;
            }
            default: {
                TempHistoryActivity.finishActivity((TempHistoryActivity) target);
                break;
            }
        }

    }

    @Override
    public void onLoaded(ArrayList arrayList, boolean b, boolean primaryLocale, Exception e) {
        // b true takes the error path. Otherwise arrayList is the new page and primaryLocale is
        // stored on the activity.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default: {
                TemplateCategoryActivity activity = (TemplateCategoryActivity) target;
                if (b) {
                    // On error only the footer changes, showing NetworkUtils' message, and the
                    // item list is left untouched.
                    activity.adapter.updateFooter(NetworkUtils.getErrorMessage(activity), true);
                } else {
                    // Both hasLoaded and the adapter's hasMore become false after every successful
                    // page.
                    activity.hasLoaded = false;
                    TemplateListAdapter adapter = activity.adapter;
                    adapter.hasMore = activity.hasLoaded;
                    ArrayList<TemplateDesign> items = adapter.items;
                    // A null last entry is removed before appending. The list must hold at least
                    // one item here, since an empty list gives index -1 and get throws.
                    int index = items.size() - 1;
                    if (items.get(index) == null) {
                        items.remove(index);
                        adapter.notifyItemRemoved(index);
                    }

                    // The third callback argument is kept as isBusy.
                    activity.isBusy = primaryLocale;

                    activity.adapter.appendItems(arrayList);
                }
                break;
            }
            case 5: {
                ElementSearchResultActivity activity = (ElementSearchResultActivity) target;
                // The dialog closes first, on both success and error.
                activity.dismissDialog();

                if (b) {
                    // Errors go to CanvasMath.showError along with the error layout, the exception
                    // and a string resource message.
                    CanvasMath.showError(activity.activity, ((ErrorLayoutBinding)activity.binding.errorLayout), e, activity.getString(com.norriza.art.R.string.error_msg_tl));
                } else {
                    activity.emptyFlag = primaryLocale;
                    StickerAdapter3 adapter = activity.resultAdapter;
                    // Each element is added and notified one at a time, so an empty page adds
                    // nothing and falls through to the empty-state text.
                    for (int i = 0; i < arrayList.size(); i++) {
                        DesignElement element = (DesignElement) arrayList.get(i);
                        ArrayList<DesignElement> stickers = adapter.stickers;
                        stickers.add(element);
                        adapter.notifyItemInserted(stickers.size() - 1);
                    }

                    // The empty-state check looks only at this page's list.
                    if (arrayList.isEmpty()) {
                        ((TextView)activity.binding.emptyText).setVisibility(View.VISIBLE);

                        // The query is inserted into the HTML markup as it is, then rendered
                        // through Html.fromHtml.
                        String text =
                                "<font color=#272525>Sorry, there were no results for </font> <font color=#2EC4B6> " + activity.query + ". " + "</font>";

                        ((TextView)activity.binding.emptyText).setText(Html.fromHtml(text));
                    } else {
                        ((TextView)activity.binding.emptyText).setVisibility(View.GONE);
                    }
                }
                break;
            }
        }

    }

    @Override
    public Object apply(Object o) {
        // Crops the current image and stores the bitmap on the activity. Any exception becomes the
        // value fail instead of an Rx error, so downstream always receives a string.
        CropPhotoBrandingActivity activity = (CropPhotoBrandingActivity) target;
        try {
            activity.selectedBitmap = ((CropImageView) activity.binding.cropImageView).getCroppedBitmap();
            return Observable.just("Success");
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.just("fail");
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The result's type depends on kind. Kinds 3, 7, 12 and 17 cast it to ActivityResult,
        // while kind 16 and the default branch never read it.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3: {
                StickerModelListener callback = (StickerModelListener) target;
                ActivityResult result1 = (ActivityResult) result;
                // -1 is Activity.RESULT_OK. Any other code, or a missing data Intent, is ignored.
                if (result1.getResultCode() == -1) {
                    Intent intent = result1.getData();
                    if (intent != null) {
                        // The sticker comes back as the serializable extra stickerModel.
                        callback.onStickerSelected((DesignElement) intent.getSerializableExtra("stickerModel"));
                    }
                }
                break;
            }
            case 7: {
                FixedTempItemListener callback = (FixedTempItemListener) target;
                ActivityResult result1 = (ActivityResult) result;
                if (result1.getResultCode() == -1) {
                    Intent intent = result1.getData();
                    if (intent != null) {
                        TemplateDesign templateModel = (TemplateDesign) intent.getSerializableExtra("templateModel");
                        // Opens the template from the templateModel extra through the listener's
                        // activity.
                        callback.activity.openTemplate(templateModel);
                    }
                }
                break;
            }
            case 12: {
                SearchResultListener callback = (SearchResultListener) target;
                ActivityResult result1 = (ActivityResult) result;
                if (result1.getResultCode() == -1) {
                    Intent intent = result1.getData();
                    if (intent != null) {
                        TempSearchResultActivity activity = callback.activity;
                        // useRef 1 returns the picked design to the caller. Otherwise source
                        // reedit returns the template, and any other source opens
                        // EditPosterActivity.
                        if (activity.useRef == 1) {
                            PageLayer pageModel = (PageLayer) intent.getSerializableExtra("design");

                            Intent intent1 = new Intent();
                            intent1.putExtra("design", pageModel);
                            // The design goes back under the same design key, and this screen
                            // finishes.
                            activity.setResult(Activity.RESULT_OK, intent1);
                            activity.finish();
                        } else {
                            TemplateDesign templateModel = (TemplateDesign) intent.getSerializableExtra("templateModel");

                            if (activity.source.equals("reedit")) {
                                Intent intent1 = new Intent();
                                intent1.putExtra("templateModel", templateModel);
                                activity.setResult(Activity.RESULT_OK, intent1);
                                activity.finish();
                            } else {
                                Intent intent1 = new Intent(activity, EditPosterActivity.class);
                                // CLEAR_TOP with SINGLE_TOP reuses an EditPosterActivity already
                                // in the task and closes the screens above it, instead of stacking
                                // a new one.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent1.putExtra("templateModel", templateModel);
                                // Besides the model, its id, width, height and fromScratch false
                                // travel as separate extras.
                                intent1.putExtra("string_id", templateModel.stringId);
                                intent1.putExtra("fromScratch", false);
                                intent1.putExtra("templateWidth", templateModel.width);
                                intent1.putExtra("templateHeight", templateModel.height);
                                activity.startActivity(intent1);
                            }
                        }

                    }
                }
                break;
            }
            case 16: {
                SignUpActivity activity = (SignUpActivity) target;
                // Kind 16 never reads the result and always finishes SignUpActivity with
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            }
            case 17: {
                ImagePickerController callback = (ImagePickerController) target;
                ActivityResult result1 = (ActivityResult) result;
                if (result1.getResultCode() == Activity.RESULT_OK) {
                    // The dialog shows and the canvas state is pushed for undo before TaskRunner
                    // kind 6 starts on its own thread. The undo push is skipped when canvasView is
                    // null.
                    callback.activity.showDialog();
                    CanvasView canvasView = callback.canvasView;
                    if (canvasView != null) {
                        canvasView.pushUndoState();
                    }

                    new Thread(new TaskRunner(callback, 6)).start();
                }
                break;
            }
            default: {
                // Ignores the result and reloads images. The CallbackDispatcher3 kind 29 mapper
                // runs on the io scheduler, and ImageLoadObserver receives on the main thread.
                ImagesSelectorActivity activity = (ImagesSelectorActivity) target;
                Observable.just("")
                        .flatMap(new CallbackDispatcher3(activity, 29))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ImageLoadObserver(activity));
                break;
            }
        }
    }

    @Override
    public void invoke(Object o) {
        // Kind 0 passes a PosterModel's state to a Player.Listener. Every other kind passes a
        // PlayerSession's info to a Viewer.ViewCallbacks, so o must match the branch's listener
        // type.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                PosterModel posterModel = (PosterModel) target;
                ((com.google.android.exoplayer2.Player.Listener) o).onPlaybackStateChanged(posterModel.state);
                break;
            }
            default: {
                PlayerSession session = (PlayerSession) target;
                ((media.Viewer.ViewCallbacks) o).onSessionValueChanged(session.info);
                break;
            }
        }
    }

    @Override
    public void d(int mode) {
        // The segment index is stored in rotationDegrees. Mode 0 shows the crop panel, and any
        // other mode shows the edit panel.
        CropImageActivity activity = (CropImageActivity) target;
        activity.rotationDegrees = mode;
        if (mode == 0) {
            activity.binding.cropPanel.setVisibility(View.VISIBLE);
            activity.binding.editPanel.setVisibility(View.GONE);
        } else {
            activity.binding.cropPanel.setVisibility(View.GONE);
            activity.binding.editPanel.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFailure(Exception e) {
        // Kind is ignored, and any failure closes the dialog and shows a generic toast.
        OtpActivity activity = (OtpActivity) target;
        activity.dismissDialog();
        FileUtils.showToast(activity, "Something went wrong!");

    }

    /**
     * On success with a user, the sync runs on a new thread and the dialog stays up for
     * CallbackDispatcher (kind 15) to close. On failure the dialog is dismissed, and only invalid credentials
     * clear the OTP field and show a message.
     */
    @Override
    public void onComplete(Task t0) {
        // Kind is ignored and target must be a PhoneOtpHelper.
        PhoneOtpHelper helper = (PhoneOtpHelper) target;
        if (t0.isSuccessful()) {
            FirebaseUser user = ((AuthResult) t0.getResult()).getUser();
            if (user != null) {
                String appName = helper.activity.getString(com.norriza.art.R.string.app_name);
                // The sync task gets the user, the app name, the selected country code and the
                // helper's pending code, and it reports back to a CallbackDispatcher of kind 15.
                String countryCode = helper.layoutHolder.countryCodePicker.getSelectedCountryCode();
                String code = helper.pendingCode;
                CallbackDispatcher callback = new CallbackDispatcher(helper, 15);
                UserState repository = helper.userRepository;
                new Thread(new UserSyncTask(repository, user, appName, countryCode, code, callback)).start();
            } else {
                helper.activity.dismissDialog();
                FileUtils.showToast(helper.activity, "Something went wrong!");
            }
        } else {
            helper.activity.dismissDialog();
            if (t0.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                ((OtpTextView) helper.views.contentGroup).b();
                FileUtils.showToast(helper.activity, "Invalid OTP");
            }
        }
    }

    @Override
    public void onClick() {
        // Kind 6 closes FirstActivity and removes its task. Every other kind finishes the activity
        // held by a PreviewTemplateActivity.CloseAction.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6: {
                FirstActivity activity = (FirstActivity) target;
                activity.finishAndRemoveTask();
                break;
            }
            default: {
                PreviewTemplateActivity.CloseAction action = (PreviewTemplateActivity.CloseAction) target;
                action.activity.finish();
                break;
            }
        }

    }

    /**
     * Kind 29 (target the video maker's VideoPlayerView): once the renderer's surface exists, the
     * view's player draws into it and the view is marked ready, so preparation can start.
     */
    @Override
    public void surfacePrepared(android.view.Surface surface) {
        // Every kind other than 29 ignores the surface.
        switch (kind) {
            case 29: {
                app.video.player.VideoPlayerView videoView = (app.video.player.VideoPlayerView) target;
                // surfaceReady becomes true even when mediaPlayer is null, and only an existing
                // player receives the surface here.
                if (videoView.mediaPlayer != null) {
                    videoView.mediaPlayer.setSurface(surface);
                }
                videoView.surfaceReady = true;
                break;
            }
        }
    }
}
