/*
 * Routes a click to one of 29 screen actions chosen by the kind number given at construction, with
 * target cast to the class that action expects. Most branches only swap panels, go back, or call a
 * single method on the target. Some branches start a background thread, and its result comes back
 * through a dispatcher object that carries its own kind number. A kind whose target has a
 * different class throws ClassCastException when the view is clicked, not when the listener is
 * built. Every kind above 28, and every negative kind, falls through to the size-picker branch.
 */
package app.clicks

import android.content.Intent
import android.graphics.Path
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.bit.MainApplication
import com.bit.billing.activities.PaymentModeBillingActivity
import com.norriza.art.CraftyApp
import com.norriza.art.activities.BackgroundCategoryActivity
import com.norriza.art.activities.BgRemoverActivity
import com.norriza.art.activities.ContactUsActivity
import com.norriza.art.activities.ElementSearchResultActivity
import com.norriza.art.activities.FixedTempListActivity
import com.norriza.art.activities.PreviewTemplateActivity
import com.norriza.art.activities.ShapeCropActivity
import com.norriza.art.activities.StartCropActivity
import com.norriza.art.activities.StickerActivity
import com.norriza.art.activities.TempHistoryActivity
import com.norriza.art.activities.TempSearchResultActivity
import com.norriza.art.activities.WebViewActivity
import com.norriza.art.activities.auth.OtpActivity
import com.norriza.art.activities.auth.ResetPassActivity
import com.norriza.art.activities.auth.SignInActivity
import com.norriza.art.activities.auth.SignUpActivity
import com.norriza.art.customGallery.ImagesSelectorActivity
import com.norriza.art.views.CanvasView
import app.crop.LayerElement as DrawableSticker
import app.callbacks.ShapeCropLightFilterRunnable
import app.callbacks.TempHistoryCallback
import app.callbacks2.TaskRunner
import app.callbacks4.CallbackDispatcher2
import app.callbacks4.CallbackDispatcher3
import app.callbacks4.DispatchTask2
import app.auth.flow.SignInResultHandler
import app.content.loader.ItemListLoader
import app.callback.CallbackDispatcher3 as ActionDispatcher
import app.editor.ImagePickerController
import app.editor.PosterRenderer
import app.editor.TemplateEditorFragment
import app.editor.ThumbnailStripController
import app.editor.ui.EditToolsFragment
import jobs.HistoryLoadTask
import app.editor.text.ColorTextFragment
import app.editor.text.GradientTextFragment
import app.editor.text.TextBgFragment
import app.editor.text.TextGlitchFragment
import app.editor.text.TextShadowFragment
import app.poster.fragment.FontEffectFragment
import app.poster.sticker.FlipFragment
import app.adapter.CategoryAdapter
import app.adapter.PurchaseHistoryAdapter
import app.adapter.StickerCategoryAdapter
import app.dialogs.ViewUtils
import app.listeners.ListenerDispatcher
import app.util.ThreadUtils
import app.purchases.PurchaseUtils
import app.files.FileUtils
import payment.PaymentRequestTask
import app.screens.SizePickerFragment

/**
 * One instance per view. The pair of target and kind fixes the action for the life of the
 * listener.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * The view argument is never read. Each branch works only on target.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as PaymentModeBillingActivity
                val defaultCode = PaymentModeBillingActivity.DEFAULT_CODE
                // The loader is shown, and the helper's error flag and message are reset, before
                // the request thread starts. This way a result from an earlier attempt does not
                // carry over. The reply comes back through CallbackDispatcher2 kind 3.
                activity.showLoader()
                val subscriptionState = activity.paymentHelper
                subscriptionState.hasError = false
                subscriptionState.message = "Something went wrong!"
                // The request is posted to baseUrl followed by "razorpay". It carries user, plan,
                // amount, validity, wallet and pay-mode values taken from the activity.
                Thread(
                    PaymentRequestTask(
                        subscriptionState, activity.userIdKey, activity.userId,
                        activity.premiumIdKey, activity.premiumModel, activity.planNameKey,
                        activity.amountKey, activity.totalAmount, activity.validityKey,
                        activity.fromWallet, activity.payMode,
                        activity.baseUrl + "razorpay",
                        CallbackDispatcher2(activity, 3)
                    )
                ).start()
            }
            1 -> (target as BackgroundCategoryActivity).reload()
            2 -> {
                val activity = target as BgRemoverActivity
                val defaultMode = BgRemoverActivity.DEFAULT_MODE
                println("undoBtnClicked ${activity.strokePaths.size}")
                // Undo acts only when seekOffset is 0. It moves the newest stroke from the stroke
                // lists to the redo lists, then redraws.
                if (activity.seekOffset == 0) {
                    // The size comes from strokePaths but is used as an index into erasePoints,
                    // strokeModes and strokeWidths as well. All four lists must therefore stay the
                    // same length. For example, with size 3, index 2 is removed from each list.
                    val size = activity.strokePaths.size
                    if (size != 0) {
                        // When only one stroke is left, this undo empties the list, so the undo
                        // button is disabled first.
                        if (size == 1) ViewUtils.disableView(activity.binding.undoButton)
                        activity.allPoints.add(activity.erasePoints.removeAt(size - 1))
                        activity.allPaths.add(activity.strokePaths.removeAt(size - 1) as Path)
                        activity.extraIndexes.add(activity.strokeModes.removeAt(size - 1))
                        activity.redoIndexes.add(activity.strokeWidths.removeAt(size - 1))
                        // After any undo there is something to redo, so the redo button is enabled
                        // if it was off.
                        if (!activity.binding.redoButton.isEnabled) ViewUtils.enableView(activity.binding.redoButton)
                        activity.redrawCanvas(false)
                    }
                }
            }
            3 -> {
                val activity = target as ContactUsActivity
                val defaultState = ContactUsActivity.DEFAULT_STATE
                activity.loadMessages()
            }
            4 -> {
                val activity = target as ElementSearchResultActivity
                (activity.binding.searchInput as AppCompatAutoCompleteTextView).setText("")
            }
            5 -> {
                val activity = target as FixedTempListActivity
                // The profile is refreshed only when updateBottomTabs returns true for the profile
                // tab.
                if (activity.updateBottomTabs(null, activity.binding.fragmentProfile, null)) {
                    activity.profileFragment.refreshProfile()
                }
            }
            6 -> {
                val activity = target as PreviewTemplateActivity
                // The template opens directly if it is not premium, if the user is subscribed, or
                // if its id is in the app's purchase entries. Otherwise the payment path below
                // runs.
                if (!activity.templateModel.premium || ThreadUtils.isSubscribed(activity.context) || PurchaseUtils.contains(
                        activity.templateModel.templateId,
                        (activity.context.applicationContext as CraftyApp).entries
                    )
                ) {
                    activity.openTemplate(false, false)
                    return
                }
                val paymentInfo = activity.templateModel.payment
                // Paid path: the loader is shown, then the currency is ensured. The flow continues
                // in ActionDispatcher kind 7, which holds the activity and the template's payment
                // info.
                activity.showLoading()
                MainApplication.ensureCurrency(
                    activity.context,
                    ActionDispatcher(7, activity, paymentInfo)
                )
            }
            7 -> {
                val activity = target as ShapeCropActivity
                (activity.binding.progressLayout as RelativeLayout).visibility = 0
                Thread(ShapeCropLightFilterRunnable(activity, 0)).start()
            }
            8 -> {
                val startCropActivity = target as StartCropActivity
                startCropActivity.cropView.crop()
            }
            9 -> {
                val activity = target as StickerActivity
                val noValue = StickerActivity.NO_VALUE
                activity.onBackPressed()
            }
            10 -> {
                val activity = target as TempSearchResultActivity
                activity.search2(activity.query, true)
            }
            11 -> {
                val activity = target as WebViewActivity
                val defaultValue = WebViewActivity.defaultValue
                activity.onBackPressed()
            }
            12 -> {
                val activity = target as OtpActivity
                val defaultState = OtpActivity.DEFAULT_STATE
                activity.showDialog()
                // The dialog is shown, then DispatchTask2 with kind 4 runs on a new thread using
                // the email and OTP type. Its result returns through CallbackDispatcher3 kind 24.
                Thread(DispatchTask2(activity.textLoader, activity.email, activity.otpType, CallbackDispatcher3(activity, 24), 4)).start()
            }
            13 -> {
                val activity = target as ResetPassActivity
                // The trimmed text drops every char at or below a space from both ends. The
                // emptiness check below uses the untrimmed text. So input of only spaces passes
                // that check, trims to an empty string, fails the pattern, and gets "Enter Valid
                // Email Address".
                val email = activity.binding.emailInput.text.toString().trim { it <= ' ' }
                if (activity.binding.emailInput.text.toString() != "" && activity.binding.emailInput.text.toString().isNotEmpty()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        activity.showDialog()
                        // A valid address shows the dialog and fetches with the trimmed email. The
                        // result goes to CallbackDispatcher2 kind 9, which also holds the email.
                        activity.appHelper.fetch(email, false, app.callback.CallbackDispatcher2(9, activity, email))
                    } else {
                        activity.binding.emailInput.setError("Enter Valid Email Address")
                    }
                } else {
                    activity.binding.emailInput.setError("Enter Email Address")
                }
            }
            14 -> {
                val signInActivity = target as SignInActivity
                val requestCode = SignInActivity.REQUEST_CODE
                // Sign-up opens through the activity's result launcher. The result is handled by
                // SignInResultHandler, wrapped in ListenerDispatcher kind 28.
                signInActivity.resultLauncher.launch(
                    Intent(signInActivity, SignUpActivity::class.java),
                    ListenerDispatcher(SignInResultHandler((target as SignInActivity)), 28)
                )
            }
            15 -> {
                val imagePickerController = target as ImagePickerController
                val toolbarBinding = imagePickerController.binding
                // Swaps the toolbar's scroll view for its detail panel. The same hide-then-show
                // pattern is repeated in kinds 19 to 24.
                ViewUtils.hideView(imagePickerController.activity, toolbarBinding.scrollView, true)
                ViewUtils.showView(imagePickerController.activity, toolbarBinding.detailPanel, true)
            }
            16 -> {
                val thumbnailStripController = target as ThumbnailStripController
                // One less than the page count is compared with 10. So a strip with 11 pages gives
                // 10 and is refused with "Limit Exceeded", and with 10 pages a duplicate is still
                // allowed.
                val num = thumbnailStripController.adapter.pages.size - 1
                val activity = thumbnailStripController.activity
                if (num >= 10) {
                    FileUtils.showMessage(activity, "Limit Exceeded")
                    return
                }
                thumbnailStripController.binding.autoLoadingContainer.visibility = View.VISIBLE
                val vpAdapter = activity.getVpAdapter()
                val currentPage = thumbnailStripController.currentPage
                // The copy is inserted right after the current page. For example, with currentPage
                // 2 it goes in at index 2 + 1 = 3, and the adapter is told about the same index.
                val add = currentPage + 1
                val fragments = vpAdapter.fragments
                val templateEditorFragment =
                    fragments[currentPage] as TemplateEditorFragment
                // Before the duplicate fragment is added, these shared static fields are filled
                // with the current page's stickers and guide size.
                PosterRenderer.cachedLayers =
                    templateEditorFragment.binding.canvasView.stickers
                PosterRenderer.guideWidth = templateEditorFragment.parseController.width
                PosterRenderer.guideHeight = templateEditorFragment.parseController.height
                val templateEditorFragment2 = TemplateEditorFragment()
                val bundle = Bundle()
                // The "duplicate" argument is set on the new fragment before it enters the
                // adapter's list.
                bundle.putBoolean("duplicate", true)
                templateEditorFragment2.setArguments(bundle)
                fragments.add(add, templateEditorFragment2)
                vpAdapter.notifyItemInserted(add)
                // TaskRunner kind 7 then runs on a new thread for the strip controller. The
                // loading container was made visible before it starts.
                Thread(TaskRunner(thumbnailStripController, 7)).start()
            }
            17 -> {
                val flipFragment = target as FlipFragment
                val canvasView: CanvasView = flipFragment.activity.templateFragment.binding.canvasView
                canvasView.run {
                    // Only a selected sticker of type DrawableSticker is flipped. With no
                    // selection, or another type, nothing happens.
                    if (handlingSticker != null && handlingSticker is DrawableSticker) {
                        // The undo state is pushed before the vertical flag is toggled, so the
                        // flip can be undone.
                        pushUndoState()
                        val drawableSticker: DrawableSticker = handlingSticker as DrawableSticker
                        drawableSticker.layer.flip.vertical = !drawableSticker.layer.flip.vertical
                        canvasView.invalidate()
                    }
                }
            }
            18 -> {
                val editToolsFragment = target as EditToolsFragment
                val activity = editToolsFragment.activity
                // The sticker is sent to the back first, then the alignment buttons are updated.
                activity.templateFragment.binding.canvasView.sendStickerToBack()
                editToolsFragment.postVisibilityUpdate(false, false, false, false, false, false)
            }
            19 -> {
                val fontEffectFragment = target as FontEffectFragment
                ViewUtils.hideView(fontEffectFragment.activity, fontEffectFragment.binding.loutTextEffectContainer, true)
                ViewUtils.showView(fontEffectFragment.activity, fontEffectFragment.binding.frameTextCurveContainer, true)
            }
            20 -> {
                val textBgFragment = target as TextBgFragment
                ViewUtils.hideView(textBgFragment.activity, textBgFragment.controller.menuPanel, true)
                ViewUtils.showView(textBgFragment.activity, textBgFragment.controller.editPanel, true)
            }
            21 -> {
                val textGlitchFragment = target as TextGlitchFragment
                val editActivity = textGlitchFragment.activity
                val glitchButtonsController = editActivity.getTextController()
                ViewUtils.hideView(editActivity, glitchButtonsController.shadowPanel.binding.frameTextGlitchContainer, true)
                ViewUtils.showView(editActivity, glitchButtonsController.shadowPanel.binding.loutTextEffectContainer, true)
            }
            22 -> {
                val textFlipFragment = target as GradientTextFragment
                ViewUtils.hideView(textFlipFragment.activity, textFlipFragment.editor.menuPanel, true)
                ViewUtils.showView(textFlipFragment.activity, textFlipFragment.editor.editPanel, true)
            }
            23 -> {
                val textInnerShadowFragment = target as ColorTextFragment
                // Unlike kinds 20, 22 and 24, this branch hides the fragment's own control layout.
                // It then shows the effect container of the activity's text controller.
                ViewUtils.hideView(textInnerShadowFragment.activity, textInnerShadowFragment.bindingRoot.controlLayout as RelativeLayout, true)
                val editActivity2 = textInnerShadowFragment.activity
                val glitchButtonsController2 = editActivity2.getTextController()
                ViewUtils.showView(editActivity2, glitchButtonsController2.shadowPanel.binding.loutTextEffectContainer, true)
            }
            24 -> {
                val textOutlineFragment = target as TextShadowFragment
                ViewUtils.hideView(textOutlineFragment.activity, textOutlineFragment.panelBinding.menuPanel, true)
                ViewUtils.showView(textOutlineFragment.activity, textOutlineFragment.panelBinding.editPanel, true)
            }
            25 -> {
                val categoryAdapter = target as CategoryAdapter
                // The error state is cleared with an empty message before the retry callback runs.
                // Kind 27 does the same for sticker categories.
                categoryAdapter.showError("", false)
                categoryAdapter.callback.onRetry()
            }
            26 -> {
                val adapter = target as PurchaseHistoryAdapter
                val tempHistoryActivity: TempHistoryActivity =
                    (adapter.callback as TempHistoryCallback).activity
                // The page number is raised before the task is built, so the task asks for the
                // next page.
                tempHistoryActivity.page++
                tempHistoryActivity.activity.showDialog()
                val cursor: ItemListLoader = tempHistoryActivity.loader
                val applicationContext = tempHistoryActivity.applicationContext
                val sessionHolder = (applicationContext as CraftyApp).analytics
                // The loader is emptied and its failed flag cleared before the thread fills it. The
                // result reaches the activity through ListenerDispatcher kind 10.
                cursor.items.clear()
                cursor.message = ""
                cursor.failed = false
                Thread(
                    HistoryLoadTask(
                        cursor,
                        sessionHolder.uid,
                        tempHistoryActivity.page,
                        ListenerDispatcher(tempHistoryActivity, 10)
                    )
                ).start()
            }
            27 -> {
                val stickerCategoryAdapter = target as StickerCategoryAdapter
                stickerCategoryAdapter.showError("", false)
                stickerCategoryAdapter.listener.onReload()
            }
            28 -> {
                val imagesSelectorActivity = target as ImagesSelectorActivity
                // The permission request runs only on API 34 and above. On lower versions this
                // click does nothing, and it also does nothing if permissionLauncher is null.
                if (Build.VERSION.SDK_INT >= 34) {
                    imagesSelectorActivity.permissionLauncher?.launch(
                        arrayOf(
                            "android.permission.READ_MEDIA_IMAGES"
                            , "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                        )
                    )
                }
            }
            else -> {
                // Reached for every kind not listed above, so any such kind needs a
                // SizePickerFragment target.
                val sizePickerFragment = target as SizePickerFragment
                ViewUtils.hideView(sizePickerFragment.hostActivity, sizePickerFragment.container, true)
            }
        }
    }

}
