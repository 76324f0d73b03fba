/*
 * Handles a tap on one row of the player's playback speed list. The row's position indexes the
 * adapter's playbackSpeeds array, and the owning PlayerControlView then closes its settings popup.
 */
package app.click;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class PopupItemClickListener implements View.OnClickListener {
    /**
     * Supplies both selectedIndex and the speeds array read on click.
     */
    public final PlayerControlView.PlaybackSpeedAdapter itemHolder;
    public final int position;

    public PopupItemClickListener(PlayerControlView.PlaybackSpeedAdapter itemHolder, int position) {
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int selected = itemHolder.selectedIndex;
        int clicked = position;
        PlayerControlView.PlaybackSpeedAdapter holder = itemHolder;
        PlayerControlView owner = holder.this$0;
        // Picking the already selected item skips setPlaybackSpeed, but the popup is dismissed either way.
        if (selected != clicked) {
            PlayerControlView.setPlaybackSpeed(owner, holder.playbackSpeeds[clicked]);
        }
        owner.settingsWindow.dismiss();
    }
}
