/*
 * Sends clicks from many screens through one View.OnClickListener. Each instance stores an action
 * code and a target object. onClick switches on the code, casts the target to the type that branch
 * expects, and calls into it. The branches swap editor panels, dismiss dialogs, go back, switch an
 * editor mode, commit text input, select a ratio, open a size dialog or start work on another
 * thread. Case 6 builds a dialog whose discard button is another instance with code 8, so the two
 * branches work as a pair.
 */
package app.editor.text;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.customorder.activities.OrderListActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.creation.activity.MyCreationActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.RemoveBgActivity;
import com.facebook.internal.WebDialog;

import app.adapter.StickerCategoryAdapter;
import app.binding.FontFormatBinding;
import app.ui.adapters.ColorAdapter;
import app.editor.picker.TextListAdapter;
import app.dialogs.SizeInputClick;
import app.dialogs.ViewUtils;
import app.export.DeferredActionTask;
import app.filter.FilterPreviewDialog;
import app.base.CallbackDispatcher;
import app.instagram.InstagramDialogFragment;
import app.dialogs2.DeleteConfirmDialog;
import ratio.RatioAdapter;
import app.editor.ExportCallback;
import app.screens.SizePickerFragment;
import app.screens.VideosFragment;
import ui.shadow.AlignmentTextView;
import app.editor.puzzlemenu.ImageState;
import theme.ThemeColors;
import app.video.ItemListController;
import app.video.VideoPlayerController;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Codes 0 to 19 each have their own case, and any other value
     * falls to the default.
     */
    public final int action;
    /**
     * The object the branch acts on. Its runtime type must match the action, because the mismatch
     * only shows as a ClassCastException when the view is clicked, not when the listener is built.
     */
    public final Object target;

    public ClickActionListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Ignores v. The behaviour depends only on the action and target fixed in the constructor.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {

            // Registered on the text shadow fragment's overlay card. It hides
            // shadowBinding.controlLayout and shows colorLayout from the same binding.
            case 1:
                final TextShadowFragment tsf = (TextShadowFragment) obj;
                EditPosterActivity activity = tsf.activity;
                ViewUtils.hidePanel(activity, tsf.shadowBinding.controlLayout, true);
                ViewUtils.showPanel(tsf.activity, tsf.shadowBinding.colorLayout, true);
                return;

            // Registered on TextColorFragment's glowBack view. It hides that fragment's
            // controlLayout and shows the root of the activity's text-controller shadowPanel,
            // which is a view outside the fragment's own binding.
            case 0:
                final TextColorFragment tcf = (TextColorFragment) obj;
                EditPosterActivity activity2 = tcf.activity;
                ViewUtils.hidePanel(activity2, (RelativeLayout) tcf.viewBinding.controlLayout, true);
                ViewUtils.showPanel(tcf.activity, tcf.activity.getTextController().shadowPanel.binding.rootLayout, true);
                return;

            // Does the same swap as case 0, but hides ElementStyleListener's styleBinding control
            // layout.
            case 2:
                ElementStyleListener styleListener = (ElementStyleListener) obj;
                EditPosterActivity activity1 = styleListener.activity;
                ViewUtils.hidePanel(activity1, styleListener.styleBinding.controlLayout, true);
                ViewUtils.showPanel(styleListener.activity, styleListener.activity.getTextController().shadowPanel.binding.rootLayout, true);
                return;

            case 5:
                ((DeleteConfirmDialog) obj).dismiss();
                return;

            case 4:
                OrderListActivity orderListActivity = (OrderListActivity) obj;
                orderListActivity.onBackPressed();
                return;

            // Switches on the ordinal of currentState, so the result depends on the declaration
            // order of ImageState; inserting or reordering constants changes which states reach
            // each path. Ordinal 23 and ordinals 15 to 18 both end with currentState set to NONE.
            // Any other state leaves the screen unchanged.
            case 14:
                final PuzzleViewActivity puzzleViewActivity = (PuzzleViewActivity) obj;
                int ordinal = puzzleViewActivity.currentState.ordinal();
                ImageState none = ImageState.NONE;
                if (ordinal != 23) {
                    switch (ordinal) {
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                            // Closes layoutPanel and restores the layout. It then applies
                            // currentRatio again to both the activity and the puzzle view before
                            // refreshing the puzzle and turning touch back on.
                            puzzleViewActivity.slideDown(puzzleViewActivity.layoutPanel);
                            puzzleViewActivity.slideUp(puzzleViewActivity.toolsLayout);
                            puzzleViewActivity.clearToolSelection();
                            puzzleViewActivity.restoreLayout();
                            puzzleViewActivity.currentState = none;
                            puzzleViewActivity.getWindowManager().getDefaultDisplay().getSize(new Point());
                            puzzleViewActivity.applyRatio(puzzleViewActivity.currentRatio);
                            puzzleViewActivity.puzzleView.setAspectRatio(puzzleViewActivity.currentRatio);
                            puzzleViewActivity.puzzleView.updatePuzzle(true);
                            puzzleViewActivity.puzzleView.setTouchEnable(true);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Closes menuLayout and sets its bottom margin back to 0. It also clears both
                    // the handled piece and the previously handled piece, so that the redraw shows
                    // no piece as selected.
                    puzzleViewActivity.slideDown(puzzleViewActivity.menuLayout);
                    puzzleViewActivity.slideUp(puzzleViewActivity.toolsLayout);
                    puzzleViewActivity.clearToolSelection();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) puzzleViewActivity.menuLayout.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    puzzleViewActivity.menuLayout.setLayoutParams(layoutParams);
                    puzzleViewActivity.currentState = none;
                    puzzleViewActivity.puzzleView.setHandlingPiece(null);
                    puzzleViewActivity.puzzleView.setPreviousHandlingPiece(null);
                    puzzleViewActivity.puzzleView.invalidate();
                }
                return;

            // Switches EditImageActivity to the erase tab. The colour selection goes back to
            // position 0 and the list scrolls there, and the colour and options panels are hidden.
            // The erase tab gets the bottom border and the main colour, while the colour and brush
            // tabs lose their background.
            case 13:
                final EditImageActivity editorActivity = (EditImageActivity) obj;
                editorActivity.brushSizeSeekBar.setVisibility(View.VISIBLE);
                editorActivity.colorRecycler.setVisibility(View.VISIBLE);
                final ColorAdapter colorAdapter = (ColorAdapter) editorActivity.colorRecycler.getAdapter();
                // getAdapter returns null when no adapter is set, so both uses are guarded. The
                // scroll runs either way.
                if (colorAdapter != null) {
                    colorAdapter.selectedPosition = 0;
                }
                editorActivity.colorRecycler.scrollToPosition(0);
                if (colorAdapter != null) {
                    colorAdapter.notifyDataSetChanged();
                }
                editorActivity.colorPanel.setVisibility(View.GONE);
                editorActivity.optionsPanel.setVisibility(View.GONE);
                editorActivity.modeIcon.setImageResource(R.drawable.erase);
                editorActivity.colorTab.setBackgroundResource(0);
                editorActivity.colorTab.setTextColor(ThemeColors.ColorResolver.getColor(editorActivity, R.color.unselected_color));
                editorActivity.brushTab.setBackgroundResource(0);
                editorActivity.brushTab.setTextColor(ThemeColors.ColorResolver.getColor(editorActivity, R.color.unselected_color));
                editorActivity.eraseTab.setBackground(ThemeColors.DrawableResolver.getDrawable(editorActivity, R.drawable.border_bottom));
                editorActivity.eraseTab.setTextColor(ThemeColors.ColorResolver.getColor(editorActivity, R.color.mainColor));
                editorActivity.brushLayout.brushView.setDrawMode(2);
                editorActivity.brushLayout.enableDrawing(true);
                // The brush size is set back to progress 20 each time this branch runs, whatever
                // value was there before.
                editorActivity.brushSizeSeekBar.setProgress(20);
                return;

            // Commits or cancels the text dialog. Null or empty text calls onCancel. Otherwise the
            // preview's measured width and height are written into textConfig before onTextDone
            // receives it. The keyboard is hidden on both paths, and the dialog is dismissed only
            // after the listener has run.
            case 16:
                final AlignmentTextView ate = (AlignmentTextView) obj;
                String text = ate.textConfig.text;
                if (!(text == null || text.length() == 0)) {
                    ate.textConfig.width = ate.previewView.getMeasuredWidth();
                    ate.textConfig.height = ate.previewView.getMeasuredHeight();
                    ate.inputMethodManager.hideSoftInputFromWindow(ate.inputView.getWindowToken(), 0);
                    ate.listener.onTextDone(ate.textConfig);
                } else {
                    ate.inputMethodManager.hideSoftInputFromWindow(ate.inputView.getWindowToken(), 0);
                    ate.listener.onCancel();
                }
                ate.dismiss();
                return;

            // Only a tap on a different row changes anything. For example, with selectedPosition
            // 2, a tap on row 4 sets selectedRatio to ratios.get(4) and selectedPosition to 4,
            // notifies the listener if one is set, and rebinds every row. Tapping row 2 again does
            // nothing and sends no callback.
            case 17:
                final RatioAdapter.RatioViewHolder holder = (RatioAdapter.RatioViewHolder) obj;
                final RatioAdapter owner2 = holder.owner;
                if (owner2.selectedPosition != holder.getAdapterPosition()) {
                    owner2.selectedRatio = owner2.ratios.get(holder.getAdapterPosition());
                    owner2.selectedPosition = holder.getAdapterPosition();
                    RatioAdapter.OnRatioSelectedListener ratioListener = owner2.listener;
                    if (ratioListener != null) {
                        ratioListener.onRatioSelected(owner2.selectedRatio);
                    }
                    owner2.notifyDataSetChanged();
                }
                return;

            case 18:
                ((InstagramDialogFragment) obj).dismiss();
                return;

            case 19:
                ((FilterPreviewDialog) obj).dismiss();
                return;

            case 7:
                ((VideosFragment) obj).loadVideos();
                return;

            // Opens the custom size dialog with a fully transparent window background (colour 0).
            // The dialog cannot be cancelled, so back presses and outside taps leave it open.
            // Discard uses code 8 to dismiss it. Submit passes both size fields, the error text
            // view, the dialog and a CallbackDispatcher for spf with code 2 to SizeInputClick.
            case 6:
                final SizePickerFragment spf = (SizePickerFragment) obj;
                FragmentActivity activity4 = spf.hostActivity;
                CallbackDispatcher sizeCallback = new CallbackDispatcher(spf, 2);
                Dialog dialog2 = new Dialog(activity4);
                dialog2.setContentView(R.layout.custom_size_dialog);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog2.setCancelable(false);
                dialog2.show();
                AppCompatEditText appCompatEditText = (AppCompatEditText) dialog2.findViewById(R.id.edtWidth);
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) dialog2.findViewById(R.id.edtHeight);
                AppCompatTextView appCompatTextView = (AppCompatTextView) dialog2.findViewById(R.id.tvError);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) dialog2.findViewById(R.id.tvDiscard);
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) dialog2.findViewById(R.id.tvSubmit);
                appCompatTextView2.setOnClickListener(new ClickActionListener(dialog2, 8));
                appCompatTextView3.setOnClickListener(new SizeInputClick(appCompatEditText, appCompatEditText2, appCompatTextView, dialog2, sizeCallback));
                dialog2.show();
                return;

            // Calls showError with Boolean.FALSE, then asks the adapter's listener to reload.
            case 3:
                ((StickerCategoryAdapter) obj).showError("", Boolean.FALSE);
                ((StickerCategoryAdapter) obj).listener.onReload();
                return;

            // Runs a DeferredActionTask on a new thread with the controller's adapter and an
            // ExportCallback, so this work stays off the UI thread. Each click starts its own
            // thread.
            case 10:
                TextListAdapter repository = ((ItemListController) obj).adapter;
                ExportCallback callback = new ExportCallback(obj, false);
                new Thread(new DeferredActionTask(repository, false, callback, 1)).start();
                return;

            case 15:
                ((RemoveBgActivity) obj).binding.llBgSelection.setVisibility(View.VISIBLE);
                return;

            case 12:
                final MyCreationActivity activity3 = (MyCreationActivity) obj;
                activity3.onBackPressed();
                return;

            case 9:
                // The video maker's text button: the preview pauses and the text list opens over
                // it, as the image button opens the image sheet (app.callbacks3.ActionClickListener 0).
                VideoCreateActivity videoActivity = (VideoCreateActivity) obj;
                videoActivity.playerController.pause();
                videoActivity.imageSheet.binding.container.setVisibility(View.VISIBLE);
                return;

            case 11:
                final VideoPlayerController vpc = (VideoPlayerController) obj;
                FontFormatBinding controls = vpc.binding;
                ((RelativeLayout) controls.overlayLayout).setVisibility(View.GONE);
                ((AppCompatImageView) controls.playPauseButton).setImageResource(R.drawable.icn_pause);
                vpc.resume();
                return;

            // Dismisses a plain Dialog. The discard button of the size dialog in case 6 uses this
            // code.
            case 8:
                ((Dialog) obj).dismiss();
                return;

            // Every code outside 0 to 19 lands here, so the target must be a WebDialog. Unlike
            // dismiss, cancel also notifies the dialog's cancel listener if one is set.
            default:
                ((WebDialog) obj).cancel();
                return;
        }
    }
}
