package app.editor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.binding.EditorState;
import app.binding.StickerNudgeBinding;
import app.dialogs.ViewUtils;
import app.widget.TouchRepeater;

import com.norriza.art.activities.EditPosterActivity;

/**
 * Nudge panel of the sticker toolbar: four hold-to-repeat arrows move the selected sticker one
 * pixel per tick, and close returns to the tool row.
 */
public class StickerNudgeFragment extends Fragment {
    public EditPosterActivity activity;
    public EditorState state;
    public StickerNudgeBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding = StickerNudgeBinding.inflate(inflater);
        this.activity = (EditPosterActivity) requireActivity();
        this.state = this.activity.binding.layoutStickerController;
        this.binding.left.setOnTouchListener(new TouchRepeater(activity, new Nudge(binding.left, -1.0f, 0.0f)));
        this.binding.up.setOnTouchListener(new TouchRepeater(activity, new Nudge(binding.up, 0.0f, -1.0f)));
        this.binding.down.setOnTouchListener(new TouchRepeater(activity, new Nudge(binding.down, 0.0f, 1.0f)));
        this.binding.right.setOnTouchListener(new TouchRepeater(activity, new Nudge(binding.right, 1.0f, 0.0f)));
        this.binding.close.setOnClickListener(view -> {
            ViewUtils.hide(activity, state.nudgeContainer, true);
            ViewUtils.show(activity, state.panelScroll, true);
        });
        return this.binding.rootView;
    }

    /** One arrow: dims while held and moves the sticker by (dx, dy) on each tick. */
    public final class Nudge implements TouchRepeater.RepeatListener {
        public final ImageView arrow;
        public final float dx;
        public final float dy;

        public Nudge(ImageView arrow, float dx, float dy) {
            this.arrow = arrow;
            this.dx = dx;
            this.dy = dy;
        }

        @Override
        public final void onPress() {
            ViewUtils.showPressed(activity, arrow);
        }

        @Override
        public final void onTick() {
            activity.templateFragment.binding.canvasView.translateSticker(dx, dy);
        }

        @Override
        public final void onRelease() {
            ViewUtils.clearPressed(arrow);
        }
    }
}
