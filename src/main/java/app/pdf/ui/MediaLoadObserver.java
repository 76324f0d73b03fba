/*
 * Main-thread end of MediaListFragment's load stream. Each emission other than the text fail shows
 * either the empty message or a new ExportAdapter over the fragment's mediaList.
 */
package app.pdf.ui;

import android.view.View;

import app.editor.text.TaskDispatcher;
import app.pdf.adapter.ExportAdapter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Populates the media tab's RecyclerView once the background scan
 * completes.
 */
public final class MediaLoadObserver implements Observer<Object> {
    public final MediaListFragment listFragment;

    public MediaLoadObserver(MediaListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object result) {
        // String.valueOf also accepts a null result; a result reading fail leaves both views as
        // they are.
        if (String.valueOf(result).equals("fail")) {
            return;
        }
        MediaListFragment mediaFragment = listFragment;
        // Runs after the background step, so the list's contents at this moment decide which view
        // is shown.
        if (mediaFragment.mediaList.isEmpty()) {
            mediaFragment.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        mediaFragment.emptyView.setVisibility(View.GONE);
        // A new adapter is built on every emission that is not a failure, replacing any earlier
        // one.
        mediaFragment.adapter = new ExportAdapter(mediaFragment.activity, mediaFragment.mediaList,
                new TaskDispatcher(this, 12));
        mediaFragment.recyclerView.setAdapter(mediaFragment.adapter);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
