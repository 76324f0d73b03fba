/*
 * Routes one View.OnClickListener type to many click handlers. Each instance pairs a target object
 * with an integer action, and onClick switches on that action, casts the target to the type that
 * case expects and calls into it. The cases cover activity navigation and returning results, phone
 * sign-in and OTP checks through Firebase Auth, panel swaps in the text-effect editors, text and
 * sticker edits on the poster canvas, and retry or add-page taps in list adapters. The action
 * given to the constructor must match the target's runtime type, or the cast in onClick throws
 * ClassCastException. Action values outside 0 to 28 fall through to the OrderListActivity case.
 */
package app.click;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.ColorPickActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.ElementSearchResultActivity;
import com.norriza.art.activities.PreviewVideoTemplateActivity;
import com.norriza.art.activities.SaveImageActivity;
import com.norriza.art.activities.ShapeCropActivity;
import com.norriza.art.activities.StickerCategoryActivity;
import com.norriza.art.activities.TempHistoryActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.customorder.activities.OrderListActivity;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import in.aabhasjindal.otptextview.OtpTextView;

import app.callbacks.BackgroundActivityListener;
import app.callbacks.FixedTempItemListener;
import app.callbacks2.TaskRunner;
import app.callbacks4.CallbackDispatcher2;
import app.callbacks4.MultiCallback;
import app.listeners.ListenerDispatcher;
import app.auth.flow.PhoneOtpHelper;
import app.binding.InputFormHolder;
import app.poster.fragment.FontEffectFragment;
import app.poster.fragment.FontFormatFragment;
import app.poster.fragment.StickerArrangeFragment;
import app.editor.TextPanelController;
import app.crop.TextLayer;
import app.vector.FloatTripleB;
import app.editor.text.ColorTextFragment;
import app.editor.text.ElementStyleListener;
import app.editor.text.GradientTextFragment;
import app.editor.text.HollowTextFragment;
import app.editor.text.NeonTextFragment;
import app.editor.text.TextBgFragment;
import app.editor.text.TextColorFragment;
import app.editor.text.TextEchoFragment;
import app.editor.text.TextGlitchNoOpListener;
import app.editor.text.TextStrokeFragment;
import app.adapter.ColorAdapter2;
import app.adapter.PagesAdapter;
import app.adapter.StickerAdapter;
import app.adapter.StickerAdapter2;
import app.adapter.StickerAdapter3;
import app.adapter.TemplateListAdapter;
import app.adapter.TemplateSectionAdapter;
import app.dialogs.ViewUtils;
import app.files.FileUtils;
import app.util.ThreadUtils;
import nj.CanvasMath;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Both fields are final, so one instance always runs the same case against the same target.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick: 0 to 28 pick a listed case and any other value takes the
     * default branch.
     */
    public final int action;
    /**
     * Receiver of the click; its runtime class must be the one the chosen case casts to.
     */
    public final Object target;

    public ActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // The action id selects which click handler runs for the wrapped target.
    @Override
    public final void onClick(View view) {
        int i = action;
        Object target = this.target;
        switch (i) {
            case 0:
                // Forwards the tap to the player's full-screen button handler.
                androidx.media3.ui.PlayerControlView.onFullScreenButtonClicked((androidx.media3.ui.PlayerControlView) target);
                return;
            case 1:
                PaymentModeBillingActivity paymentModeBillingActivity = (PaymentModeBillingActivity) target;
                // Starts payment by passing the "stripe" mode string to the billing activity.
                paymentModeBillingActivity.launchPayment("stripe");
                return;
            case 2:
                BackgroundActivity backgroundActivity = (BackgroundActivity) target;
                // Opens element search with elementType 1, and the result comes back through a
                // BackgroundActivityListener bound to the same activity.
                Intent intent = new Intent(backgroundActivity, ElementSearchResultActivity.class);
                intent.putExtra("elementType", 1);
                BackgroundActivityListener backgroundActivityListener = new BackgroundActivityListener(backgroundActivity);
                backgroundActivity.launcher.launch(intent, backgroundActivityListener);
                // The fade animations are set right after the launch so they apply to this
                // transition.
                backgroundActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            case 3:
                BgRemoverActivity bgRemoverActivity = (BgRemoverActivity) target;
                // Draw mode is reset and the progress dialog shown before the TaskRunner thread
                // starts, so the dialog is up while that work runs off the main thread.
                bgRemoverActivity.resetToDrawMode();
                bgRemoverActivity.showDialog();
                new Thread(new TaskRunner(bgRemoverActivity, 2)).start();
                return;
            case 4:
                ColorPickActivity colorPickActivity = (ColorPickActivity) target;
                Intent intent2 = new Intent();
                // Returns the picked color, how it was picked and the item position to the caller;
                // -1 is Activity.RESULT_OK, and finish() closes the picker right after.
                intent2.putExtra("color", colorPickActivity.selectedColor);
                intent2.putExtra("way", colorPickActivity.pickWay);
                intent2.putExtra("position", colorPickActivity.position);
                colorPickActivity.setResult(-1, intent2);
                colorPickActivity.finish();
                return;
            case 5:
                PreviewVideoTemplateActivity previewVideoTemplateActivity = (PreviewVideoTemplateActivity) target;
                // Cases 5, 7, 8 and 9 all route the button to the activity's own onBackPressed.
                previewVideoTemplateActivity.onBackPressed();
                return;
            case 6:
                BaseActivity saveImageActivity = (SaveImageActivity) target;
                // Hands the save step to ThreadUtils.execute with the activity, wrapped in a
                // ListenerDispatcher bound to this activity.
                ThreadUtils.execute(saveImageActivity.activity, new ListenerDispatcher(saveImageActivity, 7));
                return;
            case 7:
                ShapeCropActivity shapeCropActivity = (ShapeCropActivity) target;
                shapeCropActivity.onBackPressed();
                return;
            case 8:
                StickerCategoryActivity stickerCategoryActivity = (StickerCategoryActivity) target;
                stickerCategoryActivity.onBackPressed();
                return;
            case 9:
                TempHistoryActivity tempHistoryActivity = (TempHistoryActivity) target;
                tempHistoryActivity.onBackPressed();
                return;
            case 10:
                PhoneOtpHelper phoneOtpHelper = (PhoneOtpHelper) target;
                InputFormHolder inputFormHolder = phoneOtpHelper.views;
                // Reads the OTP view's text field to check the length before the OTP itself is
                // fetched.
                TextView otpInput = ((OtpTextView) inputFormHolder.contentGroup).b;
                Editable editableText;
                String code;
                // The OTP is only submitted once all six digits are entered.
                boolean isComplete = true;
                // Any null along this chain counts as incomplete, as does any length other than
                // six, so "12345" or "1234567" never reach sign-in.
                if (otpInput == null || (editableText = otpInput.getEditableText()) == null
                        || (code = editableText.toString()) == null || code.length() != 6) {
                    isComplete = false;
                }
                OtpTextView otpTextView2 = (OtpTextView) inputFormHolder.contentGroup;
                if (isComplete) {
                    String otp = otpTextView2.getOtp();
                    BaseActivity baseActivity = phoneOtpHelper.activity;
                    baseActivity.showDialog();
                    // Pairs the helper's stored verificationId with the entered code. The progress
                    // dialog is shown first, and the sign-in result arrives in a MultiCallback
                    // registered against the activity.
                    PhoneAuthCredential phoneAuthCredential = PhoneAuthProvider.getCredential(phoneOtpHelper.verificationId, otp);
                    phoneOtpHelper.auth.signInWithCredential(phoneAuthCredential).addOnCompleteListener(baseActivity, new MultiCallback(phoneOtpHelper, 14));
                    return;
                }
                // An incomplete code skips sign-in and only calls the OTP view's b().
                otpTextView2.b();
                return;
            case 11:
                SignInActivity signInActivity = (SignInActivity) target;
                // The country code picker validates the full number before any request is sent; an
                // invalid number only sets an error on the phone input.
                if (signInActivity.binding.countryCodePicker.isValidFullNumber()) {
                    PhoneOtpHelper phoneOtpHelper2 = signInActivity.otpHelper;
                    String fullNumberWithPlus = signInActivity.binding.countryCodePicker.getFullNumberWithPlus();
                    // The typed number is stored with spaces removed, so "98 76 54" becomes
                    // "987654".
                    phoneOtpHelper2.pendingCode = phoneOtpHelper2.layoutHolder.phoneInput.getEditableText().toString().replace(" ", "");
                    BaseActivity baseActivity2 = phoneOtpHelper2.activity;
                    baseActivity2.showDialog();
                    phoneOtpHelper2.phoneNumber = fullNumberWithPlus;
                    // Builds the Firebase options from the full number with its plus sign, the
                    // helper's timeout in milliseconds, the activity and the helper's callbacks.
                    // verifyPhoneNumber then reports progress through those callbacks.
                    PhoneAuthOptions options = PhoneAuthOptions.newBuilder(phoneOtpHelper2.auth).setPhoneNumber(fullNumberWithPlus).setTimeout(phoneOtpHelper2.timeoutMillis, TimeUnit.MILLISECONDS).setActivity(baseActivity2).setCallbacks(phoneOtpHelper2.callbacks).build();
                    PhoneAuthProvider.verifyPhoneNumber(options);
                    return;
                }
                signInActivity.binding.phoneInput.setError("Number is invalid");
                return;
            case 12:
                FontFormatFragment fontFormatFragment = (FontFormatFragment) target;
                TextLayer textLayer = fontFormatFragment.editItem;
                // Nothing happens when no text layer is being edited.
                if (textLayer != null) {
                    // Applies option 2 to the layer against the template canvas, then refreshes
                    // the nudge buttons to match.
                    textLayer.applyOption(fontFormatFragment.activity.templateFragment.binding.canvasView, 2);
                    fontFormatFragment.updateNudgeButtons();
                    return;
                }
                return;
            case 13:
                StickerArrangeFragment stickerArrangeFragment = (StickerArrangeFragment) target;
                TextLayer textLayer2 = stickerArrangeFragment.editItem;
                if (textLayer2 != null) {
                    FloatTripleB floatTripleB = CanvasMath.topBottomOffsets(textLayer2, stickerArrangeFragment.activity.templateFragment.binding.canvasView);
                    // Moves the sticker only vertically, by the negated x of the computed offsets;
                    // with x = 40 the call is moveStickerBy(0, -40).
                    stickerArrangeFragment.activity.templateFragment.binding.canvasView.moveStickerBy(0.0f, floatTripleB.x * (-1.0f));
                    // Only the first of the six button flags is set here.
                    stickerArrangeFragment.updateButtons(true, false, false, false, false, false);
                    return;
                }
                return;
            case 14:
                TextBgFragment textBgFragment = (TextBgFragment) target;
                // Cases 14 to 21 each swap two panels with ViewUtils, hiding one container and
                // showing its counterpart, both with the same true flag.
                ViewUtils.hidePanel(textBgFragment.activity, textBgFragment.controller.frameTextEffectContainer, true);
                ViewUtils.showPanel(textBgFragment.activity, textBgFragment.controller.txtHorizontalView, true);
                return;
            case 15:
                TextEchoFragment textEchoFragment = (TextEchoFragment) target;
                ViewUtils.hidePanel(textEchoFragment.activity, textEchoFragment.echoLayoutBinding.effectLayout, true);
                ViewUtils.showPanel(textEchoFragment.activity, textEchoFragment.echoLayoutBinding.optionsLayout, true);
                return;
            case 16:
                HollowTextFragment hollowTextFragment = (HollowTextFragment) target;
                TextPanelController textController = hollowTextFragment.activity.getTextController();
                EditPosterActivity editPosterActivity = hollowTextFragment.activity;
                FontEffectFragment fontEffectFragment = textController.shadowPanel;
                ViewUtils.hidePanel(editPosterActivity, fontEffectFragment.binding.frameTextHollowContainer, true);
                ViewUtils.showPanel(hollowTextFragment.activity, fontEffectFragment.binding.loutTextEffectContainer, true);
                return;
            case 17:
                ColorTextFragment colorTextFragment = (ColorTextFragment) target;
                ViewUtils.hidePanel(colorTextFragment.activity, colorTextFragment.editor.frameTextEffectContainer, true);
                ViewUtils.showPanel(colorTextFragment.activity, colorTextFragment.editor.txtHorizontalView, true);
                return;
            case 18:
                NeonTextFragment neonTextFragment = (NeonTextFragment) target;
                TextPanelController textController2 = neonTextFragment.activity.getTextController();
                EditPosterActivity editPosterActivity2 = neonTextFragment.activity;
                FontEffectFragment fontEffectFragment2 = textController2.shadowPanel;
                ViewUtils.hidePanel(editPosterActivity2, fontEffectFragment2.binding.frameTextNeonContainer, true);
                ViewUtils.showPanel(neonTextFragment.activity, fontEffectFragment2.binding.loutTextEffectContainer, true);
                return;
            case 19:
                TextColorFragment textColorFragment = (TextColorFragment) target;
                ViewUtils.hidePanel(textColorFragment.activity, textColorFragment.viewBinding.colorLayout, true);
                ViewUtils.showPanel(textColorFragment.activity, (RelativeLayout) textColorFragment.viewBinding.controlLayout, true);
                return;
            case 20:
                ElementStyleListener elementStyleListener = (ElementStyleListener) target;
                ViewUtils.hidePanel(elementStyleListener.activity, elementStyleListener.binding.optionsLayout, true);
                ViewUtils.showPanel(elementStyleListener.activity, elementStyleListener.binding.effectLayout, true);
                return;
            case 21:
                TextStrokeFragment textStrokeFragment = (TextStrokeFragment) target;
                ViewUtils.hidePanel(textStrokeFragment.activity, (RelativeLayout) textStrokeFragment.strokeLayoutBinding.controlLayout, true);
                ViewUtils.showPanel(textStrokeFragment.activity, textStrokeFragment.strokeLayoutBinding.colorLayout, true);
                return;
            case 22:
                // The adapter's callback must be a FixedTempItemListener, whose activity reloads
                // the templates.
                TemplateSectionAdapter templateSectionAdapter = (TemplateSectionAdapter) target;
                // Cases 22, 23, 24, 27 and 28 reset the adapter's error or footer state with an
                // empty message and false before asking the callback to reload, so the error row
                // is cleared as the retry begins.
                templateSectionAdapter.setErrorState("", Boolean.FALSE);
                ((FixedTempItemListener) templateSectionAdapter.callback).activity.loadTemplates();
                return;
            case 23:
                StickerAdapter stickerAdapter = (StickerAdapter) target;
                stickerAdapter.setFooterState("", Boolean.FALSE);
                stickerAdapter.callback.onRetry();
                return;
            case 24:
                StickerAdapter3 stickerAdapter3 = (StickerAdapter3) target;
                stickerAdapter3.showError("", Boolean.FALSE);
                stickerAdapter3.callback.onReload();
                return;
            case 25:
                TextGlitchNoOpListener textGlitchNoOpListener = (TextGlitchNoOpListener) ((ColorAdapter2) target).listener;
                GradientTextFragment gradientTextFragment = textGlitchNoOpListener.fragment;
                // The undo state is pushed before the gradient changes so the previous colors can
                // be restored.
                gradientTextFragment.activity.templateFragment.binding.canvasView.pushUndoState();
                ArrayList<String> currentColors = gradientTextFragment.textLayer.getGradientModel().colors;
                // Drops the last entry, then appends a new color and a new trailing "" entry; for
                // example, [A, B, ""] becomes [A, B, #32E4D4, ""].
                currentColors.remove(currentColors.size() - 1);
                gradientTextFragment.textLayer.getGradientModel().colors.add("#32E4D4");
                gradientTextFragment.textLayer.getGradientModel().colors.add("");
                ColorAdapter2 colorAdapter2 = gradientTextFragment.colorAdapter;
                ArrayList<String> gradColors = gradientTextFragment.textLayer.getGradientModel().colors;
                // The adapter's own list object is cleared and refilled from the model's colors.
                // The check below adds "" only if that entry is absent, so it adds nothing after
                // the step above.
                ArrayList<String> mainList = colorAdapter2.colors;
                mainList.clear();
                mainList.addAll(gradColors);
                if (!mainList.contains("")) {
                    mainList.add("");
                }
                // notifyDataSetChanged refreshes the swatches and invalidate redraws the canvas
                // with the new gradient.
                colorAdapter2.notifyDataSetChanged();
                gradientTextFragment.activity.templateFragment.binding.canvasView.invalidate();
                return;
            case 26:
                PagesAdapter pagesAdapter = (PagesAdapter) target;
                // Adding is allowed only while pages.size() - 1 is below 10. With 10 pages the
                // value is 9 and onAddPage runs; with 11 pages it is 10 and only the "Limit
                // Exceeded" message shows.
                if (pagesAdapter.pages.size() - 1 >= 10) {
                    FileUtils.showMessage(pagesAdapter.activity, "Limit Exceeded");
                    return;
                } else {
                    pagesAdapter.listener.onAddPage();
                    return;
                }
            case 27:
                StickerAdapter2 stickerAdapter2 = (StickerAdapter2) target;
                stickerAdapter2.showError("", Boolean.FALSE);
                stickerAdapter2.listener.onReload();
                return;
            case 28:
                TemplateListAdapter templateListAdapter = (TemplateListAdapter) target;
                templateListAdapter.updateFooter("", Boolean.FALSE);
                templateListAdapter.listener.onRetry();
                return;
            default:
                OrderListActivity orderListActivity = (OrderListActivity) target;
                Intent intent3 = new Intent(orderListActivity, PlaceCustomOrderActivity.class);
                // The extra key comes from the app prefs, so it must match the key
                // PlaceCustomOrderActivity reads.
                intent3.putExtra(orderListActivity.helper.getPrefValue("param_78"), orderListActivity.userId);
                // The result of the new order screen is delivered to a CallbackDispatcher2 bound
                // to this activity.
                CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(orderListActivity, 25);
                orderListActivity.launcher.launch(intent3, callbackDispatcher2);
                return;
        }
    }
}
