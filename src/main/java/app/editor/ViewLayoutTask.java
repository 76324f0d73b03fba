/*
 * Mode 0 sizes the renderer's ratioLayout to relMainLay's current width and height, requests a
 * relayout and posts Callback mode 1 with the flag. Mode 1, which the second constructor always
 * sets, runs CanvasUpdateTask for the renderer on a new thread. Any other mode passes target and
 * flag to FirebaseInstallations.a.
 */
package app.editor;

import android.view.View;

import com.google.firebase.installations.FirebaseInstallations;

import app.binding.CanvasBinding;
import app.dispatch2.Callback;

public final class ViewLayoutTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public ViewLayoutTask(int mode, Object target, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean flag = this.flag;
        Object target = this.target;
        switch (mode) {
            case 0:
                PosterRenderer posterRenderer = (PosterRenderer) target;
                CanvasBinding canvasBinding = posterRenderer.view;
                // relMainLay must already be laid out, because before layout both sizes read as 0.
                int width = canvasBinding.relMainLay.getWidth();
                int height = canvasBinding.relMainLay.getHeight();
                // Give the holder the same size as the frame
                View canvasHolder = canvasBinding.ratioLayout;
                canvasHolder.getLayoutParams().width = width;
                canvasHolder.getLayoutParams().height = height;
                canvasHolder.invalidate();
                // Fields changed on the existing LayoutParams take effect only after
                // requestLayout, so that call comes after both are set.
                canvasHolder.requestLayout();
                // The callback is queued on the holder after the layout request, so it runs once
                // the resize has been requested.
                canvasHolder.post(new Callback(1, posterRenderer, flag));
                return;
            case 1:
                PosterRenderer posterRenderer2 = (PosterRenderer) target;
                new Thread(new CanvasUpdateTask(posterRenderer2, flag)).start();
                return;
            default:
                FirebaseInstallations.a((FirebaseInstallations) target, flag);
                return;
        }
    }

    public ViewLayoutTask(PosterRenderer posterRenderer, boolean flag) {
        this.mode = 1;
        this.flag = flag;
        this.target = posterRenderer;
    }
}
