package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.glide.options.ImageDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Holds decoder entries grouped by key. */
public final class LoaderRegistry {
  /**
   * HashMap has no order, so this list fixes the order in which findResourceClasses visits groups.
   * Keys appear in order of their first getEntries call.
   */
  public final ArrayList<String> keys = new ArrayList<>();

  public final HashMap<String, List<Entry<?, ?>>> entries = new HashMap<>();

  /**
   * Returns the resource classes of all entries whose data class accepts the given data class and
   * whose resource class can be assigned to the given transcode class, without duplicates.
   *
   * @param dataClass The class of data to be decoded.
   * @param transcodeClass The class of resource that will be returned.
   */
  @NonNull
  public final synchronized ArrayList<Class<?>> findResourceClasses(
      @NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass) {
    ArrayList<Class<?>> result = new ArrayList<>();
      for (String key : keys) {
        List<Entry<?, ?>> entryList = entries.get(key);
        // A key listed without a matching list is skipped rather than failing.
        if (entryList == null) {
          continue;
        }
        for (Entry<?, ?> entry : entryList) {
          // Assignability runs in opposite directions for the two checks. The entry's data class
          // must be a supertype of the given data class, and its resource class a subtype of the
          // transcode class. For example, an entry for Object data with Bitmap resources matches
          // String data with transcode class Object.
          if (entry.dataClass.isAssignableFrom(dataClass) &&
              transcodeClass.isAssignableFrom(entry.resourceClass) &&
              !result.contains(entry.resourceClass)) {
            result.add(entry.resourceClass);
          }
        }
      }
    return result;
  }

  @NonNull
  public final synchronized List<Entry<?, ?>> getEntries(String s) {
    // The first call for a key registers the key and an empty list. The returned list is the
    // stored one, so adding to it registers entries.
    if (!keys.contains(s)) {
      keys.add(s);
    }
    List<Entry<?, ?>> entriesForDataClass = entries.get(s);
    if (entriesForDataClass == null) {
      entriesForDataClass = new ArrayList<>();
      entries.put(s, entriesForDataClass);
    }
    return entriesForDataClass;
  }

  public static final class Entry<T, R> {
    public final Class<T> dataClass;
    @Nullable public final Class<R> resourceClass;
    @NonNull public final ImageDecoder<T, R> loader;

    public Entry(@NonNull Class<T> dataClass, @Nullable Class<R> resourceClass,
          @NonNull ImageDecoder<T, R> loader) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.loader = loader;
    }
  }
}
