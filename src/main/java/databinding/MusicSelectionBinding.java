package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StickerPositionBinding;

/**
 * Views of the song picker screen; the audio cut dialog included in it is held as its own binding.
 */
public final class MusicSelectionBinding {
    public final RelativeLayout rootView;
    public final StickerPositionBinding dialogAudioCut;
    /**
     * The same audio cut binding, as the trim player reads it.
     */
    public final StickerPositionBinding playerBinding;
    public final ImageView loutBack;
    public final LinearLayout loutDisable;
    public final LinearLayout loutMusic;
    public final RecyclerView songRecycleView;
    public final RelativeLayout topLl;
    public final AppCompatTextView tvEmpty;
    public final TextView tvTitle;

    public MusicSelectionBinding(RelativeLayout rootView, StickerPositionBinding dialogAudioCut, ImageView loutBack,
            LinearLayout loutDisable, LinearLayout loutMusic, RecyclerView songRecycleView, RelativeLayout topLl,
            AppCompatTextView tvEmpty, TextView tvTitle) {
        this.rootView = rootView;
        this.dialogAudioCut = dialogAudioCut;
        this.playerBinding = dialogAudioCut;
        this.loutBack = loutBack;
        this.loutDisable = loutDisable;
        this.loutMusic = loutMusic;
        this.songRecycleView = songRecycleView;
        this.topLl = topLl;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
