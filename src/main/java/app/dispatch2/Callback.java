/*
 * Runs one of three callbacks that carry a single boolean, picked by the action code passed to the
 * constructor. The run method casts target to the class its case expects and hands status on to
 * it. Code 0 forwards it to an ExoPlayer audio listener. Code 1 resizes a poster canvas. Every
 * other code goes to FirebaseInstallations.
 */
package app.dispatch2;

import com.google.firebase.installations.FirebaseInstallations;

import app.editor.CanvasUpdateTask;
import app.editor.PosterRenderer;
import app.binding.CanvasBinding;
import app.crop.CropTransform;

import java.util.ArrayList;

/**
 * Holds the action code, receiver and flag until run is called; target must be an instance of the
 * class its action case expects, or run throws ClassCastException.
 */
public final class Callback implements Runnable {
    public final int action;
    public final Object target;
    public final boolean status;

    public Callback(int action, Object target, boolean status) {
        this.action = action;
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        // Codes 0 and 1 are matched exactly; any other value, negative ones included, falls to the
        // default branch.
        switch (this.action) {
            case 0:
                com.google.android.exoplayer2.audio.AudioRendererEventListener this$0 = (com.google.android.exoplayer2.audio.AudioRendererEventListener) this.target;
                boolean skipSilenceEnabled = this.status;
                int initFlag = com.google.android.exoplayer2.util.Util.SDK_INT;
                this$0.onSkipSilenceEnabledChanged(skipSilenceEnabled);
                return;
            case 1:
                PosterRenderer this$02 = (PosterRenderer) this.target;
                boolean isAdp = this.status;
                ArrayList<CropTransform> cachedElements = PosterRenderer.cachedLayers;
                CanvasBinding canvasBinding = this$02.view;
                // Both sides are cast to float so the ratio keeps its fraction: a width of 1080
                // and a height of 1920 give 0.5625, where integer division would give 0.
                canvasBinding.ratioLayout.setAspectRatio(((float) this$02.width) / ((float) this$02.height));
                canvasBinding.ratioLayout.invalidate();
                // post queues the CanvasUpdateTask on the layout's message queue, so it runs only
                // after this method returns, with the new aspect ratio already set and the layout
                // invalidated.
                canvasBinding.ratioLayout.post(new CanvasUpdateTask(this$02, isAdp, 1));
                return;
            default:
                FirebaseInstallations.c((FirebaseInstallations) this.target, this.status);
                return;
        }
    }
}
