package app.click

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter
import app.adapter.ColorAdapter
import app.access.PermissionUtils
import app.callbacks.BgRemoverClickListener
import app.callbacks.ImagePickerLauncher
import app.callback.CallbackDispatcher3
import app.callbacks2.CallbackDispatcher
import app.crop.LayerElement
import app.dialogs.DialogUtils
import app.dialogs.ViewUtils
import androidx.core.content.res.ResourcesCompat
import app.editor.ImagePickerController
import app.editor.ThumbnailStripController
import app.editor.text.CurveTextFragment
import app.editor.text.GradientTextFragment
import app.editor.text.TextBgFragment
import app.editor.text.TextEchoFragment
import app.editor.text.TextShadowFragment
import app.editor.text.TextStrokeFragment
import app.editor.ui.EditToolsFragment
import app.listeners.CallbackAdapter
import app.poster.fragment.FontEffectFragment
import app.poster.fragment.FontFormatFragment
import app.poster.sticker.FlipFragment
import com.bit.billing.activities.CraftyPaymentBillingActivity
import com.bit.billing.activities.PaymentModeBillingActivity
import com.norriza.art.CraftyApp
import com.norriza.art.R
import com.norriza.art.activities.BackgroundCategoryActivity
import com.norriza.art.activities.BgRemoverActivity
import com.norriza.art.activities.ContactUsActivity
import com.norriza.art.activities.ElementSearchResultActivity
import com.norriza.art.activities.FixedTempListActivity
import com.norriza.art.activities.SaveImageActivity
import com.norriza.art.activities.ShapeCropActivity
import com.norriza.art.activities.StartCropActivity
import com.norriza.art.activities.StickerCategoryActivity
import com.norriza.art.activities.SubsHistoryActivity
import com.norriza.art.activities.TempSearchResultActivity
import com.norriza.art.activities.auth.SignInActivity
import com.norriza.art.customGallery.ImagesSelectorActivity
import app.files.FileUtils
import app.util.ThreadUtils
import folders.FolderPopup
import folders.FolderAdapter
import folders.FolderScrollListener

class ClickHandler(
           private val target: Any,
           private val type: Int)

    : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val controlView = (target as androidx.media3.ui.PlayerControlView.AudioTrackSelectionAdapter).`this$0$`
                val player = controlView.player
                // Resets the track selection to automatic.
                if (player != null && player.isCommandAvailable(29)
                ) {
                    val parameters = controlView.player.getTrackSelectionParameters()
                    controlView.player.setTrackSelectionParameters(
                        parameters.buildUpon().clearOverridesOfType(1).enableTrackType(1).build()
                    )
                    val label = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.settingsAdapter.subTexts[1] = label
                    controlView.settingsWindow.dismiss()
                }
            }

            1 -> {
                Decryptor.handleClick(target as Decryptor, v)
            }

            2 -> {
                var fragment: CraftyPaymentBillingActivity = target as CraftyPaymentBillingActivity
                fragment.onBackPressed()
            }

            3 -> {
                var fragment: PaymentModeBillingActivity = target as PaymentModeBillingActivity
                fragment.launchPayment("paypal")
            }

            4 -> {
                var fragment: BackgroundCategoryActivity = target as BackgroundCategoryActivity

                val i: Intent? = Intent(
                    fragment,
                    ElementSearchResultActivity::class.java
                )
                i?.putExtra("elementType", 1)
                i?.putExtra("catId",fragment!!.categoryId)
                val dispatcher=
                    CallbackDispatcher(fragment, 7)
                fragment.resultLauncher.launch(i, dispatcher)

                fragment?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }

            5 -> {
                var fragment: BgRemoverActivity = target as BgRemoverActivity
                val callback =
                    BgRemoverClickListener(fragment, 1)
                if (CraftyApp.getConfig(fragment!!.activity) == null) {
                    val i: Intent? =
                        Intent(fragment, SignInActivity::class.java)
                    fragment.activity.resultLauncher.launch(
                        i, CallbackDispatcher3(
                            4, fragment, callback
                        )
                    )
                } else {
                    callback.onClick(null)
                }
            }

            6 -> {
                var fragment: ContactUsActivity = target as ContactUsActivity
                fragment.onBackPressed()
            }

            7 -> {
                var fragment: FixedTempListActivity = target as FixedTempListActivity

                val updated = fragment.updateBottomTabs(fragment?.binding!!.ivProTab, fragment?.binding!!.fragmentPremium,
                    fragment?.binding!!.linePro)
                if (updated) {
                    fragment.premiumFragment.refreshPremiumState()
                }
            }

            8 -> {
                var fragment: SaveImageActivity = target as SaveImageActivity
                ThreadUtils.runOnMain(fragment.activity,
                    CallbackDispatcher(fragment, 12)
                )
            }

            9 -> {
                var fragment: ShapeCropActivity = target as ShapeCropActivity
                (fragment.binding.progressLayout as RelativeLayout).visibility = View.VISIBLE
                Thread(app.callbacks.ShapeCropLightFilterRunnable(
                    fragment, 0)).start()
            }

            10 -> {
                var fragment: StartCropActivity = target as StartCropActivity
                fragment.onBackPressed()
            }

            11 -> {
                var fragment: StickerCategoryActivity = target as StickerCategoryActivity
                fragment.refreshStickers()
            }

            12 -> {
                var fragment: SubsHistoryActivity = target as SubsHistoryActivity
                fragment.onBackPressed()
            }

            13 -> {
                var fragment: TempSearchResultActivity = target as TempSearchResultActivity
                (fragment.binding.searchInput as AppCompatAutoCompleteTextView).setText("")
            }

            14 -> {
                var fragment: SignInActivity = target as SignInActivity
                fragment.onBackPressed()
            }

            15 -> {
                var fragment: ImagePickerController = target as ImagePickerController
                val callback = CallbackAdapter(fragment, 23)
                val activity = fragment.activity
                PermissionUtils.requestMediaPermissions(activity, ImagePickerLauncher(activity, callback))
            }

            16 -> {
                var fragment: ThumbnailStripController = target as ThumbnailStripController
                if (fragment.activity.vpAdapter.fragments.size <= 1) {
                    FileUtils.showToast(fragment.activity, "Need at least 1 page")
                    return
                }
                DialogUtils.showAlertDialog(
                    fragment!!.activity,
                    null,
                    "Are you sure you want to delete this?",
                    "Delete",
                    "Cancel",
                    CallbackDispatcher(fragment, 20)
                )
            }

            17 -> {
                var fragment: FlipFragment = target as FlipFragment
                val canvasView = fragment.activity
                    .templateFragment.binding.canvasView
                if (canvasView.handlingSticker is LayerElement) {
                    canvasView.pushUndoState()
                    var transform =
                        (canvasView.handlingSticker as LayerElement).layer.flip
                    transform.horizontal = !transform.horizontal
                    canvasView.invalidate()
                }
            }

            18 -> {
                var fragment: EditToolsFragment = target as EditToolsFragment
                fragment.activity.templateFragment.binding.canvasView.bringStickerToFront()
                fragment.postVisibilityUpdate(false, false, false, false, false, false)
            }

            19 -> {
                var fragment: FontEffectFragment = target as FontEffectFragment
                fragment.selectEffectView(fragment.binding.curveOption, true)
                val view = fragment.activity.templateFragment.binding.canvasView
                view.pushUndoState()
                fragment.textItem.setCurve(360)
                fragment.curveFragment.bindTextItem(fragment.textItem)
                view.invalidate()
            }

            20 -> {
                var fragment: FontFormatFragment = target as FontFormatFragment
                if (fragment?.editItem == null) {
                    return
                }
                fragment?.editItem!!.applyOption(
                    fragment.activity.templateFragment.binding.canvasView,
                    4
                )
                fragment.updateNudgeButtons()
            }

            21 -> {
                var fragment: TextBgFragment = target as TextBgFragment

                ViewUtils.slideIn(fragment!!.activity, fragment?.binding!!.bgPanel, true)
                ViewUtils.slideOut(fragment.activity, fragment?.binding!!.bgMenu, true)
            }

            22 -> {
                var fragment: CurveTextFragment = target as CurveTextFragment

                ViewUtils.slideIn(fragment!!.activity, fragment.panelBinding.editPanel, true)
                ViewUtils.slideOut(fragment.activity, fragment.panelBinding.menuPanel, true)
            }

            23 -> {
                var fragment: TextEchoFragment = target as TextEchoFragment

                ViewUtils.slideIn(fragment!!.activity, fragment.panelBinding.editPanel, true)
                ViewUtils.slideOut(fragment.activity, fragment.panelBinding.menuPanel, true)
            }

            24 -> {
                var fragment: GradientTextFragment = target as GradientTextFragment
                ViewUtils.slideIn(fragment!!.activity, fragment?.gradientBinding!!.rootView, true)
                ViewUtils.slideOut(fragment.activity, fragment.activity.getTextController().shadowPanel.binding.frameTextGradientContainer, true)
            }

            25 -> {
                var fragment: TextShadowFragment = target as TextShadowFragment

                ViewUtils.slideIn(fragment.activity, fragment?.panelBinding!!.shadowPanel, true)
                ViewUtils.slideOut(fragment.activity, fragment.shadowBinding.controlLayout, true)
            }

            26 -> {
                var fragment: TextStrokeFragment = target as TextStrokeFragment

                ViewUtils.slideIn(fragment!!.activity, fragment.panelBinding.editPanel, true)
                ViewUtils.slideOut(fragment.activity, fragment.panelBinding.menuPanel, true)
            }

            27 -> {
                var fragment: CategoryAdapter = target as CategoryAdapter

                fragment.showError("", java.lang.Boolean.FALSE)
                fragment.callback.onRetry()
            }

            28 -> {
                var fragment: ColorAdapter = target as ColorAdapter

                fragment.listener.onDismiss()
            }

            else -> {
                var fragment:ImagesSelectorActivity= target as ImagesSelectorActivity
                if (fragment.loadingDialog2 == null) {
                    val folderPopup =
                        FolderPopup()
                    folderPopup.activity = fragment
                    fragment.loadingDialog2 = folderPopup

                    val folders = fragment.folderManager
                    val activity = folderPopup.activity

                    val inflater =
                        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupView =
                        inflater.inflate(R.layout.popup_folder_recyclerview, null, false)
                    val view = popupView.findViewById<View>(R.id.folder_recyclerview)
                    if (view is RecyclerView) {
                        val rv = view
                        rv.layoutManager = LinearLayoutManager(activity)
                        rv.addItemDecoration(FolderScrollListener(folderPopup.activity));
                        rv.adapter = FolderAdapter(folders.folders,
                            folders,
                            folderPopup.activity)
                    }
                    val screenSize = Point()
                    activity.windowManager.defaultDisplay.getSize(screenSize)
                    folderPopup.contentView = popupView
                    folderPopup.width = screenSize.x
                    folderPopup.height = (screenSize.y * 0.7).toInt()
                    folderPopup.setBackgroundDrawable(
                        ResourcesCompat.getDrawable(
                            activity.resources,
                            R.drawable.popup_background, null
                        )
                    )
                    folderPopup.isOutsideTouchable = true
                    folderPopup.isFocusable = true
                    folderPopup.animationStyle = R.style.AnimationPreview
                }
                if (fragment.loadingDialog2!!.isShowing) {
                    fragment.loadingDialog2!!.dismiss()
                } else {
                    fragment.loadingDialog2!!.showAtLocation(
                        fragment.footerView,
                        Gravity.BOTTOM,
                        10,
                        0
                    )
                }
            }
        }
    }
}
