package app.prompt;

/**
 * Continues a profile action once sign-in is settled: true when the user has just signed in,
 * false when a user was already signed in.
 */
public interface CheckCallback {
    void onChecked(boolean isAllowed);
}
