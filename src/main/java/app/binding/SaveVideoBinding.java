package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norriza.art.R;

/**
 * Views of the exported-video preview (activity_save_video): back, the player inside its
 * aspect-ratio frame, the purchase note and the export button.
 */
public final class SaveVideoBinding {
    public final RelativeLayout root;
    public final ImageView loutBack;
    public final AspectRatioFrameLayout ratioLayout;
    public final StyledPlayerView player;
    public final TextView tvPurchase;
    public final TextView btnExport;

    public SaveVideoBinding(RelativeLayout root, ImageView loutBack, AspectRatioFrameLayout ratioLayout,
            StyledPlayerView player, TextView tvPurchase, TextView btnExport) {
        this.root = root;
        this.loutBack = loutBack;
        this.ratioLayout = ratioLayout;
        this.player = player;
        this.tvPurchase = tvPurchase;
        this.btnExport = btnExport;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static SaveVideoBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_save_video, null, false);
        int id = R.id.loutBack;
        ImageView loutBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (loutBack != null) {
            id = R.id.ratioLayout;
            AspectRatioFrameLayout ratioLayout = (AspectRatioFrameLayout) ViewBindings.findChildViewById(view, id);
            if (ratioLayout != null) {
                id = R.id.player;
                StyledPlayerView player = (StyledPlayerView) ViewBindings.findChildViewById(view, id);
                if (player != null) {
                    id = R.id.tvPurchase;
                    TextView tvPurchase = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvPurchase != null) {
                        id = R.id.btnExport;
                        TextView btnExport = (TextView) ViewBindings.findChildViewById(view, id);
                        if (btnExport != null) {
                            return new SaveVideoBinding((RelativeLayout) view, loutBack, ratioLayout, player,
                                    tvPurchase, btnExport);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
