/*
 * Handles layout changes of a watched view for a PosterRenderer. When the view's height changes
 * while a sticker is being handled, it measures where the sticker's bottom lands on screen and
 * scrolls the activity's midLayout. The renderer's lastHeight is shared state that skips repeat
 * work for an unchanged height.
 */
package app.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;

import java.util.Objects;

import app.binding.CanvasBinding;
import app.crop.CropTransform;
import app.vector.FloatTripleB;
import kotlin.math.MathKt;

/**
 * Scrolls midLayout so the sticker being edited is not hidden when the watched view changes height.
 * Otherwise it resets the scroll to 0.
 */
public final class StickerScrollListener implements View.OnLayoutChangeListener {
    public final PosterRenderer renderer;

    public StickerScrollListener(PosterRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PosterRenderer posterRenderer = this.renderer;
        boolean isEditing = posterRenderer.isEditing;
        int noOverflow = 0;
        EditPosterActivity editPosterActivity = posterRenderer.activity;
        CanvasBinding canvasBinding;
        // Both conditions must hold. Without a handled sticker, there is nothing to keep in view.
        if (isEditing && (canvasBinding = posterRenderer.view).canvasView.getHandlingSticker() != null) {
            // lastHeight is updated only on this path, so an unchanged height means the scroll
            // already set for that height still applies.
            if (posterRenderer.lastHeight == view.getHeight()) {
                return;
            }
            posterRenderer.lastHeight = view.getHeight();
            int[] viewLocation = new int[2];
            view.getLocationOnScreen(viewLocation);
            CanvasView canvasView = canvasBinding.canvasView;
            CropTransform handlingSticker = canvasView.getHandlingSticker();
            Objects.requireNonNull(handlingSticker);
            // x is used as the probe's Y position, and z, scaled by the canvas's parent scale, as
            // the sticker's height in pixels.
            FloatTripleB bounds = nj.CanvasMath.topBottomOffsets(handlingSticker, canvasView);
            float f = canvasView.getParentScale();
            float stickerHeight = bounds.z * f;
            // A temporary probe view finds the sticker's position on screen
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(10, MathKt.roundToInt(stickerHeight));
            View probe = new View(editPosterActivity);
            probe.setY(bounds.x);
            ViewGroup viewGroup = canvasBinding.relMainLay;
            // The probe is added to relMainLay only for measuring and is removed again before any
            // scrolling.
            viewGroup.addView(probe, layoutParams);
            int[] probeLocation = new int[2];
            probe.getLocationOnScreen(probeLocation);
            int probeTop = probeLocation[1];
            int stickerBottom = MathKt.roundToInt(stickerHeight) + probeTop;
            int viewTop = viewLocation[1];
            int[] panelLocation = new int[2];
            editPosterActivity.getBinding().midLayout.getLocationOnScreen(panelLocation);
            int panelTop = panelLocation[1];
            int panelBottom = editPosterActivity.getBinding().midLayout.getHeight() + panelTop;
            viewGroup.removeView(probe);
            // Scroll so that the bottom of the sticker is not covered by the view
            if (stickerBottom > viewTop) {
                // Scroll equals min(stickerBottom, panelBottom) - viewTop. For example, with
                // viewTop 1200, stickerBottom 1500 and panelBottom 1400, overflow is 100 and
                // scrollY becomes 200.
                int overflow = stickerBottom > panelBottom ? stickerBottom - panelBottom : noOverflow;
                editPosterActivity.getBinding().midLayout.setScrollY(stickerBottom - viewTop - overflow);
                return;
            }
        } else if (posterRenderer.lastHeight == view.getHeight()) {
            return;
        }
        // Reached when there is no edit or no sticker and the height changed, or when the
        // sticker's bottom is already above the view's top. Both cases reset the scroll to 0.
        editPosterActivity.getBinding().midLayout.setScrollY(0);
    }
}
