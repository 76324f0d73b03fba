package app.model;

import java.io.File;

/**
 * One file to fetch: the id sent with the request, the URL posted to, and the directory and file
 * name it is saved under.
 */
public final class DownloadItem {
    public final String id;
    public final String url;
    public final File directory;
    public final String fileName;

    public DownloadItem(String id, String url, File directory, String fileName) {
        this.id = id;
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
    }
}
