package app.target;

import com.bumptech.glide.request.target.Target;

/**
 * A load target that also follows its host's lifecycle (start, stop, destroy), as every Glide
 * target does.
 */
public interface LifecycleObserver<R> extends Target<R> {
}
