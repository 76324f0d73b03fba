/*
 * Base unchecked exception that carries a message and the fragment it concerns, for subtypes to
 * specialize.
 */
package app.fragment.violation;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentViolation extends RuntimeException {

    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String str) {
        super(str);
        // A null fragment throws here, so the field is never null.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
