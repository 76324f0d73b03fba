// Stand-in for a library-internal holder of a pending animation, under the name the project's
// merged runnable (androidx.activity.d_2) casts to; only the member that runnable reads.
package anim;

import android.animation.Animator;

public class AnimationHost {
    public Animator animator;
}
