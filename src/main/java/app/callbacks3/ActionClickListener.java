/*
 * Dispatches a click to one of many unrelated screen actions, picked by an integer action code
 * fixed at construction, with the target object cast to the type each code expects. Codes 0 to 16
 * each have their own branch, and any other code falls to the default branch, which clears a
 * search field. Most branches only toggle view visibility, restyle tabs or forward to a method on
 * the target. Code 15 holds the puzzle piece tools: crop, rotate, flip, replace and a background
 * task. The listener keeps no state beyond its two final fields, so one instance can serve
 * repeated clicks.
 */
package app.callbacks3;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.craftyvideo.music_picker.MusicSelectionActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.RemoveBgActivity;
import com.norriza.editor.features.mosaic.MosaicHolder;
import com.norriza.editor.features.mosaic.MosaicView;
import com.norriza.editor.features.puzzle.PuzzlePieceController;
import com.norriza.editor.features.puzzle.PuzzleView;
import com.norriza.passportphoto.activity.PassportSizeSelectionActivity;

import app.editor.ExportCallback;
import app.video.VideoCreateController;
import app.video.VideoPlayerController;
import app.video.ItemListController;
import app.editor.picker.TextListAdapter;
import app.export.DeferredActionTask;
import app.ui.adapters.MagicBrushAdapter;
import app.editor.brush.MagicBrushTool;
import app.editor.brush.MosaicModel;
import app.crop2.CropDialogFragment;
import app.instagram.InstagramDialogFragment;
import app.splash.SplashAdapter;
import app.splash.SplashDialogFragment;
import ui.shadow.AlignmentTextView;
import app.theme.ThemeColors;
import app.editor.matrix.PuzzleMatrixUtils;
import app.filter.FilterPreviewDialog;
import app.editor.puzzlemenu.PuzzleMenuAdapter;
import app.editor.puzzlemenu.ImageState;
import app.input.SearchInputController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 16 reach the default search-clearing
     * branch.
     */
    public final int action;
    /**
     * Object the chosen branch casts and acts on; it must have the type that branch casts to, or
     * the click throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the action code second, the reverse of the field order.
     */
    public ActionClickListener( Object target,int action) {
        this.action = action;
        this.target =target;
    }
    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target =  this.target;
        switch (action) {
            case 0:
                VideoCreateActivity videoCreateActivity = (VideoCreateActivity) target;
                // Pauses playback first, then makes the text sheet container visible (0 is
                // View.VISIBLE).
                videoCreateActivity.playerController.pause();
                videoCreateActivity.textSheet.viewBinding.container.setVisibility(0);
                return;
            case 1:
                VideoCreateController createController= (VideoCreateController) target;
                // Hides the sheet container (8 is View.GONE) and passes the controller's ready
                // flag to restore the play state; frameSource must be the VideoCreateActivity for
                // the cast to succeed.
                createController.viewBinding.container.setVisibility(8);
                ((VideoCreateActivity) createController.frameSource).updatePlayState(createController.ready);
                return;
            case 2:
                ItemListController listController= (ItemListController) target;
                listController.binding.itemsLayout.setVisibility(8);
                // Shows the activity's dialog, then runs DeferredActionTask on a new background
                // thread with the adapter and an ExportCallback bound to this controller, so the
                // click returns without waiting for it.
                listController.activity.showDialog();
                TextListAdapter itemAdapter = listController.adapter;
                ExportCallback exportCallback = new ExportCallback(listController, false);
                new Thread(new DeferredActionTask(itemAdapter, false, exportCallback, 1)).start();
                return;
            case 3:
                VideoPlayerController playerController= (VideoPlayerController) target;
                ((RelativeLayout) playerController.binding.controlsLayout).setVisibility(0);
                ((AppCompatImageView) playerController.binding.playPauseIcon).setImageResource(R.drawable.icn_play);
                playerController.pause();
                return;
            case 4:
                MusicSelectionActivity musicSelectionActivity = (MusicSelectionActivity) target;
                int i2 = MusicSelectionActivity.DEFAULT_INDEX;
                musicSelectionActivity.getClass();
                Intent intent = new Intent();
                // Finishes with RESULT_OK (-1) and an explicit null audioPath extra, so the caller
                // receives a success result that carries no audio file.
                intent.putExtra("audioPath", (String) null);
                musicSelectionActivity.setResult(-1, intent);
                musicSelectionActivity.finish();
                return;
            case 5:
                EditImageActivity editImageActivity = (EditImageActivity) target;
                // Switches the brush panel to the magic brush tab: shows the settings and the
                // magic list, hides both palette views and resets the eraser icon.
                editImageActivity.brushSettingsLayout.setVisibility(0);
                editImageActivity.paletteView.setVisibility(8);
                editImageActivity.secondaryPaletteView.setVisibility(8);
                editImageActivity.magicBrushList.setVisibility(0);
                editImageActivity.eraseButton.setImageResource(R.drawable.erase);
                // Underlines and colours the magic brush tab and greys out the brush and paint
                // tabs; setBackgroundResource(0) removes their underline.
                editImageActivity.magicBrushTab.setBackground(ThemeColors.DrawableResolver.getDrawable(editImageActivity, R.drawable.border_bottom));
                editImageActivity.magicBrushTab.setTextColor(ThemeColors.ColorResolver.getColor(editImageActivity, R.color.mainColor));
                editImageActivity.brushTab.setBackgroundResource(0);
                editImageActivity.brushTab.setTextColor(ThemeColors.ColorResolver.getColor(editImageActivity, R.color.unselected_color));
                editImageActivity.paintTab.setBackgroundResource(0);
                editImageActivity.paintTab.setTextColor(ThemeColors.ColorResolver.getColor(editImageActivity, R.color.unselected_color));
                // Makes the first entry of freshly built groups the current magic brush, puts the
                // drawing view in draw mode 3 and enables drawing, so the tab opens with a usable
                // brush.
                editImageActivity.brushController.drawingView.setCurrentMagicBrush((MagicBrushTool) MagicBrushAdapter.buildGroups(editImageActivity.getApplicationContext()).get(0));
                editImageActivity.brushController.drawingView.setDrawMode(3);
                editImageActivity.brushController.setBrushEnabled(true);
                // getAdapter can return null; then the selection reset and refresh are skipped,
                // while the scroll to position 0 still runs.
                MagicBrushAdapter magicBrushAdapter = (MagicBrushAdapter) editImageActivity.magicBrushList.getAdapter();
                if (magicBrushAdapter != null) {
                    magicBrushAdapter.selectedIndex = 0;
                }
                editImageActivity.magicBrushList.scrollToPosition(0);
                if (magicBrushAdapter != null) {
                    magicBrushAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                PuzzleViewActivity puzzelView1 = (PuzzleViewActivity) target;
                puzzelView1.toolsLayout.setVisibility(8);
                // Hides the tools row and slides the menu layout up in its place.
                puzzelView1.slideUp(puzzelView1.menuLayout);
                return;
            case 7:
                RemoveBgActivity removeBgActivity = (RemoveBgActivity) target;
                int i3 = RemoveBgActivity.DEFAULT_INDEX;
                removeBgActivity.onBackPressed();
                return;
            case 8:
                SplashAdapter.SplashViewHolder splashViewHolder = (SplashAdapter.SplashViewHolder) target;
                int i4 = SplashAdapter.SplashViewHolder.VIEW_TYPE;
                // getAdapterPosition is -1 when the holder is no longer bound, so the index is
                // clamped into the list: -1 becomes 0, and with 5 items a position of 7 becomes 4.
                int position = splashViewHolder.getAdapterPosition();
                SplashAdapter splashAdapter = splashViewHolder.adapter;
                splashAdapter.selectedIndex = position;
                if (position < 0) {
                    splashAdapter.selectedIndex = 0;
                }
                int index = splashAdapter.selectedIndex;
                ArrayList arrayList = splashAdapter.items;
                if (index >= arrayList.size()) {
                    splashAdapter.selectedIndex = arrayList.size() - 1;
                }
                ((SplashDialogFragment) splashAdapter.listener).splashView.setSplash(((SplashAdapter.SplashItem) arrayList.get(splashAdapter.selectedIndex)).bitmaps);
                splashAdapter.notifyDataSetChanged();
                return;
            case 9:
                SplashDialogFragment splashDialogFragment = (SplashDialogFragment) target;
                // Raises the number by one, up to 10: "9" becomes "10", while "10" stays. Empty or
                // non-numeric text is left as it is.
                int current;
                try {
                    current = Integer.parseInt(splashDialogFragment.txtElegantNumber.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (current < 10) {
                    EditText editText = splashDialogFragment.txtElegantNumber;
                    editText.setText(String.valueOf(current + 1));
                    return;
                }
                return;
            case 10:
                AlignmentTextView alignmentTextView = (AlignmentTextView) target;
                int alignment = alignmentTextView.textConfig.alignment;
                // Cycles the View text-alignment codes center (4) to end (3) to start (2) and back
                // to center, showing the icon for the new setting; any other value is left
                // unchanged.
                if (alignment == 4) {
                    alignmentTextView.textConfig.alignment = 3;
                    alignmentTextView.alignmentButton.setImageDrawable(ThemeColors.DrawableResolver.getDrawable(alignmentTextView.getContext(), R.drawable.img_alignment_right));
                } else if (alignment == 3) {
                    alignmentTextView.textConfig.alignment = 2;
                    alignmentTextView.alignmentButton.setImageDrawable(ThemeColors.DrawableResolver.getDrawable(alignmentTextView.getContext(), R.drawable.img_alignment_left));
                } else if (alignment == 2) {
                    alignmentTextView.textConfig.alignment = 4;
                    alignmentTextView.alignmentButton.setImageDrawable(ThemeColors.DrawableResolver.getDrawable(alignmentTextView.getContext(), R.drawable.img_alignment_center));
                }
                // The alignment is applied, then the text is set once with a trailing space and
                // once trimmed, so it ends with its leading and trailing whitespace removed.
                alignmentTextView.inputView.setTextAlignment(alignmentTextView.textConfig.alignment);
                alignmentTextView.inputView.setText(alignmentTextView.inputView.getText().toString().trim() + " ");
                TextView textView = alignmentTextView.inputView;
                textView.setText(textView.getText().toString().trim());
                return;
            case 11:
                CropDialogFragment cropDialogFragment = (CropDialogFragment) target;
                int i7 = CropDialogFragment.INITIAL_STATE;
                cropDialogFragment.dismiss();
                return;
            case 12:
                InstagramDialogFragment instagramDialogFragment = (InstagramDialogFragment) target;
                // Opens the border tab: shows the padding controls, hides the ratio and background
                // lists, underlines the border button and resets the other two buttons.
                instagramDialogFragment.paddingLayout.setVisibility(0);
                instagramDialogFragment.ratioList.setVisibility(8);
                instagramDialogFragment.backgroundList.setVisibility(8);
                instagramDialogFragment.borderButton.setTextColor(ThemeColors.ColorResolver.getColor(instagramDialogFragment.getContext(), R.color.mainColor));
                instagramDialogFragment.borderButton.setBackground(ThemeColors.DrawableResolver.getDrawable(instagramDialogFragment.getContext(), R.drawable.border_bottom));
                instagramDialogFragment.backgroundButton.setTextColor(ThemeColors.ColorResolver.getColor(instagramDialogFragment.getContext(), R.color.unselected_color));
                instagramDialogFragment.ratioButton.setTextColor(ThemeColors.ColorResolver.getColor(instagramDialogFragment.getContext(), R.color.unselected_color));
                instagramDialogFragment.backgroundButton.setBackgroundResource(0);
                instagramDialogFragment.ratioButton.setBackgroundResource(0);
                return;
            case 13:
                MosaicView mosaicView = ((MosaicHolder) target).mosaicView;
                // Redo: moves the top piece of the redo stack onto both the undo and draw stacks
                // and redraws; an empty redo stack leaves the view untouched.
                Stack<MosaicModel.MosaicPiece> stack = mosaicView.redoStack;
                if (!stack.empty()) {
                    MosaicModel.MosaicPiece piece = stack.pop();
                    mosaicView.undoStack.push(piece);
                    mosaicView.drawStack.push(piece);
                    mosaicView.invalidate();
                }
                stack.empty();
                return;
            case 14:
                FilterPreviewDialog filterPreviewDialog = (FilterPreviewDialog) target;
                FilterPreviewDialog.FilterDialogCallback callback = filterPreviewDialog.listener;
                ((PuzzleViewActivity) callback).puzzleView.replaceHandlingPiece(((BitmapDrawable) filterPreviewDialog.previewView.getDrawable()).getBitmap());
                filterPreviewDialog.dismiss();
                return;
            case 15:
                PuzzleMenuAdapter.PuzzleMenuHolder puzzleMenuHolder = (PuzzleMenuAdapter.PuzzleMenuHolder) target;
                PuzzleMenuAdapter puzzleMenuAdapter = puzzleMenuHolder.adapter;
                // Reads the menu item under this holder and branches on its ImageState ordinal;
                // the picker intent built below is used only by ordinal 22.
                ImageState imageState = ((PuzzleMenuAdapter.PuzzleMenuItem) puzzleMenuAdapter.menuItems.get(puzzleMenuHolder.getBindingAdapterPosition())).type;
                PuzzleViewActivity puzzleViewActivity = (PuzzleViewActivity) puzzleMenuAdapter.listener;
                puzzleViewActivity.getClass();
                Intent intent2 = new Intent(puzzleViewActivity, ImagesSelectorActivity.class);
                int ordinal = imageState.ordinal();
                // Ordinal 4 starts the activity's BackgroundTask; 6, 19, 20, 21 and 22 act on the
                // selected piece; every other ordinal does nothing.
                if (ordinal != 4) {
                    switch (ordinal) {
                        case 6:
                            // Opens the crop dialog on the bitmap of the selected piece, whose
                            // drawable must be a BitmapDrawable.
                            CropDialogFragment.newInstance(puzzleViewActivity, puzzleViewActivity, ((BitmapDrawable) puzzleViewActivity.puzzleView.getHandlingPiece().drawable).getBitmap());
                            return;
                        case 19:
                            PuzzleView puzzleView5 = puzzleViewActivity.puzzleView;
                            PuzzlePieceController puzzlePieceController = puzzleView5.handlingPiece;
                            // Rotation needs a selected piece; with none the click does nothing.
                            if (puzzlePieceController != null) {
                                float centerX = puzzlePieceController.area.centerX();
                                float centerY = puzzlePieceController.area.centerY();
                                Matrix matrix = puzzlePieceController.matrix;
                                // Rotates the piece a quarter turn about its area's center;
                                // postRotate applies after the current transform, so the turn
                                // happens in screen space.
                                matrix.postRotate(90.0f, centerX, centerY);
                                float minScale = PuzzleMatrixUtils.getMinScale(puzzlePieceController);
                                // If the turn leaves the scale below the minimum the piece needs,
                                // it is scaled up about the center of its mapped bounds; a minimum
                                // of 1.2 at scale 1.0 gives a factor of 1.2 on both axes.
                                if (PuzzleMatrixUtils.getScale(matrix) < minScale) {
                                    PointF center = new PointF();
                                    puzzlePieceController.mapBound();
                                    PointF mappedCenter = puzzlePieceController.mappedCenterPoint;
                                    RectF mappedBound = puzzlePieceController.mappedBound;
                                    mappedCenter.x = mappedBound.centerX();
                                    mappedCenter.y = mappedBound.centerY();
                                    center.set(mappedCenter);
                                    float scaleX = minScale / PuzzleMatrixUtils.getScale(matrix);
                                    float scaleY = minScale / PuzzleMatrixUtils.getScale(matrix);
                                    float px = center.x;
                                    float py = center.y;
                                    puzzlePieceController.matrix.postScale(scaleX, scaleY, px, py);
                                }
                                // Undoes the piece's rotation on both the piece corners and the
                                // area corners so their bounding rectangles can be compared as
                                // axis-aligned boxes.
                                float angle = puzzlePieceController.getMatrixAngle();
                                Matrix tempMatrix = PuzzleMatrixUtils.tempMatrix;
                                tempMatrix.reset();
                                tempMatrix.setRotate(-angle);
                                float[] pieceCorners = new float[8];
                                float[] areaCorners = new float[8];
                                float[] srcPoints = puzzlePieceController.srcPoints;
                                Matrix pieceMatrix = puzzlePieceController.matrix;
                                float[] mappedPoints = puzzlePieceController.mappedPoints;
                                pieceMatrix.mapPoints(mappedPoints, srcPoints);
                                tempMatrix.mapPoints(pieceCorners, mappedPoints);
                                tempMatrix.mapPoints(areaCorners, PuzzleMatrixUtils.getCornerPoints(puzzlePieceController.area.getAreaRect()));
                                // When the piece no longer covers the whole area, measures the
                                // uncovered gap on each side and shifts the piece to close it.
                                if (!PuzzleMatrixUtils.trapToRect(pieceCorners).contains(PuzzleMatrixUtils.trapToRect(areaCorners))) {
                                    tempMatrix.reset();
                                    tempMatrix.setRotate(-puzzlePieceController.getMatrixAngle());
                                    float[] srcPoints2 = puzzlePieceController.srcPoints;
                                    Matrix pieceMatrix2 = puzzlePieceController.matrix;
                                    float[] mappedPoints2 = puzzlePieceController.mappedPoints;
                                    pieceMatrix2.mapPoints(mappedPoints2, srcPoints2);
                                    float[] pieceCopy = Arrays.copyOf(mappedPoints2, mappedPoints2.length);
                                    float[] areaPoints = PuzzleMatrixUtils.getCornerPoints(puzzlePieceController.area.getAreaRect());
                                    tempMatrix.mapPoints(pieceCopy);
                                    tempMatrix.mapPoints(areaPoints);
                                    RectF pieceRect = PuzzleMatrixUtils.trapToRect(pieceCopy);
                                    RectF areaRect = PuzzleMatrixUtils.trapToRect(areaPoints);
                                    // Each gap keeps only the uncovered direction: left and top
                                    // count when positive, right and bottom when negative,
                                    // otherwise zero. At angle 0, piece 10,0,110,100 over area
                                    // 0,0,100,100 gives dLeft 10 and the rest 0.
                                    float dLeft = pieceRect.left - areaRect.left;
                                    if (dLeft <= 0.0f) {
                                        dLeft = 0.0f;
                                    }
                                    float dTop = pieceRect.top - areaRect.top;
                                    if (dTop <= 0.0f) {
                                        dTop = 0.0f;
                                    }
                                    float dRight = pieceRect.right - areaRect.right;
                                    if (dRight >= 0.0f) {
                                        dRight = 0.0f;
                                    }
                                    float dBottom = pieceRect.bottom - areaRect.bottom;
                                    if (dBottom >= 0.0f) {
                                        dBottom = 0.0f;
                                    }
                                    float[] offsets = {dLeft, dTop, dRight, dBottom};
                                    // The gaps are rotated back to screen space as two points,
                                    // summed and applied with the opposite sign; the example above
                                    // translates by -10, 0, moving the piece left until it meets
                                    // the area edge.
                                    tempMatrix.reset();
                                    tempMatrix.setRotate(puzzlePieceController.getMatrixAngle());
                                    tempMatrix.mapPoints(offsets);
                                    puzzlePieceController.translate(-(offsets[2] + offsets[0]), -(offsets[3] + offsets[1]));
                                }
                                // Rebuilds the piece's derived state and redraws the view after
                                // the matrix change.
                                puzzleView5.handlingPiece.refresh();
                                puzzleView5.invalidate();
                                return;
                            }
                            return;
                        case 20:
                            PuzzleView puzzleView6 = puzzleViewActivity.puzzleView;
                            PuzzlePieceController puzzlePieceController2 = puzzleView6.handlingPiece;
                            if (puzzlePieceController2 != null) {
                                float centerX2 = puzzlePieceController2.area.centerX();
                                float centerY2 = puzzlePieceController2.area.centerY();
                                // Mirrors the piece horizontally about its area's center, applied
                                // after the current transform.
                                puzzlePieceController2.matrix.postScale(-1.0f, 1.0f, centerX2, centerY2);
                                puzzleView6.handlingPiece.refresh();
                                puzzleView6.invalidate();
                                return;
                            }
                            return;
                        case 21:
                            PuzzleView puzzleView7 = puzzleViewActivity.puzzleView;
                            PuzzlePieceController puzzlePieceController3 = puzzleView7.handlingPiece;
                            if (puzzlePieceController3 != null) {
                                float centerX3 = puzzlePieceController3.area.centerX();
                                float centerY3 = puzzlePieceController3.area.centerY();
                                // Mirrors the piece vertically about its area's center in the same
                                // way.
                                puzzlePieceController3.matrix.postScale(1.0f, -1.0f, centerX3, centerY3);
                                puzzleView7.handlingPiece.refresh();
                                puzzleView7.invalidate();
                                return;
                            }
                            return;
                        case 22:
                            // Opens the image selector and hands the chosen result to
                            // onReplacePicked.
                            puzzleViewActivity.imagePickerLauncher.launch(intent2, puzzleViewActivity::onReplacePicked);
                            return;
                        default:
                            return;
                    }
                } else {
                    // Runs the activity's inner BackgroundTask with no arguments.
                    puzzleViewActivity.new BackgroundTask().execute(new Void[0]);
                    return;
                }
            case 16:
                PassportSizeSelectionActivity passportSizeSelectionActivity = (PassportSizeSelectionActivity) target;
                int i8 = PassportSizeSelectionActivity.START_INDEX;
                passportSizeSelectionActivity.onBackPressed();
                return;
            default:
                // Any code not listed above lands here, so the target must be a
                // SearchInputController.
                SearchInputController searchInputController = (SearchInputController) target;
                EditText editText2 = searchInputController.searchInput;
                // Without a search field nothing happens; otherwise its text is cleared when
                // present, and the controller is notified even if the text was null.
                if (editText2 != null) {
                    Editable text = editText2.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchInputController.onSearchCleared();
                    return;
                }
                return;
        }
    }
}
