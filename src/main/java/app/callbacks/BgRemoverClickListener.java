/*
 * One click listener serves two background remover buttons, told apart by mode. Mode 0 puts the
 * activity into mode 2, shows a green-tinted preview, turns off panning and sets the brush overlay
 * to mode 1. Any other mode runs applyPremiumFeature for premium users and opens PremiumActivity
 * for everyone else.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import app.callbacks4.CallbackDispatcher2;
import app.util.ThreadUtils;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.PremiumActivity;
import com.norriza.art.views.bgremover.BrushView;
import com.norriza.art.views.bgremover.TouchImageView;

public final class BgRemoverClickListener implements View.OnClickListener {
    public final BgRemoverActivity activity;
    /**
     * 0 picks the mode-2 switch; every other value picks the premium path.
     */
    public final int mode;

    public BgRemoverClickListener(BgRemoverActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BgRemoverActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The tinted preview is built only when mode 2 is not already active.
                if (activity.mode != 2) {
                    // The snapshot is taken before the canvas is painted. It is then layered last,
                    // over the background bitmap and a green wash of alpha 150 out of 255.
                    Bitmap copy = activity.workBitmap.copy(activity.workBitmap.getConfig(), false);
                    activity.canvas.drawBitmap(activity.backgroundBitmap, 0.0f, 0.0f, null);
                    activity.canvas.drawColor(Color.argb(150, 0, 255, 20));
                    activity.canvas.drawBitmap(copy, 0.0f, 0.0f, null);
                }
                ((TouchImageView) activity.binding.imageView).setPan(false);
                // With panning off, one-finger drags are left for drawing strokes in mode 2.
                activity.mode = 2;
                ((BrushView) activity.binding.overlay).setMode(1);
                ((BrushView) activity.binding.overlay).invalidate();
                break;
            default:
                // The PremiumActivity result comes back through CallbackDispatcher2 with code 5.
                // Premium users skip the screen entirely.
                if (!ThreadUtils.isPremium(activity.activity)) {
                    Intent intent = new Intent(activity, PremiumActivity.class);
                    activity.resultLauncher.launch(intent, new CallbackDispatcher2(activity, 5));
                } else
                    activity.applyPremiumFeature();

        }
    }
}
