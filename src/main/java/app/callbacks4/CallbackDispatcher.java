/*
 * Routes many unrelated listener callbacks through one class: each instance pairs a target object
 * with an integer type, and every interface method casts the target to the class it expects and
 * then acts on that object's fields. Methods with several cases pick their branch by type, so a
 * caller must build the instance with the type and target that match the callback it is registered
 * for, or the cast throws ClassCastException. Activity results reload data or finish the screen,
 * loader callbacks fill adapters or show error layouts, and slider changes write text-layer models
 * and redraw the canvas.
 */
package app.callbacks4;

import android.content.Intent;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.GridLayoutManager;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.PreviewVideoTemplateActivity;
import com.norriza.art.activities.StickerActivity;
import com.norriza.art.activities.TempHistoryActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.activities.auth.EmailLoginActivity;
import com.norriza.art.activities.auth.OtpActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.art.customorder.activities.OrderListActivity;
import com.norriza.art.referandearn.ReferHistoryActivity;
import com.norriza.art.views.TwoSideSeekBar;
import com.norriza.lanrezo.activity.LanreZoActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.RewardVideoAdManager;
import app.adapter.CategoryAdapter;
import app.adapter.PurchaseHistoryAdapter;
import app.adapter.SizeAdapter;
import app.adapter.StickerCategoryAdapter;
import app.access.PermissionUtils;
import app.auth.flow.PhoneOtpHelper;
import app.callbacks.TempHistoryCallback;
import app.callbacks.TemplateCategoryLoginListener;
import ka.ActivityLauncher;
import app.common.ClickListener;
import app.listeners.ConfirmCallback2;
import app.content.loader.BackgroundPageLoader;
import app.content.loader.CoinsListLoader;
import app.content.loader.ItemListLoader;
import app.content.loader.ListPageLoader;
import app.content.loader.StickerPageLoader;
import app.content.loader.UserState;
import app.crop.TextLayer;
import app.binding.ErrorLayoutBinding;
import app.dialogs.DialogUtils;
import app.dispatch.DispatchCallback;
import app.editor.ImagePickerController;
import app.editor.text.ColorTextFragment;
import app.editor.text.ElementStyleListener;
import app.editor.text.HollowTextFragment;
import app.editor.text.TextColorFragment;
import app.editor.text.TextShadowFragment;
import app.files.FileUtils;
import app.listeners.CallbackAdapter;
import app.listeners.ListenerDispatcher;
import com.google.android.exoplayer2.util.FlagSet;
import app.media.Player;
import com.google.android.exoplayer2.text.CueGroup;
import app.events.Listenable;
import completion.CompletionListener;
import com.google.android.exoplayer2.util.Log;
import app.model.DesignGroup;
import app.model.DesignItem;
import app.model.TemplateGroup;
import app.model2.UserProfile;
import app.access.NetworkUtils;
import app.screens.TemplateActionHandler;
import app.screens.TemplateListFragment;
import nj.CanvasMath;
import kotlin.jvm.internal.Intrinsics;
import app.video.FrameReleaseHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The type code is fixed at construction and only read by the switch statements; methods without a
 * switch ignore it and always cast the target to one class.
 */
public final class CallbackDispatcher implements CompletionListener, Listenable.Listener, Listenable.FlagsListener, FrameReleaseHelper.DisplayHelper.FrameRenderedListener, SegmentedButton.a_2, OnUserEarnedRewardListener, BackgroundPageLoader.BackgroundPageCallback, PermissionUtils.PermissionCallback, ConfirmCallback2, ActivityLauncher.ResultCallback, StickerPageLoader.StickerPageCallback, ItemListLoader.ItemListCallback, ListPageLoader.ListPageCallback, OnCompleteListener, UserState.UserCallback, ClickListener, TwoSideSeekBar.ValueChangeListener, SizeAdapter.SizeCallback, CoinsListLoader.CoinsListCallback, DispatchCallback {

    /**
     * Selects the branch in methods that switch; a value no case matches falls to that method's
     * default branch.
     */
    public final int type;
    /**
     * The object acted on; its runtime class must match what the chosen branch casts it to.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object object) {
        // Branches by type: 9 preview, 18 image picker, 24 order list, 26 template list. Any other
        // type is treated as LanreZoActivity.
        switch (this.type) {
            // Type 9: the preview is reloaded only when the app config is present, whatever the
            // result code was.
            case 9: {
                PreviewVideoTemplateActivity previewVideoTemplateActivity = (PreviewVideoTemplateActivity) this.target;
                ActivityResult result = (ActivityResult) object;
                int i = PreviewVideoTemplateActivity.REQUEST_CODE;
                if (CraftyApp.getConfig(previewVideoTemplateActivity.activity) != null) {
                    previewVideoTemplateActivity.reloadTemplate();
                }
                return;
            }
            case 18: {
                ImagePickerController imagePickerController = (ImagePickerController) this.target;
                ActivityResult result = (ActivityResult) object;
                Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Type 18: only a result code of -1 (Activity.RESULT_OK) with an intent carries a
                // picked background; any other result is ignored without feedback.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        DesignItem background = (DesignItem) data.getSerializableExtra("backgroundModel");
                        // The extra must be present, since checkNotNull throws otherwise; the
                        // item's colorHex string is resolved through FileUtils.getFile, and that
                        // file's absolute path goes to onPictureChosen with the item's size and
                        // the flag false.
                        Intrinsics.checkNotNull(background);
                        String next = background.colorHex;
                        String absolutePath = FileUtils.getFile(imagePickerController.activity, next).getAbsolutePath();
                        imagePickerController.onPictureChosen(background.size, absolutePath, false);
                    }
                }
                return;
            }
            case 24: {
                OrderListActivity orderListActivity = (OrderListActivity) this.target;
                ActivityResult result = (ActivityResult) object;
                int i = OrderListActivity.REQUEST_CODE;
                orderListActivity.getClass();
                Intent data = result.getData();
                // Type 24: success needs both code -1 and an intent; the user id is read from the
                // extra whose key is stored in preferences, then the orders reload. A cancel, or a
                // success without data, closes the screen.
                if (result.getResultCode() == -1 && data != null) {
                    orderListActivity.userId = data.getStringExtra(orderListActivity.helper.getPrefValue("param_78"));
                    orderListActivity.loadOrders();
                } else {
                    orderListActivity.finish();
                }
                return;
            }
            case 26: {
                TemplateActionHandler templateActionHandler = (TemplateActionHandler) this.target;
                ActivityResult result = (ActivityResult) object;
                TemplateListFragment templateListFragment = templateActionHandler.fragment;
                // Type 26: the loaded flag is cleared before loadTemplates runs; when it is
                // already false the result triggers no reload.
                if (templateListFragment.loaded) {
                    templateListFragment.loaded = false;
                    templateListFragment.loadTemplates();
                }
                return;
            }
            default: {
                // Same flow as type 24, but the string goes to authToken and loadLanreZo runs.
                LanreZoActivity lanreZoActivity = (LanreZoActivity) this.target;
                ActivityResult result = (ActivityResult) object;
                int i = LanreZoActivity.NONE;
                lanreZoActivity.getClass();
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null) {
                    lanreZoActivity.authToken = data.getStringExtra(lanreZoActivity.helper.getPrefValue("param_78"));
                    lanreZoActivity.loadLanreZo();
                } else {
                    lanreZoActivity.finish();
                }
                return;
            }
        }
    }

    @Override
    public final void onLoaded(ArrayList list, boolean isLoadMore, boolean isLoadMoreEnabled, Exception e) {
        int index = 0;
        // The first flag selects the failure path; on success the third argument is copied into a
        // flag on the target before the page is added.
        switch (type) {
            case 6: {
                BackgroundActivity backgroundActivity = (BackgroundActivity) target;
                // Type 6 failure: the adapter shows the network error text with Boolean.TRUE and
                // its list is left unchanged.
                if (isLoadMore) {
                    CategoryAdapter backgroundAdapter = backgroundActivity.permissionHelper;
                    backgroundAdapter.showError(NetworkUtils.getErrorMessage(backgroundActivity), Boolean.TRUE);
                } else {
                    // Chained assignment: isLoaded and the adapter's showFooter both become FALSE.
                    Boolean showFooter = backgroundActivity.isLoaded = Boolean.FALSE;
                    CategoryAdapter backgroundAdapter = backgroundActivity.permissionHelper;
                    backgroundAdapter.showFooter = showFooter;
                    ArrayList<DesignGroup> items = backgroundAdapter.items;
                    // Index size - 1 is read, so the adapter list must hold at least one entry
                    // here, since get throws IndexOutOfBoundsException on an empty list; the last
                    // entry is removed only when it is non-null.
                    int lastIndex = items.size() - 1;
                    if (items.get(lastIndex) != null) {
                        items.remove(lastIndex);
                        backgroundAdapter.notifyItemRemoved(lastIndex);
                    }
                    backgroundActivity.isRefreshing = isLoadMoreEnabled;
                    CategoryAdapter backgroundAdapter2 = backgroundActivity.permissionHelper;
                    backgroundAdapter2.getClass();
                    // Each item is appended and announced with its own insert at the new last
                    // position, e.g. a list of 20 growing by 3 notifies positions 20, 21 and 22.
                    for (; index < list.size(); index++) {
                        DesignGroup item = (DesignGroup) list.get(index);
                        ArrayList<DesignGroup> adapterItems = backgroundAdapter2.items;
                        adapterItems.add(item);
                        backgroundAdapter2.notifyItemInserted(adapterItems.size() - 1);
                    }
                }
                return;
            }
            case 10: {
                StickerActivity stickerActivity = (StickerActivity) target;
                int i = StickerActivity.NO_VALUE3;
                // Type 10: the progress dialog is dismissed on both paths, before either the error
                // layout or the new page appears.
                stickerActivity.dismissDialog();
                if (isLoadMore) {
                    // The exception e is passed to showErrorLayout together with the
                    // sticker-specific fallback message.
                    CanvasMath.showErrorLayout(stickerActivity.activity, (ErrorLayoutBinding) stickerActivity.binding.errorLayout, e, stickerActivity.getString(R.string.error_msg_st));
                } else {
                    stickerActivity.isBusy = isLoadMoreEnabled;
                    StickerCategoryAdapter stickerAdapter = stickerActivity.presenter;
                    stickerAdapter.getClass();
                    for (; index < list.size(); index++) {
                        TemplateGroup item = (TemplateGroup) list.get(index);
                        ArrayList<TemplateGroup> items = stickerAdapter.items;
                        items.add(item);
                        stickerAdapter.notifyItemInserted(items.size() - 1);
                    }
                }
                return;
            }
            default: {
                // Any other type is the template category screen: same flow as type 10, but the
                // page goes through the adapter's appendItems.
                TemplateCategoryActivity templateCategoryActivity = (TemplateCategoryActivity) target;
                int i = TemplateCategoryActivity.NO_VALUE;
                templateCategoryActivity.dismissDialog();
                if (isLoadMore) {
                    CanvasMath.showErrorLayout(templateCategoryActivity.activity, templateCategoryActivity.binding.emptyState, e, templateCategoryActivity.getString(R.string.error_msg_tl));
                } else {
                    templateCategoryActivity.isBusy = isLoadMoreEnabled;
                    // appendItems adds the page after the loaded ones. The empty view is shown for
                    // an empty page and hidden otherwise.
                    templateCategoryActivity.adapter.appendItems(list);
                    if (list.isEmpty()) {
                        templateCategoryActivity.binding.noResultText.setVisibility(View.VISIBLE);
                        templateCategoryActivity.binding.noResultText.setText(Html.fromHtml("<font color=#272525> No templates found. </font>"));
                    } else {
                        templateCategoryActivity.binding.noResultText.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onBind(Object holder) {
        // Type 0 hands the holder the poster of a PosterModel target; any other type treats the
        // target as a CueGroup and shows it.
        switch (this.type) {
            case 0: {
                PosterModel posterModel = (PosterModel) target;
                ((Player.ViewCallbacks) holder).setPoster(posterModel.poster);
                return;
            }
            default: {
                CueGroup viewItem = (CueGroup) target;
                ((Player.ViewCallbacks) holder).showItem(viewItem);
                return;
            }
        }
    }

    @Override
    public final void onPrepared(Object holder, FlagSet binding) {
        // Ignores type; the flag set is wrapped in a new Player.Events and dispatched to the
        // holder. The getClass call on the target throws NullPointerException when the target is
        // null.
        ItemHolder holder1 = (ItemHolder) this.target;
        Player.ViewCallbacks holder2 = (Player.ViewCallbacks) holder;
        holder1.getClass();
        holder2.dispatch(new Player.Events(binding));
    }

    @Override
    public final void onGranted() {
        // Runs after the permission is granted: it opens the image selector with selectionLimit 1
        // and isSelectionLimit false, and the result returns through a CallbackAdapter of type 9
        // on the same activity.
        BaseActivity contactUsActivity = (ContactUsActivity) target;
        int i = ContactUsActivity.DEFAULT_STATE;
        contactUsActivity.getClass();
        Intent intent = new Intent(contactUsActivity, ImagesSelectorActivity.class);
        intent.putExtra("selectionLimit", 1);
        intent.putExtra("isSelectionLimit", false);
        CallbackAdapter callbackAdapter = new CallbackAdapter(contactUsActivity, 9);
        contactUsActivity.resultLauncher.launch(intent, callbackAdapter);
    }

    @Override
    public final void onLoaded(boolean isInitialized, long itemCount, boolean isLoadMoreEnabled, ArrayList list, Throwable error) {
        // The first flag selects the error layout; otherwise the third argument is stored, the
        // page is added, and an empty page makes the empty view visible. Nothing here hides that
        // view again for a later non-empty page.
        ReferHistoryActivity referHistoryActivity = (ReferHistoryActivity) target;
        int i = ReferHistoryActivity.NO_FLAG;
        referHistoryActivity.dismissDialog();
        if (isInitialized) {
            CanvasMath.showErrorLayout(referHistoryActivity.activity, (ErrorLayoutBinding) referHistoryActivity.binding.errorLayout, error, referHistoryActivity.getString(R.string.error_msg_ct));
        } else {
            referHistoryActivity.initialized = isLoadMoreEnabled;
            referHistoryActivity.historyAdapter.addItems(list);
            if (list.isEmpty()) {
                ((TextView) referHistoryActivity.binding.emptyView).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onSignedIn() {
        SignInActivity signInActivity = (SignInActivity) target;
        int i = SignInActivity.REQUEST_CODE;
        // Returns the uid under the preference-stored key with code -1 and closes the screen; with
        // no config the screen stays open and nothing is reported.
        if (CraftyApp.getConfig(signInActivity.activity) != null) {
            Intent intent = new Intent();
            intent.putExtra(signInActivity.activity.helper.getPrefValue("param_78"), CraftyApp.getConfig(signInActivity.activity).uid);
            signInActivity.setResult(-1, intent);
            signInActivity.finish();
        }
    }

    @Override
    public final void onUserLoaded(UserProfile userProfile) {
        switch (this.type) {
            case 15: {
                // Type 15: the screen to close is the helper's SignInActivity; a null profile
                // keeps it open and shows a toast.
                SignInActivity signInActivity = ((PhoneOtpHelper) target).activity;
                signInActivity.dismissDialog();
                if (userProfile != null) {
                    Intent intent = new Intent();
                    intent.putExtra(signInActivity.helper.getPrefValue("param_78"), userProfile.uid);
                    signInActivity.setResult(-1, intent);
                    signInActivity.finish();
                } else {
                    FileUtils.showToast(signInActivity, "Something went wrong!");
                }
                return;
            }
            default: {
                // Other types: OtpActivity returns -1 without any intent data.
                OtpActivity otpActivity = (OtpActivity) target;
                int i = OtpActivity.REQUEST_CODE;
                otpActivity.dismissDialog();
                if (userProfile != null) {
                    otpActivity.setResult(-1);
                    otpActivity.finish();
                } else {
                    FileUtils.showToast(otpActivity, "Something went wrong!");
                }
                return;
            }
        }
    }

    @Override
    public final void onValueChanged(double value) {
        // Each type writes the slider value into one field of the selected text layer, updates the
        // label and invalidates the canvas so it redraws; with no selected layer the value is
        // dropped.
        switch (this.type) {
            case 19: {
                HollowTextFragment hollowTextFragment = (HollowTextFragment) target;
                TextLayer textLayer = hollowTextFragment.textLayer;
                if (textLayer != null) {
                    // Value 25 stores padding 2.5 and displays round(2.5 × 10) = 25, so the label
                    // shows the raw slider value while the model holds a tenth of it.
                    double scaledValue = value / 10.0;
                    textLayer.getHollowModel().padding = scaledValue;
                    hollowTextFragment.binding.valueText.setText(String.valueOf(Math.round(scaledValue * 10.0)));
                    hollowTextFragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            }
            case 20: {
                ColorTextFragment colorTextFragment = (ColorTextFragment) target;
                TextLayer textLayer2 = colorTextFragment.textLayer;
                if (textLayer2 != null) {
                    // Type 20 stores the value unscaled, and the label shows it rounded, e.g. 7.6
                    // becomes 8.
                    textLayer2.getInnerGlowModel().size = value;
                    ((TextView) colorTextFragment.bindingRoot.glowAlphaText).setText(String.valueOf(Math.round(value)));
                    colorTextFragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            }
            case 21: {
                TextColorFragment textColorFragment = (TextColorFragment) target;
                TextLayer selectedItem = textColorFragment.selectedItem;
                if (selectedItem != null) {
                    selectedItem.getGlowModel().spacing = value;
                    // Locale.US keeps a dot as the decimal separator whatever the device locale,
                    // e.g. 3.5 shows as "3.50".
                    textColorFragment.viewBinding.glowBlurText.setText(String.format(Locale.US, "%.2f", Double.valueOf(value)));
                    textColorFragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            }
            case 22: {
                TextShadowFragment textShadowFragment = (TextShadowFragment) this.target;
                TextLayer selectedItem2 = textShadowFragment.selectedItem;
                if (selectedItem2 != null) {
                    // Type 22 writes a tenth of the value to the shadow scale and passes it,
                    // scaled back by 10, to setValueText.
                    double scaledValue = value / 10.0;
                    selectedItem2.getShadowModel().scale = scaledValue;
                    TextShadowFragment.setValueText((TextView) textShadowFragment.shadowBinding.scaleText, scaledValue * 10.0);
                    textShadowFragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            }
            default: {
                ElementStyleListener elementStyleListener = (ElementStyleListener) target;
                TextLayer selectedItem3 = elementStyleListener.selectedItem;
                if (selectedItem3 != null) {
                    // Default: the splice model's top gets a tenth of the value, the same scaling
                    // as type 22.
                    double scaledValue = value / 10.0;
                    selectedItem3.getSpliceModel().top = scaledValue;
                    ElementStyleListener.setValueText(elementStyleListener.binding.valueText, scaledValue * 10.0);
                    elementStyleListener.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            }
        }
    }

    @Override
    public final void onResult(boolean isLoadMore, String message, ArrayList list, boolean isLoadMoreEnabled) {
        TempHistoryActivity tempHistoryActivity = (TempHistoryActivity) target;
        int i = TempHistoryActivity.NO_VALUE;
        tempHistoryActivity.activity.dismissDialog();
        // The first flag selects a failure dialog whose close action goes to a CallbackAdapter of
        // type 18.
        if (isLoadMore) {
            DialogUtils.showAlertDialog(tempHistoryActivity, null, "Something went wrong!", "Close", null, new CallbackAdapter(tempHistoryActivity, 18));
        } else if (list.isEmpty() && tempHistoryActivity.page == 1) {
            tempHistoryActivity.binding.tvNoHistory.setVisibility(View.VISIBLE);
            tempHistoryActivity.binding.tvNoHistory.setText(message);
        } else {
            tempHistoryActivity.binding.tvNoHistory.setVisibility(View.GONE);
            // Each successful call installs a new one-column layout manager and a fresh adapter
            // built from this list alone, so the view shows only the latest list.
            tempHistoryActivity.binding.recyclerView.setLayoutManager(new GridLayoutManager(tempHistoryActivity, 1));
            PurchaseHistoryAdapter purchaseHistoryAdapter = tempHistoryActivity.adapter = new PurchaseHistoryAdapter(tempHistoryActivity, list, isLoadMoreEnabled, new TempHistoryCallback(tempHistoryActivity));
            tempHistoryActivity.binding.recyclerView.setAdapter(purchaseHistoryAdapter);
        }
    }

    public final void setDisplay(Display display) {
        FrameReleaseHelper frameReleaseHelper = (FrameReleaseHelper) target;
        frameReleaseHelper.getClass();
        // Frame timing comes from the refresh rate: at 60 Hz, 1e9 / 60 truncates to 16,666,666 ns
        // per frame, and the release time is 80% of that, 13,333,332 ns. Multiplying by 80 before
        // dividing by 100 keeps integer precision.
        if (display != null) {
            float refreshRate = display.getRefreshRate();
            long j = (long) (1e9 / refreshRate);
            frameReleaseHelper.frameIntervalNs = j;
            frameReleaseHelper.releaseTimeNs = (j * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get the same sentinel, Long.MIN_VALUE + 1, after a
            // warning is logged.
            frameReleaseHelper.frameIntervalNs = -9223372036854775807L;
            frameReleaseHelper.releaseTimeNs = -9223372036854775807L;
        }
    }

    @Override
    public final void onClick() {
        // Type 8 closes the first screen and removes its task; any other type finishes the
        // activity held by the login listener.
        switch (this.type) {
            case 8:
                FirstActivity firstActivity = (FirstActivity) target;
                firstActivity.finishAndRemoveTask();
                return;
            default:
                TemplateCategoryLoginListener templateCategoryLoginListener = (TemplateCategoryLoginListener) target;
                templateCategoryLoginListener.activity.finish();
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        EmailLoginActivity emailLoginActivity = (EmailLoginActivity) target;
        int i = EmailLoginActivity.REQUEST_CODE;
        // Ignores type; the dialog is dismissed before either outcome is handled.
        emailLoginActivity.dismissDialog();
        // On success, returns RESULT_OK and closes. On failure, the state is reset first and then
        // the failure listener is attached. The task is already complete, so that listener runs
        // without waiting.
        if (task.isSuccessful()) {
            emailLoginActivity.setResult(-1);
            emailLoginActivity.finish();
        } else {
            CraftyApp.resetState(emailLoginActivity.activity);
            task.addOnFailureListener(new ListenerDispatcher(emailLoginActivity, 12));
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        RewardVideoAdManager rewardVideoAdManager = (RewardVideoAdManager) target;
        // Only sets the rewarded flag to true; nothing in this class clears it again.
        rewardVideoAdManager.rewarded = true;
    }
}
