package androidx.activity;

import android.widget.ScrollView;

import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.norriza.art.views.CanvasView;

import java.util.ArrayList;

import app.editor.CanvasUpdateTask;
import app.editor.PosterRenderer;

/**
 * The app's small UI steps posted to a view; kind picks the step. Kind 18: the report dialog's
 * ScrollView goes back to its top once its list has been laid out.
 */
public final class j_2 implements Runnable {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 14) {
            // Kind 14: a second after a successful payment, the order screen closes and hands
            // RESULT_OK (-1) back, as it does for any other payment result.
            PlaceCustomOrderActivity activity = (PlaceCustomOrderActivity) target;
            activity.setResult(-1);
            activity.finish();
            return;
        }
        if (kind == 13) {
            // Kind 13: a duplicated poster page (DispatchTask 8, "duplicate") takes the size of the
            // page it repeats and copies of its layers, which CanvasUpdateTask puts on its canvas
            // once the page is sized as any other.
            PosterRenderer renderer = (PosterRenderer) target;
            renderer.width = PosterRenderer.guideWidth;
            renderer.height = PosterRenderer.guideHeight;
            CanvasView canvas = renderer.view.canvasView;
            canvas.setNewStickers(PosterRenderer.cachedLayers);
            renderer.layers.addAll(canvas.cloneStickers());
            canvas.setNewStickers(new ArrayList<>());
            new CanvasUpdateTask(renderer, false, 0).run();
            return;
        }
        if (kind == 18) {
            ((ScrollView) target).scrollTo(0, 0);
        }
    }
}
