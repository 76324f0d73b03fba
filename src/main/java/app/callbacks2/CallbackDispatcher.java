/*
 * Routes callbacks from many listener interfaces in the app to the object that handles them, so
 * that one small class can stand in for many separate listener objects. Each instance pairs a
 * receiver with a case number. Methods implemented by more than one interface, such as the result
 * and click callbacks, switch on the case number to pick a branch. The other methods cast the
 * receiver straight to the one type they serve. The receiver must match the type that the chosen
 * method and case cast it to, or the cast throws ClassCastException when the callback fires.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.PremiumActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.SaveImageActivity;
import com.norriza.art.activities.StickerActivity;
import com.norriza.art.activities.StickerCategoryActivity;
import com.norriza.art.activities.SubsHistoryActivity;
import com.norriza.art.activities.TempSearchResultActivity;
import com.norriza.art.activities.auth.ResetPassActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.views.CanvasView;
import com.norriza.art.views.TwoSideSeekBar;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.sanojpunchihewa.updatemanager.InAppUpdateManager;

import app.access.PermissionUtils;
import app.access.StringUtils;
import app.actions.Actions;
import app.activityresult.ResultLauncher;
import app.adapter.FilterAdapter;
import app.adapter.FontListAdapter;
import app.adapter.PremiumAdapter;
import app.adapter.StickerAdapter4;
import app.adapter.StickerCategoryAdapter;
import app.adapter.TemplateAdapter;
import app.ads.InterstitialAdManager;
import app.callbacks.TemplateCategoryLoginListener;
import app.callbacks4.EditorHost;
import app.common.AdLoadListener;
import app.common.Listenable;
import core.AppComponent;
import app.content.loader.AssetLoader;
import app.content.loader.PosterState;
import app.content.loader.StickerPageLoader;
import app.crop.TextLayer;
import app.di.EditorDependencies;
import app.dialogs.PaymentUtils;
import app.dialogs.SuccessListener;
import app.editor.BitmapLoadTask2;
import app.editor.PageRemoveTask;
import app.editor.StickerPanelController;
import app.editor.ThumbnailStripController;
import app.editor.text.GradientTextFragment;
import app.editor.text.NeonTextFragment;
import app.editor.text.TaskDispatcher;
import app.editor.text.TextBgFragment;
import app.host.ViewHost;
import ka.ActivityLauncher;
import app.listeners.ConfirmCallback2;
import app.listeners.StickerModelListener;
import app.model.DesignElement;
import app.model.DesignItem;
import app.model.TemplateGroup;
import app.model2.ProductInfo;
import app.model2.UserProfile;
import app.access.NetworkUtils;
import com.google.common.collect.ImmutableList;
import providers.Provider2;
import app.update.UpdateManager;
import app.update.UpdateManagerFactory;
import app.updatemode.UpdateMode;
import app.files.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Each instance is meant to be registered under only the interface and case its receiver matches;
 * calling any other method on it fails at the cast.
 */
public final class CallbackDispatcher implements Listenable.Listener, AdLoadListener, Actions.ActionListener, ResultLauncher.ResultCallback, ActivityLauncher.ResultCallback, PermissionUtils.PermissionCallback, PremiumAdapter.PremiumActionListener, AssetLoader.ResultCallback, InterstitialAdManager.OnAdLoadedListener, StickerPageLoader.StickerPageCallback, ConfirmCallback2, BaseActivity.StatusBarHeightListener, PosterState.PosterCallback, OnFailureListener, FilterAdapter.FilterListener, FontListAdapter.FontListener, TwoSideSeekBar.ValueChangeListener, TemplateAdapter.TemplateListener {
    /**
     * Chooses the branch in methods that switch on it; any value with no matching case falls
     * through to that method's default branch.
     */
    public final int caseId;
    /**
     * The object the callback acts on, held as Object and cast inside each method to the type that
     * method expects.
     */
    public final Object receiver;

    @Override
    public final void onLoaded(ArrayList arrayList, boolean z, boolean z2, Exception exc) {
        StickerActivity stickerActivity = (StickerActivity) this.receiver;
        // On error the adapter only shows a network message, and the list and flags stay as they
        // were.
        if (z) {
            stickerActivity.presenter.showError(NetworkUtils.getErrorMessage(stickerActivity), true);
            return;
        }
        stickerActivity.hasLoaded = false;
        StickerCategoryAdapter stickerCategoryAdapter = stickerActivity.presenter;
        stickerCategoryAdapter.showFooter = false;
        ArrayList<TemplateGroup> arrayList2 = stickerCategoryAdapter.items;
        // Removes the last entry only when it is non-null, then tells the adapter which position
        // went away so its rows stay in step with items.
        TemplateGroup templateGroup = arrayList2.get(arrayList2.size() - 1);
        int size = arrayList2.size() - 1;
        if (templateGroup != null) {
            arrayList2.remove(size);
            stickerCategoryAdapter.notifyItemRemoved(size);
        }
        // The third argument is stored as the busy flag before the new rows are added.
        stickerActivity.isBusy = z2;
        StickerCategoryAdapter adapter = stickerActivity.presenter;
        // Each group is appended and announced at its new index. For example, with 9 items left
        // after the removal, 3 loaded groups are announced at positions 9, 10 and 11.
        for (int i = 0; i < arrayList.size(); i++) {
            TemplateGroup loadedGroup = (TemplateGroup) arrayList.get(i);
            ArrayList<TemplateGroup> items = adapter.items;
            items.add(loadedGroup);
            adapter.notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.caseId) {
            case 6:
                PaymentModeBillingActivity this$0 = (PaymentModeBillingActivity) this.receiver;
                ActivityResult result = (ActivityResult) obj;
                int i2 = PaymentModeBillingActivity.DEFAULT_CODE;
                // These Kotlin checks throw at once if the receiver or result is null, before any
                // field is read.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                int resultCode = result.getResultCode();
                // A result code of -1 is Activity.RESULT_OK, which passes success back to the
                // caller and finishes this screen.
                if (resultCode != -1) {
                    // Only a result code of 403 with data attached shows an alert; any other
                    // failure code, or 403 with no data, returns without feedback.
                    if (resultCode == 403) {
                        Intent data = result.getData();
                        if (data != null) {
                            String errorMessage = data.getStringExtra("error 2");
                            // If the error extra is missing or reads as a null string, a fixed
                            // refund notice is shown in its place.
                            if (StringUtils.isNullOrNullString(errorMessage)) {
                                PaymentModeBillingActivity.showAlert(this$0.activity, "Any amount deducted will be refunded to the customer's account within 4-5 working days");
                                return;
                            } else {
                                PaymentModeBillingActivity.showAlert(this$0.activity, errorMessage);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                this$0.setResult(-1);
                this$0.finish();
                return;
            case 7:
                Activity backgroundCategoryActivity = (BackgroundCategoryActivity) this.receiver;
                ActivityResult backgroundResult = (ActivityResult) obj;
                int i4 = BackgroundCategoryActivity.NO_VALUE;
                backgroundCategoryActivity.getClass();
                // The chosen item comes back under the key "objectModel" and is passed on to this
                // activity's caller under "backgroundModel".
                if (backgroundResult.getResultCode() == -1) {
                    Intent backgroundData = backgroundResult.getData();
                    if (backgroundData != null) {
                        DesignItem objectModel = (DesignItem) backgroundData.getSerializableExtra("objectModel");
                        Intent intent = new Intent();
                        intent.putExtra("backgroundModel", objectModel);
                        backgroundCategoryActivity.setResult(-1, intent);
                        backgroundCategoryActivity.finish();
                        // Both animations are the no-op resource, so the screen closes without a
                        // visible transition.
                        backgroundCategoryActivity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
                    }
                }
                return;
            case 8:
                StickerModelListener stickerModelListener = (StickerModelListener) this.receiver;
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = EditPosterActivity.NONE;
                Intrinsics.checkNotNullParameter(stickerModelListener, "$stickerModelListener");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Intent data2;
                // Returns early unless the result is OK and carries data; only then is the sticker
                // model handed to the listener.
                if (activityResult.getResultCode() != -1 || (data2 = activityResult.getData()) == null) {
                    return;
                }
                stickerModelListener.onStickerSelected((DesignElement) data2.getSerializableExtra("stickerModel"));
                return;
            case 21:
                StickerPanelController stickerPanelController = (StickerPanelController) this.receiver;
                ActivityResult activityResult2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(stickerPanelController, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // On an OK result the dialog is shown first, and the current canvas state is saved
                // for undo before a background thread loads the bitmap.
                if (activityResult2.getResultCode() == -1) {
                    stickerPanelController.activity.showDialog();
                    CanvasView canvasView = stickerPanelController.canvasView;
                    // The undo push is skipped when no canvas view is attached, but the loading
                    // thread still starts.
                    if (canvasView != null) {
                        canvasView.pushUndoState();
                    }
                    new Thread(new BitmapLoadTask2(stickerPanelController, 0)).start();
                    return;
                }
                return;
            case 28:
                StickerAdapter4 this$02 = (StickerAdapter4) this.receiver;
                ActivityResult activityResult3 = (ActivityResult) obj;
                this$02.getClass();
                // An OK result with data passes the "backgroundModel" extra to the adapter's
                // listener; anything else is ignored.
                if (activityResult3.getResultCode() == -1) {
                    Intent data3 = activityResult3.getData();
                    if (data3 != null) {
                        DesignItem designItem = (DesignItem) data3.getSerializableExtra("backgroundModel");
                        this$02.listener.onBackgroundSelected(designItem);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Serves any case number not listed above, so this branch assumes the receiver is
                // a StickerCategoryAdapter.
                StickerCategoryAdapter this$03 = (StickerCategoryAdapter) this.receiver;
                ActivityResult activityResult4 = (ActivityResult) obj;
                this$03.getClass();
                if (activityResult4.getResultCode() == -1) {
                    Intent data4 = activityResult4.getData();
                    if (data4 != null) {
                        DesignElement designElement = (DesignElement) data4.getSerializableExtra("stickerModel");
                        this$03.listener.onItemClick(designElement);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /** As an event of a listener set: hands the value to the listener it is given. */
    @Override
    public final void accept(Object obj) {
        // Sends the value through the same path as onDataReady, so both entry points behave alike.
        onDataReady(obj);
    }

    @Override
    public final void onDataReady(Object obj) {
        // The receiver is the listener and the argument is the view callbacks; they are notified
        // with the editor held by the listener's owner.
        EditorHost.Listener listener = (EditorHost.Listener) this.receiver;
        ViewHost.ViewCallbacks viewCallbacks = (ViewHost.ViewCallbacks) obj;
        viewCallbacks.onChanged(listener.owner.editor);
    }

    @Override
    public final void onPayloadReady(Object obj) {
        ((ImmutableList.Builder) this.receiver).add(obj);
    }

    @Override
    public final void onGranted() {
        FirstActivity firstActivity = (FirstActivity) this.receiver;
        int i2 = FirstActivity.DEFAULT_FLAG;
        firstActivity.getClass();
        // The new manager is stored on the activity before its fields are set, so the activity
        // keeps this same instance.
        InAppUpdateManager myAppUpdate = new InAppUpdateManager(firstActivity);
        firstActivity.updateManager = myAppUpdate;
        myAppUpdate.h = true;
        myAppUpdate.g = UpdateMode.IMMEDIATE;
        myAppUpdate.e = "An update has just been downloaded.";
        myAppUpdate.i();
        InAppUpdateManager updateManager2 = firstActivity.updateManager;
        updateManager2.f = "RESTART";
        updateManager2.i();
        InAppUpdateManager updateManager3 = firstActivity.updateManager;
        updateManager3.x = firstActivity;
        updateManager3.i();
        InAppUpdateManager inAppUpdateManager = updateManager3;
        Context context = inAppUpdateManager.a;
        EditorDependencies component;
        // The shared holder is created once, from the application context when there is one
        synchronized (UpdateManagerFactory.class) {
            if (UpdateManagerFactory.instance == null) {
                Context applicationContext;
                AppComponent appComponent = new AppComponent((applicationContext = context.getApplicationContext()) != null ? applicationContext : context);
                UpdateManagerFactory.instance = new EditorDependencies(appComponent);
            }
            component = UpdateManagerFactory.instance;
        }
        // The update manager comes from the shared component's provider rather than being built
        // here.
        inAppUpdateManager.c = (UpdateManager) ((Provider2) component.cropView).get();
        // Registering as a lifecycle observer lets the manager receive the activity's lifecycle
        // events.
        inAppUpdateManager.a.getLifecycle().addObserver(inAppUpdateManager);
        // The extra listener is registered only in FLEXIBLE mode; other modes skip it.
        if (inAppUpdateManager.g == UpdateMode.FLEXIBLE) {
            inAppUpdateManager.c.registerListener(inAppUpdateManager.F);
        }
        // The update-info request is asynchronous: success and failure go to the attached
        // listeners, not back to this method.
        Task task = inAppUpdateManager.c.requestUpdateInfo();
        task.addOnSuccessListener(new SuccessListener(inAppUpdateManager, false));
        task.addOnFailureListener(new TaskDispatcher(inAppUpdateManager, 22));
    }

    @Override
    public final void onTopInsetChanged(int i2) {
        ((RelativeLayout) ((TempSearchResultActivity) this.receiver).binding.topLayout).setPadding(0, i2 + 20, 0, 0);
    }

    @Override
    public final void onPremiumClick(ProductInfo productInfo) {
        BaseActivity premiumActivity = (PremiumActivity) this.receiver;
        int i2 = PremiumActivity.DEFAULT_FLAG;
        if (CraftyApp.getConfig(premiumActivity.activity) == null) {
            Intent intent = new Intent(premiumActivity.activity, SignInActivity.class);
            // The sign-in screen is launched with a callback that carries the product, so the
            // result can be tied back to the tapped item.
            premiumActivity.activity.resultLauncher.launch(intent, new app.callback.CallbackDispatcher(5, premiumActivity, productInfo));
            return;
        }
        // With a config present, payment starts at once, passing true for both flags.
        PaymentUtils.startPayment(premiumActivity.activity, productInfo, true, true);
    }

    @Override
    public final void onValueChanged(double d) {
        switch (this.caseId) {
            case 24:
                TextBgFragment textBgFragment = (TextBgFragment) this.receiver;
                TextLayer textLayer = textBgFragment.textBackground;
                // With no text layer selected, the value is dropped and nothing is redrawn.
                if (textLayer != null) {
                    textLayer.textBgModel.radius = d;
                    TextBgFragment.setDoubleText(textBgFragment.binding.label, d);
                    textBgFragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            case 25:
                GradientTextFragment gradientTextFragment = (GradientTextFragment) this.receiver;
                TextLayer textLayer2 = gradientTextFragment.textLayer;
                if (textLayer2 != null) {
                    textLayer2.gradientModel.angle = d;
                    // The angle is shown rounded, so 44.5 displays as "45", while the model keeps
                    // the full double.
                    gradientTextFragment.layoutBinding.label.setText(String.valueOf(Math.round(d)));
                    gradientTextFragment.activity.templateFragment.binding.canvasView.invalidate();
                    return;
                }
                return;
            default:
                NeonTextFragment neonTextFragment = (NeonTextFragment) this.receiver;
                TextLayer textLayer3 = neonTextFragment.textLayer;
                if (textLayer3 != null) {
                    // Alpha is stored unrounded but labelled with Math.round. For example, 37.6 is
                    // kept as is and shown as "38".
                    textLayer3.neonModel.alpha = d;
                    ((TextView) neonTextFragment.binding.label).setText(String.valueOf(Math.round(d)));
                    neonTextFragment.activity.templateFragment.binding.canvasView.invalidate();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResult(UserProfile userProfile) {
        PreviewTemplateActivity.Callback callback = (PreviewTemplateActivity.Callback) this.receiver;
        PreviewTemplateActivity previewTemplateActivity = callback.owner;
        if (userProfile != null) {
            int i2 = PreviewTemplateActivity.NO_VALUE;
            ((MaterialButton) previewTemplateActivity.binding.button).setVisibility(0);
        } else {
            // Only the hide is posted with runOnUiThread; the show sets visibility directly on the
            // calling thread.
            previewTemplateActivity.runOnUiThread(() -> ((MaterialButton) previewTemplateActivity.binding.button).setVisibility(8));
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.caseId) {
            case 12:
                SaveImageActivity saveImageActivity = (SaveImageActivity) this.receiver;
                int i2 = SaveImageActivity.DEFAULT_CODE;
                saveImageActivity.getClass();
                Intent intent = new Intent(saveImageActivity.getApplicationContext(), FixedTempListActivity.class);
                intent.putExtra("from_where", "first");
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing template list on the
                // back stack is brought forward and the screens above it are cleared.
                intent.addFlags(67108864);
                saveImageActivity.startActivity(intent);
                return;
            default:
                StickerCategoryActivity.closeWithAnimation((StickerCategoryActivity) this.receiver);
                return;
        }
    }

    @Override
    public final void onClick() {
        switch (this.caseId) {
            case 15:
                ((SubsHistoryActivity) this.receiver).finish();
                return;
            case 17:
                ((TemplateCategoryLoginListener) this.receiver).activity.finish();
                return;
            default:
                // The default branch shows a dialog and moves the pager off the page before
                // removing that page after a delay.
                ThumbnailStripController thumbnailStripController = (ThumbnailStripController) this.receiver;
                Intrinsics.checkNotNullParameter(thumbnailStripController, "this$0");
                EditPosterActivity editPosterActivity = thumbnailStripController.activity;
                editPosterActivity.showDialog();
                // The index of the page to delete is kept before the pager moves, because the move
                // changes the current item.
                int currentItem = editPosterActivity.getBinding().viewPager.getCurrentItem();
                int currentItem2 = editPosterActivity.getBinding().viewPager.getCurrentItem() + 1;
                // The pager moves to the next page, or to the previous one when the current page
                // is the last. For example, with 3 pages and page 2 current, it moves to 1 and
                // page 2 is removed.
                if (editPosterActivity.getBinding().viewPager.getCurrentItem() == editPosterActivity.getVpAdapter().fragments.size() - 1) {
                    currentItem2 = editPosterActivity.getBinding().viewPager.getCurrentItem() - 1;
                }
                editPosterActivity.getBinding().viewPager.setCurrentItem(currentItem2);
                // Removal is posted 500 ms later with the saved index, after the pager has moved
                // off that page.
                editPosterActivity.getBinding().viewPager.postDelayed(new PageRemoveTask(currentItem, 0, thumbnailStripController), 500L);
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        ResetPassActivity resetPassActivity = (ResetPassActivity) this.receiver;
        int i2 = ResetPassActivity.DEFAULT_FLAG;
        resetPassActivity.dismissDialog();
        FileUtils.showErrorMessage(resetPassActivity, e.getMessage());
    }

    /**
     * Stores the receiver and case number as given; the arguments come in the order receiver
     * first, then case number.
     */
    public CallbackDispatcher(Object obj, int i2) {
        this.caseId = i2;
        this.receiver = obj;
    }
}
