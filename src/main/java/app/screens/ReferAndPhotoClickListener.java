/*
 * Handles three profile-screen clicks, chosen by action: the refer button, opening the Play Store,
 * and the profile-picture button. The refer button reads an encrypted preference to choose between
 * the refer-and-earn screen and a plain share. The picture button asks for media permission when
 * no picture is set, and otherwise offers a Remove/Change/Cancel bottom sheet.
 */
package app.screens;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.access.AppPrefs;
import app.access.PermissionUtils;
import app.access.SecureText;
import app.access.ShareUtils;
import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener3;
import app.dialogs.SheetCloseAltClick;

public final class ReferAndPhotoClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment screen;

    public ReferAndPhotoClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.screen = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> { // refer
                AppPrefs helper = screen.activity.helper;
                String result = helper.prefs.getString("referEnable", "");
                String decrypt = SecureText.decrypt(helper.keyToDecryption, result).text;
                // A null decryption result is treated as "1", so referrals default to the
                // ReferAndEarnActivity screen.
                if (decrypt == null) {
                    decrypt = "1";
                }
                // Only "1", in any letter case, opens ReferAndEarnActivity; any other value shares
                // the image share message with the config name instead.
                if (decrypt.equalsIgnoreCase("1"))
                    screen.startActivity(new Intent(screen.activity, ReferAndEarnActivity.class));
                else
                    ShareUtils.shareReferral(screen.activity, screen.activity.helper.getImgShareMsg(), CraftyApp.getConfigName(screen.activity));
            }
            case 1 -> ShareUtils.openPlayStore(screen.activity);
            default -> { // Change or Remove their profile picture.
                // hasPicture decides the path: without a picture, the user goes straight to the
                // media permission request with a RetryCallback.
                if (!screen.hasPicture) {
                    PermissionUtils.requestMediaPermissions(screen.activity, new RetryCallback(screen));
                } else {
                    FixedTempListActivity activity = screen.activity;
                    // Remove and Change share this one adapter, and each listener also receives
                    // the sheet itself.
                    ProfileCallbackAdapter callback = new ProfileCallbackAdapter(screen);
                    BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                    View view1 = LayoutInflater.from(activity).inflate(R.layout.profile_pic_dialog, null);
                    dialog.setContentView(view1);
                    dialog.show();
                    TextView tvRemove = view1.findViewById(R.id.tvRemove);
                    TextView tvChange = view1.findViewById(R.id.tvChange);
                    TextView tvCancel = view1.findViewById(R.id.tvCancel);
                    tvRemove.setOnClickListener(new ActionClickListener(7, dialog, callback));
                    tvChange.setOnClickListener(new ActionClickListener3(4, dialog, callback));
                    // Cancel only hands the sheet to SheetCloseAltClick with action 0.
                    tvCancel.setOnClickListener(new SheetCloseAltClick(dialog, 0));
                }
            }
        }
    }
}
