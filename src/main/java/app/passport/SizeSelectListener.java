/*
 * Stores the tapped child entry of the size list as the "prevSize" preference, then finishes the
 * selection screen with an OK result.
 */
package app.passport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ExpandableListView;

import com.norriza.passportphoto.activity.PassportSizeSelectionActivity;

import app.prefs.PreferenceHolder;

public final class SizeSelectListener implements ExpandableListView.OnChildClickListener {

    public final PassportSizeSelectionActivity activity;

    public SizeSelectListener(PassportSizeSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView ev, View view, int n, int n2, long l) {
        final PassportSizeSelectionActivity sizeActivity = this.activity;
        PreferenceHolder prefs = sizeActivity.helper3;
        // n and n2 are the group and child positions; the child's toString text is what gets
        // stored.
        String strChild = ev.getExpandableListAdapter().getChild(n, n2).toString();
        SharedPreferences.Editor editor = prefs.editor;
        editor.putString("prevSize", strChild);
        // commit writes synchronously, so the value is saved before the activity finishes.
        editor.commit();

        Intent value = new Intent();
        // -1 is Activity.RESULT_OK. The intent carries no data, so the choice is passed only
        // through preferences.
        sizeActivity.setResult(-1, value);
        sizeActivity.finish();

        // Returning false reports the click to the ExpandableListView as not consumed.
        return false;
    }
}
