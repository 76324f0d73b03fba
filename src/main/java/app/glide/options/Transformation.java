package app.glide.options;

import androidx.annotation.NonNull;

import resource.Resource;

/**
 * As a Key, a transformation also takes part in cache keys.
 */
public interface Transformation<T> extends Key {

  @NonNull
  Resource<T> transform(
      @NonNull com.bumptech.glide.i_2 glide,
      @NonNull Resource<T> resource,
      int outWidth,
      int outHeight);
}
