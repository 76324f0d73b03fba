package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.norriza.art.R;

/**
 * Views of the template preview: back, title, report button, the pages pager, the use and
 * auto-create buttons, the download progress and the auto-create pager container.
 */
public final class PreviewTemplateBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView backButton;
    public final TextView title;
    public final MaterialButton button;
    public final ViewPager2 pager;
    public final MaterialButton useButton;
    public final ImageView autoCreateButton;
    public final RelativeLayout progressLayout;
    public final ProgressBar progressBar;
    public final ImagePagerBinding autoCreateContainer;

    public PreviewTemplateBinding(RelativeLayout rootView, AppCompatImageView backButton, TextView title,
                                  MaterialButton button, ViewPager2 pager, MaterialButton useButton,
                                  ImageView autoCreateButton, RelativeLayout progressLayout,
                                  ProgressBar progressBar, ImagePagerBinding autoCreateContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.button = button;
        this.pager = pager;
        this.useButton = useButton;
        this.autoCreateButton = autoCreateButton;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.autoCreateContainer = autoCreateContainer;
    }

    /**
     * Looks the views up in order; the first missing one throws with its resource name.
     */
    public static PreviewTemplateBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_preview_template, null, false);
        int id = R.id.loutBack;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = R.id.tvTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = R.id.btnReport;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(root, id);
                if (button != null) {
                    id = R.id.viewPager;
                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, id);
                    if (pager != null) {
                        id = R.id.btnEdit;
                        MaterialButton useButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
                        if (useButton != null) {
                            id = R.id.ivAutoCreate;
                            ImageView autoCreateButton = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (autoCreateButton != null) {
                                id = R.id.loutProgress;
                                RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                if (progressLayout != null) {
                                    id = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
                                    if (progressBar != null) {
                                        id = R.id.loutAuto;
                                        View autoCreate = ViewBindings.findChildViewById(root, id);
                                        if (autoCreate != null) {
                                            return new PreviewTemplateBinding((RelativeLayout) root, backButton, title,
                                                    button, pager, useButton, autoCreateButton, progressLayout,
                                                    progressBar, ImagePagerBinding.bind(autoCreate));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
