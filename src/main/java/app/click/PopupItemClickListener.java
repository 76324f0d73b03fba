package app.click;

import android.view.View;


public final class PopupItemClickListener implements View.OnClickListener {
    public final com.google.android.exoplayer2.ui.StyledPlayerControlView.PlaybackSpeedAdapter itemHolder;
    public final int position;

    public PopupItemClickListener(com.google.android.exoplayer2.ui.StyledPlayerControlView.PlaybackSpeedAdapter itemHolder, int position) {
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int selected = itemHolder.f;
        int clicked = position;
        com.google.android.exoplayer2.ui.StyledPlayerControlView.PlaybackSpeedAdapter holder = itemHolder;
        com.google.android.exoplayer2.ui.StyledPlayerControlView owner = holder.this$0;
        // Picking the already selected item skips com.google.android.exoplayer2.ui.StyledPlayerControlView.b, but the popup is dismissed either way.
        if (selected != clicked) {
            com.google.android.exoplayer2.ui.StyledPlayerControlView.b(owner, holder.e[clicked]);
        }
        owner.F.dismiss();
    }
}
