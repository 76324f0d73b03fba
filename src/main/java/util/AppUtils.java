package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Small view helpers for the payment screens: finding a child by id below a root view and showing
 * a short toast.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Looks through the direct children of root first, then searches each child's subtree in
     * order. Returns null when root is not a ViewGroup or no view has the id.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
