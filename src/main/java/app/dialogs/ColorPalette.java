package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.access.DimenUtils;

/**
 * The swatches of the poster editor's colour grids, and the helpers the panels share: how many
 * 50dp cells fit across the screen, and closing the soft keyboard. The first entry is null: the
 * grid shows the add-background cell there instead of a swatch.
 */
public final class ColorPalette {
    public static final String[] colors = {null, "#FFFFFF", "#000000", "#808080", "#C0C0C0", "#FF0000",
            "#800000", "#FFA500", "#FFFF00", "#808000", "#00FF00", "#008000", "#00FFFF", "#008080",
            "#0000FF", "#000080", "#FF00FF", "#800080", "#FFC0CB", "#A52A2A", "#32E4D4", "#2EC4B6"};

    /** Columns of 50dp that fit across the screen, at least one. */
    public static int getSpanCount(Activity activity) {
        return Math.max(1, DimenUtils.getScreenWidth(activity) / DimenUtils.dpToPx(50));
    }

    public static int spanCount(Activity activity) {
        return getSpanCount(activity);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
