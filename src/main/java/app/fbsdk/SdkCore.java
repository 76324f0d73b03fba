package app.fbsdk;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/**
 * Access to the SDK core: its background executor.
 */
public final class SdkCore {
    public static final SdkCore INSTANCE = new SdkCore();

    private SdkCore() {
    }

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }
}
