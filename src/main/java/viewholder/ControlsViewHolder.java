package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

/**
 * Views of the image sheet of the video screen: play and back buttons, the tap overlay and the
 * horizontal image timeline.
 */
public final class ControlsViewHolder {
    /** The sheet itself, shown over the preview. */
    public final View container;
    public final View playButton;
    public final View backButton;
    public final View overlay;
    public final RecyclerView timeline;

    public ControlsViewHolder(View container) {
        this.container = container;
        this.playButton = container.findViewById(R.id.playButton);
        this.backButton = container.findViewById(R.id.backButton);
        this.overlay = container.findViewById(R.id.overlay);
        this.timeline = container.findViewById(R.id.timeline);
    }
}
