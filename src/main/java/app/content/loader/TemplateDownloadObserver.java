/*
 * Receives the result of a template download and drives the preview screen. A result or completion
 * marks the shared state ready, so the lifecycle cleanup keeps the files. An error clears the
 * flag, hides the progress layout and shows an error toast. On completion it stores the template's
 * URL, encrypted, in preferences and then opens the template.
 */
package app.content.loader;

import android.content.SharedPreferences;
import android.view.View;

import app.access.AppPrefs;
import app.access.SecureText;
import app.files.FileUtils;
import app.model.TemplateDesign;

import com.norriza.art.R;
import com.norriza.art.activities.PreviewTemplateActivity;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class TemplateDownloadObserver implements Observer {
    public final TemplateDownloadState owner;
    public final TemplateDownloadState.TemplateCallback listener;
    public final TemplateDesign item;

    public TemplateDownloadObserver(TemplateDownloadState owner, TemplateDownloadState.TemplateCallback listener, TemplateDesign item) {
        this.owner = owner;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onError(Throwable throwable) {
        this.owner.ready = false;
        throwable.printStackTrace();
        // The screen leaves its progress and says the download failed.
        PreviewTemplateActivity activity = ((PreviewTemplateActivity.TemplateDownloadListener) listener).this$0;
        activity.binding.progressLayout.setVisibility(View.GONE);
        FileUtils.showToast(activity, activity.getString(R.string.error_msg_unknown));
    }

    @Override
    public final void onNext(Object object) {
        String path = (String) object;
        this.owner.ready = true;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
        this.owner.ready = true;
        PreviewTemplateActivity.TemplateDownloadListener l = (PreviewTemplateActivity.TemplateDownloadListener) listener;
        PreviewTemplateActivity activity = l.this$0;
        AppPrefs p = activity.appPrefs;
        TemplateDesign s = this.item;
        String url = s.url;
        // The URL is encrypted with the prefs' decryption key before it is stored under baseUrl.
        String miniUrl = SecureText.encrypt(p.keyToDecryption, url).text;
        SharedPreferences.Editor editor = p.editor;
        editor.putString("baseUrl", miniUrl);
        // commit writes synchronously, so the stored value is in place before showTemplate runs.
        editor.commit();
        activity.showTemplate(l.val$a, l.val$b, s);
    }
}
