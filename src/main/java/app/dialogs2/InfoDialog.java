/*
 * Shows a dialog with no title bar that spans the full screen width and displays a title and a
 * message given at construction. The text is kept in fields and only written into the views during
 * onCreate, and the close button dismisses the dialog through ActionClickListener action 0.
 */
package app.dialogs2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.norriza.art.R;

public final class InfoDialog extends Dialog {
   public final Activity activity;
   public final String message;
   /**
    * Null until onCreate looks it up, as is titleView.
    */
   public TextView messageView;
   public final String title;
   public TextView titleView;

   public InfoDialog(Activity activity, String title, String message) {
      super(activity);
      this.activity = activity;
      this.title = title;
      this.message = message;
   }

   @Override
   @SuppressLint({"MissingInflatedId"})
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.requestWindowFeature(1);
      this.setCanceledOnTouchOutside(false);
      this.setContentView(R.layout.layout_dialog_info);
      DisplayMetrics metrics = new DisplayMetrics();
      // The full screen width is read from the activity's display and applied by copying the
      // window's current attributes, so only the width changes.
      this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      int width = metrics.widthPixels;
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      params.copyFrom(this.getWindow().getAttributes());
      params.width = width;
      this.getWindow().setAttributes(params);
      ((TextView)this.findViewById(R.id.tvClose)).setOnClickListener(new ActionClickListener(this, 0));
      this.titleView = (TextView)this.findViewById(R.id.tvTitle);
      this.messageView = (TextView)this.findViewById(R.id.tvMsg);
      this.titleView.setText(this.title);
      this.messageView.setText(this.message);
   }
}
