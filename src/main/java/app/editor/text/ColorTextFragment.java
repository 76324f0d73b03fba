/*
 * Builds the glow settings panel for a text layer and wires its back and close clicks, two seek
 * bars, a color palette view and a grid of color swatches. Numbered click and seek handlers
 * receive this fragment. Palette changes go to ColorPaletteListener and swatch picks to
 * GradientColorListener, and both read this fragment's public fields. textLayer is set from
 * outside, and GradientColorListener ignores picks while it is null. Pressing either seek bar
 * redraws the canvas.
 */
package app.editor.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.ColorPaletteView;
import com.norriza.art.views.TwoSideSeekBar;

import app.access.DimenUtils;
import app.adapter.ColorAdapter;
import app.binding.ColorPaletteBinding;
import app.binding.EditorPanelBinding2;
import app.binding.TextGlowBinding;
import app.callbacks4.CallbackDispatcher;
import app.callbacks4.MultiCallback;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.crop.TextLayer;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;

public class ColorTextFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    
    
    public TextGlowBinding bindingRoot;
    /**
     * Nested palette part of bindingRoot, set in onCreateView; the listeners slide its panels in
     * and out.
     */
    public ColorPaletteBinding binding;
    
    public EditPosterActivity activity;
    public EditorPanelBinding2 editor;
    public TextLayer textLayer;
    public ColorAdapter colorAdapter;
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
            bindingRoot = TextGlowBinding.inflate(inflater);
            // Taken from the same inflated tree, so panel swaps done by the listeners act on views
            // this fragment returns.
            binding = (ColorPaletteBinding) bindingRoot.colorController;
    
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // needs an EditPosterActivity host.
        activity = (EditPosterActivity) requireActivity();
        editor = activity.binding.layoutTextController;
    
        ((ImageView) bindingRoot.glowBack).setOnClickListener(new app.clicks.ClickDispatcher(this, 23));
        bindingRoot.textGlowClose.setOnClickListener(new ClickDispatcher2(this, 28));
    
        ((CardView) bindingRoot.textGlowColorCard).setOnClickListener(new ActionClickListener(this, 25));
    
        binding.loutColorBack.setOnClickListener(new ClickDispatcher(this, 21));
        ((ImageView) binding.loutColorClose).setOnClickListener(new ActivityClickListener(this, 17));
    
        ColorPaletteView colorPalette = (ColorPaletteView) binding.colorPalette;
        colorPalette.posterActivity = activity;
        // Attached after activity and binding are assigned, since the listener reads both when an
        // event arrives.
        colorPalette.listener = new ColorPaletteListener(this);
        
        ((TwoSideSeekBar) bindingRoot.glowBlurBar).setOnSeekTouchDownListener(this);
        ((TwoSideSeekBar) bindingRoot.glowAlphaBar).setOnSeekTouchDownListener(this);
        
        ((TwoSideSeekBar) bindingRoot.glowBlurBar).setOnSeekBarChangeListener(new MultiCallback(this, 19));
        ((TwoSideSeekBar) bindingRoot.glowAlphaBar).setOnSeekBarChangeListener(new CallbackDispatcher(this, 20));
        
        ((RecyclerView) binding.colorRecycler).setLayoutManager(new GridLayoutManager(activity, ColorPalette.spanCount(activity)));
        // Uses the same span count as the layout manager, so the 10 dp gaps line up with the
        // grid's columns.
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(ColorPalette.spanCount(activity),
                DimenUtils.dpToPx(10));
        itemDecoration.setSpacing(DimenUtils.dpToPx(10), (RecyclerView) binding.colorRecycler);
        ((RecyclerView) binding.colorRecycler).addItemDecoration(itemDecoration);
        colorAdapter = new ColorAdapter(activity, new GradientColorListener(this));
        ((RecyclerView) binding.colorRecycler).setAdapter(colorAdapter);
        
        return bindingRoot.root;
    }
    
    
    @Override
    public final void onTouchDown() {
        // Redraws the template canvas when either glow seek bar is pressed.
        activity.templateFragment.binding.canvasView.invalidate();
    }
    
    
}
