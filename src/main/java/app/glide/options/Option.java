/*
 * Defines a named option with a default value and an updater that can fold its value into a disk
 * cache key; Options stores values under these objects and asks each one's updater to hash them.
 */
package app.glide.options;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

@SuppressWarnings("MagicNumber")
public final class Option<T> {
  public final T defaultValue;
  public final CacheKeyUpdater<T> cacheKeyUpdater;
  public final String key;

  @NonNull
  public static <T> Option<T> memory(
      @NonNull T defaultValue, @NonNull String key) {
    // The no-op updater means this option's value never changes the disk cache key.
    return new Option<>(key, defaultValue, Option.<T>empty());
  }

  /**
   * Returns an empty updater.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  private static <T> CacheKeyUpdater<T> empty() {
    return (CacheKeyUpdater<T>) EMPTY_UPDATER;
  }
  public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
      // Do nothing.
    }
  };
  /**
   * Filled lazily by Options.updateDiskCacheKey; volatile so other threads see the bytes, and a
   * race only recomputes equal bytes.
   */
  public volatile byte[] keyBytes;
  public Option(
      String key,
      T defaultValue,
      CacheKeyUpdater<T> cacheKeyUpdater) {
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.defaultValue = defaultValue;
    this.cacheKeyUpdater = cacheKeyUpdater;
  }
  /**
   * Equality and hash use the key alone, so two options sharing a key but with different defaults
   * count as one map entry.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }
  @Override
  public int hashCode() {
    return key.hashCode();
  }
  @Override
  public String toString() {
    return "Option{"
        + "key='"
        + key
        + '\''
        + '}';
  }
  public interface CacheKeyUpdater<T> {
    void update(
        @NonNull byte[] keyBytes,
        @SuppressWarnings("NullableProblems") @NonNull T value,
        @NonNull MessageDigest messageDigest);
  }
}
