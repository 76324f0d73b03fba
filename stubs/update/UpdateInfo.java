// Stand-in for the Play Core AppUpdateInfo (com.google.android.play:app-update, not served), under
// the name the project uses (update.UpdateInfo).
package update;

public class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int INSTALL_STATUS_UNKNOWN = 0;

    public final int updateAvailability;
    public final int installStatus;

    public UpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public static UpdateInfo noUpdate() {
        return new UpdateInfo(UPDATE_NOT_AVAILABLE, INSTALL_STATUS_UNKNOWN);
    }
}
