/*
 * Builds the sticker position panel: it inflates the binding, reads the host EditPosterActivity
 * and its sticker controller state, styles the four layer-order buttons and attaches one click
 * listener per button. Listeners call back into postVisibilityUpdate, which queues a
 * VisibilityUpdater on the canvas view. The enabled state of the buttons is then recomputed on the
 * UI thread after the current event returns. The sticker field starts null, and while it is null
 * no refresh is queued.
 */
package app.editor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.norriza.art.activities.EditPosterActivity;

import app.binding.EditorState;
import app.binding.StickerPositionBinding;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.clicks.ClickDispatcher;
import app.crop.LayerElement;
import app.dialogs.ViewUtils;

public class EditToolsFragment extends Fragment {
    public EditPosterActivity activity;
    public LayerElement sticker;
    public EditorState state;
    public StickerPositionBinding binding;

    /**
     * Each flag maps to the button it disables: 1st stickerTop, 2nd stickerLeftPos, 3rd
     * stickerMiddle, 4th stickerCenter, 5th stickerBottom, 6th stickerRightPos. For example, the
     * fifth argument becomes the updater's third constructor argument and is stored as
     * bottomHidden.
     */
    public final void postVisibilityUpdate(boolean leftHidden, boolean extraHidden, boolean topHidden, boolean bottomHidden, boolean lastHidden, boolean rightHidden) {
        if (this.sticker != null) {
            // The updater takes the flags in a different order than this method.
            this.activity.templateFragment.binding.canvasView.post(new VisibilityUpdater(this, leftHidden, topHidden, lastHidden, extraHidden, bottomHidden, rightHidden));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding = StickerPositionBinding.inflate(inflater);
        // requireActivity throws if the fragment is not attached, and the cast fails unless the
        // host is an EditPosterActivity. The activity must be set before any listener fires, since
        // each listener path reaches the canvas through it.
        EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
        this.activity = editPosterActivity;
        this.state = editPosterActivity.binding.layoutStickerController;

        // Only the four layer-order buttons get the shared button style; the position buttons are
        // not styled here.
        ViewUtils.applyButtonStyle(this.activity, (LinearLayout) this.binding.stickerForward);
        ViewUtils.applyButtonStyle(this.activity, (LinearLayout) this.binding.stickerBackward);
        ViewUtils.applyButtonStyle(this.activity, (LinearLayout) this.binding.stickerFront);
        ViewUtils.applyButtonStyle(this.activity, (LinearLayout) this.binding.stickerBack);

        // The int given to each listener selects its branch. One class with two ints does two
        // things: EditOptionClickListener 0 moves the sticker one layer back, while 1 moves it down.
        this.binding.stickerPositionClose.setOnClickListener(new PanelClickListener(this, 0));
        ((LinearLayout) this.binding.stickerForward).setOnClickListener(new PanelActionListener(this, 0));
        ((LinearLayout) this.binding.stickerBackward).setOnClickListener(new EditOptionClickListener(this, 0));
        ((LinearLayout) this.binding.stickerFront).setOnClickListener(new ClickHandler(this, 18));
        ((LinearLayout) this.binding.stickerBack).setOnClickListener(new ClickDispatcher(this, 18));

        ((LinearLayout) this.binding.stickerTop).setOnClickListener(new ClickDispatcher2(this, 22));
        ((LinearLayout) this.binding.stickerLeftPos).setOnClickListener(new PanelClickListener(this, 1));
        ((LinearLayout) this.binding.stickerMiddle).setOnClickListener(new PanelToggleListener(this, 1));
        ((LinearLayout) this.binding.stickerCenter).setOnClickListener(new PanelActionListener(this, 1));
        ((LinearLayout) this.binding.stickerBottom).setOnClickListener(new EditOptionClickListener(this, 1));
        ((LinearLayout) this.binding.stickerRightPos).setOnClickListener(new PanelToggleListener(this, 0));

        return this.binding.root;
    }
}
