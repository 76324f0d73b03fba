/*
 * Acts as one click listener shared by many screens. The integer clickType picks a branch, and the
 * stored target is cast to the type that branch expects. A mismatched pair therefore fails with a
 * ClassCastException only when the view is clicked. Each branch performs one UI action on its
 * target and returns, such as sliding out a panel, retrying a load, sharing, picking audio,
 * undoing a mosaic piece or popping the fragment back stack. Any clickType outside 0 to 14 falls
 * to the default branch, which treats the target as a MaterialDatePicker.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.norriza.art.referandearn.CoinTransactionAdapter;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.craftyvideo.music_picker.MusicSelectionActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.features.mosaic.MosaicHolder;
import com.norriza.editor.features.mosaic.MosaicView;
import com.norriza.editor.features.sticker.adapter.StickerAdapter;
import com.google.android.material.datepicker.MaterialDatePicker;

import app.access.PermissionUtils;
import app.access.ShareUtils;
import app.base.CallbackDispatcher;
import app.crop2.CropDialogFragment;
import app.dialogs.ViewUtils;
import app.drm.TaskRunnable;
import app.instagram.InstagramDialogFragment;
import app.listeners.ListenerDispatcher;
import app.splash.SplashDialogFragment;
import app.video.VideoCreateController;
import ui.shadow.AlignmentTextView;
import app.editor.brush.MosaicModel;
import fragments.BackStackFragment;

import java.util.Stack;
import androidx.core.content.ContextCompat;

/**
 * Callers create one instance per view and choose clickType to match the object they pass as
 * target; nothing checks the pairing before the click.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Kept as Object because its real type depends on clickType; each case casts it on its own.
     */
    public final Object target;
    public final int clickType;

    public ClickHandler(Object obj, int clickType) {
        this.clickType = clickType;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.clickType;
        int inputModeText = 1;
        Object obj = target;
        // Every case returns at its end, so no branch falls through into the next.
        switch (type) {
            case 0:
                FixedTempListActivity fixedTempListActivity = ((TemplateListFragment) obj).activity;
                // The fragment itself is not shown; the click reaches through it to its hosting
                // activity and shows that activity's fragmentCreateNew view, passing true to
                // ViewUtils.show.
                ViewUtils.show(fixedTempListActivity, fixedTempListActivity.binding.fragmentCreateNew, true);
                return;
            case 1:
                LayersFragment layersFragment = (LayersFragment) obj;
                // A visibility of 0 is View.VISIBLE; a click on a hidden or gone container does
                // nothing.
                if (layersFragment.container.getVisibility() == 0) {
                    // Translating by minus getRight() moves the container left by exactly its
                    // right edge, so it ends fully left of the parent's left edge. For example, a
                    // container with right edge 400 slides to translationX -400 over 200 ms,
                    // speeding up as it goes.
                    layersFragment.container.animate().translationX(-layersFragment.container.getRight()).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
                    // The delay equals the 200 ms animation length, so the follow-up task of type
                    // 12 on the fragment runs only once the slide has finished.
                    new Handler().postDelayed(new TaskRunnable(layersFragment, 12), 200L);
                    return;
                }
                return;
            case 2:
                CoinTransactionAdapter transactionHolder = (CoinTransactionAdapter) obj;
                // Clears the shown error (empty message, FALSE) before the retry, so the old error
                // does not stay on screen while the listener reloads.
                transactionHolder.showError("", Boolean.FALSE);
                transactionHolder.listener.onRetry();
                return;
            case 3:
                ReferAndEarnActivity referAndEarnActivity = (ReferAndEarnActivity) obj;
                int noFlag = ReferAndEarnActivity.NO_FLAG;
                BaseActivity baseActivity = referAndEarnActivity.activity;
                // The share text comes from the activity helper's image share message, and the
                // extra argument is the config name read from the application for this activity.
                ShareUtils.shareReferral(baseActivity, baseActivity.helper.getImgShareMsg(), CraftyApp.getConfigName(referAndEarnActivity.activity));
                return;
            case 4:
                VideoCreateActivity videoCreateActivity = (VideoCreateActivity) obj;
                int defaultPosition = VideoCreateActivity.DEFAULT_POSITION;
                // The permission outcome is delivered to a ListenerDispatcher of type 24 bound to
                // the video activity, not handled here.
                PermissionUtils.requestLegacyStoragePermission(videoCreateActivity.rootActivity, new ListenerDispatcher(videoCreateActivity, 24));
                return;
            case 5:
                VideoCreateController videoCreateController = (VideoCreateController) obj;
                // 8 is View.GONE. The overlay is hidden first, and then the player state is set
                // from the controller's ready flag. frameSource must be a VideoCreateActivity or
                // the cast fails.
                videoCreateController.viewBinding.overlay.setVisibility(8);
                boolean ready = videoCreateController.ready;
                ((VideoCreateActivity) videoCreateController.frameSource).updatePlayState(ready);
                return;
            case 6:
                MusicSelectionActivity musicSelectionActivity = (MusicSelectionActivity) obj;
                int defaultIndex = MusicSelectionActivity.DEFAULT_INDEX;
                try {
                    // ACTION_PICK on the external audio content URI asks the system for an audio
                    // item; the chosen item is delivered to a CallbackDispatcher of type 6 on the
                    // music screen.
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                    musicSelectionActivity.launcher.launch(intent, new CallbackDispatcher(musicSelectionActivity, 6));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(musicSelectionActivity, "Something went wrong!", 0).show();
                    return;
                }
            case 7:
                EditImageActivity editImageActivity = (EditImageActivity) obj;
                int defaultFlag = EditImageActivity.DEFAULT_FLAG;
                editImageActivity.refresh();
                return;
            case 8:
                SplashDialogFragment splashDialogFragment = (SplashDialogFragment) obj;
                int defaultValue = SplashDialogFragment.DEFAULT_VALUE;
                splashDialogFragment.dismiss();
                return;
            case 9:
                AlignmentTextView alignmentTextView = (AlignmentTextView) obj;
                // Closes the text input: it reapplies the stored bottom margin to the input's
                // ConstraintLayout params, hides the keyboard and restores the toolbar. It then
                // pushes the saved settings back into every control so they match the current text
                // style.
                alignmentTextView.layoutParams = (ConstraintLayout.LayoutParams) alignmentTextView.textInput.getLayoutParams();
                alignmentTextView.layoutParams.setMargins(0, 0, 0, alignmentTextView.bottomMargin);
                alignmentTextView.textInput.setLayoutParams(alignmentTextView.layoutParams);
                // Flag 0 hides the keyboard without any special conditions; the editText window
                // token identifies which window owns the input.
                alignmentTextView.inputMethodManager.hideSoftInputFromWindow(alignmentTextView.editText.getWindowToken(), 0);
                alignmentTextView.toolbar.setVisibility(View.VISIBLE);
                // The focus target is made non-focusable and non-clickable before being hidden, so
                // it cannot take focus back once the editor closes.
                alignmentTextView.focusTarget.setFocusable(false);
                alignmentTextView.focusTarget.setFocusableInTouchMode(false);
                alignmentTextView.focusTarget.setClickable(false);
                alignmentTextView.clearFocusFrom(alignmentTextView.editText);
                alignmentTextView.inputPanel.setVisibility(View.GONE);
                alignmentTextView.focusTarget.setVisibility(View.GONE);
                alignmentTextView.alignmentPager.setCurrentItem(alignmentTextView.settings.alignmentPage);
                alignmentTextView.shadowPager.setCurrentItem(alignmentTextView.settings.shadowPage);
                // The opacity and shadow sliders are inverted against the stored values. A stored
                // opacity of 55 shows as progress 200, and 255 shows as 0.
                alignmentTextView.opacitySlider.setProgress(255 - alignmentTextView.settings.opacity);
                alignmentTextView.boldCheck.setChecked(alignmentTextView.settings.bold);
                alignmentTextView.colorPager.setCurrentItem(alignmentTextView.settings.colorPage);
                alignmentTextView.shadowSlider.setProgress(255 - alignmentTextView.settings.shadowAlpha);
                alignmentTextView.italicCheck.setChecked(alignmentTextView.settings.italic);
                alignmentTextView.sizeSlider.setProgress(alignmentTextView.settings.size);
                alignmentTextView.angleSlider.setProgress(alignmentTextView.settings.angle);
                alignmentTextView.radiusSlider.setProgress(alignmentTextView.settings.radius);
                alignmentTextView.boldCheck.setChecked(alignmentTextView.settings.bold);
                // 4 is View.INVISIBLE. The panels swap only when a shadow colour is set and the
                // preview is currently invisible; otherwise the layout is left as it was.
                if (alignmentTextView.settings.shadowColor != null && alignmentTextView.previewPanel.getVisibility() == 4) {
                    alignmentTextView.previewPanel.setVisibility(View.VISIBLE);
                    alignmentTextView.optionsPanel.setVisibility(View.VISIBLE);
                    alignmentTextView.editPanel.setVisibility(View.INVISIBLE);
                    alignmentTextView.hintPanel.setVisibility(View.GONE);
                    return;
                }
                return;
            case 10:
                CropDialogFragment cropDialogFragment = (CropDialogFragment) obj;
                int initialState = CropDialogFragment.INITIAL_STATE;
                // CropTask is an inner class, so it is created on this fragment instance and
                // started with an empty Void array as its arguments.
                cropDialogFragment.new CropTask().execute(new Void[0]);
                return;
            case 11:
                InstagramDialogFragment instagramDialogFragment = (InstagramDialogFragment) obj;
                // 8 is View.GONE. This switches the dialog to the background tab: only the
                // background list stays visible, and the ratio list and padding layout are hidden.
                instagramDialogFragment.ratioList.setVisibility(8);
                instagramDialogFragment.backgroundList.setVisibility(View.VISIBLE);
                instagramDialogFragment.paddingLayout.setVisibility(8);
                TextView backgroundButton = instagramDialogFragment.backgroundButton;
                Context context = instagramDialogFragment.getContext();
                // Marks the background tab as selected with the main colour and a bottom border.
                // The other two tabs get the unselected colour, and setBackgroundResource(0)
                // clears their borders.
                backgroundButton.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
                instagramDialogFragment.backgroundButton.setBackground(ContextCompat.getDrawable(instagramDialogFragment.getContext(), R.drawable.border_bottom));
                instagramDialogFragment.ratioButton.setTextColor(ContextCompat.getColor(instagramDialogFragment.getContext(), R.color.unselected_color));
                instagramDialogFragment.borderButton.setTextColor(ContextCompat.getColor(instagramDialogFragment.getContext(), R.color.unselected_color));
                instagramDialogFragment.ratioButton.setBackgroundResource(0);
                instagramDialogFragment.borderButton.setBackgroundResource(0);
                return;
            case 12:
                MosaicView mosaicView = ((MosaicHolder) obj).mosaicView;
                // Undo step: the newest piece moves from the undo stack to the redo stack and is
                // removed from the drawn pieces. invalidate() then redraws the view without it. An
                // empty undo stack leaves everything unchanged.
                Stack<MosaicModel.MosaicPiece> stack = mosaicView.undoStack;
                if (!stack.empty()) {
                    MosaicModel.MosaicPiece pop = stack.pop();
                    mosaicView.redoStack.push(pop);
                    mosaicView.pieces.remove(pop);
                    mosaicView.invalidate();
                }
                stack.empty();
                return;
            case 13:
                StickerAdapter.StickerHolder stickerHolder = (StickerAdapter.StickerHolder) obj;
                // Jumps the outer pager to the page matching this row. getAdapterPosition()
                // returns RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                stickerHolder.outer.pager.setCurrentItem(stickerHolder.getAdapterPosition());
                return;
            case 14:
                BackStackFragment backStackFragment = (BackStackFragment) obj;
                int indexFlag = BackStackFragment.INDEX_FLAG;
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached. popBackStack() queues removal of the top back stack entry rather than
                // doing it immediately.
                FragmentManager supportFragmentManager = backStackFragment.requireActivity().getSupportFragmentManager();
                supportFragmentManager.popBackStack();
                return;
            default:
                // Reached for every clickType other than 0 to 14, so an unexpected number lands
                // here and must carry a date picker as its target.
                MaterialDatePicker datePicker = (MaterialDatePicker) obj;
                // The picker's own header toggle switches between calendar and text input.
                datePicker.requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
                return;
        }
    }
}
