// Stand-in for the caching provider of Play Core's in-app update component wiring
// (com.google.android.play:app-update, not served): the wrapped provider runs once.
package providers;

public final class DoubleCheck implements Provider2 {
    private final Provider2 provider;
    private Object value;
    private boolean done;

    private DoubleCheck(Provider2 provider) {
        this.provider = provider;
    }

    public static Provider2 provider(Provider2 provider) {
        return provider instanceof DoubleCheck ? provider : new DoubleCheck(provider);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = provider.get();
            done = true;
        }
        return value;
    }
}
