/*
 * Implements many unrelated callback interfaces in one class: each instance pairs a target object
 * with an integer kind. Methods that serve several screens switch on kind, cast the object (and
 * often the argument) to the expected type, and act on it. Methods that serve a single screen
 * ignore kind and always cast object to one type. The kind and object passed to the constructor
 * must therefore match the interface the instance is registered under, otherwise the cast throws
 * ClassCastException when the callback fires. Activity results are acted on only when the result
 * code is -1, the platform's RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.NotificationActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.ShapeCropActivity;
import com.norriza.art.activities.StickerCategoryActivity;
import com.norriza.art.activities.SubsHistoryActivity;
import com.norriza.art.activities.TempHistoryActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.activities.auth.EmailLoginActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.views.TwoSideSeekBar;
import com.norriza.editor.PuzzleViewActivity;
import com.google.android.gms.tasks.OnFailureListener;

import app.content.loader.UserState;
import app.ads.InterstitialAdManager;
import app.analytics.AnalyticsCallback;
import app.bridge.ResultCallbackBridge;
import app.callbacks.ActivityTask;
import app.callbacks.PremiumPurchaseCallback;
import app.callbacks.TemplateCategoryListener;
import app.dialogs.DialogUtils;
import app.crop.TextLayer;
import app.editor.model.PageLayer;
import app.editor.model.TextFormat;
import app.events.Listenable;
import app.poster.fragment.FontFormatFragment;
import app.ime.ContentCommitListener;
import app.ime.ImeContent;
import ka.ActivityLauncher;
import app.media.Selection;
import app.model.DesignElement;
import app.model.TemplateDesign;
import app.editor.ImagePickerController;
import app.playback.MediaPlayerApi;
import app.playback.PlaybackDeviceInfo;
import app.playback.PlaybackMetadata;
import app.player.DataSource;
import app.player.PlaybackState;
import app.premium.PremiumStatus;
import app.model2.UserProfile;
import app.results.ActivityResultHelper;
import app.listeners.ConfirmCallback2;
import app.listeners.StickerModelListener;
import app.editor.text.LiftTextFragment;
import app.editor.text.TextColorFragment;
import app.editor.text.TextEchoFragment;
import app.editor.text.TextStrokeFragment;
import app.editor.text.TextShadowFragment;
import app.files.FileUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared callback implementation; {@code kind} selects which handler runs for {@code object}.
 */
public final class CallbackAdapter implements ContentCommitListener, Listenable.Listener, DataSource.DataListener, Selection.Callback, ActivityResultCallback, ActivityLauncher.ResultCallback,
        StickerModelListener, ConfirmCallback2, InterstitialAdManager.OnAdLoadedListener,
        OnFailureListener, UserState.UserCallback, SegmentedButtonGroup.b_2, TwoSideSeekBar.ValueChangeListener {

    /**
     * Selects the branch in onActivityResult, invoke, onValueChanged and onClick; it is ignored by
     * the other callbacks. A value no case names falls to each switch's default branch.
     */
    public final int kind;
    /**
     * Target the handlers cast and act on; its required type depends on kind and on which callback
     * is invoked.
     */
    public final Object object;

    /**
     * Both fields are final, so one instance keeps a single target and behaviour for its whole
     * life.
     */
    public CallbackAdapter(Object object, int kind) {
        this.kind = kind;
        this.object = object;
    }

    /**
     * Ignores kind: the object must be an EditPosterActivity whenever this adapter is used as a
     * sticker listener.
     */
    @Override
    public void onStickerSelected(DesignElement stickerModel) {
        EditPosterActivity activity = (EditPosterActivity) object;
        activity.addImageSticker(stickerModel);
    }

    /**
     * Also reached through onResult, so launcher results and activity results share this dispatch.
     */
    @Override
    public void onActivityResult(Object value) {
        switch (kind) {
            case 8: {
                // A null helper callback means the result is dropped silently.
                ActivityResultHelper.Callback callback = ((ActivityResultHelper) object).callback;
                if (callback != null) {
                    ((ResultCallbackBridge) callback).deliver(value);
                }
                return;
            }

            case 9: {
                // The result must be RESULT_OK with non-null data. The progress dialog is shown on
                // the UI thread before the background ActivityTask starts, and the three empty
                // references are handed to that task.
                BaseActivity activity = (ContactUsActivity) object;
                ActivityResult result = (ActivityResult) value;
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null) {
                    AtomicReference reference = new AtomicReference<>();
                    AtomicReference reference1 = new AtomicReference<>();
                    AtomicReference reference2 = new AtomicReference<>();
                    activity.showDialog();
                    new Thread(new ActivityTask(activity, data, reference1, reference2, reference, 0)).start();
                }
                return;
            }

            case 11: {
                // The result value is ignored: any result, including a cancel, opens the template
                // list.
                FirstActivity activity = (FirstActivity) object;
                activity.openTempList();
                return;
            }

            case 12: {
                Context context = (FixedTempListActivity) object;
                ActivityResult result = (ActivityResult) value;
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        // The selected paths are passed on under a different extra key, and an
                        // absent list is forwarded as null.
                        ArrayList<String> selected = data.getStringArrayListExtra("selector_results");
                        Intent intent = new Intent(context, PuzzleViewActivity.class);
                        intent.putStringArrayListExtra("KEY_DATA_RESULT", selected);
                        context.startActivity(intent);
                    }
                }
                return;
            }

            case 14: {
                PremiumPurchaseCallback callback = (PremiumPurchaseCallback) object;
                PreviewTemplateActivity activity = callback.activity;
                // The result value is ignored. A premium user opens the template directly; a user
                // with no pending reward is offered a watch dialog, whose callback reuses the same
                // PremiumPurchaseCallback with kind 6; when a reward is pending, nothing happens.
                if (PremiumStatus.isPremium(activity.activity)) {
                    activity.openTemplate(false, false);
                } else if (!PremiumStatus.isRewardPending(activity.activity)) {
                    DialogUtils.showWatchAlertDialog(activity.activity, "Premium Template", "Click \"Watch\" to unlock the template.", new DialogCallbackAdapter(callback, 6));
                }
                return;
            }

            case 15: {
                BaseActivity activity = (ShapeCropActivity) object;
                ActivityResult result = (ActivityResult) value;
                if (result.getResultCode() == -1) {
                    // Only RESULT_OK triggers the work; the dialog is shown before the background
                    // thread starts, and the returned intent data is not read.
                    activity.activity.showDialog();
                    new Thread(new androidx.activity.d_2(activity, 7)).start();
                }
                return;
            }

            case 16: {
                Activity activity = (StickerCategoryActivity) object;
                ActivityResult result = (ActivityResult) value;
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        // The picked sticker is returned to this activity's own caller under the
                        // key "stickerModel", and the animation override suppresses the close
                        // transition.
                        DesignElement stickerModel = (DesignElement) data.getSerializableExtra("objectModel");
                        Intent intent = new Intent();
                        intent.putExtra("stickerModel", stickerModel);
                        activity.setResult(-1, intent);
                        activity.finish();
                        activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
                    }
                }
                return;
            }

            case 20: {
                TemplateCategoryListener listener = (TemplateCategoryListener) object;
                ActivityResult result = (ActivityResult) value;
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        TemplateCategoryActivity category = listener.activity;
                        // useRef 1 returns the chosen design to the caller; any other mode opens
                        // the template here.
                        if (category.useRef == 1) {
                            PageLayer design = (PageLayer) data.getSerializableExtra("design");
                            Intent intent = new Intent();
                            intent.putExtra("design", design);
                            category.setResult(-1, intent);
                            category.finish();
                        } else {
                            category.openTemplate((TemplateDesign) data.getSerializableExtra("templateModel"));
                        }
                    }
                }
                return;
            }

            // Every kind not listed above lands here, so the object must be an
            // ImagePickerController; the first argument 0 and the flag true are passed unchanged
            // on each pick.
            default: {
                ImagePickerController controller = (ImagePickerController) object;
                ActivityResult result = (ActivityResult) value;
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        controller.onPictureChosen(0, data.getStringExtra("selector_results"), true);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onResult(Object value) {
        // Same kind dispatch as onActivityResult, with the value passed through unchanged.
        onActivityResult(value);
    }

    @Override
    public void invoke(Object listener) {
        // The object holds the value to report, and the listener argument receives it.
        switch (kind) {
            case 2: {
                PlaybackState state = (PlaybackState) object;
                MediaPlayerApi.Listener playerListener = (MediaPlayerApi.Listener) listener;
                playerListener.onPlaybackErrorChanged(state.error);
                return;
            }

            case 4: {
                PlaybackMetadata metadata = (PlaybackMetadata) object;
                MediaPlayerApi.Listener playerListener = (MediaPlayerApi.Listener) listener;
                playerListener.onMetadataChanged(metadata);
                return;
            }

            case 5: {
                PlaybackDeviceInfo deviceInfo = (PlaybackDeviceInfo) object;
                ((MediaPlayerApi.Listener) listener).onDeviceInfoChanged(deviceInfo);
                return;
            }

            // Ignores object entirely and only signals release to the listener.
            default:
                ((AnalyticsCallback) listener).onReleased();
                return;
        }
    }

    @Override
    public void d(int position) {
        FontFormatFragment fragment = (FontFormatFragment) object;
        TextLayer editItem = fragment.editItem;
        // Skips reselecting the current alignment, so no redundant undo entry is pushed. The undo
        // state is saved before the format is changed, so undo restores the old alignment.
        if (editItem != null && editItem.getLayer().format.alignPos != position) {
            fragment.activity.templateFragment.binding.canvasView.pushUndoState();
            TextFormat textItem = fragment.editItem.getLayer().format;
            textItem.alignPos = position;
            // 0 = normal, 1 = center, anything else = opposite
            textItem.alignment2 = position != 0 ? position != 1 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER
                    : Layout.Alignment.ALIGN_NORMAL;
            // The canvas is redrawn after both fields are updated so it renders the new alignment.
            fragment.activity.templateFragment.binding.canvasView.invalidate();
            fragment.updateNudgeButtons();
        }
    }

    @Override
    public boolean onCommitContent(ImeContent infoParam, int flags, Bundle opts) {
        View view = (View) object;
        // The permission step needs API 25 or later; older devices skip it even when flags request
        // it.
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // When bit 0 of flags is set, a failed permission request logs a warning and returns false
        // without inserting anything.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                infoParam.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable info = (Parcelable) infoParam.impl.unwrap();
            // The caller's bundle is copied rather than modified before the content info is added
            // to it.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ImeContent.Impl impl = infoParam.impl;
        // The clip holds one item built from the content URI, described by the IME content's
        // description.
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        ContentPayload.Builder builder;
        // From API 31 the platform builder is used; earlier versions fill the compat builder's
        // fields directly with the same clip and source.
        if (sdk >= 31) {
            builder = new ContentPayload.PlatformBuilder(clipData, 2);
        } else {
            ContentPayload.CompatBuilder compatBuilder = new ContentPayload.CompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(opts);
        // Reports the content as handled only when performReceiveContent returns null; any
        // non-null return yields false.
        if (ViewContentHelper.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onUserLoaded(UserProfile profile) {
        // The loading dialog is dismissed before either branch, so it closes on both success and
        // failure.
        SignInActivity activity = (SignInActivity) object;
        activity.dismissDialog();

        if (profile != null) {
            Intent intent = new Intent();
            // The extra key is looked up at runtime from the helper, and the user's uid is
            // returned to the caller with RESULT_OK.
            intent.putExtra(activity.helper.getPrefValue("param_78"), profile.uid);
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            FileUtils.showToast(activity, "Something went wrong!");
        }
    }

    @Override
    public void onValueChanged(double doubleValue) {
        switch (kind) {
            case 27: {
                TextColorFragment fragment = (TextColorFragment) object;
                TextLayer editItem = fragment.selectedItem;
                if (editItem != null) {
                    // Example: slider 37 stores glow size 3.7 and the label shows Math.round(3.7 *
                    // 10) = 37.
                    double scaled = doubleValue / 10.0;
                    editItem.glowModel.size = scaled;
                    ((TextView) fragment.viewBinding.glowAlphaText).setText(String.valueOf(Math.round(scaled * 10.0)));
                    fragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            }

            case 28: {
                TextShadowFragment fragment = (TextShadowFragment) object;
                TextLayer editItem = fragment.selectedItem;
                if (editItem != null) {
                    // Same scaling as glow: slider 12 stores shadow radius 1.2 and shows 12.
                    double scaled = doubleValue / 10.0;
                    editItem.shadowModel.radius = scaled;
                    ((TextView) fragment.shadowBinding.labelOne).setText(String.valueOf(Math.round(scaled * 10.0)));
                    fragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            }

            case 25: {
                TextEchoFragment fragment = (TextEchoFragment) object;
                TextLayer editItem = fragment.textItem;
                if (editItem != null) {
                    // Echo offset and lift intensity (case 26) are stored unscaled, unlike the
                    // other styles.
                    editItem.echoModel.topOffset = doubleValue;
                    fragment.echoLayoutBinding.offsetText.setText(String.valueOf(Math.round(doubleValue)));
                    fragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            }

            case 26: {
                LiftTextFragment fragment = (LiftTextFragment) object;
                TextLayer editItem = fragment.textLayer;
                if (editItem != null) {
                    editItem.liftModel.thickness = doubleValue;
                    // The label formatting is left to LiftTextFragment.showValue.
                    LiftTextFragment.showValue(fragment.binding.causeText, doubleValue);
                    fragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            }

            default: {
                // Every kind other than 25 to 28 is treated as the stroke control.
                TextStrokeFragment fragment = (TextStrokeFragment) object;
                TextLayer editItem = fragment.textItem;
                if (editItem != null) {
                    // Example: slider 5 stores stroke value 0.5, and showValue receives 5.0 back.
                    double scaled = doubleValue / 10.0;
                    editItem.strokeModel.top = scaled;
                    TextStrokeFragment.showValue(fragment.strokeLayoutBinding.glowBlurText, scaled * 10.0);
                    fragment.activity.templateFragment.binding.canvasView.invalidate();
                }
                return;
            }
        }
    }

    @Override
    public void onAdLoaded() {
        // Ignores kind; the object must be a SubsHistoryActivity, which is closed through its
        // static helper once the ad reports loaded.
        SubsHistoryActivity.finishActivity((SubsHistoryActivity) object);
    }

    @Override
    public void onClick() {
        // Each branch only closes its screen: kind 13 finishes the activity enclosing the load
        // callback, kind 18 the history screen, and all others a TemplateCategoryActivity.
        switch (kind) {
            case 13: {
                ((NotificationActivity.LoadCallback) object).outer.finish();
                return;
            }

            case 18: {
                ((TempHistoryActivity) object).finish();
                return;
            }

            default: {
                ((TemplateCategoryActivity) object).finish();
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception exceptionParam) {
        BaseActivity activity = (EmailLoginActivity) object;
        CraftyApp.resetState(activity.activity);
        activity.dismissDialog();
        FileUtils.showToast(activity, "Wrong password.");
    }
}
