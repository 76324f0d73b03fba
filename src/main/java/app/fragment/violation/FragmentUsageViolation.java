/*
 * Abstract subtype of FragmentViolation that adds no fields and only forwards fragment and
 * message.
 */
package app.fragment.violation;

import androidx.fragment.app.Fragment;

public abstract class FragmentUsageViolation extends FragmentViolation {
    public FragmentUsageViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
