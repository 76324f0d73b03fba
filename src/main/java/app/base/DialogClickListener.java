/*
 * Handles button taps in two bottom sheets, chosen by the type given at construction, and casts
 * the untyped view and extra fields to what each branch needs. Type 0 asks for confirmation before
 * cancelling an order, and passes the order and sheet to OrderConfirmClickListener for the Yes
 * button. Any other type sends the feedback text with its star rating and then closes the sheet.
 */
package app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.norriza.art.activities.BaseActivity;
import com.norriza.art.customorder.activities.OrderListActivity;

import app.content.loader.FeedbackSender;
import app.models.OrderDetails;
import androidx.appcompat.app.AppCompatActivity;

public final class DialogClickListener implements View.OnClickListener
{
    public final KeyEvent.Callback view;
    
    public final Activity context;
    
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    
    public final Object extra;

    public final int type;
    
    public DialogClickListener(final KeyEvent.Callback view, final AppCompatActivity context, final Object extra, final com.google.android.material.bottomsheet.BottomSheetDialog dialog, final int value) {
        this.type = value;
        this.view = view;
        this.context = context;
        this.extra = extra;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        switch(type)
        {
            case 0:
            {
                // For type 0 the view field must hold the OrderListActivity and extra must hold
                // the OrderDetails, or these casts throw ClassCastException.
                final OrderListActivity activity = (OrderListActivity)this.view;
                final OrderDetails order = (OrderDetails)this.extra;
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                builder.setMessage("Do you want to Cancel Order.").setPositiveButton("Yes", new OrderConfirmClickListener(activity, order, this.dialog)).setNegativeButton("No", new NoOpClickListener());
                builder.create().show();
                break;
            } 
            default:
            {
                final EditText input = (EditText)this.view;
                final BaseActivity baseActivity = (BaseActivity)this.context;
                final RatingBar ratingBar = (RatingBar)this.extra;
                final String string = input.getEditableText().toString();
                // Empty text puts an error on the field and leaves the sheet open, and nothing is
                // sent.
                if(TextUtils.isEmpty(string)) {
                    input.setError("Please enter your suggestion or feedback");
                    break;
                }
                // The rating is sent as text, so 4.5 stars becomes "4.5". The sheet is dismissed
                // only after send has been called.
                FeedbackSender.send(baseActivity, string, String.valueOf(ratingBar.getRating()));
                this.dialog.dismiss();
                break;
            } 
        }
    }
}
