/*
 * Click handler for the fixed template list. Mode 0 opens the template search screen, passing
 * fromWhere and handing its result to a CallbackDispatcher3 built with 14; any other mode
 * refreshes the user state.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.TempSearchResultActivity;

import app.callbacks4.CallbackDispatcher3;

public final class TempClickListener implements View.OnClickListener {

    public final int mode;
    public final FixedTempListActivity activity;

    public TempClickListener(FixedTempListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // launch template search screen
                Intent intent = new Intent(activity, TempSearchResultActivity.class);
                intent.putExtra("from_where", activity.fromWhere);
                activity.resultLauncher.launch(intent, new CallbackDispatcher3(activity, 14));
                // The fade animations are applied right after the launch, so the search screen
                // fades in.
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            default:
                activity.refreshUserState();
        }

    }

}
