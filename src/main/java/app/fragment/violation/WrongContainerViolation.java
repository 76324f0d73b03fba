/*
 * Violation for adding a fragment to an unsuitable container, keeping that container; mode 1 picks
 * the FragmentContainerView message, other values the fragment-tag message.
 */
package app.fragment.violation;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class WrongContainerViolation extends FragmentViolation {

    public final ViewGroup container;
    public WrongContainerViolation(Fragment fragment, ViewGroup container, int i) {
        super(fragment, i != 1
                        ? "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container
                        : "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView");
        // Only mode 1 rejects a null container; other modes may store null.
        if (i == 1) {
            Intrinsics.checkNotNullParameter(container, "container");
        }
        this.container = container;
    }
}
