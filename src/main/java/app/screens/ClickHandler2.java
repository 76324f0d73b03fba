/*
 * Click listener for three profile-screen controls, chosen by the tag given at construction: 0
 * posts a ListenerDispatcher with code 21 to the activity, 1 opens the share flow, and any other
 * tag swaps the profile-update layout back to the profile-info layout.
 */
package app.screens;

import android.view.View;

import app.access.ShareUtils;
import app.dialogs.ViewUtils;
import app.listeners.ListenerDispatcher;
import app.util.ThreadUtils;

public final class ClickHandler2 implements View.OnClickListener {

    public final int type;
    public final ProfileFragment fragment;

    public ClickHandler2(ProfileFragment profileFragment,
                  int tag) {
        this.type = tag;
        this.fragment = profileFragment;
    }

    @Override
    public void onClick(View view) {

        int clickType = this.type;
        ProfileFragment fragment = this.fragment;

        if (clickType == 0) {
            ThreadUtils.run(fragment.activity,
                    new ListenerDispatcher(fragment,
                            21));
        } else if (clickType == 1)
            ShareUtils.share(fragment.activity);

        else {
            // Hiding the update form and then showing the info panel leaves exactly one of the two
            // visible.
            ViewUtils.hideView(fragment.activity,
                    fragment.binding.llProfileUpdate, false);
            ViewUtils.showView(fragment.activity,
                    fragment.binding.rlProfileInfo, false);
        }

    }
}
