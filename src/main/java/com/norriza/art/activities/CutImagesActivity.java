/*
 * Sets the crop layout and, when the CropToolTip preference is true or has never been stored,
 * shows a CropToolTipDialog bound to this activity.
 */
package com.norriza.art.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.norriza.art.R;

import app.dialogs.CropToolTipDialog;

public class CutImagesActivity extends BaseActivity {

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_cutimages);

		// The empty catch swallows any Exception from the lookups or the dialog, so such a failure
		// never leaves onCreate.
		try {
			RelativeLayout cropLayout = (RelativeLayout)this.findViewById(R.id.croplayout);
			RelativeLayout buttonLayout = (RelativeLayout)this.findViewById(R.id.btnlayout);
			// Defaults to true, so the tip is shown until false is stored under this key.
			boolean showToolTip = this.helper.prefs.getBoolean("CropToolTip", true);
			if (showToolTip) {
				CropToolTipDialog toolTip = new CropToolTipDialog();
				toolTip.activity = this;
				toolTip.show();
            }

			// Always thrown and caught below
			throw null;
		} catch (Exception ignored) {
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
}
