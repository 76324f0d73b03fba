/*
 * Builds the panel for a text layer's echo settings: two seek bars with value labels, a colour
 * card, back and close buttons, and an included colour controller that holds a swatch grid and a
 * free palette. onCreateView checks each required view, builds an EchoLayoutBinding plus a
 * separate ColorPaletteBinding for the included layout, and connects them. Swatch taps go through
 * TextEchoColorPickerListener and palette colours through TextEchoColorListener; both write into
 * textItem.echoModel and redraw the canvas. Those listeners read this fragment's public fields
 * directly, so the bindings and textItem must exist before they fire. Seek bar touch-downs push an
 * undo state on the host canvas.
 */
package app.editor.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.ColorPaletteView;
import com.norriza.art.views.TwoSideSeekBar;

import app.access.DimenUtils;
import app.adapter.ColorAdapter;
import app.binding.ColorPaletteBinding;
import app.binding.EchoLayoutBinding;
import app.binding.EditorPanelBinding2;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.click.ClickDispatcher;
import app.click.ClickHandler;
import app.crop.TextLayer;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;
import app.listeners.CallbackAdapter;
import app.listeners.ListenerDispatcher;
import androidx.viewbinding.ViewBindings;

public class TextEchoFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    public EditPosterActivity activity;
    public ColorAdapter colorAdapter;
    /**
     * Binding of the included colour controller; the two colour listeners toggle its layoutControl
     * and loutColorPaletteView to switch between the swatch view and the palette.
     */
    public ColorPaletteBinding echoBinding;
    /**
     * Binding of the whole panel; its colorCard is repainted whenever either colour listener
     * stores a new echo colour.
     */
    public EchoLayoutBinding echoLayoutBinding;
    public EditorPanelBinding2 panelBinding;
    /**
     * Layer being edited; it must be set before the palette reports a colour, because
     * TextEchoColorListener reads it without a check.
     */
    public TextLayer textItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        View inflate = layoutInflater.inflate(R.layout.layout_text_echo, (ViewGroup) null, false);
        // i always holds the ID being looked up, so the exception at the end names the exact view
        // that was missing.
        int i = R.id.cvTextEchoColor;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
        if (cardView != null) {
            i = R.id.layoutColor;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
            if (relativeLayout != null) {
                i = R.id.layout_color_controller;
                View colorController = ViewBindings.findChildViewById(inflate, i);
                if (colorController != null) {
                    // The included controller view is bound into its own binding before the
                    // lookups continue in the outer layout.
                    ColorPaletteBinding bind = ColorPaletteBinding.bind(colorController);
                    i = R.id.layoutControl;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                    if (relativeLayout2 != null) {
                        i = R.id.loutEchoBack;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView != null) {
                            i = R.id.loutTextEchoClose;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (imageView2 != null) {
                                i = R.id.sbTextEchoDirection;
                                TwoSideSeekBar twoSideSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                if (twoSideSeekBar != null) {
                                    i = R.id.sbTextEchoOffset;
                                    TwoSideSeekBar twoSideSeekBar2 = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                    if (twoSideSeekBar2 != null) {
                                        i = R.id.tvTextEchoDirection;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView != null) {
                                            i = R.id.tvTextEchoOffset;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView2 != null) {
                                                // Arguments follow the lookup order: root, colour
                                                // card, colour layout, controller binding, control
                                                // layout, back, close, direction bar, offset bar,
                                                // direction label, offset label.
                                                this.echoLayoutBinding = new EchoLayoutBinding((RelativeLayout) inflate, cardView, relativeLayout, bind, relativeLayout2, imageView, imageView2, twoSideSeekBar, twoSideSeekBar2, textView, textView2);
                                                // The same controller binding is also kept in its
                                                // own field, so the colour listeners reach its views
                                                // directly.
                                                this.echoBinding = bind;
                                                // requireActivity throws if the fragment is
                                                // detached, and the cast fails unless the host is
                                                // EditPosterActivity.
                                                EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
                                                this.activity = editPosterActivity;
                                                this.panelBinding = editPosterActivity.binding.layoutTextController;



                                                // Each click listener is built with this fragment,
                                                // so it can reach the bindings and fields set above.
                                                this.echoLayoutBinding.backButton.setOnClickListener(new ActionClickListener(this, 22));
                                                this.echoLayoutBinding.closeButton.setOnClickListener(new ClickDispatcher(this, 19));
                                                this.echoLayoutBinding.colorCard.setOnClickListener(new ActivityClickListener(this, 15));

                                                // Back and close buttons inside the included colour
                                                // controller.
                                                this.echoBinding.loutColorBack.setOnClickListener(new ButtonClickListener(this, 21));
                                                ((ImageView) this.echoBinding.loutColorClose).setOnClickListener(new ClickHandler(this, 23));
                                                // The palette view gets the activity and a
                                                // TextEchoColorListener; the colours it reports are
                                                // stored as the echo colour.
                                                ColorPaletteView colorPaletteView = (ColorPaletteView) this.echoBinding.colorPalette;
                                                colorPaletteView.posterActivity = this.activity;
                                                colorPaletteView.listener = new TextEchoColorListener(this);

                                                // Both bars send touch-downs to onTouchDown, which
                                                // saves an undo state; their progress changes go to
                                                // separate listener objects.
                                                this.echoLayoutBinding.offsetSeekBar.setOnSeekTouchDownListener(this);
                                                this.echoLayoutBinding.directionSeekBar.setOnSeekTouchDownListener(this);
                                                this.echoLayoutBinding.offsetSeekBar.setOnSeekBarChangeListener(new CallbackAdapter(this, 25));
                                                this.echoLayoutBinding.directionSeekBar.setOnSeekBarChangeListener(new ListenerDispatcher(this, 15));

                                                ((RecyclerView) this.echoBinding.colorRecycler).setLayoutManager(new GridLayoutManager(this.activity, ColorPalette.getSpanCount(this.activity)));
                                                // The grid uses ColorPalette.getSpanCount columns
                                                // with 10 dp spacing; setSpacing receives the same
                                                // 10 dp together with the RecyclerView before the
                                                // decoration is added.
                                                GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(ColorPalette.getSpanCount(this.activity), DimenUtils.dpToPx(10));
                                                gridSpacingDecoration.setSpacing(DimenUtils.dpToPx(10), (RecyclerView) this.echoBinding.colorRecycler);
                                                ((RecyclerView) this.echoBinding.colorRecycler).addItemDecoration(gridSpacingDecoration);
                                                // The adapter reports swatch taps and its dismiss
                                                // action to TextEchoColorPickerListener.
                                                this.colorAdapter = new ColorAdapter(this.activity, new TextEchoColorPickerListener(this));
                                                ((RecyclerView) this.echoBinding.colorRecycler).setAdapter(this.colorAdapter);

                                                // Returns the inflated RelativeLayout root that the
                                                // panel binding wraps.
                                                return this.echoLayoutBinding.root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that ID into a readable
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onTouchDown() {
        // Saves the canvas state each time a touch starts on either echo seek bar.
        activity.templateFragment.binding.canvasView.pushUndoState();
    }

}
