/*
 * Dismisses its bottom sheet on any click. The stored position only chooses between switch
 * branches, and each branch does the same dismissal.
 */
package app.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetCloseSimpleClick implements View.OnClickListener {
	public final int position;
	public final BottomSheetDialog sheet;

    public SheetCloseSimpleClick(BottomSheetDialog sheet, int position) {
		this.position = position;
		this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
		switch (this.position) {
			case 0:
                sheet.dismiss();
				break;
			default:
                sheet.dismiss();
				break;
		}
    }
}
