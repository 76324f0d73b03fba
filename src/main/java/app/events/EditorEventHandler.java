package app.events;

import app.adapter.FilterAdapter;

/**
 * Listener an editor panel hands to its effect list (FilterAdapter); the list's clicks reach the
 * panel through it.
 */
public interface EditorEventHandler extends FilterAdapter.FilterListener {
}
