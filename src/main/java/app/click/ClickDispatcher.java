/*
 * Routes a click to one of many screens by pairing a target object with an integer action id. The
 * constructor stores both, and onClick switches on the id, casts the target to the type that case
 * expects and runs that screen's click logic on its fields and views. Apart from the two final
 * fields, the class keeps no state; every case reads and writes state owned by its target. Because
 * each cast is unchecked, the id and the target must be built as a matching pair, or the click
 * throws ClassCastException. Ids 0 to 28 have their own cases, and any other id goes to the custom
 * order update form.
 */
package app.click;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.access.CommentSubmitListener;
import app.access.DialogDismissListener;
import app.access.CharCounterWatcher;
import app.adapter.ActionClickListener;
import app.adapter.StickerAdapter;
import app.adapter.StickerAdapter3;
import app.auth.flow.PhoneOtpHelper;
import app.base.CustomOrderLoadCallback;
import app.base.OrderListResultCallback;
import app.binding.ToolbarBinding;
import app.callback.MultiCallback;
import app.callback.ReportSelectionCallback;
import app.callbacks4.CallbackDispatcher;
import app.callbacks4.CallbackDispatcher2;
import app.callbacks4.CallbackDispatcher3;
import app.callbacks.MaskCropSaveRunnable;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.dialogs.ViewUtils;
import app.editor.ImagePickerController;
import app.editor.StickerPanelController;
import app.editor.TextPanelController;
import app.editor.text.ColorTextFragment;
import app.editor.text.ElementStyleListener;
import app.editor.text.TextBgFragment;
import app.editor.text.TextColorFragment;
import app.editor.text.TextEchoFragment;
import app.editor.text.TextGlitchFragment;
import app.editor.text.TextShadowFragment;
import app.editor.text.TextStrokeFragment;
import app.helpers.CheckoutState;
import app.helpers.OrderUpdateTask;
import app.model2.ProductInfo;
import app.models.OrderAddon;
import app.poster.fragment.FontEffectFragment;
import app.poster.fragment.FontFormatFragment;
import app.poster.fragment.NudgeFragment;
import app.poster.fragment.StickerArrangeFragment;
import app.report.ReportAdapter;
import app.util.ThreadUtils;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.MaskCropActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.PreviewVideoTemplateActivity;
import com.norriza.art.activities.SaveImageActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.activities.TextActivity;
import com.norriza.art.activities.auth.EmailLoginActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.customorder.activities.OrderListActivity;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One immutable listener per view and action; the same class serves unrelated screens, so the
 * action id alone decides what a click does.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; ids outside 0 to 28 fall through to the default branch.
     */
    public final int actionId;
    /**
     * The screen object a case acts on, cast inside the case to the type that id expects.
     */
    public final Object target;

    /**
     * The target comes first and the id second, the reverse of the field order, so callers must
     * not swap them.
     */
    public ClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.actionId;
        // Starts at 8 (View.GONE); only case 1 changes it, to 0 (View.VISIBLE), when the wallet
        // amount is now applied.
        int rowVisibility = 8;
        Object source = this.target;
        // The action id selects which screen's click handling runs on the wrapped target.
        switch (action) {
            case 0:
                // Hands the click to the player control view's own full-screen handler.
                androidx.media3.ui.PlayerControlView.onFullScreenButtonClicked((androidx.media3.ui.PlayerControlView) source);
                return;
            case 1:
                PaymentModeBillingActivity paymentModeBillingActivity = (PaymentModeBillingActivity) source;
                int billingCode = PaymentModeBillingActivity.DEFAULT_CODE;
                // The label is chosen from the flag before it flips on the next line, so it names
                // what the following click will do: while the wallet is applied it offers add, and
                // otherwise it offers remove.
                paymentModeBillingActivity.getBinding().addRemoveText.setText(paymentModeBillingActivity.getString(paymentModeBillingActivity.fromWallet ? R.string.add : R.string.remove));
                paymentModeBillingActivity.fromWallet = !paymentModeBillingActivity.fromWallet;
                if (paymentModeBillingActivity.fromWallet) {
                    ProductInfo productInfo = paymentModeBillingActivity.premiumModel;
                    // With the wallet applied, the total is price minus wallet amount; for
                    // example, price 500 and amount 200 give 300.0.
                    paymentModeBillingActivity.totalAmount = productInfo.price - paymentModeBillingActivity.amount;
                } else {
                    ProductInfo productInfo2 = paymentModeBillingActivity.premiumModel;
                    paymentModeBillingActivity.totalAmount = productInfo2.price;
                }
                // A wallet amount above the price makes the total negative (price 100, amount 150
                // gives -50). The total is clamped to 0 and the negative view replaces the
                // positive one.
                if (paymentModeBillingActivity.totalAmount < 0.0d) {
                    paymentModeBillingActivity.totalAmount = 0.0d;
                    paymentModeBillingActivity.getBinding().positiveView.setVisibility(8);
                    paymentModeBillingActivity.getBinding().negativeView.setVisibility(0);
                } else {
                    paymentModeBillingActivity.getBinding().positiveView.setVisibility(0);
                    paymentModeBillingActivity.getBinding().negativeView.setVisibility(8);
                }
                View actionRow = paymentModeBillingActivity.getBinding().actionRow;
                if (paymentModeBillingActivity.fromWallet) {
                    rowVisibility = 0;
                }
                // The action row shows only while the wallet is applied, using the value set
                // above.
                actionRow.setVisibility(rowVisibility);
                // The symbol is joined to the double's string form, so a total of 300 shows as the
                // symbol followed by 300.0.
                paymentModeBillingActivity.getBinding().totalText.setText(paymentModeBillingActivity.currencySymbol + paymentModeBillingActivity.totalAmount);
                return;
            case 2:
                BackgroundActivity backgroundActivity = (BackgroundActivity) source;
                int backgroundValue = BackgroundActivity.NO_VALUE;
                // Same as pressing the system back button on the background screen.
                backgroundActivity.onBackPressed();
                return;
            case 3:
                MaskCropActivity maskCropActivity = (MaskCropActivity) source;
                int maskFlag = MaskCropActivity.defaultFlag;
                // The progress dialog is shown on the UI thread before the save runnable starts on
                // a new thread, so the work runs off the main thread while the dialog is up.
                maskCropActivity.showDialog();
                new Thread(new MaskCropSaveRunnable(maskCropActivity)).start();
                return;
            case 4:
                PreviewTemplateActivity previewTemplateActivity = (PreviewTemplateActivity) source;
                int previewCode = PreviewTemplateActivity.REQUEST_CODE;
                // Built now and handed to the submit listener below, which receives it with the
                // chosen title, description and comment.
                CallbackDispatcher2 reportCallback = new CallbackDispatcher2(previewTemplateActivity, 11);
                BottomSheetDialog dialog = new BottomSheetDialog(previewTemplateActivity, R.style.BottomSheetDialog);
                View sheetView = LayoutInflater.from(previewTemplateActivity).inflate(R.layout.new_bottomsheet_report, null);
                dialog.setContentView(sheetView);
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    // Peek height is set to the full screen height and state 3 is STATE_EXPANDED,
                    // so the sheet opens at full height rather than partly collapsed.
                    behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                    behavior.setState(3);
                    // If the sheet container is not found, the dialog is never shown and the click
                    // does nothing.
                    dialog.show();
                    ScrollView scrollView = (ScrollView) sheetView.findViewById(R.id.scrollView);
                    RelativeLayout selectionLayout = (RelativeLayout) sheetView.findViewById(R.id.llReportSelection);
                    RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
                    TextView cancelButton = (TextView) sheetView.findViewById(R.id.btnCancelReport);
                    TextView nextButton = (TextView) sheetView.findViewById(R.id.btnNext);
                    TextView backButton = (TextView) sheetView.findViewById(R.id.btnBackReport);
                    TextView reportButton = (TextView) sheetView.findViewById(R.id.btnReport);
                    TextView wordCountText = (TextView) sheetView.findViewById(R.id.tvWordCount);
                    AppCompatEditText commentInput = (AppCompatEditText) sheetView.findViewById(R.id.edtAdditionalComment);
                    TextView optionalText = (TextView) sheetView.findViewById(R.id.tvOptional);
                    LinearLayout submitLayout = (LinearLayout) sheetView.findViewById(R.id.llReportSubmit);
                    // Next starts disabled; the selection callback built below receives this
                    // button along with the shared selection holders.
                    nextButton.setEnabled(false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(previewTemplateActivity));
                    String[] reportTitles = previewTemplateActivity.getResources().getStringArray(R.array.Report_Title);
                    String[] reportDescs = previewTemplateActivity.getResources().getStringArray(R.array.Report_Desc);
                    // One-element arrays act as shared mutable holders: the selection callback,
                    // the next listener and the submit listener all get the same arrays, so a
                    // value stored after this method returns is visible to all of them.
                    String[] selectedTitle = {""};
                    String[] selectedDesc = {""};
                    recyclerView.setAdapter(new ReportAdapter(previewTemplateActivity, reportTitles, reportDescs, new ReportSelectionCallback(nextButton, selectedTitle, selectedDesc, 3)));
                    // Posted to run after the RecyclerView's pending layout pass, with the scroll
                    // view as its argument.
                    recyclerView.post(new androidx.activity.d_2(scrollView, 17));
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                    // Back and next both receive the selection and submit layouts, which they
                    // switch between; next also gets the selected title and the optional label.
                    backButton.setOnClickListener(new ActionClickListener(13, selectionLayout, submitLayout));
                    nextButton.setOnClickListener(new ChoiceClickListener(selectedTitle, optionalText, selectionLayout, submitLayout, 1));
                    reportButton.setOnClickListener(new CommentSubmitListener(commentInput, selectedTitle, previewTemplateActivity, reportCallback, selectedDesc, dialog));
                    // Each edit of the comment box refreshes the counter text view.
                    commentInput.addTextChangedListener(new CharCounterWatcher(wordCountText));
                    return;
                }
                return;
            case 5:
                PreviewVideoTemplateActivity previewVideoTemplateActivity = (PreviewVideoTemplateActivity) source;
                int videoCode = PreviewVideoTemplateActivity.REQUEST_CODE;
                // A null config for the activity starts sign-in first, and its result is handled
                // by CallbackDispatcher with id 9; otherwise the template flow continues at once.
                if (CraftyApp.getConfig(previewVideoTemplateActivity.activity) == null) {
                    Intent loginIntent = new Intent(previewVideoTemplateActivity.activity, SignInActivity.class);
                    previewVideoTemplateActivity.activity.resultLauncher.launch(loginIntent, new CallbackDispatcher(previewVideoTemplateActivity, 9));
                } else {
                    previewVideoTemplateActivity.continueWithTemplate();
                }
                return;
            case 6:
                SaveImageActivity saveImageActivity = (SaveImageActivity) source;
                int saveCode = SaveImageActivity.REQUEST_CODE;
                // Hands the activity and a CallbackDispatcher3 with id 20 to ThreadUtils.run,
                // which decides where that work executes.
                ThreadUtils.run(saveImageActivity.activity, new CallbackDispatcher3(saveImageActivity, 20));
                return;
            case 7:
                TemplateCategoryActivity templateCategoryActivity = (TemplateCategoryActivity) source;
                int categoryValue = TemplateCategoryActivity.NO_VALUE;
                // Retry for the category screen: loads the template list again.
                templateCategoryActivity.loadTemplates();
                return;
            case 8:
                TextActivity textActivity = (TextActivity) source;
                Editable text = ((AppCompatEditText) textActivity.binding.editText).getText();
                // Rejects null, exactly empty, and text that is blank after trimming and removing
                // newlines. For example, "  \n  " trims to "" and is rejected, while " a\nb "
                // becomes "ab" with length 2 and passes.
                if (text == null || text.toString().equals("") || text.toString().trim().replace("\n", "").length() <= 0) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(textActivity, "Please Type Something!!", 0).show();
                    return;
                }
                // The keyboard is closed with the clicked view's window token before the activity
                // finishes.
                textActivity.imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                Intent intent = new Intent();
                // The returned text is the field content as typed, untrimmed, so surrounding
                // spaces and newlines are kept.
                intent.putExtra("text", ((AppCompatEditText) textActivity.binding.editText).getText().toString());
                // -1 is Activity.RESULT_OK, which tells the caller the extra holds usable text.
                textActivity.setResult(-1, intent);
                textActivity.finish();
                return;
            case 9:
                EmailLoginActivity emailLoginActivity = (EmailLoginActivity) source;
                // Emptiness is tested on the raw text but the pattern on trimmed text, so "   "
                // passes this check and fails the next one with the invalid-address error.
                if (emailLoginActivity.binding.emailField.getText().toString().isEmpty()) {
                    emailLoginActivity.binding.emailField.setError("Please type email");
                    return;
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(emailLoginActivity.binding.emailField.getText().toString().trim()).matches()) {
                    emailLoginActivity.binding.emailField.setError("Enter Valid Email Address");
                    return;
                } else if (emailLoginActivity.binding.passwordField.getText().toString().isEmpty()) {
                    emailLoginActivity.binding.passwordField.setError("Please type a password");
                    return;
                } else {
                    // The email passed to sign-in is the trimmed field text, the same text the
                    // pattern above was checked on.
                    String email = emailLoginActivity.binding.emailField.getText().toString().trim();
                    // The password is used as typed; it is checked only for being empty, so spaces
                    // count as content.
                    String password = emailLoginActivity.binding.passwordField.getText().toString();
                    // The progress dialog goes up before the asynchronous fetch; MultiCallback
                    // receives the activity, email and password with id 4 to carry on once the
                    // fetch answers.
                    emailLoginActivity.showDialog();
                    emailLoginActivity.appHelper.fetch(email, true, new MultiCallback(emailLoginActivity, email, password, 4));
                    return;
                }
            case 10:
                PhoneOtpHelper phoneOtpHelper = (PhoneOtpHelper) source;
                // Spaces are removed from the typed input before it is stored, so "98 76 5"
                // becomes "98765". The verification request below uses the helper's phoneNumber
                // field, not this value.
                phoneOtpHelper.pendingCode = phoneOtpHelper.layoutHolder.phoneInput.getEditableText().toString().replace(" ", "");
                BaseActivity baseActivity = phoneOtpHelper.activity;
                baseActivity.showDialog();
                // The timeout is kept in milliseconds, so the unit passed must stay MILLISECONDS
                // or the wait would change by a factor of a thousand.
                PhoneAuthOptions.Builder callbacks = PhoneAuthOptions.newBuilder(phoneOtpHelper.auth).setPhoneNumber(phoneOtpHelper.phoneNumber).setTimeout(phoneOtpHelper.timeoutMillis, TimeUnit.MILLISECONDS);
                // Verification is asynchronous: results come back through the helper's callbacks,
                // and passing the stored resend token makes this a resend of an earlier request.
                PhoneAuthProvider.verifyPhoneNumber(callbacks.setActivity(baseActivity).setForceResendingToken(phoneOtpHelper.resendToken).setCallbacks(phoneOtpHelper.callbacks).build());
                return;
            case 11:
                SignInActivity signInActivity = (SignInActivity) source;
                int signInCode = SignInActivity.REQUEST_CODE;
                signInActivity.showDialog();
                // The login type is recorded before the sign-in screen opens, so code that later
                // handles the result can tell which provider was used.
                signInActivity.loginType = "Facebook";
                Bundle bundle = new Bundle();
                // Three checks run in order, each throwing before any screen is launched: an
                // unknown provider id, a missing flag, and an application id string still equal to
                // its placeholder text.
                if (!pb.b_2.c.contains("facebook.com") && !pb.b_2.d.contains("facebook.com")) {
                    throw new IllegalArgumentException("Unknown provider: facebook.com");
                }
                if (!xb.d_2.b) {
                    throw new RuntimeException("Facebook provider cannot be configured without dependency. Did you forget to add 'com.facebook.android:facebook-login:VERSION' dependency?");
                }
                // The one-element int array only wraps the single resource id; index 0 picks it
                // back out.
                if (pb.b_2.g.getString((new int[]{R.string.facebook_application_id})[0]).equals("CHANGE-ME")) {
                    throw new IllegalStateException("Facebook provider unconfigured. Make sure to add a `facebook_application_id` string. See the docs for more info: https://github.com/firebase/FirebaseUI-Android/blob/master/auth/README.md#facebook");
                }
                // An unchanged protocol scheme string only logs a warning and does not stop the
                // launch.
                if (pb.b_2.g.getString(R.string.facebook_login_protocol_scheme).equals("fbYOUR_APP_ID")) {
                    Log.w("FacebookBuilder", "Facebook provider unconfigured for Chrome Custom Tabs.");
                }
                // A single provider entry with an empty bundle, so no extra provider parameters
                // are passed.
                List providers = Collections.singletonList(new pb.b_2.b_3("facebook.com", bundle));
                pb.b_2 authUi = pb.b_2.a(FirebaseApp.getInstance());
                pb.b_2.a_2 intentBuilder = authUi.new c_2();
                intentBuilder.b(providers);
                Intent signInIntent = intentBuilder.a();
                // The result comes back to whatever signInLauncher was registered with on the
                // activity.
                signInActivity.signInLauncher.launch(signInIntent);
                return;
            case 12:
                ImagePickerController imagePickerController = (ImagePickerController) source;
                ToolbarBinding toolbarBinding = imagePickerController.binding;
                // Closes the picker overlay: the toolbar is shown again and the close button
                // hidden, both through ViewUtils with the flag true.
                ViewUtils.show(imagePickerController.activity, toolbarBinding.toolbarLayout, true);
                ViewUtils.hide(imagePickerController.activity, toolbarBinding.closeButton, true);
                return;
            case 13:
                StickerPanelController stickerPanelController = (StickerPanelController) source;
                LayerElement layerElement = stickerPanelController.selectedSticker;
                // Does nothing when no sticker is selected or the canvas is not attached yet.
                if (layerElement == null || stickerPanelController.canvasView == null) {
                    return;
                }
                stickerPanelController.canvasView.removeSticker(layerElement);
                return;
            case 14:
                FontEffectFragment fontEffectFragment = (FontEffectFragment) source;
                // Returns from the effect editor to the horizontal option list: the list is shown
                // and the effect container hidden.
                ViewUtils.show(fontEffectFragment.activity, fontEffectFragment.editorState.txtHorizontalView, true);
                ViewUtils.hide(fontEffectFragment.activity, fontEffectFragment.editorState.frameTextEffectContainer, true);
                return;
            case 15:
                FontFormatFragment fontFormatFragment = (FontFormatFragment) source;
                TextLayer textLayer = fontFormatFragment.editItem;
                // Runs only while a text item is being edited; option 1 is applied on the template
                // canvas, then the nudge buttons are refreshed so they match the item's new state.
                if (textLayer != null) {
                    textLayer.applyOption(fontFormatFragment.activity.templateFragment.binding.canvasView, 1);
                    fontFormatFragment.updateNudgeButtons();
                    return;
                }
                return;
            case 16:
                NudgeFragment nudgeFragment = (NudgeFragment) source;
                // Same back step as the effect editor, but it hides the nudge container.
                ViewUtils.show(nudgeFragment.activity, nudgeFragment.viewModel.txtHorizontalView, true);
                ViewUtils.hide(nudgeFragment.activity, nudgeFragment.viewModel.frameTextNudgeContainer, true);
                return;
            case 17:
                StickerArrangeFragment stickerArrangeFragment = (StickerArrangeFragment) source;
                // The sticker goes to the back first, then all six arrange buttons are set to false.
                stickerArrangeFragment.activity.templateFragment.binding.canvasView.sendStickerToBack();
                stickerArrangeFragment.updateButtons(false, false, false, false, false, false);
                return;
            case 18:
                TextBgFragment textBgFragment = (TextBgFragment) source;
                // Back to the effect list: it shows again and the effect panel's background
                // container hides.
                ViewUtils.show(textBgFragment.activity, textBgFragment.activity.getTextController().shadowPanel.binding.loutTextEffectContainer, true);
                TextPanelController textController = textBgFragment.activity.getTextController();
                ViewUtils.hide(textBgFragment.activity, textController.shadowPanel.binding.frameTextBgContainer, true);
                return;
            case 19:
                TextEchoFragment textEchoFragment = (TextEchoFragment) source;
                // Leaves the echo editor by showing the option list again and hiding the effect
                // container.
                ViewUtils.show(textEchoFragment.activity, textEchoFragment.panelBinding.txtHorizontalView, true);
                ViewUtils.hide(textEchoFragment.activity, textEchoFragment.panelBinding.frameTextEffectContainer, true);
                return;
            case 20:
                TextGlitchFragment textGlitchFragment = (TextGlitchFragment) source;
                int glitchValue = TextGlitchFragment.DEFAULT_VALUE;
                // Turns the glitch effect off by passing false to applyEnabled.
                textGlitchFragment.applyEnabled(false);
                return;
            case 21:
                ColorTextFragment colorTextFragment = (ColorTextFragment) source;
                // Shows the control layout and hides the color layout; case 22 swaps the same two
                // kinds of panel the other way round.
                ViewUtils.show(colorTextFragment.activity, colorTextFragment.bindingRoot.controlLayout, true);
                ViewUtils.hide(colorTextFragment.activity, (RelativeLayout) colorTextFragment.bindingRoot.colorLayout, true);
                return;
            case 22:
                TextColorFragment textColorFragment = (TextColorFragment) source;
                // Opens the color picker: the color layout is shown and the controls hidden, the
                // reverse of case 21.
                ViewUtils.show(textColorFragment.activity, (RelativeLayout) textColorFragment.viewBinding.colorLayout, true);
                ViewUtils.hide(textColorFragment.activity, textColorFragment.viewBinding.controlLayout, true);
                return;
            case 23:
                TextShadowFragment textShadowFragment = (TextShadowFragment) source;
                // Leaves the shadow editor by showing the option list and hiding the effect
                // container.
                ViewUtils.show(textShadowFragment.activity, textShadowFragment.panelBinding.txtHorizontalView, true);
                ViewUtils.hide(textShadowFragment.activity, textShadowFragment.panelBinding.frameTextEffectContainer, true);
                return;
            case 24:
                ElementStyleListener elementStyleListener = (ElementStyleListener) source;
                // Shows the style panel and hides the options panel.
                ViewUtils.show(elementStyleListener.activity, elementStyleListener.viewBinding.stylePanel, true);
                ViewUtils.hide(elementStyleListener.activity, elementStyleListener.viewBinding.optionsPanel, true);
                return;
            case 25:
                TextStrokeFragment textStrokeFragment = (TextStrokeFragment) source;
                // Leaves the stroke editor the same way as the shadow and echo editors.
                ViewUtils.show(textStrokeFragment.activity, textStrokeFragment.panelBinding.txtHorizontalView, true);
                ViewUtils.hide(textStrokeFragment.activity, textStrokeFragment.panelBinding.frameTextEffectContainer, true);
                return;
            case 26:
                StickerAdapter stickerAdapter = (StickerAdapter) source;
                // The footer is reset to empty text with FALSE before the retry callback runs, so
                // a retry begins with its earlier message cleared.
                stickerAdapter.setFooterState("", Boolean.FALSE);
                stickerAdapter.callback.onRetry();
                return;
            case 27:
                StickerAdapter3 stickerAdapter3 = (StickerAdapter3) source;
                // Same retry order as case 26: the error display is cleared first, then the reload
                // callback is called.
                stickerAdapter3.showError("", Boolean.FALSE);
                stickerAdapter3.callback.onReload();
                return;
            case 28:
                OrderListActivity orderListActivity = (OrderListActivity) source;
                int orderListCode = OrderListActivity.REQUEST_CODE;
                // An explicit intent to the place-order screen.
                Intent orderIntent = new Intent(orderListActivity, (Class<?>) PlaceCustomOrderActivity.class);
                // The user id is sent under the key named by
                // the "param_78" pref. The placement result is handled by
                // OrderListResultCallback.
                orderIntent.putExtra(orderListActivity.helper.getPrefValue("param_78"), orderListActivity.userId);
                orderListActivity.launcher.launch(orderIntent, new OrderListResultCallback(orderListActivity, 0));
                return;
            default:
                // The default branch handles every id other than 0 to 28 and assumes the target is
                // the update form.
                UpdateCustomOrderActivity updateCustomOrderActivity = (UpdateCustomOrderActivity) source;
                // All six error labels are hidden first, so after this click only the error for
                // the first failing field can be visible.
                updateCustomOrderActivity.binding.nameError.setVisibility(8);
                updateCustomOrderActivity.binding.emailError.setVisibility(8);
                updateCustomOrderActivity.binding.phoneError.setVisibility(8);
                updateCustomOrderActivity.binding.sizeError.setVisibility(8);
                updateCustomOrderActivity.binding.pagesError.setVisibility(8);
                updateCustomOrderActivity.binding.addressError.setVisibility(8);
                // Phone validity is read once from the country picker, before the checks, and used
                // only by the phone check.
                boolean validNumber = updateCustomOrderActivity.binding.countryPicker.isValidNumber();
                // Checks run in order name, phone, email, size, pages; the first failure shows its
                // error, scrolls to it and ends the click.
                if (updateCustomOrderActivity.binding.nameInput.getEditableText().toString().isEmpty()) {
                    updateCustomOrderActivity.binding.nameError.setVisibility(0);
                    updateCustomOrderActivity.binding.scrollHelper.scrollToFirstError();
                    return;
                }
                if (!validNumber) {
                    updateCustomOrderActivity.binding.phoneError.setVisibility(0);
                    updateCustomOrderActivity.binding.scrollHelper.scrollToFirstError();
                    return;
                }
                // Email fails when it is empty, or when it has content and does not match the
                // pattern; the match uses the untrimmed text, so a trailing space makes an address
                // fail.
                if (updateCustomOrderActivity.binding.emailInput.getEditableText().toString().isEmpty() || (!Patterns.EMAIL_ADDRESS.matcher(updateCustomOrderActivity.binding.emailInput.getEditableText().toString()).matches() && updateCustomOrderActivity.binding.emailInput.getEditableText().toString().length() > 0)) {
                    updateCustomOrderActivity.binding.emailError.setVisibility(0);
                    updateCustomOrderActivity.binding.scrollHelper.scrollToFirstError();
                    return;
                }
                if (updateCustomOrderActivity.binding.sizeInput.getEditableText().toString().isEmpty()) {
                    updateCustomOrderActivity.binding.sizeError.setVisibility(0);
                    updateCustomOrderActivity.binding.scrollHelper.scrollToFirstError();
                    return;
                }
                // The test is inverted: a filled pages field continues to submission, and an empty
                // one drops to the error at the end of the branch.
                if (!updateCustomOrderActivity.binding.pagesInput.getEditableText().toString().isEmpty()) {
                    // The typed values are stored on the activity's fields before saveInputs runs,
                    // and the values sent with the order below are read back from those same
                    // fields.
                    updateCustomOrderActivity.nameText = updateCustomOrderActivity.binding.nameInput.getEditableText().toString();
                    updateCustomOrderActivity.emailText = updateCustomOrderActivity.binding.emailInput.getEditableText().toString();
                    updateCustomOrderActivity.addressText = updateCustomOrderActivity.binding.addressInput.getEditableText().toString();
                    updateCustomOrderActivity.notesText = updateCustomOrderActivity.binding.notesInput.getText().toString();
                    updateCustomOrderActivity.saveInputs();
                    CheckoutState checkoutState = updateCustomOrderActivity.checkoutState;
                    String productId = String.valueOf(updateCustomOrderActivity.product.productId);
                    String param78 = updateCustomOrderActivity.param78;
                    String customerName = updateCustomOrderActivity.nameText;
                    String customerEmail = updateCustomOrderActivity.emailText;
                    // The country code is sent with its leading plus sign as the picker returns
                    // it.
                    String selectedCountryCodeWithPlus = updateCustomOrderActivity.binding.countryPicker.getSelectedCountryCodeWithPlus();
                    String customerAddress = updateCustomOrderActivity.addressText;
                    int orderType = updateCustomOrderActivity.orderType;
                    String pincode = updateCustomOrderActivity.pincode;
                    String state = updateCustomOrderActivity.state;
                    String notes = updateCustomOrderActivity.notesText;
                    ArrayList<OrderAddon> addons = updateCustomOrderActivity.addonHolder.addons;
                    String pages = updateCustomOrderActivity.binding.pagesInput.getEditableText().toString();
                    boolean express = updateCustomOrderActivity.express;
                    boolean psd = updateCustomOrderActivity.psd;
                    String watermark = updateCustomOrderActivity.watermark;
                    int amount = updateCustomOrderActivity.amount;
                    CustomOrderLoadCallback customOrderLoadCallback = new CustomOrderLoadCallback(updateCustomOrderActivity);
                    // The shared checkout state is cleared before the task starts, so flags,
                    // message and order id left by an earlier attempt are not read as this
                    // attempt's result.
                    checkoutState.success = false;
                    checkoutState.ok = false;
                    checkoutState.message = null;
                    checkoutState.orderId = null;
                    // The update runs on a new thread with every value gathered above, and
                    // CustomOrderLoadCallback receives the activity so the outcome can be reported
                    // back to it.
                    new Thread(new OrderUpdateTask(checkoutState, productId, param78, customerName, customerEmail, selectedCountryCodeWithPlus, customerAddress, orderType, notes, pages, express, psd, watermark, amount, pincode, state, addons, customOrderLoadCallback)).start();
                    return;
                }
                updateCustomOrderActivity.binding.pagesError.setVisibility(0);
                // Unlike the other checks, the pages error scrolls to a fixed position of 130
                // instead of calling scrollToFirstError.
                updateCustomOrderActivity.binding.scrollHelper.scrollTo(130);
                return;
        }
    }
}
