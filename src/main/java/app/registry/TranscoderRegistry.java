package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Caches entries keyed by three classes. */
public final class TranscoderRegistry {
  /** Stored in place of a null entry. */
  public static final LoadPath<?, ?, ?> bgColor =
      new LoadPath(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder(),
                  null)),
          null);

  /**
   * register() changes this map only while holding the map's own monitor, so any other access
   * should lock the same object.
   */
  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> transcoders = new ArrayMap<>();
  public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();

  /**
   * Stores the given entry under the key made of the three classes.
   *
   * @param dataClass The first class of the key.
   * @param transcodedClass The second class of the key.
   * @param rClass The third class of the key.
   * @param transcoder The entry to store; if null, {@link #bgColor} is stored.
   */
  public final void register(
      Class<?> dataClass, Class<?> transcodedClass, Class<?> rClass, LoadPath<?, ?, ?> transcoder) {
    synchronized (transcoders) {
      // A null entry is stored as bgColor, so the map never holds a null value. Registering the
      // same three classes again replaces the earlier entry if MultiClassKey counts the keys as
      // equal.
      transcoders.put(new MultiClassKey(dataClass, transcodedClass, rClass), transcoder == null ? bgColor : transcoder);
    }
  }
}
