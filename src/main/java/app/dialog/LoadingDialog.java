package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;


/**
 * A dialog built from a DialogConfig: its layout is the whole content, and the views that the
 * list, input and button helpers use are looked up in it by id (null when the layout has none, but
 * for contentView, which is then the whole layout).
 */
public class LoadingDialog extends Dialog {
    public final DialogConfig config;
    public final View view;
    // The choice list of a list layout, else the whole layout (the ad's loading text is in it).
    public View contentView;
    public TextView errorView;
    public EditText inputView;
    public ListMode listMode = ListMode.REGULAR;

    public enum ListMode {
        REGULAR,
        SINGLE,
        MULTI
    }

    /**
     * Settings read when the dialog is built.
     */
    public static class DialogConfig {
        public final Context context;
        public int layout;
        public int theme;
        public boolean cancelable = true;
        public boolean cancelableOutside = true;
        public boolean dimBackground;
        public int gravity;
        public int marginDp;
        public int backgroundColor;
        public int itemColor;
        public int activeColor;
        public int selectedPosition = -1;
        public RecyclerView.LayoutManager layoutManager;
        public TextSticker sticker;

        public DialogConfig(Context context) {
            this.context = context;
        }

        public final void setLayout(int layout) {
            this.layout = layout;
        }
    }

    public LoadingDialog(DialogConfig config) {
        super(config.context, config.theme);
        this.config = config;
        view = LayoutInflater.from(config.context).inflate(config.layout, null);
        setContentView(view);
        setCancelable(config.cancelable);
        setCanceledOnTouchOutside(config.cancelableOutside);
        contentView = view.findViewById(R.id.md_contentRecyclerView);
        if (contentView == null) {
            contentView = view;
        }
        errorView = view.findViewById(R.id.md_minMax);
        inputView = view.findViewById(android.R.id.input);
        Window window = getWindow();
        if (window != null) {
            if (config.backgroundColor != 0) {
                window.setBackgroundDrawable(new ColorDrawable(config.backgroundColor));
            }
            if (config.gravity != 0) {
                window.setGravity(config.gravity);
            }
            if (config.dimBackground) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    public final TextView getButton(DialogButton button) {
        switch (button) {
            case NEUTRAL:
                return view.findViewById(R.id.md_buttonDefaultNeutral);
            case NEGATIVE:
                return view.findViewById(R.id.md_buttonDefaultNegative);
            default:
                return view.findViewById(R.id.md_buttonDefaultPositive);
        }
    }

    public final void setButtonText(DialogButton button, CharSequence text) {
        TextView view = getButton(button);
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * A row of the choice list was tapped (or long-pressed). A single-choice list marks the row,
     * a plain list closes on a tap. Returns whether the press was used.
     */
    public boolean onItemSelected(View itemView, int position, boolean longPress) {
        if (longPress) {
            return false;
        }
        if (listMode == ListMode.SINGLE) {
            config.selectedPosition = position;
            if (contentView instanceof RecyclerView && ((RecyclerView) contentView).getAdapter() != null) {
                ((RecyclerView) contentView).getAdapter().notifyDataSetChanged();
            }
        } else if (listMode == ListMode.REGULAR) {
            dismiss();
        }
        return true;
    }
}
