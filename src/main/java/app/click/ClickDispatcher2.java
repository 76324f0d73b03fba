/*
 * Routes clicks from many screens through one View.OnClickListener: the integer fixed at
 * construction picks one of thirty branches (cases 0 to 28 plus default), and each branch casts
 * the stored target to the type it expects. Most branches act only on that target's own fields and
 * views. They go back, start another activity for a result, swap which panel is visible, or start
 * worker threads. No state is kept between clicks beyond the two final fields. A pairing of kind
 * and target whose types don't match throws ClassCastException when the view is clicked.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.ElementSearchResultActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.MaskCropActivity;
import com.norriza.art.activities.PremiumActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.ShapeCropActivity;
import com.norriza.art.activities.StartCropActivity;
import com.norriza.art.activities.StickerActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.activities.auth.EmailLoginActivity;
import com.norriza.art.activities.auth.OtpActivity;
import com.norriza.art.activities.auth.ResetPassActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.activities.auth.SignUpActivity;

import app.access.PermissionUtils;

import app.binding.ImagePagerBinding;
import app.binding.ToolbarBinding;

import app.callbacks.PreviewTemplatePremiumListener;
import app.callbacks.ShapeCropStrongFilterRunnable;
import app.callbacks.StickerResultCallback;

import app.crop.LayerElement;
import app.crop.TextLayer;

import app.dialogs.ViewUtils;

import app.callbacks4.CallbackDispatcher;

import app.editor.AutoCreateController;
import app.editor.ImagePickerController;
import app.editor.TextPanelController;
import app.editor.ThumbnailStripController;

import app.editor.ui.EditToolsFragment;
import editorui.PanelHolder;
import editorui.SliderHolder;
import app.editor.ui.StickerTransparencyFragment;

import app.export.MultiTask;

import app.poster.fragment.FontEffectFragment;
import app.poster.fragment.FontFormatFragment;
import app.poster.fragment.FontTransparencyFragment;

import app.listeners.ListenerDispatcher;

import app.content.loader.PosterState;

import nj.CanvasMath;

import ka.ActivityLauncher;

import app.callbacks2.TaskRunner;

import app.editor.text.ColorTextFragment;
import app.editor.text.GradientTextFragment;
import app.editor.text.LiftTextFragment;
import app.editor.text.TextGlitchFragment;

import app.util.ThreadUtils;

import app.files.FileUtils;

import app.vector.FloatTripleB;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;

/**
 * Shared click listener: {@code kind} selects which action runs against {@code target}.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Branch selector read on every click: 0 to 28 choose a case, and any other value, negative or
     * above 28, falls to the default branch, which needs a LiftTextFragment target.
     */
    public final int kind;
    /**
     * Receiver of the chosen action, cast inside the branch; its runtime type must match what the
     * branch for kind expects, or the cast fails when clicked.
     */
    public final Object target;

    /**
     * Takes the target first and kind second, and checks neither, so a bad pairing only fails
     * later inside onClick.
     */
    public ClickDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int action = this.kind;
        Object source = this.target;
        switch (action) {
            case 0:
                androidx.media3.ui.PlayerControlView.SettingViewHolder holder = (androidx.media3.ui.PlayerControlView.SettingViewHolder) source;
                // RecyclerView reports -1 when the row has no adapter position, and that value
                // takes the dismiss path below.
                int position = holder.getAdapterPosition();
                // this$0 is the enclosing PlayerControlView, which owns the settings button, the
                // popup and both page adapters.
                androidx.media3.ui.PlayerControlView controlView = holder.this$0;
                View anchor = controlView.settingsButton;
                // Positions 0 and 1 pass a different page to displaySettingsWindow with the same anchor. Any other
                // position only dismisses the settings popup.
                if (position == 0) {
                    // fails fast when the anchor view is missing
                    anchor.getClass();
                    controlView.displaySettingsWindow(controlView.playbackSpeedAdapter, anchor);
                    return;
                } else if (position != 1) {
                    controlView.settingsWindow.dismiss();
                    return;
                } else {
                    anchor.getClass();
                    controlView.displaySettingsWindow(controlView.audioTrackSelectionAdapter, anchor);
                    return;
                }
            case 1:
                PaymentModeBillingActivity paymentModeBillingActivity = (PaymentModeBillingActivity) source;
                int paymentState = PaymentModeBillingActivity.DEFAULT_CODE;
                try {
                    // Opens paymentUrl in whatever app handles ACTION_VIEW; any exception from
                    // building or starting the intent, including no matching app, is caught below
                    // and shown as a message.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(paymentModeBillingActivity.paymentUrl));
                    paymentModeBillingActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    FileUtils.showMessage(paymentModeBillingActivity, "No Browser Found.");
                    return;
                }
            case 2:
                BgRemoverActivity bgRemoverActivity = (BgRemoverActivity) source;
                // Undo runs only while seekOffset is 0; any other value makes this click do
                // nothing.
                if (bgRemoverActivity.seekOffset == 0) {
                    ArrayList<Path> paths = bgRemoverActivity.allPaths;
                    int size = paths.size();
                    // Empty history means nothing to undo, so the click is ignored and the buttons
                    // are left as they are.
                    if (size != 0) {
                        // With one stroke left, this undo empties the history, so the undo button
                        // is disabled before the removal.
                        if (size == 1) {
                            ViewUtils.disableView(bgRemoverActivity.binding.undoButton);
                        }
                        // allPoints, allPaths, extraIndexes and redoIndexes act as parallel lists
                        // indexed by stroke, and the index comes from allPaths alone, so all four
                        // must be the same length. With 3 strokes, lastIndex is 2, and entry 2 of
                        // each list moves onto the end of its redo list, leaving 2 strokes with
                        // undo still enabled.
                        int lastIndex = size - 1;
                        bgRemoverActivity.erasePoints.add(bgRemoverActivity.allPoints.remove(lastIndex));
                        bgRemoverActivity.strokePaths.add(paths.remove(lastIndex));
                        bgRemoverActivity.strokeModes.add(bgRemoverActivity.extraIndexes.remove(lastIndex));
                        bgRemoverActivity.strokeWidths.add(bgRemoverActivity.redoIndexes.remove(lastIndex));
                        // Once a stroke has moved to the redo lists, redo has something to replay,
                        // so the button is turned on if it was off.
                        if (!bgRemoverActivity.binding.redoButton.isEnabled()) {
                            ViewUtils.enableView(bgRemoverActivity.binding.redoButton);
                        }
                        // Repaints only after all four lists have changed, so the canvas reflects
                        // the reduced history.
                        bgRemoverActivity.redrawCanvas(false);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                BaseActivity baseActivity = (ContactUsActivity) source;
                int contactState = ContactUsActivity.DEFAULT_STATE;
                // Asks for media permissions, with a CallbackDispatcher of kind 7 on the contact
                // screen receiving the outcome.
                PermissionUtils.requestMediaPermissions(baseActivity.activity, new CallbackDispatcher(baseActivity, 7));
                return;
            case 4:
                ElementSearchResultActivity elementSearchResultActivity = (ElementSearchResultActivity) source;
                // Repeats the search with the query already stored on the activity rather than
                // reading new input.
                elementSearchResultActivity.search(elementSearchResultActivity.query, true);
                return;
            case 5:
                FixedTempListActivity fixedTempListActivity = (FixedTempListActivity) source;
                // Reveals the create-new container on the template list screen.
                ViewUtils.show(fixedTempListActivity, fixedTempListActivity.binding.fragmentCreateNew, true);
                return;
            case 6:
                MaskCropActivity maskCropActivity = (MaskCropActivity) source;
                int maskCropState = MaskCropActivity.DEFAULT_STATE;
                // Same effect as the system back action on the mask crop screen.
                maskCropActivity.onBackPressed();
                return;
            case 7:
                PremiumActivity premiumActivity = (PremiumActivity) source;
                int premiumState = PremiumActivity.DEFAULT_STATE;
                premiumActivity.onBackPressed();
                return;
            case 8:
                PreviewTemplateActivity previewTemplateActivity = (PreviewTemplateActivity) source;
                int previewState = PreviewTemplateActivity.DEFAULT_STATE;
                // Without access, the premium screen opens for a result that
                // PreviewTemplatePremiumListener handles. With access, the template opens directly
                // and the premium screen is skipped.
                if (!ThreadUtils.hasAccess(previewTemplateActivity.activity)) {
                    Intent premiumIntent = new Intent(previewTemplateActivity, PremiumActivity.class);
                    PreviewTemplatePremiumListener premiumListener = new PreviewTemplatePremiumListener(previewTemplateActivity);
                    previewTemplateActivity.resultLauncher.launch(premiumIntent, premiumListener);
                    return;
                }
                previewTemplateActivity.openTemplate(false, true);
                return;
            case 9:
                ShapeCropActivity shapeCropActivity = (ShapeCropActivity) source;
                ((RelativeLayout) shapeCropActivity.binding.progressLayout).setVisibility(0);
                new Thread(new ShapeCropStrongFilterRunnable(shapeCropActivity, 0)).start();
                return;
            case 10:
                BaseActivity startCropActivity = (StartCropActivity) source;
                int startCropState = StartCropActivity.DEFAULT_STATE;
                startCropActivity.showDialog();
                // The dialog is shown first, then TaskRunner kind 4 does its work on a new thread
                // so the click handler returns at once.
                new Thread(new TaskRunner(startCropActivity, 4)).start();
                return;
            case 11:
                StickerActivity stickerActivity = (StickerActivity) source;
                int stickerState = StickerActivity.DEFAULT_STATE;
                // Opens element search with extra elementType set to 2, and StickerResultCallback
                // receives what the search screen returns.
                Intent searchIntent = new Intent(stickerActivity, ElementSearchResultActivity.class);
                searchIntent.putExtra("elementType", 2);
                StickerResultCallback stickerCallback = new StickerResultCallback(stickerActivity);
                stickerActivity.resultLauncher2.launch(searchIntent, stickerCallback);
                // Called right after the launch so the fade animations apply to this transition.
                stickerActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            case 12:
                TemplateCategoryActivity templateCategoryActivity = (TemplateCategoryActivity) source;
                int categoryState = TemplateCategoryActivity.DEFAULT_STATE;
                // Back navigation from the category screen.
                templateCategoryActivity.onBackPressed();
                return;
            case 13:
                BaseActivity emailLoginActivity = (EmailLoginActivity) source;
                int emailLoginState = EmailLoginActivity.DEFAULT_STATE;
                Intent resetIntent = new Intent(emailLoginActivity, ResetPassActivity.class);
                // The reset-password screen is opened for a result, but this callback ignores it.
                ActivityLauncher.ResultCallback resultCallback = result -> { };
                emailLoginActivity.resultLauncher.launch(resetIntent, resultCallback);
                return;
            case 14:
                OtpActivity otpActivity = (OtpActivity) source;
                TextView otpField = ((OtpTextView) otpActivity.binding.otpView).b;
                // The chain below reads the entered text. A null field, null text or any length
                // other than 6 falls through to the call after the block, so "12345" goes there
                // and "123456" starts verification.
                if (otpField != null) {
                    Editable text = otpField.getEditableText();
                    if (text != null) {
                        String enteredOtp = text.toString();
                        if (enteredOtp != null && enteredOtp.length() == 6) {
                            // The dialog is shown before the worker thread starts, covering the
                            // time verification takes.
                            otpActivity.showDialog();
                            PosterState posterState = otpActivity.posterState;
                            String mobileNo = otpActivity.email;
                            // The code sent comes from getOtp(), separate from the text whose
                            // length was checked above.
                            String otpText = ((OtpTextView) otpActivity.binding.otpView).getOtp();
                            app.callbacks2.CallbackDispatcher otpCallback = new app.callbacks2.CallbackDispatcher(otpActivity, 18);
                            // ready is cleared on the UI thread before start(), and Thread.start
                            // makes that write visible to the new thread.
                            posterState.ready = false;
                            // MultiTask mode 1 gets the stored email value as its second argument
                            // and reports through CallbackDispatcher kind 18 on the OTP screen.
                            new Thread(new MultiTask(posterState, mobileNo, otpText, otpCallback, 1)).start();
                            return;
                        }
                    }
                }
                ((OtpTextView) otpActivity.binding.otpView).b();
                return;
            case 15:
                BaseActivity signInActivity = (SignInActivity) source;
                int signInState = SignInActivity.DEFAULT_STATE;
                Intent loginIntent = new Intent(signInActivity, EmailLoginActivity.class);
                CallbackDispatcher loginCallback = new CallbackDispatcher(signInActivity, 17);
                // The sign-in result is passed through ListenerDispatcher kind 28, which wraps
                // CallbackDispatcher kind 17 on the sign-in screen.
                ListenerDispatcher loginListener = new ListenerDispatcher(loginCallback, 28);
                signInActivity.resultLauncher.launch(loginIntent, loginListener);
                return;
            case 16:
                Activity signUpActivity = (SignUpActivity) source;
                int signUpState = SignUpActivity.DEFAULT_STATE;
                // Closes the sign-up screen.
                signUpActivity.finish();
                return;
            case 17:
                AutoCreateController autoCreateController = (AutoCreateController) source;
                ImagePagerBinding imagePagerBinding = autoCreateController.container;
                // 0 is View.VISIBLE and 8 is View.GONE. The container is hidden and the preview
                // resumes only if it was showing, so a second click does nothing. The listener
                // must be a PreviewTemplateActivity or the cast fails.
                if (imagePagerBinding.rootView.getVisibility() == 0) {
                    imagePagerBinding.rootView.setVisibility(8);
                    ((PreviewTemplateActivity) autoCreateController.listener).resumePreview();
                    return;
                }
                return;
            case 18:
                ImagePickerController imagePickerController = (ImagePickerController) source;
                ToolbarBinding toolbarBinding = imagePickerController.binding;
                RelativeLayout pickerLayout = toolbarBinding.pickerLayout;
                EditPosterActivity editPosterActivity = imagePickerController.activity;
                // Swaps the image picker strip back out for the normal toolbar.
                ViewUtils.hideView(editPosterActivity, pickerLayout, true);
                ViewUtils.showView(editPosterActivity, toolbarBinding.toolbarLayout, true);
                return;
            case 19:
                ThumbnailStripController thumbnailStripController = (ThumbnailStripController) source;
                // The check uses size minus one: with 10 pages, 9 passes and addPage runs; with
                // 11, 10 fails and only the message appears.
                if (thumbnailStripController.adapter.pages.size() - 1 >= 10) {
                    FileUtils.showMessage(thumbnailStripController.activity, "Limit Exceeded");
                    return;
                } else {
                    thumbnailStripController.addPage(true);
                    return;
                }
            case 20:
                PanelHolder panelHolder = (PanelHolder) source;
                // Closes the panel and returns to the tools row.
                ViewUtils.hideView(panelHolder.activity, panelHolder.binding.panelLayout, true);
                ViewUtils.showView(panelHolder.activity, panelHolder.binding.toolsLayout, true);
                return;
            case 21:
                SliderHolder sliderHolder = (SliderHolder) source;
                // Same swap as the panel case, but for the slider layout.
                ViewUtils.hideView(sliderHolder.activity, sliderHolder.binding.sliderLayout, true);
                ViewUtils.showView(sliderHolder.activity, sliderHolder.binding.toolsLayout, true);
                return;
            case 22:
                EditToolsFragment editToolsFragment = (EditToolsFragment) source;
                LayerElement layerElement = editToolsFragment.sticker;
                // With no selected sticker, the click does nothing.
                if (layerElement != null) {
                    // CanvasMath works out offsets for the sticker against the canvas view, and
                    // only x is used, negated as a vertical move. If x is 40, the sticker moves 0
                    // horizontally and -40 vertically, and then the visibility flags are
                    // refreshed.
                    FloatTripleB stickerOffset = CanvasMath.topBottomOffsets(layerElement, editToolsFragment.activity.templateFragment.binding.canvasView);
                    editToolsFragment.activity.templateFragment.binding.canvasView.moveStickerBy(0.0f, stickerOffset.x * -1.0f);
                    editToolsFragment.postVisibilityUpdate(true, false, false, false, false, false);
                    return;
                }
                return;
            case 23:
                StickerTransparencyFragment stickerTransparencyFragment = (StickerTransparencyFragment) source;
                // Closes the transparency container and shows the sticker panel scroll again.
                ViewUtils.hideView(stickerTransparencyFragment.activity, stickerTransparencyFragment.state.transparencyContainer, true);
                ViewUtils.showView(stickerTransparencyFragment.activity, stickerTransparencyFragment.state.panelScroll, true);
                return;
            case 24:
                FontFormatFragment fontFormatFragment = (FontFormatFragment) source;
                TextLayer textLayer = fontFormatFragment.editItem;
                if (textLayer != null) {
                    // Applies option 5 to the text layer on the canvas, then refreshes the nudge
                    // buttons to match; with no text layer nothing happens.
                    textLayer.applyOption(fontFormatFragment.activity.templateFragment.binding.canvasView, 5);
                    fontFormatFragment.updateNudgeButtons();
                    return;
                }
                return;
            case 25:
                FontTransparencyFragment fontTransparencyFragment = (FontTransparencyFragment) source;
                // Closes the text transparency frame and returns to the horizontal text tool row.
                ViewUtils.hideView(fontTransparencyFragment.activity, fontTransparencyFragment.editorState.frameTextTransContainer, true);
                ViewUtils.showView(fontTransparencyFragment.activity, fontTransparencyFragment.editorState.txtHorizontalView, true);
                return;
            case 26:
                TextGlitchFragment textGlitchFragment = (TextGlitchFragment) source;
                // Hides the effect container and shows the horizontal text tools.
                ViewUtils.hideView(textGlitchFragment.activity, textGlitchFragment.panelBinding.frameTextEffectContainer, true);
                ViewUtils.showView(textGlitchFragment.activity, textGlitchFragment.panelBinding.txtHorizontalView, true);
                return;
            case 27:
                GradientTextFragment gradientTextFragment = (GradientTextFragment) source;
                // Both layouts are cast to RelativeLayout for the hide and show helpers, which
                // throws if the bound views are another type.
                ViewUtils.hideView(gradientTextFragment.activity, (RelativeLayout) gradientTextFragment.layoutBinding.gradientLayout, true);
                ViewUtils.showView(gradientTextFragment.activity, (RelativeLayout) gradientTextFragment.layoutBinding.textToolsMenu, true);
                return;
            case 28:
                ColorTextFragment colorTextFragment = (ColorTextFragment) source;
                // Same effect-container to tool-row swap, through the color fragment's editor
                // binding.
                ViewUtils.hideView(colorTextFragment.activity, colorTextFragment.editor.frameTextEffectContainer, true);
                ViewUtils.showView(colorTextFragment.activity, colorTextFragment.editor.txtHorizontalView, true);
                return;
            default:
                LiftTextFragment liftTextFragment = (LiftTextFragment) source;
                // Unlike the cases above, the views toggled here belong to the shadow panel of the
                // activity's text controller, not to the lift fragment's own binding.
                TextPanelController textPanelController = liftTextFragment.activity.getTextController();
                EditPosterActivity editorActivity = liftTextFragment.activity;
                FontEffectFragment fontEffectFragment = textPanelController.shadowPanel;
                ViewUtils.hideView(editorActivity, fontEffectFragment.binding.frameTextLiftContainer, true);
                ViewUtils.showView(liftTextFragment.activity, fontEffectFragment.binding.loutTextEffectContainer, true);
                return;
        }
    }
}
