/*
 * Translates a view along Y as an IME inset animation progresses and returns the insets unchanged
 * to the caller.
 */
package material.bottomsheet;

import android.view.View;

import java.util.List;

import anim.AnimUtils;

import app.listeners.InsetsAnimation;
import app.listeners.InsetsCompat;

public final class InsetsTranslator extends InsetsAnimation.Callback {

    public int insetTypes;
    public int offset;
    public final int[] screenLocation = new int[2];
    public final View view;

    public InsetsTranslator(View view) {
        this.view = view;
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insets, List<InsetsAnimation> animations) {
        for (InsetsAnimation animation : animations) {
            // 8 is the IME inset type mask
            if ((animation.info.getTypeMask() & 8) != 0) {
                int offset = this.offset;
                // The fraction and the stored offset go to AnimUtils.lerp with zero as the other
                // end. Only the first animation with the IME bit is used, and then the loop stops.
                float value = AnimUtils.lerp(animation.info.getFraction(), offset, 0);
                view.setTranslationY(value);
                break;
            }
        }

        return insets;
    }
}
