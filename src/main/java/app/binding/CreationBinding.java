package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Views of layout_creation (the saved-designs grid), filled in by TemplateListFragment after it has
 * looked each one up.
 */
public final class CreationBinding {
    public LinearLayout root;
    public View loutNoResult;
    public View recyclerView;
    public View rlCreateNew;
}
