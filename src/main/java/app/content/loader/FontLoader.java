package app.content.loader;

import android.graphics.Typeface;

import app.access.AppPrefs;
import app.files.FileUtils;
import app.model.ProjectEntry;
import app.model.DownloadItem;
import app.editor.text.TaskDispatcher;

import com.norriza.art.activities.BaseActivity;

import java.io.File;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class FontLoader {
    public final BaseActivity activity;
    public final ProjectEntry entry;
    public final AppPrefs config;
    /** The same prefs as config. */
    public final AppPrefs prefs;
    /**
     * What the download posts and where it saves: the entry's thumbnailPath is the id, its title
     * the URL, its file the directory and its description the file name.
     */
    public final DownloadItem item;

    public FontLoader(BaseActivity baseActivity, ProjectEntry projectEntry, AppPrefs appPrefs) {
        this.activity = baseActivity;
        this.entry = projectEntry;
        this.config = appPrefs;
        this.prefs = appPrefs;
        this.item = new DownloadItem(projectEntry.thumbnailPath, projectEntry.title, projectEntry.file, projectEntry.description);
    }

    /**
     * Returns at once through onSuccess when the font is already usable. For a locked entry the
     * file in the font directory must load as a Typeface; otherwise FileUtils.fontExists decides.
     * Only after these checks are the dialog shown and the background work started.
     */
    public final void load(FontLoadCallback callback) {
        ProjectEntry pe = this.entry;
        BaseActivity activity = this.activity;
        if (pe.locked) {
            String name = pe.description;
            File folder = FileUtils.getFontDirectory(activity);
            File file = new File(folder, name);
            boolean readable = true;
            try {
                Typeface.createFromFile(file);
            } catch (Exception e) {
                // the stored font cannot be read, so it is downloaded again
                readable = false;
            }
            if (readable) {
                callback.onSuccess();
                return;
            }
        } else if (FileUtils.fontExists(activity, pe.description)) {
            callback.onSuccess();
            return;
        }
        activity.showDialog();
        // Both outcomes dismiss the dialog: a thrown error reports through onFailure, and
        // completion reports through onSuccess.
        Observable.just("").flatMap(new TaskDispatcher(this, 7)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onError(Throwable throwable) {
                activity.dismissDialog();
                throwable.printStackTrace();
                callback.onFailure();
            }

            @Override
            public final void onNext(Object object) {
                String path = (String) object;
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
            }

            @Override
            public final void onComplete() {
                activity.dismissDialog();
                callback.onSuccess();
            }
        });
    }

    public interface FontLoadCallback {
        void onSuccess();

        void onFailure();
    }
}
