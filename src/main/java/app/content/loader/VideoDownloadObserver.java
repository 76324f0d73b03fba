/*
 * Receives the result of a video template download and drives the preview screen. A result or
 * completion marks the shared state ready, so the lifecycle cleanup keeps the files. An error
 * clears the flag, hides the progress layout and shows an error toast, and completion opens the
 * requested template.
 */
package app.content.loader;

import android.view.View;

import app.files.FileUtils;
import app.template.model.Template;

import com.norriza.art.R;
import com.norriza.art.activities.PreviewVideoTemplateActivity;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class VideoDownloadObserver implements Observer {
    public final VideoDownloadState owner;
    public final VideoDownloadState.VideoCallback listener;
    public final Template request;

    public VideoDownloadObserver(VideoDownloadState owner, VideoDownloadState.VideoCallback listener, Template request) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onError(Throwable throwable) {
        this.owner.ready = false;
        throwable.printStackTrace();
        // The screen leaves its progress and says the download failed.
        PreviewVideoTemplateActivity a = ((PreviewVideoTemplateActivity.VideoDownloadListener) listener).this$0;
        a.binding.progressLayout.setVisibility(View.GONE);
        FileUtils.showToast(a, a.getString(R.string.error_msg_unknown));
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
        PreviewVideoTemplateActivity.VideoDownloadListener l = (PreviewVideoTemplateActivity.VideoDownloadListener) listener;
        PreviewVideoTemplateActivity a = l.this$0;
        // request is the template given at construction; ready is already true here, so leaving
        // the screen afterwards keeps its files.
        a.openTemplate(request);
    }
}
