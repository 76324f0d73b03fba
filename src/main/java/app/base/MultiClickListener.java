/*
 * Routes clicks from many unrelated screens through one listener. The type given at construction
 * selects a branch, and target is cast to the class that branch serves, so a wrong pairing throws
 * ClassCastException at click time. Branches cover the custom order PSD toggle, referral sharing
 * and history, cropping and video saving, media playback, the image editor, the puzzle collage
 * tools, the crop, splash, text and adjust panels, background squares and the mosaic task. Most
 * branches change the target's fields and views directly and then refresh them. A few pass the
 * work to a new thread or to a launched activity with a callback object.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bit.MainApplication;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.norriza.art.referandearn.ReferHistoryActivity;
import com.norriza.art.views.ColorPaletteView;
import com.norriza.craftyvideo.activities.CropImageActivity;
import com.norriza.craftyvideo.activities.SaveVideoActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.RemoveBgActivity;
import com.norriza.editor.features.mosaic.MosaicHolder;
import com.norriza.editor.features.puzzle.PuzzlePieceController;

import app.access.ShareUtils;
import app.adjust.AdjustAdapter;
import app.allevex.PlayerController;
import app.callback.CallbackDispatcher3;
import app.callbacks3.MultiCallback;
import app.crop2.CropDialogFragment;
import app.editor.puzzlemenu.ImageState;
import app.editor.puzzle.ColorListAdapter;
import app.editor.text.TaskDispatcher;
import app.instagram.InstagramDialogFragment;
import app.instagram.SquareAdapter;
import app.splash.SplashDialogFragment;
import app.files.FileUtils;
import ui.shadow.AlignmentTextView;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Ref;

public final class MultiClickListener implements View.OnClickListener
{
    /**
     * Branch selector fixed at construction. Values 0 to 14 have their own cases, and every other
     * value runs the mosaic branch.
     */
    public final int type;
    
    /**
     * The object the chosen branch acts on; its class must match the type.
     */
    public final Object target;
    
    public MultiClickListener(final Object target, final int type)
    {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view)
    {
        switch(type)
        {
            case 0:
            {
                final UpdateCustomOrderActivity activity = (UpdateCustomOrderActivity)target;
                // hasChanged holds whether PSD is currently added, so a tap flips it. Removing
                // sets the amount to 0 and adding copies psdPrice. The label flag is always the
                // opposite of the new state.
                if(activity.hasChanged)
                {
                    activity.psdAmount = 0;
                    UpdateCustomOrderActivity.setAddRemoveLabel(activity.binding.tvPSDAddRemove, true);
                    activity.hasChanged = false;
                }
                else
                {
                    activity.psdAmount = activity.psdPrice;
                    UpdateCustomOrderActivity.setAddRemoveLabel(activity.binding.tvPSDAddRemove, false);
                    activity.hasChanged = true;
                }
                // Totals are recomputed after every toggle so the shown price follows psdAmount.
                activity.updateTotals();
                break;
            }
            case 1:
            {
                final ReferAndEarnActivity activity = (ReferAndEarnActivity)target;
                // The user value is placed in a Ref.ObjectRef so the callback created for the
                // sign-in launch holds the same holder as this branch.
                final Ref.ObjectRef userRef = new Ref.ObjectRef<>();
                // Without a signed-in user, ask for sign in before sharing
                if((userRef.element = ((CraftyApp)activity.getApplicationContext()).analytics) == null)
                {
                    final Intent intent = new Intent(activity, SignInActivity.class);
                    intent.putExtra("showToast", false);
                    // Sign-in starts without its toast. CallbackDispatcher3 with selector 13
                    // receives the result together with userRef and the activity.
                    activity.resultLauncher.launch(intent, new CallbackDispatcher3(13, userRef, activity));
                }
                else
                {
                    final BaseActivity baseActivity = activity.activity;
                    // When the user value is present, sharing happens straight away with the
                    // helper's share message and the app's config name.
                    ShareUtils.shareReferral(baseActivity, baseActivity.helper.getImgShareMsg(), CraftyApp.getConfigName(activity.activity));
                }
                break;
            }
            case 2:
            {
                final ReferHistoryActivity activity = (ReferHistoryActivity)target;
                activity.loadHistory();
                break;
            }
            case 3:
            {
                final ColorPaletteView.ColorPaletteListener listener = ((ColorPaletteView)target).listener;
                // With no listener attached, the tap does nothing.
                if(listener != null)
                {
                    listener.onBackPressed();
                    break;
                }
                break;
            }
            case 4:
            {
                final CropImageActivity activity = (CropImageActivity)target;
                // Mode 0 only rotates the crop view by 90 degrees and returns. Any other mode
                // shows the activity's dialog and does the rest of the work on a new thread, so
                // the click handler returns at once.
                if(activity.mode == 0)
                {
                    activity.binding.cropImageView.rotateImage(90);
                    return;
                }
                activity.showDialog();
                final Thread thread = new Thread(new androidx.activity.d_2(activity, 13));
                thread.start();
                break;
            }
            case 5:
            {
                final SaveVideoActivity activity = (SaveVideoActivity)target;
                try
                {
                    // A null analytics object on the application leads to sign-in. Otherwise a
                    // free video (isPremium 0) is saved directly, while any other video first
                    // shows a dialog and checks the balance, with TaskDispatcher selector 9 taking
                    // the result.
                    if(((MainApplication)activity.getApplicationContext()).analytics != null)
                    {
                        if(activity.videoModel.isPremium == 0)
                        {
                            activity.saveVideoToGallery();
                            return;
                        }
                    }
                    else
                    {
                        final ui.activity.BaseActivity rootActivity = activity.rootActivity;
                        final Intent intent = new Intent(rootActivity, SignInActivity.class);
                        // The sign-in result is delivered to a MultiCallback built with selector 0
                        // and this activity.
                        activity.rootActivity.launcher.launch(intent, new MultiCallback(activity, 0));
                        return;
                    }
                    activity.showDialog();
                    MainApplication.checkBalance(activity.rootActivity, new TaskDispatcher(activity, 9));
                    return;
                }
                catch(Exception ex)
                {
                    // Any exception from these steps is caught and shown as a generic toast, so it
                    // does not reach the click dispatcher.
                    FileUtils.showToast(activity, "Something went wrong!");
                    return;
                }
            }
            case 6:
            {
                ((VideoCreateActivity)target).finish();
                return;
            }
            case 7:
            {
                final PlayerController playerController = (PlayerController)target;
                // Playback is paused before the player is reset, and then the player's root view
                // is hidden with GONE (8).
                playerController.pausePlayback();
                playerController.mediaPlayer.reset();
                ((RelativeLayout)playerController.binding.root).setVisibility(8);
                break;
            }
            case 8:
            {
                final EditImageActivity editImageActivity = (EditImageActivity)target;
                // setFilterEffect is called before onBackPressed, so it runs while the editor is
                // still open.
                editImageActivity.photoEditor.setFilterEffect("");
                editImageActivity.onBackPressed();
                break;
            }
            case 9:
            {
                final PuzzleViewActivity puzzleViewActivity = (PuzzleViewActivity)target;
                // Many views share this branch and are told apart by id. Close buttons leave the
                // screen, save buttons close their panel and bring back the tools bar, and tab ids
                // switch the lists in the bottom panels.
                final int id = view.getId();
                if(id != R.id.imgCloseBackground && id != R.id.imgCloseFilter && id != R.id.imgCloseLayout && id != R.id.imgCloseSticker && id != R.id.imgCloseText)
                {
                    // Each save path ends by setting currentState to NONE. Tab clicks and
                    // unmatched ids return earlier and keep the current state.
                    final ImageState mode = ImageState.NONE;
                    if(id == R.id.imgSaveBackground)
                    {
                        // Saving the background hides its panel, brings back the tools bar,
                        // redraws the puzzle, and turns lines and touch back on before the
                        // background is recorded.
                        puzzleViewActivity.slideDown(puzzleViewActivity.backgroundLayout);
                        puzzleViewActivity.slideUp(puzzleViewActivity.toolsLayout);
                        puzzleViewActivity.clearToolSelection();
                        puzzleViewActivity.refreshPuzzle();
                        puzzleViewActivity.puzzleView.setLinesVisible(true);
                        puzzleViewActivity.puzzleView.setTouchEnable(true);
                        // Background mode 0 is a plain color read from the view's ColorDrawable.
                        // Mode 1 keeps the background drawable unhighlighted, and any other mode
                        // keeps it highlighted. The result is written into currentBackground.
                        if(puzzleViewActivity.puzzleView.getBackgroundResourceMode() == 0)
                        {
                            final ColorListAdapter.ColorItem item = puzzleViewActivity.currentBackground;
                            item.isColor = true;
                            item.isHighlighted = false;
                            // This cast needs the background to be a ColorDrawable whenever the
                            // mode is 0, or it throws ClassCastException.
                            item.color = ((ColorDrawable)puzzleViewActivity.puzzleView.getBackground()).getColor();
                            puzzleViewActivity.currentBackground.drawable = null;
                        }
                        else if(puzzleViewActivity.puzzleView.getBackgroundResourceMode() == 1)
                        {
                            final ColorListAdapter.ColorItem item = puzzleViewActivity.currentBackground;
                            item.isColor = false;
                            item.isHighlighted = false;
                            item.drawable = puzzleViewActivity.puzzleView.getBackground();
                        }
                        else
                        {
                            final ColorListAdapter.ColorItem item = puzzleViewActivity.currentBackground;
                            item.isColor = false;
                            item.isHighlighted = true;
                            item.drawable = puzzleViewActivity.puzzleView.getBackground();
                        }
                    }
                    else if(id == R.id.imgSaveFilter)
                    {
                        // Saving the filter only swaps the panels. Unlike the other saves, it does
                        // not clear the tool selection or re-enable touch.
                        puzzleViewActivity.slideDown(puzzleViewActivity.filterLayout);
                        puzzleViewActivity.slideUp(puzzleViewActivity.toolsLayout);
                    }
                    else if(id == R.id.imgSaveLayout)
                    {
                        puzzleViewActivity.slideUp(puzzleViewActivity.toolsLayout);
                        puzzleViewActivity.slideDown(puzzleViewActivity.layoutPanel);
                        puzzleViewActivity.clearToolSelection();
                        puzzleViewActivity.refreshPuzzle();
                        // After saving, the chosen layout and aspect ratio are copied from the
                        // puzzle view so the activity keeps them.
                        puzzleViewActivity.puzzleLayout = puzzleViewActivity.puzzleView.getPuzzleLayout();
                        puzzleViewActivity.puzzleView.getPieceRadian();
                        puzzleViewActivity.puzzleView.getPiecePadding();
                        puzzleViewActivity.puzzleView.setLinesVisible(true);
                        puzzleViewActivity.puzzleView.setTouchEnable(true);
                        puzzleViewActivity.aspectRatio = puzzleViewActivity.puzzleView.getAspectRatio();
                    }
                    else
                    {
                        final ConstraintLayout layout;
                        if(id == R.id.imgSaveSticker)
                        {
                            // Saving stickers or text drops the sticker being handled and hides
                            // its controls. Both paths then share the slide and re-enable steps
                            // below, using the panel chosen here.
                            puzzleViewActivity.puzzleView.setHandlingSticker(null);
                            puzzleViewActivity.stickerControls.setVisibility(8);
                            puzzleViewActivity.stickerActions.setVisibility(8);
                            puzzleViewActivity.slideUp(puzzleViewActivity.stickerTabs);
                            layout = puzzleViewActivity.stickerLayout;
                        }
                        else
                        {
                            if(id != R.id.imgSaveText)
                            {
                                if(id == R.id.tv_blur)
                                {
                                    // The blur tab lists one item per puzzle piece, built from
                                    // that piece's drawable in piece order; three pieces give
                                    // three items.
                                    final ArrayList<Drawable> drawables = new ArrayList<>();
                                    for(final PuzzlePieceController piece : puzzleViewActivity.puzzleView.getPuzzlePieces())
                                    {
                                        drawables.add(piece.drawable);
                                    }
                                    final Context applicationContext = puzzleViewActivity.getApplicationContext();
                                    final ColorListAdapter adapter = new ColorListAdapter(0);
                                    adapter.colors = new ArrayList<>();
                                    adapter.context = applicationContext;
                                    adapter.listener = puzzleViewActivity;
                                    for(final Drawable drawable : drawables)
                                    {
                                        final ColorListAdapter.ColorItem item = new ColorListAdapter.ColorItem();
                                        // Each item is a highlighted drawable entry, not a color.
                                        item.color = 1;
                                        item.isColor = false;
                                        item.isHighlighted = true;
                                        item.drawable = drawable;
                                        adapter.colors.add(item);
                                    }
                                    // A selectedPosition of -1 starts the list with no item
                                    // selected.
                                    adapter.selectedPosition = -1;
                                    puzzleViewActivity.blurList.setAdapter(adapter);
                                    puzzleViewActivity.blurList.setVisibility(0);
                                    // The blur tab is marked active with the bottom border and the
                                    // main color. The radian and color tabs lose their border and
                                    // take the unselected color, and their lists are hidden, so
                                    // only the blur list shows.
                                    puzzleViewActivity.blurTab.setBackgroundResource(R.drawable.border_bottom);
                                    puzzleViewActivity.blurTab.setTextColor(ContextCompat.getColor(puzzleViewActivity, R.color.mainColor));
                                    puzzleViewActivity.radianList.setVisibility(8);
                                    puzzleViewActivity.radianTab.setBackgroundResource(0);
                                    puzzleViewActivity.radianTab.setTextColor(ContextCompat.getColor(puzzleViewActivity, R.color.unselected_color));
                                    puzzleViewActivity.colorList.setVisibility(8);
                                    puzzleViewActivity.colorTab.setBackgroundResource(0);
                                    puzzleViewActivity.colorTab.setTextColor(ContextCompat.getColor(puzzleViewActivity, R.color.unselected_color));
                                    return;
                                }
                                if(id == R.id.tv_change_border)
                                {
                                    puzzleViewActivity.showBorderTab();
                                    return;
                                }
                                if(id == R.id.tv_change_layout)
                                {
                                    puzzleViewActivity.showLayoutTab();
                                    return;
                                }
                                if(id == R.id.tv_change_ratio)
                                {
                                    puzzleViewActivity.showRatioTab();
                                    return;
                                }
                                if(id == R.id.tv_color)
                                {
                                    puzzleViewActivity.showColorTab();
                                    return;
                                }
                                if(id == R.id.tv_radian)
                                {
                                    // Showing the radian list scrolls it back to the top and
                                    // clears its selection with -1 before refreshing. The color
                                    // and blur lists are hidden.
                                    puzzleViewActivity.radianList.setVisibility(0);
                                    puzzleViewActivity.radianTab.setBackgroundResource(R.drawable.border_bottom);
                                    puzzleViewActivity.radianTab.setTextColor(ContextCompat.getColor(puzzleViewActivity, R.color.mainColor));
                                    puzzleViewActivity.radianList.scrollToPosition(0);
                                    ((ColorListAdapter)puzzleViewActivity.radianList.getAdapter()).selectedPosition = -1;
                                    puzzleViewActivity.radianList.getAdapter().notifyDataSetChanged();
                                    puzzleViewActivity.colorList.setVisibility(8);
                                    puzzleViewActivity.colorTab.setBackgroundResource(0);
                                    puzzleViewActivity.colorTab.setTextColor(ContextCompat.getColor(puzzleViewActivity, R.color.unselected_color));
                                    puzzleViewActivity.blurList.setVisibility(8);
                                    puzzleViewActivity.blurTab.setBackgroundResource(0);
                                    puzzleViewActivity.blurTab.setTextColor(ContextCompat.getColor(puzzleViewActivity, R.color.unselected_color));
                                }
                                // Ids that match no branch reach here and do nothing.
                                return;
                            }
                            puzzleViewActivity.puzzleView.setHandlingSticker(null);
                            puzzleViewActivity.puzzleView.setLinesVisible(true);
                            puzzleViewActivity.textControls.setVisibility(8);
                            layout = puzzleViewActivity.textLayout;
                        }
                        puzzleViewActivity.slideDown(layout);
                        puzzleViewActivity.slideUp(puzzleViewActivity.toolsLayout);
                        puzzleViewActivity.clearToolSelection();
                        puzzleViewActivity.puzzleView.setLinesVisible(true);
                        puzzleViewActivity.puzzleView.setTouchEnable(true);
                    }
                    puzzleViewActivity.currentState = mode;
                }
                else
                {
                    // Close buttons clear the tool selection before onBackPressed, so no tool is
                    // still marked when the back handling runs.
                    puzzleViewActivity.clearToolSelection();
                    puzzleViewActivity.onBackPressed();
                }
                break;
            }
            case 10:
            {
                final RemoveBgActivity activity = (RemoveBgActivity)target;
                // Passes the activity's sourceBitmap to CropDialogFragment.newInstance together
                // with a MultiCallbackListener built with selector 6.
                CropDialogFragment.newInstance(activity, new MultiCallbackListener(activity, 6), activity.sourceBitmap);
                break;
            }
            case 11:
            {
                final SplashDialogFragment splashFragment = (SplashDialogFragment)target;
                splashFragment.splashView.refreshDrawableState();
                // Layer type 1 is software rendering for the splash view.
                splashFragment.splashView.setLayerType(1, null);
                splashFragment.shape.setBackgroundResource(0);
                splashFragment.shape.setTextColor(ContextCompat.getColor(splashFragment.getContext(), R.color.unselected_color));
                splashFragment.draw.setBackgroundResource(R.drawable.border_bottom);
                splashFragment.draw.setTextColor(ContextCompat.getColor(splashFragment.getContext(), R.color.mainColor));
                // Draw mode is splash mode 1. The draw tab is highlighted, the shape tab dimmed,
                // the draw controls shown and the shape list hidden before the view is redrawn.
                splashFragment.splashView.setCurrentSplashMode(1);
                splashFragment.drawLayout.setVisibility(0);
                splashFragment.recyclerView.setVisibility(8);
                splashFragment.splashView.invalidate();
                // Help is shown only while the first-use flag for the current mode
                // (first_draw_splash or first_draw_blur) is still true, and it reads as true when
                // unset. A null context skips the help.
                if(splashFragment.isSplash)
                {
                    final Context context = splashFragment.getContext();
                    if(context == null || !context.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("first_draw_splash", true))
                    {
                        break;
                    }
                }
                else
                {
                    final Context context2 = splashFragment.getContext();
                    if(context2 == null || !context2.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("first_draw_blur", true))
                    {
                        break;
                    }
                }
                splashFragment.showDrawHelp();
                break;
            }
            case 12:
            {
                final AlignmentTextView alignmentTextView = (AlignmentTextView)target;
                (alignmentTextView.layoutParams = (ConstraintLayout.LayoutParams)alignmentTextView.rootLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
                alignmentTextView.rootLayout.setLayoutParams(alignmentTextView.layoutParams);
                alignmentTextView.editText.setFocusable(true);
                alignmentTextView.editText.setFocusableInTouchMode(true);
                alignmentTextView.editText.setClickable(true);
                alignmentTextView.editText.setVisibility(0);
                alignmentTextView.editText.requestFocus();
                alignmentTextView.highlightTab(alignmentTextView.currentTab);
                alignmentTextView.colorPanel.setVisibility(8);
                alignmentTextView.fontPanel.setVisibility(8);
                alignmentTextView.rootLayout.invalidate();
                // Flag 2 asks the input method manager to show the keyboard forcibly.
                alignmentTextView.inputMethodManager.toggleSoftInput(2, 0);
                break;
            }
            case 13:
            {
                final AdjustAdapter.AdjustViewHolder adjustViewHolder = (AdjustAdapter.AdjustViewHolder)target;
                // The bound position is read at click time so it matches the item even after the
                // list has changed.
                final int position = adjustViewHolder.getBindingAdapterPosition();
                final AdjustAdapter adapter = adjustViewHolder.adapter;
                adapter.selectedPosition = position;
                // selectedPosition is set first so that notifyDataSetChanged shows the new
                // selection.
                final AdjustAdapter.AdjustItem adjustItem = (AdjustAdapter.AdjustItem)adapter.items.get(position);
                final ProgressBar adjustBar = ((EditImageActivity)adapter.callback).adjustBar;
                // currentValue is scaled by the bar's maximum and truncated: 0.5 with a max of 100
                // sets progress to 50. adapter.callback must be the EditImageActivity.
                adjustBar.setProgress((int)(adjustItem.currentValue * adjustBar.getMax()));
                // Refreshing the whole list redraws both the old and the new selected item.
                adapter.notifyDataSetChanged();
                break;
            }
            case 14:
            {
                final SquareAdapter.SquareViewHolder squareViewHolder = (SquareAdapter.SquareViewHolder)target;
                // The position read at click time picks the item and records the selection.
                final int position = squareViewHolder.getAdapterPosition();
                final SquareAdapter adapter2 = squareViewHolder.adapter;
                adapter2.selectedPosition = position;
                final SquareAdapter.SquareItem squareItem = (SquareAdapter.SquareItem)adapter2.items.get(position);
                final InstagramDialogFragment listener = (InstagramDialogFragment)adapter2.listener;
                final boolean isColor = squareItem.isColor;
                final int value = squareItem.value;
                // For color items, value is a color int. For other items it is a drawable resource
                // id. A "Blur" item only shows blurView and leaves the background as it was. The
                // color and resource branches hide blurView.
                if(isColor)
                {
                    listener.instagramWrap.setBackgroundColor(value);
                    listener.blurView.setVisibility(8);
                }
                else if(squareItem.label.equals("Blur"))
                {
                    listener.blurView.setVisibility(0);
                }
                else
                {
                    listener.instagramWrap.setBackgroundResource(value);
                    listener.blurView.setVisibility(8);
                }
                // The wrapper is invalidated and the list refreshed so the new background and the
                // selected marker both show.
                listener.instagramWrap.invalidate();
                adapter2.notifyDataSetChanged();
                break;
            }
            default:
            {
                ((MosaicHolder)target).new MosaicTask().execute(new Void[0]);
                break;
            }
        }
    }
}
