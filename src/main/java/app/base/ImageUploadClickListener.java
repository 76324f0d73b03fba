/*
 * Handles two clicks on the custom order screen, chosen by kind. Kind 0 flips hasReferenceImages
 * and swaps the chkPolicy checkbox drawable to match; the submit listener will not send the order
 * while that flag is false. Any other kind starts adding an image, with the list capped at five.
 */
package app.base;

import android.view.View;
import android.widget.Toast;

import com.norriza.art.R;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import app.listeners.ListenerDispatcher;
import app.access.PermissionUtils;

public final class ImageUploadClickListener implements View.OnClickListener {
    public final int kind;
    public final PlaceCustomOrderActivity activity;

    public ImageUploadClickListener(PlaceCustomOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PlaceCustomOrderActivity this$0 = activity;
                if (this$0.hasReferenceImages) {
                    this$0.hasReferenceImages = false;
                    this$0.b.chkPolicy.setImageResource(R.drawable.ic_checkbox_border);
                    return;
                }
                this$0.hasReferenceImages = true;
                this$0.b.chkPolicy.setImageResource(R.drawable.ic_checkbox_fill);
                return;
            default:
                PlaceCustomOrderActivity this$02 = activity;
                // With 4 images, the media permission request goes ahead with a ListenerDispatcher
                // of kind 20. At 5 or more, only the limit toast is shown.
                if (this$02.imageAdapter.items.size() < 5) {
                    PermissionUtils.requestMediaPermissions(this$02, new ListenerDispatcher(this$02, 20));
                    return;
                } else {
                    Toast.makeText(this$02, "Maximum 5 Images can be uploading", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
