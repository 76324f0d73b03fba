package completion;

/**
 * Told when a sign-in or sign-up screen started for a result came back with RESULT_OK
 * (ListenerDispatcher kind 28).
 */
public interface CompletionListener {
    void onSignedIn();
}
