/*
 * Wraps the profile fragment as a ProfileCallback for the profile-picture sheet buttons.
 */
package app.screens;

import app.profile.ProfileCallback;

public final class ProfileCallbackAdapter implements ProfileCallback {
    public final ProfileFragment screen;

    public ProfileCallbackAdapter(ProfileFragment screen) {
        this.screen = screen;
    }

}
