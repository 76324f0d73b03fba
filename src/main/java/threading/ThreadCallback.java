package threading;

/**
 * Told when the ad config load ends; ok is false when it failed.
 */
public interface ThreadCallback {
    void onResult(boolean ok);
}
