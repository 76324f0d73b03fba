/*
 * Concrete FragmentViolation with no added state, passing fragment and message straight to the
 * base.
 */
package app.fragment.violation;

import androidx.fragment.app.Fragment;

public final class NestedHierarchyViolation extends FragmentViolation {
    public NestedHierarchyViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
