/*
 * A modal dialog that reads a width and a height and writes the accepted pair as text into a label
 * that the caller owns. onCreate inflates the layout and binds both fields and both buttons, so
 * onClick depends on the dialog having been shown first. Done checks width before height and shows
 * one error at a time. It dismisses only after the label has been updated, and Cancel dismisses
 * without touching the label.
 */
package app.models;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norriza.art.R;

public final class CustomDimensionDialog extends Dialog implements View.OnClickListener {
    /**
     * Label passed in by the caller; it receives the accepted size text and is never read here.
     */
    public final AppCompatTextView sizeLabel;
    /**
     * Bound in onCreate and null until the dialog is first created.
     */
    public EditText edtWidth, edtHeight;

    public CustomDimensionDialog(AppCompatActivity activity, AppCompatTextView tvCustomSize) {
        super(activity);
        this.sizeLabel = tvCustomSize;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvDone) {
            // Emptiness is tested on the raw text, but the parse below trims it.
            if (edtWidth.getText().toString().isEmpty()) {
                edtWidth.setError("Enter Width");
            } else if (Integer.parseInt(edtWidth.getText().toString().trim()) == 0 || Integer.parseInt(edtWidth.getText().toString().trim()) > 30) {
                edtWidth.setError("Maximum Width 30");
            } else if (edtHeight.getText().toString().isEmpty()) {
                edtHeight.setError("Enter Height");
            } else if (Integer.parseInt(edtHeight.getText().toString().trim()) == 0 || Integer.parseInt(edtHeight.getText().toString().trim()) > 30) {
                edtHeight.setError("Maximum Height 30");
            } else {
                int width = Integer.parseInt(edtWidth.getText().toString().trim());
                int height = Integer.parseInt(edtHeight.getText().toString().trim());
                // A width larger than the height is refused with a toast: 8 and 10 give the label
                // "8 x 10 Inch", while 10 and 8 keep the dialog open.
                if (width <= height) {
                    String result = width + " x " + height + " Inch";
                    this.sizeLabel.setText(result);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "Enter Valid Card Size", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.tvCancel) {
            dismiss();
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the dialog, so it closes through the buttons or through
        // a back-key cancel.
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.layout_dialog_custom_dimension);
        edtWidth = findViewById(R.id.edtWidth);
        edtHeight = findViewById(R.id.edtHeight);
        TextView tvDone = findViewById(R.id.tvDone);
        TextView tvCancel = findViewById(R.id.tvCancel);

        tvDone.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }
}
