/*
 * Links a shape layer to the screens that change it, for the layer at one adapter position.
 * onPositionChanged handles a choice between two options. 0 opens StickerActivity with a
 * LayerActionHandler for this layer, and 1 first asks for media permissions and then hands over to
 * a dispatcher chain built with this layer's position. onResult is the final step after
 * ShapeCropActivity: it writes the returned mask path into the layer and redraws that row.
 */
package app.poster.sticker;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.StickerActivity;

import app.access.PermissionUtils;
import app.adapter.LayerPickerAdapter;
import app.callback.EventDispatcher;
import app.callback.UiActionHandler;
import app.callbacks4.PositionDispatcher;
import app.listeners.ListenerDispatcher;
import callback.PositionListener;
import ka.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class ShapeResultHandler implements PositionListener, ActivityLauncher.ResultCallback {
    public final AutoCreateFragment host;
    /**
     * The layer's adapter index. The parameter of onPositionChanged has the same name, so this
     * field is read through this.position there.
     */
    public final int position;

    public ShapeResultHandler(AutoCreateFragment host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onResult(Object o) {
        ActivityResult shapeResult = (ActivityResult) o;
        int defaultValue = AutoCreateFragment.DEFAULT_VALUE;
        AutoCreateFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(shapeResult, "shapeResult");

        Intent data;
        if (shapeResult.getResultCode() == Activity.RESULT_OK
                && (data = shapeResult.getData()) != null) {

            String mask_shape = data.getStringExtra("mask_shape");
            LayerPickerAdapter imageAdapter = fragment.imageAdapter;
            // If the adapter is gone, for example once the fragment's view has been torn down, the
            // result is dropped.
            if (imageAdapter != null) {
                // Only userPath is changed. notifyItemChanged then redraws that single row, not
                // the whole list.
                imageAdapter.layers.get(position).userPath = mask_shape;
                imageAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public final void onPositionChanged(int position) {
        int defaultValue = AutoCreateFragment.DEFAULT_VALUE;
        AutoCreateFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        int i = this.position;

        if (position == 0) {
            // The handler gets the layer's index i, not the option number, so its
            // applyStickerModel resizes that layer.
            LayerActionHandler listener = new LayerActionHandler(fragment, i);
            BaseActivity baseActivity = fragment.activity;
            if (baseActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intent intent = new Intent(baseActivity, StickerActivity.class);

            BaseActivity activity = fragment.activity;

            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            ListenerDispatcher listenerDispatcher = new ListenerDispatcher(listener, 13);
            activity.resultLauncher.launch(intent, listenerDispatcher);

            Activity activity1 = fragment.activity;
            if (activity1 != null) {
                // The new screen slides up while the current one stays still.
                activity1.overridePendingTransition(R.anim.slide_up, R.anim.do_nothing);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

        } else if (position == 1) {
            // The number 2 is passed to PositionDispatcher together with the layer index i.
            EventDispatcher eventDispatcher = new EventDispatcher(9, fragment,
                    new PositionDispatcher(i, 2, fragment));

            BaseActivity baseActivity = fragment.activity;
            if (baseActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            UiActionHandler uiActionHandler = new UiActionHandler(10, fragment, eventDispatcher);

            // The chain that continues after the permission step is built before the request, so
            // it already holds the layer index.
            PermissionUtils.requestMediaPermissions(baseActivity, uiActionHandler);
        }
    }
}
