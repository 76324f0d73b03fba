package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;
import com.norriza.art.R;

/**
 * Views of the brand photo crop screen (activity_crop_photo_branding): back, save (id imgNext) and
 * the free-form crop view.
 */
public final class CropPhotoBrandingBinding {
    public final RelativeLayout root;
    public final AppCompatImageView imgCropBack;
    public final AppCompatImageView ivSave;
    public final CropImageView imgCropView;
    /** The same crop view, under the name the crop task reads it by. */
    public final CropImageView cropImageView;

    public CropPhotoBrandingBinding(RelativeLayout root, AppCompatImageView imgCropBack,
            AppCompatImageView ivSave, CropImageView imgCropView) {
        this.root = root;
        this.imgCropBack = imgCropBack;
        this.ivSave = ivSave;
        this.imgCropView = imgCropView;
        this.cropImageView = imgCropView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static CropPhotoBrandingBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_crop_photo_branding, null, false);
        int id = R.id.imgCropBack;
        AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.imgNext;
            AppCompatImageView save = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (save != null) {
                id = R.id.imgCropView;
                CropImageView crop = (CropImageView) ViewBindings.findChildViewById(view, id);
                if (crop != null) {
                    return new CropPhotoBrandingBinding((RelativeLayout) view, back, save, crop);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
