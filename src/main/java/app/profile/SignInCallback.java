package app.profile;

/**
 * Told that a sign-in started from the profile screen came back with a signed-in user; the flag
 * is the one the caller passes along (false from the profile refresh).
 */
public interface SignInCallback {
    void onSignInResult(boolean flag);
}
