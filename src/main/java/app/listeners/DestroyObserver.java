/*
 * Removes a menu provider from its registry when the observed lifecycle reaches ON_DESTROY, so a
 * provider registered for an owner does not outlive it.
 */
package app.listeners;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DestroyObserver implements LifecycleEventObserver {
    public final ProviderRegistry owner;
    public final MenuProvider handler;

    public DestroyObserver(ProviderRegistry paramProvidersOwner, MenuProvider paramProvidersHandler) {
        super();

        owner = paramProvidersOwner;
        handler = paramProvidersHandler;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other lifecycle event is ignored, so the provider stays registered until
        // destruction.
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.removeProvider(handler);
        }
    }
}
