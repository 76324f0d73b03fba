/*
 * When a save completes, hands the resulting list to ThreadUtils.runAndLoad on the owning
 * fragment's activity. The list travels inside an EventDispatcher of type 13 together with the
 * fragment, and forceRefresh is passed through unchanged.
 */
package app.screens;

import app.callback.EventDispatcher;
import app.export.SaveCallback;
import com.norriza.art.activities.FixedTempListActivity;
import app.util.ThreadUtils;

import java.util.ArrayList;

public final class SelectionListener implements SaveCallback {
    public final TemplateListFragment owner;
    public final boolean forceRefresh;

    public SelectionListener(TemplateListFragment owner, boolean forceRefresh) {
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void onSaved(ArrayList list) {
        TemplateListFragment owner = this.owner;
        FixedTempListActivity activity = owner.activity;
        EventDispatcher dispatch = new EventDispatcher(13, owner, list);
        ThreadUtils.runAndLoad(activity, this.forceRefresh, dispatch);
    }
}
