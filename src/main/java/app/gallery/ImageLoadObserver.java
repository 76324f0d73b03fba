package app.gallery;

import android.view.View;

import com.norriza.art.customGallery.ImagesSelectorActivity;

import gallery.FolderItem;
import gallery.FolderList;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Ends the image scan of the picker: the scan leaves its folders in the activity, so on completion
 * the grid shows the current folder (the all-images folder first), or the empty message when the
 * scan found nothing, and the loading dialog goes away.
 */
public final class ImageLoadObserver implements Observer<Object> {
    public final ImagesSelectorActivity activity;

    public ImageLoadObserver(ImagesSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.dismissDialog();
        activity.emptyMessageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        activity.dismissDialog();
        FolderList folders = activity.folderManager;
        if (folders.folders.isEmpty()) {
            activity.emptyMessageView.setVisibility(View.VISIBLE);
            return;
        }
        activity.emptyMessageView.setVisibility(View.GONE);
        int index = folders.currentIndex < folders.folders.size() ? folders.currentIndex : 0;
        FolderItem folder = (FolderItem) folders.folders.get(index);
        folders.selectedFolder = folder;
        activity.imageAdapter.items = folder.images;
        activity.imageAdapter.notifyDataSetChanged();
    }
}
