/*
 * Mutable upload outcome tied to a host activity, starting as failure with no message.
 */
package app.upload;

import ui.activity.BaseActivity;

public final class UploadStatus {
    public final BaseActivity host;
    public boolean success = false;
    public String message = null;


    public UploadStatus(BaseActivity host) {
        this.host = host;
    }

    public interface UploadListener {}
}
