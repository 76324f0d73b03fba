// Stand-in for a factory of Play Core's in-app update component wiring
// (com.google.android.play:app-update, not served). Kind 0 hands on what its source provider
// gives; any other kind gives the application context of its module.
package injection;

import providers.Provider2;

public final class BindingFactory implements Provider2 {
    private final Object source;
    private final int kind;

    public BindingFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? ((Provider2) source).get() : ((ModuleHolder) source).component.context;
    }
}
