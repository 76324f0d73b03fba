// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play:app-update, not
// served): the one shared component, made on first use by its caller.
package app.update;

import app.di.EditorDependencies;

public final class UpdateManagerFactory {
    public static EditorDependencies instance;
}
