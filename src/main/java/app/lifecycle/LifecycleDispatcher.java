/*
 * Relays Glide's start, stop and destroy lifecycle events to every observer in its set.
 */
package app.lifecycle;

import app.target.LifecycleObserver;
import app.util.CollectionUtils;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleListener {
   /**
    * The set is backed by a WeakHashMap, so it does not keep observers alive by itself; each event
    * loops over a CollectionUtils snapshot instead of the live set.
    */
   public final Set<LifecycleObserver<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

   @Override
   public final void onDestroy() {
      for(LifecycleObserver<?> observer : CollectionUtils.snapshot(this.observers)) {
         observer.onDestroy();
      }
   }

   @Override
   public final void onStart() {
      for(LifecycleObserver<?> observer : CollectionUtils.snapshot(this.observers)) {
         observer.onStart();
      }
   }

   @Override
   public final void onStop() {
      for(LifecycleObserver<?> observer : CollectionUtils.snapshot(this.observers)) {
         observer.onStop();
      }
   }
}
