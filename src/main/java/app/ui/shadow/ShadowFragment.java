package app.ui.shadow;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.font.ShadowAdapter;
import ui.shadow.ShadowConfig;

/**
 * Shadow tab of the text editor: a tapped preset of its ShadowAdapter is drawn on previewText and
 * kept in config.
 */
public class ShadowFragment extends Fragment implements ShadowAdapter.ShadowListener {
    public TextView previewText;
    public ShadowConfig config;
}
