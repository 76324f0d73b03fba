package app.fragment.violation;

import androidx.fragment.app.Fragment;

/**
 * Unchecked base for every violation here; each keeps the fragment it was raised for.
 */
public abstract class FragmentViolation extends RuntimeException {

    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String str) {
        super(str);
        nj.j_2.f(fragment, "fragment");
        this.fragment = fragment;
    }
}
