package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.norriza.art.R;
import com.norriza.utils.views.AspectRatioRelativeLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Views of the video slot crop screen (activity_crop_image).
 */
public final class ActivityCropImageBinding {
    public final RelativeLayout rootView;
    public final AspectRatioRelativeLayout aspectRatioLayout;
    public final CropImageView cropImageView;
    public final ImageView loutBack;
    public final LinearLayout loutDone;
    public final LinearLayout loutRotate;
    public final ImageView originalImageView;
    public final ImageView previewImageView;
    public final SegmentedButtonGroup segmentedButtonGroup;
    /** Segment 0 shows the crop view (cropPanel), any other the before/after preview (editPanel). */
    public final android.view.View cropPanel;
    public final android.view.View editPanel;

    public ActivityCropImageBinding(View root) {
        this.rootView = (RelativeLayout) root;
        this.aspectRatioLayout = root.findViewById(R.id.aspectRatioLayout);
        this.cropImageView = root.findViewById(R.id.cropImageView);
        this.loutBack = root.findViewById(R.id.loutBack);
        this.loutDone = root.findViewById(R.id.loutDone);
        this.loutRotate = root.findViewById(R.id.loutRotate);
        this.originalImageView = root.findViewById(R.id.originalImageView);
        this.previewImageView = root.findViewById(R.id.previewImageView);
        this.segmentedButtonGroup = root.findViewById(R.id.segmentedButtonGroup);
        this.cropPanel = this.cropImageView;
        this.editPanel = this.aspectRatioLayout;
    }

    public static ActivityCropImageBinding inflate(LayoutInflater inflater) {
        return new ActivityCropImageBinding(inflater.inflate(R.layout.activity_crop_image, null, false));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
