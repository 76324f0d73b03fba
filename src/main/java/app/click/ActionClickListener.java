/*
 * Routes a click to one of many screen actions. The constructor stores a target object and an
 * integer kind, and onClick casts the target to the type that kind expects and runs one short
 * action on it. Kinds 0 to 28 each have their own branch, and every other value falls to the
 * default branch, so kind and target must be paired correctly when the listener is built or the
 * cast throws ClassCastException on click. Most branches finish a screen, launch an activity
 * through a result launcher, start work on a new thread, or swap two editor panels with ViewUtils.
 */
package app.click;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.MaskCropActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.SaveImageActivity;
import com.norriza.art.activities.ShapeCropActivity;
import com.norriza.art.activities.StickerActivity;
import com.norriza.art.activities.TempSearchResultActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.activities.TextActivity;
import com.norriza.art.activities.auth.EmailLoginActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.activities.auth.SignUpActivity;
import com.norriza.art.views.MaskShapeView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.FirebaseApp;

import app.access.StringUtils;
import app.auth.flow.PhoneOtpHelper;
import app.auth.flow.SignUpLinkHandler;
import app.authui.AuthLauncher;
import app.binding.ToolbarBinding;
import app.callbacks.SaveImageAdListener;
import app.callbacks4.CallbackDispatcher2;
import app.callbacks4.MultiCallback;
import app.content.loader.FeedbackSender;
import app.content.loader.FeedbackSubmitTask;
import app.dialogs.ViewUtils;
import app.editor.AutoCreateController;
import app.editor.ImagePickerController;
import app.editor.TextPanelController;
import app.editor.text.ColorTextFragment;
import app.editor.text.ElementStyleListener;
import app.editor.text.GradientTextFragment;
import app.editor.text.LiftTextFragment;
import app.editor.text.TextColorFragment;
import app.editor.text.TextEchoFragment;
import app.editor.text.TextGlitchFragment;
import app.editor.text.TextShadowFragment;
import app.editor.ui.ToolPanelController;
import app.files.FileUtils;
import app.listeners.ListenerDispatcher;
import app.media.DialogAudioCutBinding;
import app.media.TrackSettings;
import app.poster.fragment.FontFamilyFragment;
import app.poster.fragment.FontSizeFragment;
import app.poster.fragment.PosterOptionsFragment;
import app.poster.fragment.StickerArrangeFragment;
import app.tasks.UiRunnable;
import app.util.ThreadUtils;

import java.util.Collections;
import java.util.List;

/**
 * Carries no state beyond its two final fields, so one instance can be built once and attached to
 * a single view for its lifetime.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 28 takes the default branch, which
     * expects an ElementStyleListener.
     */
    public final int kind;

    /**
     * The object the action works on; its runtime type must match the cast in the branch for kind,
     * for example a ContactUsActivity for kind 3 or a SignUpActivity for kind 14.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied into locals so each branch reads only these and the clicked view.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The adapter's outer reference leads to the control view that owns both the
                // player and the settings popup.
                androidx.media3.ui.PlayerControlView controlView = ((androidx.media3.ui.PlayerControlView.TextTrackSelectionAdapter) target).this$0$;
                DialogAudioCutBinding player = controlView.player;
                // Track settings change only when player is set and command 29 is available; otherwise
                // the click does nothing and the settings popup stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    // Rebuilds the current settings with overrides of track type 3 cleared and the
                    // text flags reset, applies them, and only then closes the popup.
                    TrackSettings trackSettings = controlView.player.getTrackSettings();
                    controlView.player.setTrackSettings(trackSettings.buildUpon().clearOverridesOfType(3).resetTextFlags().build());
                    controlView.settingsWindow.dismiss();
                    return;
                }
                return;
            case 1:
                ComponentActivity paymentModeBillingActivity = (PaymentModeBillingActivity) target;
                int defaultCode = PaymentModeBillingActivity.DEFAULT_CODE;
                // Leaves the billing screen the same way the system back key would.
                paymentModeBillingActivity.onBackPressed();
                return;
            case 2:
                BgRemoverActivity bgRemoverActivity = (BgRemoverActivity) target;
                int defaultMode = BgRemoverActivity.DEFAULT_MODE;
                bgRemoverActivity.resetToDrawMode();
                return;
            case 3:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                // The message is read from the editable text of the input field, untrimmed.
                String message = ((EditText) contactUsActivity.binding.inputField).getEditableText().toString();
                // Empty input, or input that StringUtils treats as a null string, sends nothing
                // and shows no message.
                if (!StringUtils.isNullOrNullString(message)) {
                    // A progress dialog goes up before the thread starts so the user sees the send
                    // is under way.
                    contactUsActivity.activity.showDialog();
                    FeedbackSender feedbackSender = contactUsActivity.historyHelper;
                    String userId = CraftyApp.getConfig(contactUsActivity.activity).uid;
                    MultiCallback callback = new MultiCallback(contactUsActivity, 2);
                    // Clears the sender's reply and message before the task runs, so nothing from
                    // an earlier submission is left on it.
                    feedbackSender.reply = null;
                    feedbackSender.message = null;
                    // Submission runs on a new thread with the user id from the app config and the
                    // typed message; MultiCallback kind 2 bound to this contact screen is passed
                    // as the callback.
                    new Thread(new FeedbackSubmitTask(feedbackSender, null, userId, 0, 0, false, message, callback)).start();
                    return;
                }
                return;
            case 4:
                ((MaskCropActivity) target).cropImageView.crop();
                return;
            case 5:
                PreviewTemplateActivity previewTemplateActivity = (PreviewTemplateActivity) target;
                int previewNoValue = PreviewTemplateActivity.NO_VALUE;
                previewTemplateActivity.onBackPressed();
                return;
            case 6:
                SaveImageActivity saveImageActivity = (SaveImageActivity) target;
                int saveNoValue = SaveImageActivity.NO_VALUE;
                // ThreadUtils.run gets the activity together with a SaveImageAdListener of kind 1
                // bound to this save screen.
                ThreadUtils.run(saveImageActivity.activity, new SaveImageAdListener(saveImageActivity, 1));
                return;
            case 7:
                ShapeCropActivity shapeCropActivity = (ShapeCropActivity) target;
                ((RelativeLayout) shapeCropActivity.binding.loadingLayout).setVisibility(0);
                MaskShapeView maskShapeView = (MaskShapeView) shapeCropActivity.binding.shapeView;
                // The selected shape is applied and the highlight cleared, then invalidate forces
                // a redraw with the new state.
                maskShapeView.shape = shapeCropActivity.selectedShape;
                maskShapeView.highlighted = false;
                maskShapeView.invalidate();
                // Two-slot array shared with UiRunnable kind 8, which runs on a new thread so its
                // work stays off the thread handling the click.
                String[] results = {null, null};
                new Thread(new UiRunnable(8, shapeCropActivity, results)).start();
                return;
            case 8:
                StickerActivity stickerActivity = (StickerActivity) target;
                int stickerNoValue = StickerActivity.NO_VALUE;
                stickerActivity.refreshStickers();
                return;
            case 9:
                TemplateCategoryActivity templateCategoryActivity = (TemplateCategoryActivity) target;
                int categoryNoValue = TemplateCategoryActivity.NO_VALUE;
                // Opens the search results screen carrying the category's source, id, reference
                // width and height, and useRef flag under these extra keys.
                Intent intent = new Intent(templateCategoryActivity, TempSearchResultActivity.class);
                intent.putExtra("from_where", templateCategoryActivity.source);
                intent.putExtra("catId", templateCategoryActivity.catId);
                intent.putExtra("refWidth", templateCategoryActivity.refWidth);
                intent.putExtra("refHeight", templateCategoryActivity.refHeight);
                intent.putExtra("useRef", templateCategoryActivity.useRef);
                // ListenerDispatcher kind 11, bound to this category screen, receives the launched
                // screen's result.
                ListenerDispatcher resultListener = new ListenerDispatcher(templateCategoryActivity, 11);
                templateCategoryActivity.resultLauncher.launch(intent, resultListener);
                // The fade transition is set right after the launch so it applies to this activity
                // start.
                templateCategoryActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            case 10:
                TextActivity textActivity = (TextActivity) target;
                // Hides the keyboard using the clicked view's window token before leaving, so it
                // does not stay open over the previous screen.
                textActivity.imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                textActivity.onBackPressed();
                return;
            case 11:
                BaseActivity emailLoginActivity = (EmailLoginActivity) target;
                int loginNoValue = EmailLoginActivity.NO_VALUE;
                // Opens sign-up; its result goes to a ListenerDispatcher of kind 28 that wraps
                // CallbackDispatcher2 kind 15 on this login screen.
                Intent signUpIntent = new Intent(emailLoginActivity, SignUpActivity.class);
                CallbackDispatcher2 signUpCallback = new CallbackDispatcher2(emailLoginActivity, 15);
                ListenerDispatcher signUpListener = new ListenerDispatcher(signUpCallback, 28);
                emailLoginActivity.resultLauncher.launch(signUpIntent, signUpListener);
                return;
            case 12:
                ((PhoneOtpHelper) target).views.root.setVisibility(8);
                return;
            case 13:
                SignInActivity signInActivity = (SignInActivity) target;
                int signInNoValue = SignInActivity.NO_VALUE;
                // The progress dialog is shown and the login type recorded before any sign-in work
                // begins.
                signInActivity.showDialog();
                signInActivity.loginType = "Google";
                // The options request an ID token for the web client id from resources, plus email
                // and profile.
                GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(signInActivity.getString(R.string.default_web_client_id)).requestEmail().requestProfile().build();
                GoogleSignInClient signInClient = GoogleSignIn.getClient(signInActivity, signInOptions);
                // Revoking access and signing out first clears any cached account, so the user
                // chooses an account again.
                signInClient.revokeAccess();
                signInClient.signOut();
                // The single provider is built for the "google.com" id with the same options used
                // above.
                AuthLauncher.Provider.Builder providerBuilder = new AuthLauncher.Provider.Builder("google.com");
                providerBuilder.setSignInOptions(signInOptions);
                List providers = Collections.singletonList(providerBuilder.build());
                AuthLauncher authLauncher = AuthLauncher.getInstance(FirebaseApp.getInstance());
                AuthLauncher.IntentBuilder intentBuilder = authLauncher.new SignInIntentBuilder();
                intentBuilder.setProviders(providers);
                // Disabling credentials and hints keeps the sign-in flow from offering saved
                // credentials or account hints.
                intentBuilder.credentialsEnabled = false;
                intentBuilder.hintsEnabled = false;
                Intent signInIntent = intentBuilder.build();
                // signInLauncher receives the sign-in result for this screen.
                signInActivity.signInLauncher.launch(signInIntent);
                return;
            case 14:
                SignUpActivity signUpActivity = (SignUpActivity) target;
                String userName = ((EditText) signUpActivity.binding.userNameInput).getText().toString().trim();
                String email = ((EditText) signUpActivity.binding.emailInput).getText().toString().trim();
                String password = ((EditText) signUpActivity.binding.passwordInput).getText().toString().trim();
                String confirmPassword = ((EditText) signUpActivity.binding.confirmPasswordInput).getText().toString().trim();
                // Checks run in field order: user name, email presence, email format, password,
                // confirm password, then equality; the first failure sets an error on that field,
                // or a toast for a mismatch, and stops.
                if (!((EditText) signUpActivity.binding.userNameInput).getText().toString().equals("") && ((EditText) signUpActivity.binding.userNameInput).getText().toString().length() != 0) {
                    if (!((EditText) signUpActivity.binding.emailInput).getText().toString().equals("") && ((EditText) signUpActivity.binding.emailInput).getText().toString().length() != 0) {
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            ((EditText) signUpActivity.binding.emailInput).setError("Enter Valid Email Address");
                        } else if (!password.equals("") && password.length() != 0) {
                            if (!confirmPassword.equals("") && confirmPassword.length() != 0) {
                                // A mismatch shows only a toast; no field error is set.
                                if (!password.equals(confirmPassword)) {
                                    FileUtils.showToast(signUpActivity, "Password miss match");
                                    return;
                                }
                                signUpActivity.showDialog();
                                // With every check passed, the email, confirmed password and user
                                // name go to SignUpLinkHandler, which is passed to appHelper.fetch
                                // as its callback.
                                signUpActivity.appHelper.fetch(email, false, new SignUpLinkHandler(signUpActivity, email, confirmPassword, userName));
                                return;
                            }
                            ((EditText) signUpActivity.binding.confirmPasswordInput).setError("Enter Confirm Password");
                        } else {
                            ((EditText) signUpActivity.binding.passwordInput).setError("Enter Password");
                        }
                    } else {
                        ((EditText) signUpActivity.binding.emailInput).setError("Enter Email Address");
                    }
                } else {
                    ((EditText) signUpActivity.binding.userNameInput).setError("Enter User Name");
                }
                // Every failed check ends here after marking its field.
                return;
            case 15:
                AutoCreateController autoCreateController = (AutoCreateController) target;
                PreviewTemplateActivity previewActivity = autoCreateController.activity;
                // When nothing has focus, a new View supplies the window token so the hide call
                // still has a view to ask.
                InputMethodManager inputMethodManager = (InputMethodManager) previewActivity.getSystemService("input_method");
                View currentFocus = previewActivity.getCurrentFocus();
                if (currentFocus == null) {
                    currentFocus = new View(previewActivity);
                }
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                // With an adapter, the controller runs its work behind a progress dialog; without
                // one, the preview screen's own onAutoCreate is called instead.
                if (autoCreateController.adapter != null) {
                    previewActivity.showDialog();
                    autoCreateController.runInBackground(0, 0);
                } else {
                    ((PreviewTemplateActivity) autoCreateController.listener).onAutoCreate();
                }
                // The auto-create panel is closed only if it is still visible (0 is View.VISIBLE,
                // 8 is View.GONE).
                if (autoCreateController.container.rootView.getVisibility() == 0) {
                    autoCreateController.container.rootView.setVisibility(8);
                    return;
                }
                return;
            case 16:
                ImagePickerController imagePickerController = (ImagePickerController) target;
                ToolbarBinding toolbarBinding = imagePickerController.binding;
                HorizontalScrollView horizontalScrollView = toolbarBinding.toolsScrollView;
                EditPosterActivity editPosterActivity = imagePickerController.activity;
                // Swaps the tools strip out for the settings panel; the same hide-then-show
                // pattern is used by the panel branches below.
                ViewUtils.hidePanel(editPosterActivity, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity, toolbarBinding.settingsPanel, true);
                return;
            case 17:
                ToolPanelController toolPanelController = (ToolPanelController) target;
                ViewUtils.hidePanel(toolPanelController.activity, toolPanelController.binding.toolsPanel, true);
                ViewUtils.showPanel(toolPanelController.activity, toolPanelController.binding.menuPanel, true);
                return;
            case 18:
                PosterOptionsFragment posterOptionsFragment = (PosterOptionsFragment) target;
                ViewUtils.hidePanel(posterOptionsFragment.activity, posterOptionsFragment.binding.toolsPanel, true);
                ViewUtils.showPanel(posterOptionsFragment.activity, posterOptionsFragment.binding.mainPanel, true);
                return;
            case 19:
                FontFamilyFragment fontFamilyFragment = (FontFamilyFragment) target;
                ((AppCompatAutoCompleteTextView) fontFamilyFragment.binding.primaryElement).setText("");
                // Clears both the visible text and the fragment's search query so the two stay in
                // step.
                fontFamilyFragment.setSearchQuery("");
                return;
            case 20:
                StickerArrangeFragment stickerArrangeFragment = (StickerArrangeFragment) target;
                stickerArrangeFragment.activity.templateFragment.binding.canvasView.bringStickerToFront();
                // With the sticker on top, all six arrange buttons are disabled.
                stickerArrangeFragment.updateButtons(false, false, false, false, false, false);
                return;
            case 21:
                FontSizeFragment fontSizeFragment = (FontSizeFragment) target;
                ViewUtils.hidePanel(fontSizeFragment.activity, fontSizeFragment.viewModel.frameTextSizeContainer, true);
                ViewUtils.showPanel(fontSizeFragment.activity, fontSizeFragment.viewModel.txtHorizontalView, true);
                return;
            case 22:
                TextEchoFragment textEchoFragment = (TextEchoFragment) target;
                ViewUtils.hidePanel(textEchoFragment.activity, textEchoFragment.echoLayoutBinding.contentPanel, true);
                // Returns to the effect list, as the other effects' backs do.
                TextPanelController textPanelController = textEchoFragment.activity.getTextController();
                ViewUtils.showPanel(textEchoFragment.activity, textPanelController.shadowPanel.binding.rootLayout, true);
                return;
            case 23:
                TextGlitchFragment textGlitchFragment = (TextGlitchFragment) target;
                int glitchDefault = TextGlitchFragment.DEFAULT_VALUE;
                // Passing true to applyEnabled is the entire action for this kind.
                textGlitchFragment.applyEnabled(true);
                return;
            case 24:
                GradientTextFragment gradientTextFragment = (GradientTextFragment) target;
                ViewUtils.hidePanel(gradientTextFragment.activity, gradientTextFragment.editor.frameTextEffectContainer, true);
                ViewUtils.showPanel(gradientTextFragment.activity, gradientTextFragment.editor.txtHorizontalView, true);
                return;
            case 25:
                ColorTextFragment colorTextFragment = (ColorTextFragment) target;
                ViewUtils.hidePanel(colorTextFragment.activity, (RelativeLayout) colorTextFragment.bindingRoot.controlLayout, true);
                ViewUtils.showPanel(colorTextFragment.activity, colorTextFragment.bindingRoot.colorLayout, true);
                return;
            case 26:
                LiftTextFragment liftTextFragment = (LiftTextFragment) target;
                ViewUtils.hidePanel(liftTextFragment.activity, liftTextFragment.editor.frameTextEffectContainer, true);
                ViewUtils.showPanel(liftTextFragment.activity, liftTextFragment.editor.txtHorizontalView, true);
                return;
            case 27:
                TextColorFragment textColorFragment = (TextColorFragment) target;
                ViewUtils.hidePanel(textColorFragment.activity, textColorFragment.panelBinding.frameTextEffectContainer, true);
                ViewUtils.showPanel(textColorFragment.activity, textColorFragment.panelBinding.txtHorizontalView, true);
                return;
            case 28:
                TextShadowFragment textShadowFragment = (TextShadowFragment) target;
                ViewUtils.hidePanel(textShadowFragment.activity, textShadowFragment.shadowBinding.toolbar, true);
                ViewUtils.showPanel(textShadowFragment.activity, textShadowFragment.shadowBinding.panel, true);
                return;
            default:
                // Any kind other than 0 to 28 lands here, so the target must be an
                // ElementStyleListener.
                ElementStyleListener elementStyleListener = (ElementStyleListener) target;
                ViewUtils.hidePanel(elementStyleListener.activity, elementStyleListener.binding.optionsPanel, true);
                ViewUtils.showPanel(elementStyleListener.activity, elementStyleListener.binding.mainPanel, true);
                return;
        }
    }

}
