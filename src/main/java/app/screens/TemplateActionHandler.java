/*
 * Listener handed to FixedTemplateAdapter that keeps the owning template list fragment and the
 * option labels the fragment builds; it declares no methods of its own.
 */
package app.screens;

import app.adapter.FixedTemplateAdapter;

public final class TemplateActionHandler
        implements FixedTemplateAdapter.FixedTemplateListener {

    public final TemplateListFragment fragment;

    public final String[] options;

    public TemplateActionHandler(TemplateListFragment templateListFragment,
                          String[] sArr) {
        this.fragment = templateListFragment;
        this.options = sArr;
    }
}
