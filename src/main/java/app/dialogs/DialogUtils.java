/*
 * Builds the app's small dialogs: a bottom sheet that edits a link label, and three variants of
 * one shared alert layout. The alert variants all use custom_alert_dialog, a transparent window
 * background and setCancelable(false), so back presses and outside taps do not close them and only
 * the wired buttons act. Each method shows the dialog before looking up its views, and every
 * button listener is handed the dialog so it can dismiss it.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.ConfirmCallback;
import app.listeners.ConfirmCallback2;

import app.access.DimenUtils;
import app.adapter.ActionClickHandler;
import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.adapter.ClickHandler;
import app.base.DismissClickListener;
import app.crop.CropTransform;

public final class DialogUtils {
    /**
     * The field starts with the transformer's current label, and each keystroke writes back
     * through LinkTextWatcher, so the label changes live with no separate save step; an editor
     * action closes the sheet after a short delay.
     */
    public static void showAddLinkDialog(EditPosterActivity activity, CropTransform transformer) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.add_link_dialog, null);
        sheet.setContentView(sheetView);
        sheet.show();
        AppCompatImageView close = sheetView.findViewById(R.id.loutClose);
        close.setOnClickListener(new DismissClickListener(sheet, 1));
        EditText linkInput = sheetView.findViewById(R.id.edt_link);
        linkInput.setText(transformer.getLabel());
        linkInput.addTextChangedListener(new LinkTextWatcher(transformer));
        // Focus goes to the field so typing can start at once.
        linkInput.requestFocus();
        linkInput.setOnEditorActionListener(new EditorDoneListener(sheet));
    }
    /**
     * Passing null for title or message hides that view. Passing null for negativeButtonText
     * leaves the discard button as the layout defines it, with no text or listener set. The
     * positive button is always made visible and carries the callback.
     */
    public static void showAlertDialog(Activity activity, String title, String message, String positiveButtonText, String negativeButtonText, ConfirmCallback2 callback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_alert_dialog);
        // With a transparent window background, the layout's own drawing is the only visible
        // background instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        AppCompatTextView titleView = dialog.findViewById(R.id.title);
        AppCompatTextView messageView = dialog.findViewById(R.id.description);
        AppCompatTextView negativeButton = dialog.findViewById(R.id.tvDiscard);
        AppCompatTextView positiveButton = dialog.findViewById(R.id.tvSubmit);
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (message == null) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
            // With no title above it, the message gets 20 dp of top padding, converted to pixels
            // by DimenUtils.dpToPx, as its only spacing from the top edge.
            if (title == null) {
                messageView.setPadding(0, DimenUtils.dpToPx(20), 0, 0);
            }
        }
        positiveButton.setText(positiveButtonText);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(new ActionClickListener(6, dialog, callback));
        if (negativeButtonText != null) {
            negativeButton.setText(negativeButtonText);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setOnClickListener(new app.dialogs2.ActionClickListener(dialog, 2));
        }
    }
    /**
     * Fixed "Watch" and "Cancel" buttons. Title and message are set and shown unconditionally,
     * with none of the null checks of showAlertDialog. Cancel goes through DismissAndFinishClick
     * with this activity.
     */
    public static void showWatchAlertDialog(BaseActivity activity, String title, String message, ConfirmCallback2 callback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_alert_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        AppCompatTextView titleView = dialog.findViewById(R.id.title);
        AppCompatTextView messageView = dialog.findViewById(R.id.description);
        AppCompatTextView negativeButton = dialog.findViewById(R.id.tvDiscard);
        AppCompatTextView positiveButton = dialog.findViewById(R.id.tvSubmit);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        positiveButton.setText("Watch");
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(new ActionClickHandler(4, dialog, callback));
        negativeButton.setText("Cancel");
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(new DismissAndFinishClick(dialog, activity));
    }
    /**
     * Asks about watermark removal with fixed text and a hidden title, so the message takes the
     * same 20 dp top padding as an untitled alert. Yes and No receive the same dialog and callback
     * through different listener classes, built with 4 and 8 respectively.
     */
    public static void showWatermarkDialog(BaseActivity activity, ConfirmCallback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_alert_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        AppCompatTextView titleView = dialog.findViewById(R.id.title);
        AppCompatTextView messageView = dialog.findViewById(R.id.description);
        AppCompatTextView negativeButton = dialog.findViewById(R.id.tvDiscard);
        AppCompatTextView positiveButton = dialog.findViewById(R.id.tvSubmit);
        titleView.setVisibility(View.GONE);
        messageView.setText("Would you like to remove watermark?");
        messageView.setVisibility(View.VISIBLE);
        messageView.setPadding(0, DimenUtils.dpToPx(20), 0, 0);
        positiveButton.setText("Yes");
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(new ClickHandler(4, dialog, callback));
        negativeButton.setText("No");
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(new ActionClickListener2(8, dialog, callback));
    }
}
