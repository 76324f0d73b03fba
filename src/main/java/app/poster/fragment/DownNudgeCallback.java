/*
 * Drives the down nudge arrow for a TouchRepeater. Press and release toggle the arrow's pressed
 * look, and each repeat tick shifts the selected sticker one unit along positive y, which is
 * downward on the canvas.
 */
package app.poster.fragment;

import app.dialogs.ViewUtils;
import app.widget.TouchRepeater;

public final class DownNudgeCallback implements TouchRepeater.RepeatListener {
    public final NudgeFragment fragment;

    public DownNudgeCallback(NudgeFragment nudgeFragment) {
        this.fragment = nudgeFragment;
    }

    @Override
    public final void onRelease() {
        ViewUtils.clearPressed(this.fragment.binding.down);
    }

    @Override
    public final void onPress() {
        NudgeFragment nudgeFragment = this.fragment;
        ViewUtils.showPressed(nudgeFragment.activity, nudgeFragment.binding.down);
    }

    @Override
    public final void onTick() {
        this.fragment.activity.templateFragment.binding.canvasView.translateSticker(0.0f, 1.0f);
    }
}
