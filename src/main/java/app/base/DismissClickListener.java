/*
 * Closes the given bottom sheet on click; kind 0 and every other kind take the same path, so the
 * kind changes nothing.
 */
package app.base;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final int kind;

    public DismissClickListener(BottomSheetDialog sheet, int kind){
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind){
            case 0:
                sheet.dismiss();
                break;
            default:
                sheet.dismiss();
                break;
        }
    }
}
