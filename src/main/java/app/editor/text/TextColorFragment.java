/*
 * Builds the glow panel for a text layer and wires it into the poster editor. onCreateView
 * inflates TextGlowBinding, takes the colour controller from it, and attaches click listeners, the
 * colour palette, two seek bars and a colour grid. Colours from the grid and palette reach
 * selectedItem.glowModel.color through TextColorAdapterListener and TextColorPaletteListener. A
 * touch on either seek bar first pushes a canvas undo state. selectedItem is not assigned in this
 * class, so the colour listeners act on whatever layer is held in that public field.
 */
package app.editor.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.binding.ColorPaletteBinding;
import app.binding.EditorPanelBinding2;
import app.binding.TextGlowBinding;
import app.callbacks4.CallbackDispatcher;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.click.ClickDispatcher;
import app.crop.TextLayer;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;
import app.listeners.CallbackAdapter;
import app.access.DimenUtils;

import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.ColorPaletteView;
import com.norriza.art.views.TwoSideSeekBar;

public class TextColorFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    public EditPosterActivity activity;
    public ColorAdapter colorAdapter;
    public ColorPaletteBinding colorPanelBinding;
    public EditorPanelBinding2 panelBinding;
    /**
     * The layer the colour listeners edit. TextColorAdapterListener skips its work while this is
     * null, but TextColorPaletteListener does not check.
     */
    public TextLayer selectedItem;
    public TextGlowBinding viewBinding;

    /**
     * Runs when a touch starts on glowBlurBar or glowAlphaBar, because both register this fragment
     * as their touch-down listener. It saves the canvas state so the change can be undone.
     */
    @Override
    public final void onTouchDown() {
        this.activity.templateFragment.binding.canvasView.pushUndoState();
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.viewBinding = TextGlowBinding.inflate(layoutInflater);
        this.colorPanelBinding = (ColorPaletteBinding) this.viewBinding.colorController;
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast requires an EditPosterActivity host. panelBinding is then read from that activity's
        // binding.
        this.activity = (EditPosterActivity) requireActivity();
        this.panelBinding = this.activity.binding.layoutTextController;
        ((ImageView) this.viewBinding.glowBack).setOnClickListener(new ClickActionListener(this, 0));
        this.viewBinding.textGlowClose.setOnClickListener(new ActionClickListener(this, 27));
        ((CardView) this.viewBinding.textGlowColorCard).setOnClickListener(new ClickDispatcher(this, 22));
        this.colorPanelBinding.loutColorBack.setOnClickListener(new ActivityClickListener(this, 19));
        ((ImageView) this.colorPanelBinding.loutColorClose).setOnClickListener(new ButtonClickListener(this, 24));
        ColorPaletteView colorPaletteView = (ColorPaletteView) this.colorPanelBinding.colorPalette;
        EditPosterActivity editPosterActivity = this.activity;
        TextColorPaletteListener textColorPaletteListener = new TextColorPaletteListener(this);
        // The palette is set up by assigning its fields directly. Its listener writes six-digit
        // hex colours, without alpha, into selectedItem.glowModel.color.
        colorPaletteView.posterActivity = editPosterActivity;
        colorPaletteView.listener = textColorPaletteListener;
        ((TwoSideSeekBar) this.viewBinding.glowBlurBar).setOnSeekTouchDownListener(this);
        ((TwoSideSeekBar) this.viewBinding.glowAlphaBar).setOnSeekTouchDownListener(this);
        ((TwoSideSeekBar) this.viewBinding.glowBlurBar).setOnSeekBarChangeListener(new CallbackDispatcher(this, 21));
        ((TwoSideSeekBar) this.viewBinding.glowAlphaBar).setOnSeekBarChangeListener(new CallbackAdapter(this, 27));
        ((RecyclerView) this.colorPanelBinding.colorRecycler).setLayoutManager(new GridLayoutManager(this.activity, ColorPalette.getSpanCount(this.activity)));
        // The span count is looked up again so that the grid layout manager and the spacing
        // decoration agree on the number of columns. The gap is 10 dp converted to pixels.
        GridSpacingDecoration GridSpacingDecoration = new GridSpacingDecoration(ColorPalette.getSpanCount(this.activity), DimenUtils.dpToPx(10));
        GridSpacingDecoration.setSpacing(DimenUtils.dpToPx(10), (RecyclerView) this.colorPanelBinding.colorRecycler);
        ((RecyclerView) this.colorPanelBinding.colorRecycler).addItemDecoration(GridSpacingDecoration);
        // The adapter reports picks to TextColorAdapterListener, which updates both
        // glowModel.color and the glow colour card.
        this.colorAdapter = new ColorAdapter(this.activity, new TextColorAdapterListener(this));
        ((RecyclerView) this.colorPanelBinding.colorRecycler).setAdapter(this.colorAdapter);
        return this.viewBinding.root;
    }
}
