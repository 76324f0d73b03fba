/*
 * Handles the result of an image picker for one shape layer. When the picker returns RESULT_OK
 * with data, it reads the chosen URI from "selector_results". It then opens ShapeCropActivity with
 * the layer's mask image and the chosen image. The crop result goes to a ShapeResultHandler for
 * the same fragment and position, which stores the cropped shape on that layer. A cancelled
 * result, or a result without data, does nothing.
 */
package app.poster.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.ShapeCropActivity;

import app.editor.model.ElementLayer;
import androidx.activity.result.ActivityResult;
import ka.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class ShapeCropResultHandler implements ActivityLauncher.ResultCallback {
    public final AutoCreateFragment host;
    public final ElementLayer layer;
    /**
     * The adapter index of the layer. It is passed unchanged to ShapeResultHandler.
     */
    public final int position;

    public ShapeCropResultHandler(int position, AutoCreateFragment host, ElementLayer layer) {
        this.host = host;
        this.layer = layer;
        this.position = position;
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int defaultValue = AutoCreateFragment.DEFAULT_VALUE;
        AutoCreateFragment autoCreateFragment = this.host;
        Intrinsics.checkNotNullParameter(autoCreateFragment, "this$0");
        ElementLayer layer = this.layer;
        Intrinsics.checkNotNullParameter(layer, "$layer");
        Intrinsics.checkNotNullParameter(result, "result");

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri parse = Uri.parse(data.getStringExtra("selector_results"));
                if (parse != null) {
                    BaseActivity baseActivity = autoCreateFragment.activity;
                    // activity is a Kotlin lateinit property, so a null value means the fragment
                    // never set it. That throws UninitializedPropertyAccessException, and the
                    // throw null after it is never reached.
                    if (baseActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    Intent putExtra = new Intent(baseActivity, ShapeCropActivity.class);
                    BaseActivity baseActivity2 = autoCreateFragment.activity;
                    if (baseActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // mask_uri is built by appending layer.image to the helper's base URL. isUri
                    // true says user_uri holds a URI string, and isEdit false is passed as given.
                    Intent putExtra2 = putExtra
                            .putExtra("mask_uri", baseActivity2.helper.getBaseUrl() + layer.image)
                            .putExtra("user_uri", parse.toString()).putExtra("isUri", true).putExtra("isEdit", false);
                    BaseActivity baseActivity3 = autoCreateFragment.activity;
                    if (baseActivity3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    ShapeResultHandler callback = new ShapeResultHandler(autoCreateFragment, position);

                    // The fragment's activity launcher is used, so the crop result is delivered to
                    // callback.
                    baseActivity3.resultLauncher.launch(putExtra2, callback);
                    return;
                }
                Context context = autoCreateFragment.activity;
                if (context != null) {
                    // Toast duration 0 is LENGTH_SHORT.
                    Toast.makeText(context, context.getString(R.string.no_image), 0).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
        }
    }
}
