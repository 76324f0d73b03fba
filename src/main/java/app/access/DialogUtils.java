/*
 * Builds and shows the app's modal UI: bottom sheets with a grid of choices, a loading dialog, an
 * exit sheet, a confirm dialog and a purchase dialog. Most methods inflate a layout, show the
 * dialog, then look up child views and wire their clicks to small listener objects. Each listener
 * object gets the dialog, a numeric code and, in most cases, the caller's listener or callback.
 * The action and export sheets share one layout and differ in column count, spacing and adapter.
 * No state is kept between calls, and each call builds a new dialog.
 */
package app.access;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickHandler;
import app.adapter.ActionClickListener2;
import app.adapter.ActionClickListener4;
import app.adapter.ClickHandler;
import app.adapter.PurchaseClickListener;
import app.callback.CallbackDispatcher2;
import app.callback.CallbackDispatcher3;
import app.decoration.GridSpacingDecoration;
import app.dialog.LoadingDialog;
import app.dialogs.SheetCloseClick;
import app.dialogs.SheetCloseSimpleClick;
import app.editor.text.ConfirmClickListener;
import androidx.appcompat.app.AppCompatActivity;
import app.picker.DownloadAdapter;
import app.picker.GridAdapter;
import androidx.viewbinding.ViewBindings;
import callback.DialogCallback;
import callback.PositionListener;
import com.norriza.art.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.model2.UserProfile;
import ui.activity.BaseActivity;

import java.util.Objects;

/**
 * Holds only static methods and empty member interfaces, and no fields.
 */
public final class DialogUtils {

    /* ----------------------------------------------------------
     * Action sheet with a single-column grid of items
     * ---------------------------------------------------------- */
    public static void showActionSheet(
            FragmentActivity activity,
            String[] items,
            int[] icons,
            PositionListener listener) {

        // The sheet is shown first, and its child views are looked up afterwards through root,
        // which is the content view just set on the sheet.
        BottomSheetDialog dialog =
                new BottomSheetDialog(
                        activity,
                        R.style.BottomSheetDialog
                );

        // Inflating with a null parent means the layout_ attributes on the layout's root tag are
        // not resolved against any parent at this point.
        View root = LayoutInflater.from(activity)
                .inflate(R.layout.new_bottomsheet_action, null);
        dialog.setContentView(root);
        dialog.show();

        RelativeLayout hide = root.findViewById(R.id.loutHide);
        // The hide area gets SheetCloseSimpleClick with code 1, while the export sheet wires the
        // same view to SheetCloseClick with code 3.
        hide.setOnClickListener(new SheetCloseSimpleClick(dialog, 1));

        RecyclerView grid = root.findViewById(R.id.bottomSheetGrid);
        // A single column stacks the items as a vertical list, and the 5 dp spacing goes through
        // DimenUtils.dpToPx both for the decoration's constructor and for setSpacing on this grid.
        grid.setLayoutManager(new GridLayoutManager(activity, 1));
        GridSpacingDecoration dec = new GridSpacingDecoration(1, DimenUtils.dpToPx(5));
        dec.setSpacing(DimenUtils.dpToPx(5), grid);
        grid.addItemDecoration(dec);

        // items and icons go unchanged to GridAdapter, and the dispatcher is built with code 15,
        // the caller's listener and this dialog.
        GridAdapter adapter = new GridAdapter(activity, items, icons,
                new CallbackDispatcher2(15, listener, dialog));
        grid.setAdapter(adapter);
    }

    /* ----------------------------------------------------------
     * LoadingDialog factory
     * ---------------------------------------------------------- */
    public static LoadingDialog createLoadingDialog(Context ctx) {
        // The config is filled in before the LoadingDialog is built from it: the
        // lottie_anim_dialog layout, theme 0, the outside-cancel flag set to true and a 0 dp
        // margin.
        LoadingDialog.DialogConfig cfg = new LoadingDialog.DialogConfig(ctx);
        cfg.setLayout(R.layout.lottie_anim_dialog);
        cfg.theme               = 0;
        cfg.cancelableOutside = true;
        cfg.marginDp            = 0;

        LoadingDialog dlg = new LoadingDialog(cfg);
        // requireNonNull throws a NullPointerException if the dialog has no window; otherwise the
        // window background becomes transparent, so only the layout's own drawing shows.
        Window w = dlg.getWindow();
        Objects.requireNonNull(w)
                .setBackgroundDrawableResource(android.R.color.transparent);
        // setCancelable(false) comes after construction, so the back key does not cancel the
        // dialog; it is returned unshown, and showing and dismissing it is up to the caller.
        dlg.setCancelable(false);
        return dlg;
    }

    /* ----------------------------------------------------------
     * Export-format sheet
     * ---------------------------------------------------------- */
    public static void showExportSheet(Activity act,
                                       UserProfile up,
                                       PositionListener listener) {

        // Uses the same layout as the action sheet.
        BottomSheetDialog dlg =
                new BottomSheetDialog(act, R.style.BottomSheetDialog);

        View root = LayoutInflater.from(act)
                .inflate(R.layout.new_bottomsheet_action, null);
        dlg.setContentView(root);
        dlg.show();

        RelativeLayout hide = root.findViewById(R.id.loutHide);
        // The hide area uses SheetCloseClick with code 3 here.
        hide.setOnClickListener(new SheetCloseClick(dlg, 3));

        RecyclerView grid = root.findViewById(R.id.bottomSheetGrid);
        // Three columns with 15 dp spacing: four entries fill one row and one cell of the next,
        // and five entries fill one row and two cells.
        grid.setLayoutManager(new GridLayoutManager(act, 3));
        GridSpacingDecoration dec = new GridSpacingDecoration(3, DimenUtils.dpToPx(15));
        dec.setSpacing(DimenUtils.dpToPx(15), grid);
        grid.addItemDecoration(dec);

        // A null profile counts as unverified, so the sheet then offers only the four base
        // formats.
        boolean verified = (up != null) && up.isVerified;

        String[] items = {"JPG", "PNG", "PDF Standard", "PDF Advanced"};
        String[] desc  = {
                "Best for sharing",
                "Best for Complex images",
                "Best for Sharing",
                "Best for printing and editing"
        };

        // Verified profiles get an extra "Update" entry
        if (verified) {
            // Both arrays are replaced together, so items and desc keep equal lengths of 4 or 5;
            // the description for Update repeats its label.
            items = new String[]{"JPG", "PNG", "PDF Standard", "PDF Advanced", "Update"};
            desc  = new String[]{
                    "Best for sharing",
                    "Best for Complex images",
                    "Best for Sharing",
                    "Best for printing and editing",
                    "Update"
            };
        }

        // Five icons, indexed like the five-entry items list; index 4 pairs with Update.
        int[] ics = {
                R.drawable.ic_image,   // 0 - JPG
                R.drawable.ic_image,   // 1 - PNG
                R.drawable.ic_pdf,     // 2 - PDF Standard
                R.drawable.ic_pdf,     // 3 - PDF Advanced
                R.drawable.ic_image    // 4 - Update
        };

        // DownloadAdapter receives labels, descriptions and icons, and the dispatcher is built
        // with code 16, the caller's listener and the sheet.
        DownloadAdapter adapter = new DownloadAdapter(
                act, items, desc, ics,
                new CallbackDispatcher3(16, listener, dlg));

        grid.setAdapter(adapter);
    }

    /* ----------------------------------------------------------
     * Exit dialog
     * ---------------------------------------------------------- */
    @SuppressLint("SetTextI18n")
    public static void showExitDialog(Activity act, View.OnClickListener l) {
        BottomSheetDialog sheet =
                new BottomSheetDialog(act, R.style.BottomSheetDialog);

        View root = LayoutInflater.from(act).inflate(R.layout.exit_dialog, null);
        sheet.setContentView(root);
        sheet.show();

        // The subtitle view of exit_dialog is hidden for this use.
        TextView sub = root.findViewById(R.id.subTv);
        sub.setVisibility(View.GONE);

        TextView discard = root.findViewById(R.id.tvDiscard);
        // The label is set in code, which is why SetTextI18n is suppressed; the click goes to
        // ClickHandler with code 6, the sheet and the caller's listener.
        discard.setText("Discard");
        discard.setOnClickListener(new ClickHandler(6, sheet, l));

        TextView stay = root.findViewById(R.id.tvStay);
        // Stay gets SheetCloseClick with code 2 and is not given the caller's listener.
        stay.setOnClickListener(new SheetCloseClick(sheet, 2));
    }

    /* ----------------------------------------------------------
     * Generic confirm dialog
     * ---------------------------------------------------------- */
    public static void showConfirmDialog(
            final Activity activity,
            final String title,
            final String description,
            final String okBtnText,
            final View.OnClickListener clickListener) {

        // A plain Dialog with custom_alert_dialog as content; ColorDrawable(0) is a fully
        // transparent color, which removes the window's default background.
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_alert_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Not cancelable, so the back key does not close it.
        dialog.setCancelable(false);
        dialog.show();

        // The layout must contain all four ids: a missing one gives null, and the setText call
        // after the lookup then throws a NullPointerException.
        AppCompatTextView mTitle    = dialog.findViewById(R.id.title);
        AppCompatTextView mDesc     = dialog.findViewById(R.id.description);
        AppCompatTextView mDiscard  = dialog.findViewById(R.id.tvDiscard);
        AppCompatTextView mSubmit   = dialog.findViewById(R.id.tvSubmit);

        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);

        mDesc.setText(description);
        mDesc.setVisibility(View.VISIBLE);

        mSubmit.setText(okBtnText);
        mSubmit.setVisibility(View.VISIBLE);
        // Both buttons get the same clickListener under different codes: 10 in
        // ActionClickListener2 for submit and 5 in PurchaseClickListener for cancel.
        mSubmit.setOnClickListener(
                new ActionClickListener2(10, dialog, clickListener));

        // The cancel label is fixed in code, while the title, description and submit label come
        // from the arguments.
        mDiscard.setText("Cancel");
        mDiscard.setVisibility(View.VISIBLE);
        mDiscard.setOnClickListener(
                new PurchaseClickListener(5, dialog, clickListener));
    }

    /* ----------------------------------------------------------
     * Purchase dialog; throws if the layout lacks a required view
     * ---------------------------------------------------------- */
    public static void showPurchaseDialog(
            final AppCompatActivity activity,
            final String description,
            final boolean showPurchase,
            final boolean showSubscribe,
            final DialogCallback callback) {

        // The layout is inflated through the dialog's own inflater with no parent, and it becomes
        // the content only after all five required views are found.
        final Dialog dialog = new Dialog(activity);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View root = inflater.inflate(R.layout.purchase_dialog, null, false);

        // missingId always holds the id about to be looked up, so when a lookup returns null the
        // throw below names that view. For example, if tvPurchase is absent, the chain stops with
        // missingId equal to R.id.tvPurchase.
        int missingId = R.id.description;
        AppCompatTextView mDesc = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.description);
        if (mDesc != null) {
            missingId = R.id.tvDiscard;
            AppCompatTextView mDiscard = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvDiscard);
            if (mDiscard != null) {
                missingId = R.id.tvPurchase;
                AppCompatTextView mPurchase = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvPurchase);
                if (mPurchase != null) {
                    missingId = R.id.tvSubscribe;
                    AppCompatTextView mSubscribe = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvSubscribe);
                    if (mSubscribe != null) {
                        missingId = R.id.tvTitle;
                        AppCompatTextView mTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
                        if (mTitle != null) {
                            // The cast expects purchase_dialog to have a RelativeLayout root; any
                            // other root type throws ClassCastException.
                            dialog.setContentView((RelativeLayout) root);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setCancelable(false);
                            dialog.show();

                            // The title's visibility follows showSubscribe, not a flag of its own,
                            // so it shows exactly when the subscribe button does; the purchase
                            // button follows showPurchase alone.
                            mTitle.setVisibility(showSubscribe ? View.VISIBLE : View.GONE);
                            mDesc.setText(description);
                            mPurchase.setVisibility(showPurchase ? View.VISIBLE : View.GONE);
                            mSubscribe.setVisibility(showSubscribe ? View.VISIBLE : View.GONE);

                            // The purchase and subscribe clicks both get the dialog and the
                            // callback, with codes 6 and 7. The discard click gets only the dialog
                            // and code 14.
                            mPurchase.setOnClickListener(
                                    new ActionClickHandler(6, dialog, callback));
                            mSubscribe.setOnClickListener(
                                    new ActionClickListener4(7, dialog, callback));
                            mDiscard.setOnClickListener(
                                    new ConfirmClickListener(dialog, 14));
                            // This return is the only way to skip the throw below, so reaching the
                            // throw means one of the five views is missing.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName returns a package:type/entry name, so the exception message points at
        // the missing view by name rather than by number.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface PurchaseListener {}

    public interface SheetListener {}

    /** Listener of the OTP bottom sheet, handed to its button click. */
    public interface BottomSheetCallback {}
}
