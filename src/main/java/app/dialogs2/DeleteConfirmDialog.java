/*
 * Shows a delete confirmation dialog with no title bar that spans the full screen width and is not
 * dismissed by touches outside it. The cancel and confirm buttons get listeners that receive this
 * dialog, which also holds the activity and an OnConfirmListener passed in by the caller.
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

import app.editor.text.ClickActionListener;
import app.editor.text.ConfirmClickListener;

public final class DeleteConfirmDialog extends Dialog {
   public static final int DEFAULT_VALUE = 0;
   public final Activity activity;
   /**
    * Null until onCreate runs, as is confirmButton.
    */
   public TextView cancelButton;
   public TextView confirmButton;
   public final DeleteConfirmDialog.OnConfirmListener listener;

   public DeleteConfirmDialog(Activity activity, DeleteConfirmDialog.OnConfirmListener listener) {
      super(activity);
      this.activity = activity;
      this.listener = listener;
   }

   @Override
   @SuppressLint({"MissingInflatedId"})
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.requestWindowFeature(1);
      this.setCanceledOnTouchOutside(false);
      this.setContentView(R.layout.layout_dialog_delete);
      DisplayMetrics metrics = new DisplayMetrics();
      // The width comes from the activity's display metrics and is applied by copying the window's
      // current attributes, so only the width changes.
      this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      int width = metrics.widthPixels;
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      params.copyFrom(this.getWindow().getAttributes());
      params.width = width;
      this.getWindow().setAttributes(params);
      this.cancelButton = (TextView)this.findViewById(R.id.tvCancel);
      this.confirmButton = (TextView)this.findViewById(R.id.tvConfirm);
      // Cancel uses action code 5 and confirm uses action code 2 of their listener classes, each
      // given this dialog.
      this.cancelButton.setOnClickListener(new ClickActionListener(this, 5));
      this.confirmButton.setOnClickListener(new ConfirmClickListener(this, 2));
   }

   /**
    * A single callback for when deletion is confirmed.
    */
   public interface OnConfirmListener {
      void onConfirm();
   }
}
