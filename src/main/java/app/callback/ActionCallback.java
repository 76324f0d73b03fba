package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bit.MainApplication;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.norriza.passportphoto.activity.PrintPhotoActivity;

import java.util.ArrayList;

import app.access.ShareUtils;
import app.adapters.CustomOrderCallback;
import app.ads.InterstitialAdManager;
import app.model2.UserProfile;

/**
 * Callback shared by several screens, told apart by kind. Kind 6: a design size picked in the
 * dimension sheet of the place-order screen; kind 8: the same on the update-order screen.
 */
public final class ActionCallback implements CustomOrderCallback.OptionClickListener, InterstitialAdManager.OnAdLoadedListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onOptionClick(int id, String label) {
        BottomSheetDialog sheet = (BottomSheetDialog) extra;
        if (kind == 8) {
            UpdateCustomOrderActivity activity = (UpdateCustomOrderActivity) target;
            activity.binding.tvDimension.setText(label);
            sheet.dismiss();
            return;
        }
        PlaceCustomOrderActivity activity = (PlaceCustomOrderActivity) target;
        activity.b.tvDimension.setText(label);
        activity.b.tvChooseOptionError.setVisibility(View.GONE);
        sheet.dismiss();
    }

    /**
     * Runs after the interstitial step. Kind 4: the poster editor opened from the photo editor
     * hands its first exported page back under "editorImg" (target: the path list, extra: the
     * EditPosterActivity), which the photo editor's result handler decodes. Kind 11: the print
     * sheet saved as an image (target: the PrintPhotoActivity, extra: the saved path) is shared,
     * as the sheet saved as a PDF is (EventDispatcher's default).
     */
    @Override
    public final void onAdLoaded() {
        if (kind == 11) {
            PrintPhotoActivity activity = (PrintPhotoActivity) target;
            MainApplication application = (MainApplication) activity.getApplicationContext();
            UserProfile profile = application.analytics;
            ShareUtils.shareFile(activity, (String) extra, false, activity.helper.getImgShareMsg(),
                    application.prefsWrapper.getReferLink(profile != null ? profile.referId : "PosterStudio"));
            return;
        }
        if (kind == 4) {
            ArrayList<String> designPaths = (ArrayList<String>) target;
            Activity owner = (Activity) extra;
            Intent data = new Intent();
            data.putExtra("editorImg", designPaths.get(0));
            owner.setResult(-1, data);
            owner.finish();
        }
    }
}
