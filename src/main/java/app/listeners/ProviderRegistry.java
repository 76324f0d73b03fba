/*
 * Holds the active menu providers together with the lifecycle observer bound to each. Removing a
 * provider clears it from the list, detaches its observer from its lifecycle, and then runs the
 * runnable given at construction so the owner can react.
 */
package app.listeners;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProviderRegistry {
   public final CopyOnWriteArrayList<MenuProvider> providers = new CopyOnWriteArrayList<>();
   /**
    * Maps a provider to its ObserverEntry; a provider with no entry is still taken out of the
    * list.
    */
   public final HashMap entries = new HashMap<>();
   public final Runnable onRemoved;

   public ProviderRegistry(Runnable runnable) {
      this.onRemoved = runnable;
   }

   public final void removeProvider(MenuProvider menuProvider) {
      this.providers.remove(menuProvider);
      ObserverEntry observerEntry = (ObserverEntry) this.entries.remove(menuProvider);
      if (observerEntry != null) {
         observerEntry.lifecycle.removeObserver(observerEntry.observer);
         observerEntry.observer = null;
      }
      // Runs even when the provider was in neither the list nor the map.
      this.onRemoved.run();
   }

   public static final class ObserverEntry {
      public final Lifecycle lifecycle;
      public LifecycleEventObserver observer;

      /**
       * Registers the observer with the lifecycle at once, so building an entry starts delivery of
       * events.
       */
      public ObserverEntry(Lifecycle lifecycle, LifecycleEventObserver observer) {
         this.lifecycle = lifecycle;
         this.observer = observer;
         lifecycle.addObserver(observer);
      }
   }
}
