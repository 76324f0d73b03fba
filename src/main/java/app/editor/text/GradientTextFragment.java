/*
 * Builds the gradient panel by binding layout_text_gradient by hand: each required child is looked
 * up in turn, and the first one not found aborts creation with an exception naming it. Once all
 * eight are found, it wires back and close clicks for the panel and for its nested color palette.
 * It also wires a direction seek bar, a grid of fixed colors and the palette's own swatch grid.
 * Events go to TextGlitch listener classes and numbered dispatchers that receive this fragment;
 * textLayer is a public field not set here.
 */
package app.editor.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.ColorPaletteView;
import com.norriza.art.views.TwoSideSeekBar;

import app.access.DimenUtils;
import app.adapter.ColorAdapter;
import app.adapter.ColorAdapter2;
import app.binding.ColorPaletteBinding;
import app.binding.EditorPanelBinding2;
import app.binding.GradientTextBinding;
import app.callbacks2.CallbackDispatcher;
import app.click.ActionClickListener;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.clicks.ClickDispatcher;
import app.crop.TextLayer;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;
import androidx.viewbinding.ViewBindings;

public class GradientTextFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    
    /**
     * Binding for the whole panel; gradientBinding is the same object passed into it as the color
     * controller.
     */
    public GradientTextBinding layoutBinding;
    public ColorPaletteBinding gradientBinding;
    
    public EditPosterActivity activity;
    public EditorPanelBinding2 editor;
    public TextLayer textLayer;
    
    /**
     * colorAdapter backs the top grid of fixed colors, and gradientAdapter backs the grid inside
     * the palette.
     */
    public ColorAdapter2 colorAdapter;
    public ColorAdapter gradientAdapter;
    public int selectedIndex;
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        
    }
    
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
        // Inflated without a parent, so the root's layout_ attributes are not turned into layout
        // params here.
        View view = inflater.inflate(R.layout.layout_text_gradient, null, false);
        // Id of the view being looked up, reported if that view is missing
        int missingId = R.id.layoutColor;
        // findChildViewById searches the view's descendants and yields null when no view has the
        // id, which each branch below checks.
        RelativeLayout layoutColor = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutColor);
        if (layoutColor != null) {
            // missingId is advanced before every lookup, so on failure it holds the id that
            // returned null. For example, with layoutColor present and the controller absent, it
            // names layout_color_controller.
            missingId = R.id.layout_color_controller;
            View colorController = ViewBindings.findChildViewById(view, R.id.layout_color_controller);
            if (colorController != null) {
                // The nested palette layout gets its own binding, and the same object later
                // becomes gradientBinding.
                ColorPaletteBinding colorControllerBinding = ColorPaletteBinding.bind(colorController);
                missingId = R.id.layoutControl;
                RelativeLayout layoutControl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutControl);
                if (layoutControl != null) {
                    missingId = R.id.loutGradientBack;
                    ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.loutGradientBack);
                    if (backButton != null) {
                        missingId = R.id.loutTextGradientClose;
                        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.loutTextGradientClose);
                        if (closeButton != null) {
                            missingId = R.id.rvGradientColor;
                            RecyclerView gradientRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvGradientColor);
                            if (gradientRecycler != null) {
                                missingId = R.id.sbTextGradientDirection;
                                TwoSideSeekBar directionSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(view, R.id.sbTextGradientDirection);
                                if (directionSeekBar != null) {
                                    missingId = R.id.tvTextGradientDirection;
                                    TextView directionText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTextGradientDirection);
                                    if (directionText != null) {
                                        // Reached only when all eight lookups succeeded; the root
                                        // must be a RelativeLayout or the cast throws.
                                        layoutBinding = new GradientTextBinding((RelativeLayout) view, layoutColor,
                                                colorControllerBinding, layoutControl, backButton, closeButton,
                                                gradientRecycler, directionSeekBar, directionText);
                                        gradientBinding = colorControllerBinding;
    
                                        // Needs an attached EditPosterActivity host;
                                        // requireActivity throws IllegalStateException otherwise.
                                        activity = (EditPosterActivity) requireActivity();
                                        editor = activity.binding.layoutTextController;
    
                                        // Each handler receives this fragment and an integer that
                                        // selects its action.
                                        layoutBinding.backButton.setOnClickListener(new ClickHandler(this, 24));
                                        layoutBinding.closeButton.setOnClickListener(new ClickDispatcher(this, 22));
    
                                        // The palette's back and close buttons get handlers
                                        // separate from the panel's own pair.
                                        gradientBinding.loutColorBack.setOnClickListener(new ClickDispatcher2(this, 27));
                                        ((ImageView) gradientBinding.loutColorClose).setOnClickListener(new ActionClickListener(this, 24));
                                        
                                        ColorPaletteView colorPalette = (ColorPaletteView) gradientBinding.colorPalette;
                                        colorPalette.posterActivity = activity;
                                        // Live color changes from the palette go to
                                        // TextGlitchColorListener.
                                        colorPalette.listener = new TextGlitchColorListener(this);
    
                                        ((TwoSideSeekBar) layoutBinding.directionSeekBar).setOnSeekTouchDownListener(this);
                                        ((TwoSideSeekBar) layoutBinding.directionSeekBar).setOnSeekBarChangeListener(new CallbackDispatcher(this, 25));
                                        
                                        ((RecyclerView) layoutBinding.gradientRecycler).setLayoutManager(new GridLayoutManager(activity, ColorPalette.spanCount(activity)));
                                        // Span count matches the layout manager's so the 10 dp
                                        // spacing fits the columns; the palette grid below repeats
                                        // this setup.
                                        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(ColorPalette.spanCount(activity),
                                                DimenUtils.dpToPx(10));
                                        itemDecoration.setSpacing(DimenUtils.dpToPx(10), (RecyclerView) layoutBinding.gradientRecycler);
                                        ((RecyclerView) layoutBinding.gradientRecycler).addItemDecoration(itemDecoration);
                                        // The top grid lists the fixed colors from
                                        // app.widget.ColorPalette.colors, and its selections go to
                                        // TextGlitchNoOpListener.
                                        colorAdapter = new ColorAdapter2(activity, app.widget.ColorPalette.colors, new TextGlitchNoOpListener(this));
                                        ((RecyclerView) layoutBinding.gradientRecycler).setAdapter(colorAdapter);
    
                                        ((RecyclerView) gradientBinding.colorRecycler).setLayoutManager(new GridLayoutManager(activity, ColorPalette.spanCount(activity)));
                                        // setSpacing is given the palette's recycler, so this grid
                                        // gets its own decoration rather than sharing the first.
                                        GridSpacingDecoration itemDecoration1 = new GridSpacingDecoration(ColorPalette.spanCount(activity),
                                                DimenUtils.dpToPx(10));
                                        itemDecoration1.setSpacing(DimenUtils.dpToPx(10), (RecyclerView) gradientBinding.colorRecycler);
                                        ((RecyclerView) gradientBinding.colorRecycler).addItemDecoration(itemDecoration1);
                                        // Palette swatch picks go to TextGlitchEffectListener.
                                        gradientAdapter = new ColorAdapter(activity, new TextGlitchEffectListener(this));
                                        ((RecyclerView) gradientBinding.colorRecycler).setAdapter(gradientAdapter);
    
                                        // Returned only on the success path; every other path ends
                                        // in the throw below.
                                        return (RelativeLayout) layoutBinding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form of the id that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing here stops onCreateView from returning a half-wired panel.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    
    @Override
    public final void onTouchDown() {
        // Redraws the template canvas when the direction seek bar is pressed.
        activity.templateFragment.binding.canvasView.invalidate();
    }
    
    
}
