/*
 * Handles three profile-screen clicks, chosen by action: an OptionsCallback gated by sign-in, a
 * forced ID token refresh, and switching the bottom tabs to the premium screen.
 */
package app.screens;

import android.view.View;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.FixedTempListActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import app.callback.CallbackDispatcher2;
import app.model2.UserProfile;

public final class TokenSyncClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment screen;

    public TokenSyncClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.screen = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                screen.requireSignIn(new OptionsCallback(screen, 1));
                break;
            case 1: // Refresh the user's token
                FirebaseUser firebaseUser = screen.auth.getCurrentUser();
                UserProfile profile = CraftyApp.getConfig(screen.activity);

                // Both the stored profile and the Firebase user must exist; if either is missing,
                // the click does nothing and no dialog appears.
                if (profile != null && firebaseUser != null) {
                    screen.activity.showDialog();
                    // Passing true forces a new token instead of a cached one. Completion goes to
                    // CallbackDispatcher2 with action 12 and the profile, while failure closes the
                    // dialog and shows a toast.
                    Task task = firebaseUser.getIdToken(true);
                    task.addOnCompleteListener(new CallbackDispatcher2(12, screen, profile));
                    task.addOnFailureListener(new PrivacyPolicyOrHistoryListener(screen, 1));
                }
                break;
            default:
                FixedTempListActivity activity = screen.activity;
                activity.updateBottomTabs(activity.binding.ivProTab, activity.binding.fragmentPremium,
                        activity.binding.linePro);
                screen.activity.premiumFragment.refreshPremiumState();
        }
    }
}
