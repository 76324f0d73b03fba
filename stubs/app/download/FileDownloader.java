// Stands in for facebook-core's internal file download task: fetches a URL into a file off the main
// thread, then tells the listener on the main thread. A failed download tells nobody.
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class FileDownloader {
    public interface DownloadListener {
        void parseRuleFile(File file);
    }

    private final String url;
    private final File destination;
    private final DownloadListener listener;

    public FileDownloader(String url, File destination, DownloadListener listener) {
        this.url = url;
        this.destination = destination;
        this.listener = listener;
    }

    public void execute(String... params) {
        new Thread(() -> {
            boolean done = false;
            try (InputStream input = new URL(url).openStream();
                 OutputStream output = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                done = true;
            } catch (Exception e) {
                destination.delete();
            }
            if (done) {
                new Handler(Looper.getMainLooper()).post(() -> listener.parseRuleFile(destination));
            }
        }).start();
    }
}
