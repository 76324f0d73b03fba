/*
 * Keeps one menu provider in a registry's list only while a lifecycle is at or above minState. The
 * event that reaches minState adds the provider, the event that leaves it removes it, and
 * ON_DESTROY goes through removeProvider, which also detaches the observer. The registry's
 * runnable runs after each add or remove.
 */
package app.listeners;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviderObserver implements LifecycleEventObserver {
   public final ProviderRegistry registry;
   public final Lifecycle.State minState;
   public final MenuProvider provider;

   public MenuProviderObserver(ProviderRegistry registry, Lifecycle.State minState, MenuProvider provider) {
      this.registry = registry;
      this.minState = minState;
      this.provider = provider;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      ProviderRegistry registry = this.registry;
      Lifecycle.State minState = this.minState;
      // For example minState RESUMED gives ON_RESUME here and ON_PAUSE from downFrom, so the
      // provider is listed only between those two events.
      Lifecycle.Event upEvent = Lifecycle.Event.upTo(minState);
      Runnable onRemoved = registry.onRemoved;
      CopyOnWriteArrayList<MenuProvider> providers = registry.providers;
      MenuProvider provider = this.provider;
      if (event == upEvent) {
         providers.add(provider);
         onRemoved.run();
      } else if (event == Lifecycle.Event.ON_DESTROY) {
         registry.removeProvider(provider);
      } else if (event == Lifecycle.Event.downFrom(minState)) {
         providers.remove(provider);
         onRemoved.run();
      }
   }
}
