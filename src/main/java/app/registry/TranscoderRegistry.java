package app.registry;

import a7.ClassTripleKey;
import g6.DecodeStage;
import g6.SelectionAdapter;
import app.transcode.IdentityTranscoder;
import t.CompactMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Caches entries keyed by three classes. */
public final class TranscoderRegistry {
  /** Stored in place of a null entry. */
  public static final SelectionAdapter<?, ?, ?> bgColor =
      new SelectionAdapter(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodeStage(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new IdentityTranscoder(),
                  null)),
          null);

  /**
   * register() changes this map only while holding the map's own monitor, so any other access
   * should lock the same object.
   */
  public final CompactMap<ClassTripleKey, SelectionAdapter<?, ?, ?>> transcoders = new CompactMap<>();
  public final AtomicReference<ClassTripleKey> cachedKey = new AtomicReference<>();

  /**
   * Stores the given entry under the key made of the three classes.
   *
   * @param dataClass The first class of the key.
   * @param transcodedClass The second class of the key.
   * @param rClass The third class of the key.
   * @param transcoder The entry to store; if null, {@link #bgColor} is stored.
   */
  public final void register(
      Class<?> dataClass, Class<?> transcodedClass, Class<?> rClass, SelectionAdapter<?, ?, ?> transcoder) {
    synchronized (transcoders) {
      // A null entry is stored as bgColor, so the map never holds a null value. Registering the
      // same three classes again replaces the earlier entry if ClassTripleKey counts the keys as
      // equal.
      transcoders.put(new ClassTripleKey(dataClass, transcodedClass, rClass), transcoder == null ? bgColor : transcoder);
    }
  }
}
