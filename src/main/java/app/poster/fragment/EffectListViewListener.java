package app.poster.fragment;

import app.adapter.EffectListAdapter;

/**
 * Listener the effect list adapter is built with.
 */
public interface EffectListViewListener extends EffectListAdapter.EffectListener {
}
