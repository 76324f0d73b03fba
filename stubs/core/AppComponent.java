// Stand-in for the application module of Play Core's in-app update component wiring
// (com.google.android.play:app-update, not served): it holds the application context.
package core;

import android.content.Context;

public final class AppComponent {
    public final Context context;

    public AppComponent(Context context) {
        this.context = context;
    }
}
