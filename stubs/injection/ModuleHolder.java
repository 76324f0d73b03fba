// Stand-in for a module of Play Core's in-app update component wiring
// (com.google.android.play:app-update, not served).
package injection;

import core.AppComponent;

public final class ModuleHolder {
    public final AppComponent component;

    public ModuleHolder(AppComponent component) {
        this.component = component;
    }
}
