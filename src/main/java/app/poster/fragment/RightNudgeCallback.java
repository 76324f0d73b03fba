/*
 * Drives the right nudge arrow for a TouchRepeater. Press and release toggle the arrow's pressed
 * look, and each repeat tick shifts the selected sticker one unit along positive x.
 */
package app.poster.fragment;

import app.dialogs.ViewUtils;
import app.widget.TouchRepeater;

public final class RightNudgeCallback implements TouchRepeater.RepeatListener {
    public final NudgeFragment fragment;

    public RightNudgeCallback(NudgeFragment nudgeFragment) {
        this.fragment = nudgeFragment;
    }

    @Override
    public final void onRelease() {
        ViewUtils.clearPressed(this.fragment.binding.right);
    }

    @Override
    public final void onPress() {
        NudgeFragment nudgeFragment = this.fragment;
        ViewUtils.showPressed(nudgeFragment.activity, nudgeFragment.binding.right);
    }

    @Override
    public final void onTick() {
        this.fragment.activity.templateFragment.binding.canvasView.translateSticker(1.0f, 0.0f);
    }
}
