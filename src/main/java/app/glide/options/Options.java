/*
 * Maps Option objects to chosen values and acts as a Glide cache Key: equality and hashing follow
 * the map's contents, and the disk cache key is built by each option's updater feeding its key
 * bytes and value to the digest.
 */
package app.glide.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import androidx.collection.ArrayMap;

import java.security.MessageDigest;

@SuppressWarnings("MagicNumber")
public final class Options implements Key {
  public final ArrayMap<Option<?>, Object> values = new ArrayMap<>();

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);
      Object value = values.valueAt(i);
      Option.CacheKeyUpdater updater = option.cacheKeyUpdater;
      if (option.keyBytes == null) {
        // Key bytes use the Key interface's CHARSET and are cached on the Option, so later digests
        // skip the encoding.
        option.keyBytes = option.key.getBytes(CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }

  /**
   * Returns the value for the specific {@link Option} if it has been set or the default value if
   * not.
   */
  @SuppressWarnings("unchecked")
  public <T> T get(@NonNull Option<T> option) {
    // containsKey separates a stored null, returned as null, from an absent option, which yields
    // its default.
    return values.containsKey(option) ? (T) values.getOrDefault(option, null)
        : option.defaultValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }
  @Override
  public int hashCode() {
    return values.hashCode();
  }
  @Override
  public String toString() {
    return "Options{"
        + "values="
        + values
        + '}';
  }
}
