/*
 * Runs one of fourteen numbered behaviours (0 to 13), or a default password toggle, chosen by the
 * action fixed at construction. Each case casts the stored target to the type it expects, so a
 * target of the wrong type fails with ClassCastException only when clicked. The behaviours include
 * back navigation, dismissing dialogs, composing bitmaps for the editor, toggling media playback
 * and showing or hiding a password. The listener keeps no state beyond its two final fields; each
 * click reads and changes fields of the target.
 */
package app.clicklisteners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.allevex.PlayerController;
import brush.DrawHelper;
import app.callback.CallbackDispatcher;
import app.crop2.CropDialogFragment;
import app.binding.StickerPositionBinding;
import app.editor.brush.MosaicModel;
import video.export.VideoExporter;
import app.instagram.InstagramDialogFragment;
import kotlin.jvm.internal.Ref.ObjectRef;
import ui.shadow.AlignmentTextView;
import app.splash.SplashDialogFragment;
import state.ImageState;
import textfield.PasswordToggleDelegate;
import app.theme.ThemeColors;
import app.access.ShareUtils;
import app.fragment.violation.ViolationTask;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.referandearn.CoinTransactionAdapter;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.norriza.art.views.ColorPaletteView;
import com.norriza.craftyvideo.activities.SaveVideoActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.craftyvideo.music_picker.MusicSelectionActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.RemoveBgActivity;
import com.norriza.editor.features.Splash.SplashView;
import com.norriza.editor.features.mosaic.MosaicHolder;

// Click listener shared by several screens; the action value selects how the target handles the click.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 13 have their own case, and any other value falls
     * through to the password toggle.
     */
    private final int action;
    /**
     * Cast in onClick to the type the action expects, so the pairing of target and action set at
     * construction must match.
     */
    private final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                CoinTransactionAdapter adapter = (CoinTransactionAdapter) target;
                // Passes showError an empty message and FALSE, then asks the adapter's listener to
                // retry.
                adapter.showError("", Boolean.FALSE);
                adapter.listener.onRetry();
                return;
            case 1: {
                ReferAndEarnActivity activityr = (ReferAndEarnActivity) target;
                int noFlag = ReferAndEarnActivity.NO_FLAG;
                // The holder takes the application's analytics value and is also handed to the
                // CallbackDispatcher, so the sign-in result callback works on the same holder.
                ObjectRef ref = new ObjectRef();
                int appNone = CraftyApp.NONE;
                ref.element = ((CraftyApp) activityr.getApplicationContext()).analytics;
                // A null value sends the user to SignInActivity first, with showToast false.
                // Otherwise the referral message is shared at once, using the base activity's
                // helper and the app config name.
                if (ref.element == null) {
                    Intent intent = new Intent(activityr, SignInActivity.class);
                    intent.putExtra("showToast", false);
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(10, ref, activityr);
                    activityr.resultLauncher.launch(intent, callbackDispatcher);
                } else {
                    BaseActivity context = activityr.activity;
                    ShareUtils.shareReferral(context, context.helper.getImgShareMsg(), CraftyApp.getConfigName(context));
                }
                return;
            }
            case 2:
                ColorPaletteView.ColorPaletteListener listener = ((ColorPaletteView) target).listener;
                // The click is forwarded only when a listener is set; with none it does nothing.
                if (listener != null) {
                    listener.onPickerTouched();
                    return;
                }
                return;
            case 3:
                SaveVideoActivity saveVideoActivity = (SaveVideoActivity) target;
                int defaultValue = SaveVideoActivity.DEFAULT_VALUE;
                // Cases 3, 4 and 6 each just route the click to their activity's back handling.
                saveVideoActivity.onBackPressed();
                return;
            case 4:
                VideoCreateActivity videoCreateActivity = (VideoCreateActivity) target;
                int defaultPosition = VideoCreateActivity.DEFAULT_POSITION;
                videoCreateActivity.onBackPressed();
                return;
            case 5:
                PlayerController playerController = (PlayerController) target;
                boolean isPlaying = playerController.mediaPlayer.isPlaying();
                Handler handler = playerController.handler;
                Runnable runnable = playerController.progressUpdater;
                StickerPositionBinding stickerPositionBinding = playerController.binding;
                // Pausing removes the pending progress updater, so no progress update runs while
                // paused, and then shows the play icon.
                if (isPlaying) {
                    handler.removeCallbacks(runnable);
                    playerController.mediaPlayer.pause();
                    stickerPositionBinding.stickerPositionClose.setImageResource(R.drawable.icn_play);
                    return;
                } else {
                    // Resuming schedules the progress updater 250 ms ahead and seeks to the saved
                    // position before start, so playback continues from there. It then shows the
                    // pause icon.
                    handler.postDelayed(runnable, 250L);
                    playerController.mediaPlayer.seekTo(playerController.position);
                    playerController.mediaPlayer.start();
                    stickerPositionBinding.stickerPositionClose.setImageResource(R.drawable.icn_pause);
                    return;
                }
            case 6:
                MusicSelectionActivity musicSelectionActivity = (MusicSelectionActivity) target;
                int defaultIndex = MusicSelectionActivity.DEFAULT_INDEX;
                musicSelectionActivity.onBackPressed();
                return;
            case 7:
                ((VideoExporter) target).cancelled = true;
                return;
            case 8:
                RemoveBgActivity removeBgActivity = (RemoveBgActivity) target;
                Bitmap foregroundBitmap = removeBgActivity.resultBitmap;
                Bitmap bitmap = removeBgActivity.sourceBitmap;
                // The output takes the size and config of the result bitmap. The result is drawn
                // at the origin and the source bitmap is painted over it, centred.
                Bitmap combinedBitmap = Bitmap.createBitmap(foregroundBitmap.getWidth(), foregroundBitmap.getHeight(), foregroundBitmap.getConfig());
                Canvas c = new Canvas(combinedBitmap);
                // The subtraction runs before the shift, so this is half the width difference. For
                // example, widths 1000 and 600 give 200. The y offset is half the height
                // difference, found the same way.
                float left = foregroundBitmap.getWidth() - bitmap.getWidth() >> 1;
                float top = foregroundBitmap.getHeight() - bitmap.getHeight() >> 1;
                c.drawBitmap(foregroundBitmap, 0.0f, 0.0f, null);
                // A source larger than the result gives negative offsets and is cropped evenly on
                // both sides. For example, a result 600 wide and a source 1000 wide give left =
                // -400 >> 1 = -200.
                c.drawBitmap(bitmap, left, top, null);
                removeBgActivity.showDialog();
                // The dialog is shown first, and then the combined bitmap goes to a ViolationTask
                // on a new thread, off the UI thread.
                new Thread(new ViolationTask(18, removeBgActivity, combinedBitmap)).start();
                return;
            case 9:
                SplashDialogFragment fragment = (SplashDialogFragment) target;
                SplashDialogFragment.SplashCallback callback = fragment.callback;
                SplashView splashView = fragment.splashView;
                Bitmap sourceBitmap = fragment.sourceBitmap;
                // The overlay is built at the view's on-screen size, with the background bitmap
                // stretched to fill it.
                int width = splashView.getWidth();
                int height = splashView.getHeight();
                Bitmap overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas overlayCanvas = new Canvas(overlayBitmap);
                overlayCanvas.drawBitmap(splashView.backgroundBitmap, null, new RectF(0.0f, 0.0f, width, height), null);
                // Mode 0 draws through the draw helper when it is present and enabled. Any other
                // mode paints each mosaic piece's path with that piece's own paint.
                if (splashView.mode == 0) {
                    DrawHelper drawHelper = splashView.drawHelper;
                    if (drawHelper != null && drawHelper.enabled) {
                        drawHelper.draw(overlayCanvas);
                    }
                    splashView.invalidate();
                } else {
                    for (MosaicModel.MosaicPiece p : splashView.pieces) {
                        overlayCanvas.drawPath(p.path, p.paint);
                    }
                }
                // The destination matches the source bitmap's size, so the view-sized overlay is
                // scaled onto it. A 540x960 view over a 1080x1920 source maps each overlay pixel
                // to 2x2 source pixels.
                Bitmap destinationBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas combinedCanvas = new Canvas(destinationBitmap);
                combinedCanvas.drawBitmap(sourceBitmap, null, new RectF(0.0f, 0.0f, sourceBitmap.getWidth(), sourceBitmap.getHeight()), null);
                combinedCanvas.drawBitmap(overlayBitmap, null, new RectF(0.0f, 0.0f, sourceBitmap.getWidth(), sourceBitmap.getHeight()), null);
                // The callback must be an EditImageActivity or this cast throws. The result is
                // applied with that activity's options, its state is reset to NONE, and the dialog
                // is dismissed.
                EditImageActivity editImageActivity = (EditImageActivity) callback;
                editImageActivity.photoEditor.applyBitmap(destinationBitmap, editImageActivity.applyOptions);
                editImageActivity.currentState = ImageState.NONE;
                fragment.dismiss();
                return;
            case 10:
                AlignmentTextView atv = (AlignmentTextView) target;
                // Re-reads the container's layout params and restores the saved bottom margin
                // before hiding the keyboard.
                atv.containerParams = (ConstraintLayout.LayoutParams) atv.container.getLayoutParams();
                atv.containerParams.setMargins(0, 0, 0, atv.savedBottomMargin);
                atv.container.setLayoutParams(atv.containerParams);
                atv.inputMethodManager.hideSoftInputFromWindow(atv.editText.getWindowToken(), 0);
                // Visibility 0 is VISIBLE and 8 is GONE, so the preview returns while the editor
                // and handle are hidden. The handle also stops taking focus or clicks.
                atv.previewView.setVisibility(0);
                atv.editorView.setVisibility(8);
                atv.handleView.setVisibility(8);
                atv.handleView.setFocusable(false);
                atv.handleView.setFocusableInTouchMode(false);
                atv.handleView.setClickable(false);
                // After the text is applied, the seek bar, font selection and x slider are set
                // back from the saved config.
                atv.applyText(atv.editText);
                atv.seekBar.setProgress(atv.config.startY);
                atv.fontAdapter.selectedPosition = atv.config.alpha;
                atv.xSlider.progress = atv.config.startX;
                return;
            case 11:
                ((CropDialogFragment) target).cropView.reset();
                return;
            case 12:
                InstagramDialogFragment view = (InstagramDialogFragment) target;
                // Switches to the ratio tab by showing its list and hiding the background and
                // padding lists. The ratio button gets the main colour and a bottom border; the
                // other two buttons get the unselected colour and no background.
                view.ratioList.setVisibility(View.VISIBLE);
                view.backgroundList.setVisibility(View.GONE);
                view.paddingLayout.setVisibility(View.GONE);
                TextView textView = view.ratioButton;
                Context textContext = view.getContext();
                Object lock = ThemeColors.lock;
                textView.setTextColor(ThemeColors.ColorResolver.getColor(textContext, R.color.mainColor));
                view.ratioButton.setBackground(ThemeColors.BackgroundResolver.getDrawable(view.getContext(), R.drawable.border_bottom));
                view.backgroundButton.setTextColor(ThemeColors.ColorResolver.getColor(view.getContext(), R.color.unselected_color));
                view.borderButton.setTextColor(ThemeColors.ColorResolver.getColor(view.getContext(), R.color.unselected_color));
                view.backgroundButton.setBackgroundResource(0);
                view.borderButton.setBackgroundResource(0);
                return;
            case 13:
                DialogFragment mosaicHolder = (MosaicHolder) target;
                int mosaicDefault = MosaicHolder.DEFAULT_VALUE;
                mosaicHolder.dismiss();
                return;
            default:
                // Any action outside 0 to 13 lands here; nothing happens when the password view is
                // null.
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) target;
                TextView passwordView = toggleDelegate.passwordView;
                if (passwordView != null) {
                    // The selection end is read before the swap and put back after it, so the
                    // cursor keeps its place. getSelectionEnd returns -1 when there is no
                    // selection, hence the check before restoring.
                    int selectionEnd = passwordView.getSelectionEnd();
                    TextView currentView = toggleDelegate.passwordView;
                    // A password transformation is removed so the text shows; anything else,
                    // including none, is replaced by the password transformation so the text is
                    // hidden.
                    if (currentView != null && (currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.passwordView.setTransformationMethod(null);
                    } else {
                        toggleDelegate.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.passwordView.setSelection(selectionEnd);
                    }
                    // Lets the delegate update its icon to match the new state.
                    toggleDelegate.refreshIconState();
                    return;
                }
                return;
        }
    }
}
