/*
 * Builds the sticker arrange panel. It aligns the edited layer to the canvas edges or centres and
 * moves the selected sticker within the stacking order. Each listener wired here moves the sticker
 * through the canvas view and then calls updateButtons. That call posts a ButtonStateUpdater
 * carrying the flag of the alignment just applied.
 */
package app.poster.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.norriza.art.activities.EditPosterActivity;

import app.binding.EditorPanelBinding2;
import app.binding.StickerPositionBinding;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ClickDispatcher;
import app.crop.TextLayer;
import app.dialogs.ViewUtils;

public class StickerArrangeFragment extends Fragment {
    public EditPosterActivity activity;
    public EditorPanelBinding2 viewModel;
    public StickerPositionBinding binding;

    public TextLayer editItem;

    /**
     * Takes its flags as top, left, middle, center, bottom, right and passes them on as top,
     * middle, bottom, left, center, right to match ButtonStateUpdater's constructor. Posting to
     * the canvas view runs the refresh on the UI thread after the click handler that moved the
     * sticker has returned. When no layer is being edited, nothing is posted.
     */
    public final void updateButtons(boolean top, boolean left, boolean middle, boolean center, boolean bottom, boolean right) {
        if (this.editItem != null) {
            this.activity.templateFragment.binding.canvasView.post(new ButtonStateUpdater(this, top, middle, bottom, left, center, right));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = StickerPositionBinding.inflate(layoutInflater);
        EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
        this.activity = editPosterActivity;
        this.viewModel = editPosterActivity.binding.layoutTextController;
        ViewUtils.applyButtonStyle(editPosterActivity, this.binding.stickerForward);
        ViewUtils.applyButtonStyle(this.activity, this.binding.stickerBackward);
        ViewUtils.applyButtonStyle(this.activity, this.binding.stickerFront);
        ViewUtils.applyButtonStyle(this.activity, this.binding.stickerBack);
        // Mode 0 of ShiftClickListener closes the panel, ResetClickListener mode 0 moves the
        // sticker forward and ClearClickListener mode 0 moves it backward.
        this.binding.stickerPositionClose.setOnClickListener(new ShiftClickListener(this, 0));
        this.binding.stickerForward.setOnClickListener(new ResetClickListener(this, 0));
        this.binding.stickerBackward.setOnClickListener(new ClearClickListener(this, 0));
        this.binding.stickerFront.setOnClickListener(new ActionClickListener(this, 20));
        this.binding.stickerBack.setOnClickListener(new ClickDispatcher(this, 17));
        ((LinearLayout) this.binding.stickerTop).setOnClickListener(new ActivityClickListener(this, 13));
        // Mode 1 of ShiftClickListener, ScaleClickListener, ResetClickListener and
        // ClearClickListener aligns left, middle, center and bottom in turn. ScaleClickListener
        // mode 0 aligns right.
        this.binding.stickerLeftPos.setOnClickListener(new ShiftClickListener(this, 1));
        this.binding.stickerMiddle.setOnClickListener(new ScaleClickListener(this, 1));
        this.binding.stickerCenter.setOnClickListener(new ResetClickListener(this, 1));
        this.binding.stickerBottom.setOnClickListener(new ClearClickListener(this, 1));
        this.binding.stickerRightPos.setOnClickListener(new ScaleClickListener(this, 0));
        return this.binding.root;
    }
}
