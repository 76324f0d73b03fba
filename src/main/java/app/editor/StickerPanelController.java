/*
 * Manages the sticker editing panel of the poster editor. The constructor creates the colour,
 * effect, position, transparency, nudge and flip fragments, puts each in its container, and
 * connects the panel's buttons and colour palette to listener objects that call back here.
 * setSelectedSticker runs when the selection changes. It stores the sticker, refreshes the
 * toolbar, and gives the sticker to the colour, effect, position and transparency fragments so
 * their controls show its colour, filter, position and opacity. A null selection is stored, but
 * the toolbar and the fragments are left unchanged.
 */
package app.editor;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.ColorAdapter;
import app.adapter.FilterAdapter;
import app.binding.EditorState;
import app.click.ClickDispatcher;
import app.crop.LayerElement;
import app.dialogs.ViewUtils;
import app.editor.ui.EditToolsFragment;
import app.editor.ui.StickerColorFragment;
import app.editor.ui.StickerEffectFragment;
import app.editor.ui.StickerNudgeFragment;
import app.editor.ui.StickerTransparencyFragment;
import app.math.MathUtils;
import app.poster.sticker.FlipFragment;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;
import com.norriza.art.views.ColorPaletteView;
import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class StickerPanelController {
    public final EditPosterActivity activity;
    public final EditorState binding;
    /**
     * Kept in a field so that setSelectedSticker and ColorChangeListener can reach its layer and
     * its colour adapter.
     */
    public final StickerColorFragment colorPanel;
    public final StickerEffectFragment effectPanel;
    /**
     * Redrawn after a tint change when it is not null.
     */
    public CanvasView canvasView;
    public final EditToolsFragment positionPanel;
    /**
     * Null when nothing is selected; updateToolbar and ColorChangeListener skip their sticker work
     * in that case.
     */
    public LayerElement selectedSticker;
    public final StickerTransparencyFragment transparencyPanel;

    public StickerPanelController(EditPosterActivity editPosterActivity, EditorState editorState) {
        Intrinsics.checkNotNullParameter(editPosterActivity, "activity");
        this.activity = editPosterActivity;
        this.binding = editorState;
        this.colorPanel = new StickerColorFragment();
        this.effectPanel = new StickerEffectFragment();
        // The nudge and flip fragments are not kept in fields, so setSelectedSticker never passes
        // the sticker to them.
        StickerNudgeFragment stickerNudgeFragment = new StickerNudgeFragment();
        FlipFragment flipFragment = new FlipFragment();
        this.positionPanel = new EditToolsFragment();
        this.transparencyPanel = new StickerTransparencyFragment();
        editorState.closeButton.setOnClickListener(new EditorClickListener(this, 0));
        editorState.unlockButton.setOnClickListener(new StickerClickListener(this, 0));
        editorState.hideButton.setOnClickListener(new ShapeCropClickListener(this, 0));
        editorState.nudgeButton.setOnClickListener(new ClickDispatcher(this, 13));
        editorState.lockContainer.setOnClickListener(new EditorClickListener(this, 1));
        editorState.colorButton.setOnClickListener(new ScrollClickListener(this, 1));
        editorState.positionButton.setOnClickListener(new CanvasClickListener(this, 1));
        editorState.transparencyButton.setOnClickListener(new ActionClickListener(this, 1));
        editorState.stickerButton.setOnClickListener(new StickerClickListener(this, 1));
        editorState.duplicateButton.setOnClickListener(new ShapeCropClickListener(this, 1));
        editorState.layerButton.setOnClickListener(new ScrollClickListener(this, 0));
        editorState.zoomButton.setOnClickListener(new CanvasClickListener(this, 0));
        editorState.moveToggle.setOnClickListener(new ActionClickListener(this, 0));
        ColorPaletteView colorPaletteView = editorState.colorPalette;
        colorPaletteView.posterActivity = editPosterActivity;
        colorPaletteView.listener = new ColorChangeListener(this);
        // Each fragment is added with replace under a fixed tag, so whatever fragment was already
        // in that container is swapped out.
        addPanelFragment(editorState.effectContainer.getId(), this.effectPanel, "stickerEffectFragment");
        addPanelFragment(editorState.colorContainer.getId(), this.colorPanel, "stickerColorFragment");
        addPanelFragment(editorState.transparencyContainer.getId(), this.transparencyPanel, "stickerTransFragment");
        addPanelFragment(editorState.positionContainer.getId(), this.positionPanel, "stickerPositionFragment");
        addPanelFragment(editorState.nudgeContainer.getId(), stickerNudgeFragment, "stickerNudgeFragment");
        addPanelFragment(editorState.flipContainer.getId(), flipFragment, "objectFlipFragment");
    }

    /**
     * commit applies the transaction later, and calling it after the activity has saved its state
     * throws IllegalStateException.
     */
    public final void addPanelFragment(int i, Fragment fragment, String str) {
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(i, fragment, str);
        transaction.commit();
    }

    /**
     * With no selection only the move toggle can change. With a sticker, isRotatable decides
     * whether the editing buttons are enabled and shown with the unlock icon and label, or
     * disabled and shown with the lock icon and label. isFlipped then picks which of the two
     * toggle groups is enabled.
     */
    public final void updateToolbar() {
        String str;
        EditPosterActivity editPosterActivity = this.activity;
        Integer num = null;
        boolean z = false;
        if (editPosterActivity.fromEditor) {
            // When the activity was opened from the editor, the move toggle is enabled again on
            // every refresh.
            ViewUtils.enable(editPosterActivity, this.binding.moveToggle, false);
        }
        if (this.selectedSticker != null) {
            // The hide button starts out hidden here; only the flipped branch can show it again,
            // and only when the layer has no originalBitmap.
            ViewUtils.setVisible(this.binding.hideButton, false);
            LayerElement layerElement = this.selectedSticker;
            Intrinsics.checkNotNull(layerElement);
            if (layerElement.isRotatable()) {
                ViewUtils.enable(editPosterActivity, this.binding.unlockButton, false);
                ViewUtils.enable(editPosterActivity, this.binding.nudgeButton, false);
                ViewUtils.enable(editPosterActivity, this.binding.lockContainer, false);
                ViewUtils.enable(editPosterActivity, this.binding.positionButton, false);
                ViewUtils.enable(editPosterActivity, this.binding.transparencyButton, false);
                ViewUtils.enable(editPosterActivity, this.binding.stickerButton, false);
                ViewUtils.enable(editPosterActivity, this.binding.duplicateButton, false);
                this.binding.lockIcon.setImageResource(R.drawable.ic_unlock_cl);
                num = Integer.valueOf(R.string.unlock);
            } else {
                ViewUtils.disable(editPosterActivity, this.binding.unlockButton, false);
                ViewUtils.disable(editPosterActivity, this.binding.nudgeButton, false);
                ViewUtils.disable(editPosterActivity, this.binding.lockContainer, false);
                ViewUtils.disable(editPosterActivity, this.binding.positionButton, false);
                ViewUtils.disable(editPosterActivity, this.binding.transparencyButton, false);
                ViewUtils.disable(editPosterActivity, this.binding.stickerButton, false);
                ViewUtils.disable(editPosterActivity, this.binding.duplicateButton, false);
                this.binding.lockIcon.setImageResource(R.drawable.ic_locked_cl);
                num = Integer.valueOf(R.string.lock);
            }
            TextView textView = this.binding.lockLabel;
            if (num != null) {
                str = editPosterActivity.getString(num.intValue());
            } else {
                str = null;
            }
            textView.setText(str);
            LayerElement layerElement2 = this.selectedSticker;
            Intrinsics.checkNotNull(layerElement2);
            if (layerElement2.isFlipped()) {
                ViewUtils.enable(editPosterActivity, this.binding.toggleGroup, false);
                ViewUtils.disable(editPosterActivity, this.binding.toggleGroupAlt, false);
                // In the flipped case the unlock button is disabled, even if the rotatable branch
                // above has just enabled it.
                ViewUtils.disable(editPosterActivity, this.binding.unlockButton, false);
                LayerElement layerElement3 = this.selectedSticker;
                Intrinsics.checkNotNull(layerElement3);
                if (layerElement3.getLayer().originalBitmap != null) {
                    z = true;
                }
                ViewUtils.setVisible(this.binding.hideButton, !z);
                return;
            }
            ViewUtils.disable(editPosterActivity, this.binding.toggleGroup, false);
            ViewUtils.enable(editPosterActivity, this.binding.toggleGroupAlt, false);
        }
    }

    public final void setSelectedSticker(LayerElement layerElement) {
        this.selectedSticker = layerElement;
        if (layerElement != null) {
            updateToolbar();
            StickerColorFragment stickerColorFragment = this.colorPanel;
            // The fragments get the layer even when their adapter is null; in that case only the
            // highlight step is skipped.
            stickerColorFragment.layer = layerElement;
            ColorAdapter colorAdapter = stickerColorFragment.adapter;
            if (colorAdapter != null) {
                colorAdapter.selectColor(layerElement.getLayer().color);
            }
            StickerEffectFragment stickerEffectFragment = this.effectPanel;
            stickerEffectFragment.layer = layerElement;
            FilterAdapter filterAdapter = stickerEffectFragment.adapter;
            if (filterAdapter != null) {
                int i = layerElement.getLayer().filter.type;
                // The old row is redrawn first, then the new one. The filter type is used directly
                // as the adapter position, so type 3 highlights row 3.
                filterAdapter.notifyItemChanged(filterAdapter.selectedIndex);
                filterAdapter.selectedIndex = i;
                filterAdapter.notifyItemChanged(i);
            }
            EditToolsFragment editToolsFragment = this.positionPanel;
            editToolsFragment.sticker = layerElement;
            editToolsFragment.postVisibilityUpdate(false, false, false, false, false, false);
            StickerTransparencyFragment stickerTransparencyFragment = this.transparencyPanel;
            // The transparency fragment's binding is read directly, which needs its view to exist.
            // The slider gets the opacity through MathUtils.toSliderValue, while the label shows
            // the raw opacity value.
            stickerTransparencyFragment.sticker = layerElement;
            ((Slider) stickerTransparencyFragment.binding.slider).setValue(MathUtils.toSliderValue(layerElement.getLayer().opacity));
            ((TextView) stickerTransparencyFragment.binding.valueText).setText(String.valueOf(layerElement.getLayer().opacity));
        }
    }
}
