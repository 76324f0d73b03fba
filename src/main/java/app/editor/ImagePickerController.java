/*
 * Drives the toolbar for an image element on the poster canvas. The constructor connects each
 * toolbar button, the colour palette, the opacity slider and a grid of preset colours to listener
 * objects that call back into this controller. onPictureChosen either loads the chosen picture on
 * a background thread after pushing an undo state (request 1) or sends it to the crop screen
 * together with the canvas size. updateControls refreshes the toolbar from project, which must be
 * set before it is called.
 */
package app.editor;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.access.DimenUtils;
import app.adapter.ColorAdapter;
import app.auth.BoundListener;
import app.binding.ToolbarBinding;
import app.click.ActionClickListener;
import app.click.ButtonClickListener;
import app.click.ClickDispatcher;
import app.click.ClickHandler;
import app.click.ClickDispatcher2;
import app.crop.ImageElement;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;
import app.dialogs.ViewUtils;

import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.StartCropActivity;
import com.norriza.art.views.CanvasView;
import com.norriza.art.views.ColorPaletteView;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerController {
    public final EditPosterActivity activity;
    public final ToolbarBinding binding;
    /**
     * May be null; onPictureChosen checks it before pushing an undo state or reading its size.
     */
    public CanvasView canvasView;
    /**
     * The element being edited; updateControls throws if it is still null.
     */
    public ImageElement project;
    public float lastValue;
    public boolean ready;
    /**
     * Starts at 1 and is replaced by the design's blur level each time updateControls runs.
     */
    public int mode;
    /** Reloads the panel's controls for the current picture (app.tasks.TaskRunnable 9). */
    public final app.callbacks.ItemDownloader.Host host = this::updateControls;

    public ImagePickerController(EditPosterActivity editPosterActivity, ToolbarBinding toolbarBinding) {
        Intrinsics.checkNotNullParameter(editPosterActivity, "activity");
        this.activity = editPosterActivity;
        this.binding = toolbarBinding;
        this.mode = 1;
        // lastValue starts at -1.0, a value below any slider position.
        this.lastValue = -1.0f;
        toolbarBinding.bgRemoveButton.setOnClickListener(new BgRemoverClickListener(this, 0));
        toolbarBinding.applyButton.setOnClickListener(new ButtonClickListener(this, 11));
        toolbarBinding.flipButton.setOnClickListener(new ClickHandler(this, 15));
        toolbarBinding.lockIcon.setOnClickListener(new app.clicks.ClickDispatcher(this, 15));
        toolbarBinding.moveButton.setOnClickListener(new ClickDispatcher2(this, 18));
        toolbarBinding.toolsLayout.setOnClickListener(new ActionClickListener(this, 16));
        toolbarBinding.deleteButton.setOnClickListener(new ClickDispatcher(this, 12));
        toolbarBinding.cropButton.setOnClickListener(new BgRemoverClickListener(this, 1));
        ColorPaletteView colorPaletteView = toolbarBinding.colorPalette;
        colorPaletteView.posterActivity = editPosterActivity;
        colorPaletteView.listener = new ColorPaletteCallback(this);
        toolbarBinding.opacitySlider.addOnSliderTouchListener(new SliderTouchListener(this));
        // The column count and the spacing decoration both use ColorPalette.spanCount, so the grid
        // layout and its 10 dp gaps work from the same number of columns.
        toolbarBinding.recyclerView.setLayoutManager(new GridLayoutManager(editPosterActivity, ColorPalette.spanCount(editPosterActivity)));
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(ColorPalette.spanCount(editPosterActivity), DimenUtils.dpToPx(10));
        RecyclerView recyclerView = toolbarBinding.recyclerView;
        gridSpacingDecoration.setSpacing(DimenUtils.dpToPx(10), recyclerView);
        recyclerView.addItemDecoration(gridSpacingDecoration);
        toolbarBinding.recyclerView.setAdapter(new ColorAdapter(editPosterActivity, new ColorPickerCallback(this)));
    }

    /**
     * i is the request code. Code 1 loads the picture in place. Any other code opens
     * StartCropActivity, and the BoundListener gets the result together with the same code. isUri
     * is passed on only to the crop screen.
     */
    public final void onPictureChosen(int i, String resourcePath, boolean isUri) {
        BaseActivity baseActivity = this.activity;
        if (i == 1) {
            baseActivity.showDialog();
            CanvasView canvasView = this.canvasView;
            if (canvasView != null) {
                // The undo state is pushed before the loading thread starts, so it records the
                // canvas as it was before the new picture.
                canvasView.pushUndoState();
            }
            // BitmapLoadTask gets this controller and the request code and runs on its own thread,
            // not on the UI thread.
            new Thread(new BitmapLoadTask(resourcePath, true, this, i)).start();
            return;
        }
        Intent intent = new Intent(baseActivity, StartCropActivity.class);
        intent.putExtra("picture", resourcePath);
        CanvasView canvasView2 = this.canvasView;
        // With no canvas the width and height extras carry null instead of a size.
        intent.putExtra("width", canvasView2 != null ? Integer.valueOf(canvasView2.getWidth()) : null);
        CanvasView canvasView3 = this.canvasView;
        intent.putExtra("height", canvasView3 != null ? Integer.valueOf(canvasView3.getHeight()) : null);
        intent.putExtra("isUri", isUri);
        baseActivity.resultLauncher.launch(intent, new BoundListener(this, i));
    }

    /**
     * project must be set, or checkNotNull throws. The blur and the background remover are greyed
     * out for design types 2, 3 and 4 (a colour or gradient). mode and the slider take its level.
     */
    public final void updateControls() {
        ToolbarBinding toolbarBinding = this.binding;
        LinearLayout toolsLayout = toolbarBinding.toolsLayout;
        ImageElement imageElement = this.project;
        Intrinsics.checkNotNull(imageElement);
        // True for design types 2, 3 and 4; type 1, for example, leaves the tools row enabled.
        boolean visible = (imageElement.getDesign().type == 2 || imageElement.getDesign().type == 3 || imageElement.getDesign().type == 4) ? true : false;
        ViewUtils.setDisabled(toolsLayout, visible);
        ImageElement imageElement2 = this.project;
        Intrinsics.checkNotNull(imageElement2);
        boolean z = imageElement2.getDesign().type == 2 || imageElement2.getDesign().type == 3 || imageElement2.getDesign().type == 4;
        ViewUtils.setDisabled(toolbarBinding.bgRemoveButton, z);
        ImageElement imageElement3 = this.project;
        Intrinsics.checkNotNull(imageElement3);
        // The same blur level goes into mode and onto the opacity slider, so the two agree after a
        // refresh.
        int value = this.mode = imageElement3.getDesign().adjustment.blur;
        toolbarBinding.opacitySlider.setValue(value);
    }
}
