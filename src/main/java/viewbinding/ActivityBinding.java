package viewbinding;

import android.view.View;

import com.norriza.art.R;

/**
 * Views of the export progress overlay of the video screen: the circular bar, its percentage text
 * and the cancel button.
 */
public final class ActivityBinding {
    public final View progressContainer;
    public final View progressBar;
    public final View progressText;
    public final View cancelButton;

    public ActivityBinding(View progressContainer) {
        this.progressContainer = progressContainer;
        this.progressBar = progressContainer.findViewById(R.id.progressBar);
        this.progressText = progressContainer.findViewById(R.id.progressText);
        this.cancelButton = progressContainer.findViewById(R.id.cancelButton);
    }
}
