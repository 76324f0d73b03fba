/*
 * Inflates the sticker nudge layout and binds its four arrow images and its close image. inflate
 * checks each required view in order and fails with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.norriza.art.R;

import androidx.viewbinding.ViewBindings;

public final class StickerNudgeBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView up;

  public StickerNudgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView down,
      @NonNull ImageView left, @NonNull ImageView close, @NonNull ImageView right,
      @NonNull ImageView up) {
    this.rootView = rootView;
    this.down = down;
    this.left = left;
    this.close = close;
    this.right = right;
    this.up = up;
  }

  @NonNull
  public static StickerNudgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent. The root must be a RelativeLayout, since it is cast when the
    // binding is built.
    View root = inflater.inflate(R.layout.layout_sticker_nudge, null, false);
    // Updated before each lookup, so after a failed check it still names the view that was not
    // found.
    int id;
      id = R.id.loutStickerDown;
      ImageView down = (ImageView) ViewBindings.findChildViewById(root, id);
      if (down != null) {
        id = R.id.loutStickerLeft;
        ImageView left = (ImageView) ViewBindings.findChildViewById(root, id);
        if (left != null) {
          id = R.id.loutStickerNudgeClose;
          ImageView close = (ImageView) ViewBindings.findChildViewById(root, id);
          if (close != null) {
            id = R.id.loutStickerRight;
            ImageView right = (ImageView) ViewBindings.findChildViewById(root, id);
            if (right != null) {
              id = R.id.loutStickerUp;
              ImageView up = (ImageView) ViewBindings.findChildViewById(root, id);
              if (up != null) {
                // Reached only when all five lookups returned non-null views.
                return new StickerNudgeBinding((RelativeLayout) root, down, left, close, right, up
                    );
              }
            }
          }
        }
      }
    // For example, if loutStickerRight is missing, the nesting stops there and the message carries
    // that ID's resource name; loutStickerUp is never looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
