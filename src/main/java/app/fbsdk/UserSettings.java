package app.fbsdk;

import com.facebook.UserSettingsManager;

/**
 * User settings of the SDK that the app reads: whether codeless setup is enabled.
 */
public final class UserSettings {
    public static final UserSettings INSTANCE = new UserSettings();

    /** Codeless setup flag, read after {@link #initIfNeeded()}. */
    public static final Setting codelessSetup = new Setting();

    private UserSettings() {
    }

    /** The SDK's settings manager loads its values on first read. */
    public void initIfNeeded() {
    }

    /** One boolean setting; its value comes from the SDK's settings manager. */
    public static final class Setting {
        public boolean getValue() {
            return UserSettingsManager.getCodelessSetupEnabled();
        }
    }
}
