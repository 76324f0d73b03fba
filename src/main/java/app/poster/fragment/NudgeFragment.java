/*
 * Builds the nudge panel, giving each of its four arrows a TouchRepeater paired with a direction
 * callback. Holding an arrow keeps shifting the selected sticker one unit per tick through the
 * canvas view. The callbacks read binding and activity from this fragment, and both are set before
 * the touch listeners are attached.
 */
package app.poster.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norriza.art.activities.EditPosterActivity;

import app.binding.EditorPanelBinding2;
import app.binding.StickerNudgeBinding;
import app.click.ClickDispatcher;
import app.widget.TouchRepeater;

public class NudgeFragment extends Fragment {
    public EditPosterActivity activity;
    public EditorPanelBinding2 viewModel;
    public StickerNudgeBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = StickerNudgeBinding.inflate(layoutInflater);
        EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
        this.activity = editPosterActivity;
        this.viewModel = editPosterActivity.binding.layoutTextController;
        // The local editPosterActivity used here and this.activity used on the next lines are the
        // same object.
        this.binding.left.setOnTouchListener(new TouchRepeater(editPosterActivity, new LeftNudgeCallback(this)));
        this.binding.up.setOnTouchListener(new TouchRepeater(this.activity, new UpNudgeCallback(this)));
        this.binding.down.setOnTouchListener(new TouchRepeater(this.activity, new DownNudgeCallback(this)));
        this.binding.right.setOnTouchListener(new TouchRepeater(this.activity, new RightNudgeCallback(this)));
        this.binding.close.setOnClickListener(new ClickDispatcher(this, 16));
        return this.binding.rootView;
    }
}
