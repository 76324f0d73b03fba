package app.splash;

import android.view.View;
import android.widget.EditText;

import com.norriza.editor.features.Splash.SplashView;

import app.editor.brush.MosaicModel;

import java.util.Stack;

/**
 * One click handler shared by the undo button (mode 0) and the minus button (any other mode).
 */
public final class ToolClickListener implements View.OnClickListener {
   public final int mode;
   public final SplashDialogFragment fragment;

   public ToolClickListener(SplashDialogFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   // Mode 0 undoes the last piece; any other mode decrements the number field
   @Override
   public final void onClick(View view) {
      if (this.mode != 0) {
         SplashDialogFragment host = this.fragment;
         // Decrements only above zero, so the count floors at 0: "1" becomes "0", and "0" stays.
         // Empty or non-numeric text is left as it is.
         int current;
         try {
            current = Integer.parseInt(host.txtElegantNumber.getText().toString());
         } catch (NumberFormatException e) {
            return;
         }
         if (current > 0) {
            EditText input = host.txtElegantNumber;
            String value = String.valueOf(current - 1);
            input.setText(value);
         }
      } else {
         SplashDialogFragment host = this.fragment;
         SplashView splashView = host.splashView;
         Stack<MosaicModel.MosaicPiece> undoStack = splashView.undoStack;
         if (!undoStack.empty()) {
            // The popped piece goes onto the redo stack so redo can restore it. An empty stack
            // does nothing.
            MosaicModel.MosaicPiece piece = undoStack.pop();
            splashView.redoStack.push(piece);
            splashView.pieces.remove(piece);
            splashView.invalidate();
         }

         undoStack.empty();
      }
   }
}
