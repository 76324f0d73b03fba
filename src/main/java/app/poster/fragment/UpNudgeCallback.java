/*
 * Drives the up nudge arrow for a TouchRepeater. Press and release toggle the arrow's pressed
 * look, and each repeat tick shifts the selected sticker one unit along negative y, which is
 * upward on the canvas.
 */
package app.poster.fragment;

import app.dialogs.ViewUtils;
import app.widget.TouchRepeater;

public final class UpNudgeCallback implements TouchRepeater.RepeatListener {
    public final NudgeFragment fragment;

    public UpNudgeCallback(NudgeFragment nudgeFragment) {
        this.fragment = nudgeFragment;
    }

    @Override
    public final void onRelease() {
        ViewUtils.clearPressed(this.fragment.binding.up);
    }

    @Override
    public final void onPress() {
        NudgeFragment nudgeFragment = this.fragment;
        ViewUtils.showPressed(nudgeFragment.activity, nudgeFragment.binding.up);
    }

    @Override
    public final void onTick() {
        this.fragment.activity.templateFragment.binding.canvasView.translateSticker(0.0f, -1.0f);
    }
}
