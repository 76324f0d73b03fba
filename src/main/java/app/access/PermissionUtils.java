/*
 * Static helpers that check runtime permissions, request them through Dexter and show a
 * Settings/Deny dialog. Each request method first checks grant state directly and calls the
 * callback at once if everything is held. Otherwise it starts a Dexter request whose listener
 * rechecks the grants and falls back to showPermissionDialog. Which permissions are asked for
 * depends on the SDK level.
 */
package app.access;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Window;

import app.adapter.ActionClickListener;
import androidx.core.app.ActivityCompat;
import app.shared.PermissionErrorListener;
import app.dialog.DialogButton;
import app.dialog.LoadingDialog;
import app.dispatch.ResourceUtils;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.ListenerDispatcher;
import app.shared.PermissionErrorListener;
import com.norriza.art.R;
import com.karumi.dexter.Dexter;

import java.util.Objects;

public final class PermissionUtils {

    /**
     * This interface has a single success method and no denial method. In the listeners here, a
     * refusal leads to the dialog instead of a callback.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Every entry is checked with no early exit. -1 is PERMISSION_DENIED, and an empty array
     * returns true.
     */
    public static boolean hasPermissions(Activity activity, String[] strArr) {
        boolean granted = true;
        for (String str : strArr) {
            if (activity.checkSelfPermission(str) == -1) {
                granted = false;
            }
        }
        return granted;
    }

    /**
     * shouldShowRequestPermissionRationale is false for a permission that is granted, permanently
     * denied or never asked, so one such entry is enough to show the dialog. An empty array shows
     * nothing.
     */
    public static void showPermissionDialog(final Activity activity, boolean settingsFlag, String[] strArr) {
        boolean needsDialog = false;
        for (String str : strArr) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, str)) {
                needsDialog = true;
            }
        }
        if (needsDialog) {
            LoadingDialog.DialogConfig dialogConfig = new LoadingDialog.DialogConfig(activity);
            dialogConfig.setLayout(R.layout.permission_dialog);
            Resources resources = activity.getResources();
            ThreadLocal<TypedValue> typedValueCache = ResourceUtils.typedValueCache;
            dialogConfig.backgroundColor = ResourceUtils.ColorCompat.getColor(resources, R.color.white, null);
            // Both cancel flags are off, so the only ways to leave the dialog are its two buttons.
            dialogConfig.cancelable = false;
            dialogConfig.cancelableOutside = false;
            LoadingDialog loadingDialog = new LoadingDialog(dialogConfig);
            Window window = loadingDialog.getWindow();
            // A missing window fails right here with NullPointerException, before any background
            // or button setup.
            Objects.requireNonNull(window);
            // -1 is 0xFFFFFFFF as ARGB, which is opaque white and matches the white background
            // color set above.
            window.setBackgroundDrawable(new ColorDrawable(-1));
            loadingDialog.show();
            DialogButton dialogButton = DialogButton.POSITIVE;
            loadingDialog.setButtonText(dialogButton, "Settings");
            DialogButton dialogButton2 = DialogButton.NEGATIVE;
            loadingDialog.setButtonText(dialogButton2, "Deny");
            loadingDialog.getButton(dialogButton).setTextColor(activity.getResources().getColor(R.color.colorAccent));
            loadingDialog.getButton(dialogButton2).setTextColor(activity.getResources().getColor(R.color.colorAccent));
            // "Settings" uses ActionClickListener with code 14 plus the activity and the dialog.
            // "Deny" uses DismissAndFinishListener, which also receives settingsFlag.
            loadingDialog.getButton(dialogButton).setOnClickListener(new ActionClickListener(14, activity, loadingDialog));
            loadingDialog.getButton(dialogButton2).setOnClickListener(new DismissAndFinishListener(loadingDialog, settingsFlag, activity));
        }
    }

    public static void requestMediaPermissions(Activity activity, PermissionCallback permissionCallback) {
        // The chosen set sits in a one-element 2-D array so that slot 0 can be replaced here, and
        // again by StoragePermissionListener, which writes into the same array.
        String[][] strArr = {new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}};
        // Later checks overwrite earlier ones. SDK 28 asks for read plus write, 29–32 for read
        // only, 33 for READ_MEDIA_IMAGES, and 34+ for images plus user-selected.
        if (Build.VERSION.SDK_INT >= 29) {
            strArr[0] = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }
        if (Build.VERSION.SDK_INT >= 33) {
            strArr[0] = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        }
        if (Build.VERSION.SDK_INT >= 34) {
            strArr[0] = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        }
        boolean granted = true;
        // On 34+ only the user-selected permission is checked. Partial photo access therefore
        // counts as granted even while READ_MEDIA_IMAGES is denied.
        if (Build.VERSION.SDK_INT >= 34) {
            granted = activity.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
        } else if (Build.VERSION.SDK_INT != 33) {
            granted = activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
            if (Build.VERSION.SDK_INT < 29) {
                granted = granted && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            }
        } else if (activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != 0) {
            granted = false;
        }
        if (granted) {
            permissionCallback.onGranted();
        } else {
            // Dexter is given slot 0, while the listener gets the whole wrapper so it can rewrite
            // that slot before it rechecks.
            Dexter.withContext(activity).withPermissions(strArr[0]).withListener(new StoragePermissionListener(strArr, activity, permissionCallback)).withErrorListener(new PermissionErrorListener(11)).check();
        }
    }

    public static void requestLegacyStoragePermission(AppCompatActivity fragmentHost, ListenerDispatcher listenerDispatcher) {
        // From SDK 29 on, the callback runs at once with no permission check at all.
        if (Build.VERSION.SDK_INT >= 29) {
            listenerDispatcher.onGranted();
            return;
        }
        String[] strArr = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Both permissions must already be held for the immediate callback. If either is missing,
        // both are requested again.
        if (fragmentHost.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && fragmentHost.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            listenerDispatcher.onGranted();
        } else {
            Dexter.withContext(fragmentHost).withPermissions(strArr).withListener(new ActivityPermissionListener(fragmentHost, strArr, listenerDispatcher)).withErrorListener(new PermissionErrorListener(14)).check();
        }
    }
}
