package app.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Process start: the per-install key in prefs "app.art" and the values stored under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void perInstallKeyIsKeptAndDecryptsStoredValues() {
        AppPrefs first = new AppPrefs(context);
        assertNotNull(first.keyToDecryption);
        AppPrefs second = new AppPrefs(context);
        assertEquals(first.keyToDecryption, second.keyToDecryption);

        first.editor.putString("api_18", SecureText.encrypt(first.keyToDecryption, "http://127.0.0.1:8765/api_18").text).commit();
        assertEquals("http://127.0.0.1:8765/api_18", second.getPrefValue("api_18"));
        // a value that was never stored reads as null, which the start treats as maintenance on
        assertNull(second.getPrefValue("underMaintenance"));
    }

    @Test
    public void unreadableStoredKeyIsReplaced() {
        String old = new AppPrefs(context).keyToDecryption;
        context.getSharedPreferences("app.art", Context.MODE_PRIVATE).edit()
                .putString("randomPassword", "not-encrypted").commit();
        AppPrefs prefs = new AppPrefs(context);
        assertNotNull(prefs.keyToDecryption);
        assertNotEquals(old, prefs.keyToDecryption);
        assertEquals(prefs.keyToDecryption, new AppPrefs(context).keyToDecryption);
    }

    @Test
    public void valueUnderAnotherKeyDoesNotDecrypt() {
        AppPrefs prefs = new AppPrefs(context);
        prefs.editor.putString("baseUrl", SecureText.encrypt("another key", "http://127.0.0.1/").text).commit();
        assertNull(prefs.getBaseUrl());
    }
}
