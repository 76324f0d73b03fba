package fragments;

import androidx.fragment.app.Fragment;

/**
 * A screen pushed on the activity's back stack; its back button (app.screens.ClickHandler 14) pops
 * the top back stack entry.
 */
public class BackStackFragment extends Fragment {
    public static final int INDEX_FLAG = 0;
}
