/*
 * Turns a Resource into one of the same type sized for outWidth and outHeight; as a Key it can
 * join cache keys.
 */
package app.glide.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {

  @NonNull
  Resource<T> transform(
      @NonNull GlideContext glide,
      @NonNull Resource<T> resource,
      int outWidth,
      int outHeight);
}
