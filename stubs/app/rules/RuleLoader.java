// Stands in for facebook-core's ML model manager (its directory helper is private), as the copied
// model-loading lambda uses it: one instance and the directory rule files are kept in.
package app.rules;

import java.io.File;

import com.facebook.FacebookSdk;

public final class RuleLoader {
    public static final RuleLoader INSTANCE = new RuleLoader();

    private RuleLoader() {
    }

    /** The app's "facebook_ml" files directory, made on first use. */
    public static File getDirectory() {
        File directory = new File(FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
