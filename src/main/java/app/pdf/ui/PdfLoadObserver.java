/*
 * Main-thread end of PdfListFragment's load stream. Each emission other than the text fail shows
 * either the empty text or a new ExportAdapter over the fragment's pdfList.
 */
package app.pdf.ui;

import android.view.View;

import app.listeners.ListenerDispatcher;
import app.pdf.adapter.ExportAdapter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Populates the PDF tab's RecyclerView once the background scan completes.
 */
public final class PdfLoadObserver implements Observer<Object> {
    public final PdfListFragment listFragment;

    public PdfLoadObserver(PdfListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object result) {
        // String.valueOf also accepts a null result; a result reading fail leaves both views
        // untouched.
        if (String.valueOf(result).equals("fail")) {
            return;
        }
        PdfListFragment pdfFragment = listFragment;
        // The list's contents when this runs decide which view shows.
        if (pdfFragment.pdfList.isEmpty()) {
            pdfFragment.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        pdfFragment.emptyView.setVisibility(View.GONE);
        // A new adapter replaces any earlier one on every emission that is not a failure.
        pdfFragment.adapter = new ExportAdapter(pdfFragment.activity, pdfFragment.pdfList,
                new ListenerDispatcher(this, 25));
        pdfFragment.recyclerView.setAdapter(pdfFragment.adapter);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
