/*
 * Handles a click that depends on up to four captured objects. Kind 0 applies a chosen track from
 * a player's track-selection popup, and every other kind switches a small form so that a text
 * field appears only when the current selection is "Other". The constructor stores the four
 * objects and the kind, and onClick casts them to the types its branch expects, so they must be
 * passed in the order that branch reads them.
 */
package app.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.DialogAudioCutBinding;
import app.media.ItemDownloader;
import app.media.TemplateAdapter;
import com.google.common.collect.ImmutableList;

public final class ChoiceClickListener implements View.OnClickListener {

    public final int kind;

    public final Object holder;

    public final Object player;

    public final Object panel;

    public final Object extra;

    public ChoiceClickListener(Object holder, Object player, Object panel, Object extra, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.player = player;
        this.panel = panel;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object panel = this.panel;
        Object player = this.player;
        Object holder = this.holder;
        switch (kind) {
            case 0:
                androidx.media3.ui.PlayerControlView.TrackSelectionAdapter trackAdapter = (androidx.media3.ui.PlayerControlView.TrackSelectionAdapter) holder;
                DialogAudioCutBinding dialogAudioCutBinding = (DialogAudioCutBinding) player;
                ItemDownloader itemDownloader = (ItemDownloader) panel;
                androidx.media3.ui.PlayerControlView.TrackInformation trackInfo = (androidx.media3.ui.PlayerControlView.TrackInformation) extra;
                // Acts only when command 29 is available; otherwise the click does nothing and the
                // popup stays open.
                if (dialogAudioCutBinding.isCommandAvailable(29)) {
                    // Sets an override holding just the chosen track index, built with the item
                    // downloader, and enables that track's type so it is not left disabled.
                    dialogAudioCutBinding.setTrackSettings(dialogAudioCutBinding.getTrackSettings().buildUpon().setOverride(new TemplateAdapter(itemDownloader, ImmutableList.of(trackInfo.trackIndex))).enableTrackType(trackInfo.trackGroup.getType()).build());
                    // The adapter is told the chosen track's name before the popup is dismissed.
                    trackAdapter.onTrackSelection(trackInfo.trackName);
                    trackAdapter.this$0.settingsWindow.dismiss();
                    return;
                }
                return;
            default:
                // selection[0] holds the current choice and must be non-null, or equals throws a
                // NullPointerException.
                String[] selection = (String[]) holder;
                View textView = (TextView) player;
                View relativeLayout = (RelativeLayout) panel;
                View linearLayout = (LinearLayout) extra;
                // The comparison is case-sensitive, so "other" hides the text field.
                if (selection[0].equals("Other")) {
                    textView.setVisibility(0);
                } else {
                    textView.setVisibility(8);
                }
                // Whatever the choice, the relative layout is removed from layout (GONE) and the
                // linear layout shown.
                relativeLayout.setVisibility(8);
                linearLayout.setVisibility(0);
                return;
        }
    }

}
