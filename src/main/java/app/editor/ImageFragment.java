/*
 * Shows one image inside a box whose aspect ratio comes from the fragment's arguments.
 * onCreateView inflates the layout, looks up the image view and the ratio layout, and wraps them
 * with the root in a DrawableTranscoder. It sets the ratio to imageWidth / imageHeight and posts a
 * Glide load of imagePath into the image view. Afterwards the binding's gifTranscoder,
 * bitmapTranscoder and bitmapPool are cast to the ratio layout, the image view and the root.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.transcode.DrawableTranscoder;
import com.bumptech.glide.Glide;

import com.norriza.art.R;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ImageFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned only in onCreateView; reading it through getBinding before then throws.
     */
    public DrawableTranscoder binding;

    /**
     * Throws UninitializedPropertyAccessException if onCreateView has not yet created the binding.
     */
    public final DrawableTranscoder getBinding() {
        DrawableTranscoder drawableTranscoder = this.binding;
        if (drawableTranscoder != null) {
            return drawableTranscoder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String string;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Integer num = null;
        View inflate = layoutInflater.inflate(R.layout.fragment_image, null, false);
        // missingId follows which lookup is running, so the exception at the end names the first
        // child view that was not found.
        int missingId = R.id.imageView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageView);
        if (appCompatImageView != null) {
            missingId = R.id.ratioLayout;
            AspectRatioRelativeLayout ratioLayout = (AspectRatioRelativeLayout) ViewBindings.findChildViewById(inflate, R.id.ratioLayout);
            if (ratioLayout != null) {
                this.binding = new DrawableTranscoder((RelativeLayout) inflate, appCompatImageView, ratioLayout);
                Intrinsics.checkNotNullExpressionValue(requireActivity(), "requireActivity(...)");
                Bundle arguments = getArguments();
                if (arguments != null) {
                    string = arguments.getString("imagePath");
                } else {
                    string = null;
                }
                Bundle arguments2 = getArguments();
                // With no arguments bundle, value and num stay null and the checkNotNull calls
                // below throw; a missing key in a bundle that exists gives 0 instead.
                Integer value = arguments2 != null ? Integer.valueOf(arguments2.getInt("imageWidth")) : null;
                Bundle arguments3 = getArguments();
                if (arguments3 != null) {
                    num = arguments3.getInt("imageHeight");
                }
                ((AspectRatioRelativeLayout) getBinding().gifTranscoder).setResizeMode(0);
                AspectRatioRelativeLayout aspectRatioRelativeLayout = (AspectRatioRelativeLayout) getBinding().gifTranscoder;
                Intrinsics.checkNotNull(value);
                float intValue = (float) value.intValue();
                Intrinsics.checkNotNull(num);
                // A width of 1080 and a height of 1350 give a ratio of 0.8; a height of 0 gives
                // Infinity or NaN through float division, not an exception.
                aspectRatioRelativeLayout.setAspectRatio(intValue / ((float) num.intValue()));
                ((AspectRatioRelativeLayout) getBinding().gifTranscoder).post(() -> Glide.with(this).load(string).into((AppCompatImageView) getBinding().bitmapTranscoder));
                // The root is returned at once, and the picture appears later when the posted
                // Glide load runs.
                RelativeLayout root = (RelativeLayout) getBinding().bitmapPool;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        // Reached only when the image view or the ratio layout is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
