// Stand-in for a factory of Play Core's in-app update component wiring
// (com.google.android.play:app-update, not served): it gives what its provider gives.
package injection;

import providers.Provider2;

public final class CollaboratorFactory implements Provider2 {
    private final Provider2 provider;

    public CollaboratorFactory(int kind, ModuleHolder module, Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
