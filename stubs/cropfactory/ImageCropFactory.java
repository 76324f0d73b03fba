// Stand-in for the update manager factory of Play Core's in-app update component wiring
// (com.google.android.play:app-update, not served): the manager it gives asks the store stand-in,
// the system property "app.update.version" (the version code the store offers; none by default),
// and reports an update available when that is above the app's own versionCode.
package cropfactory;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.update.UpdateManager;
import injection.ModuleHolder;
import providers.Provider2;
import update.UpdateInfo;

public final class ImageCropFactory implements Provider2 {
    /** The update state "update available". */
    static final int UPDATE_AVAILABLE = 2;

    private final Context context;

    public ImageCropFactory(Provider2 collaborator, Object context, ModuleHolder module) {
        this.context = module.component.context;
    }

    @Override
    public Object get() {
        return new UpdateManager() {
            @Override
            public Task<UpdateInfo> requestUpdateInfo() {
                int offered = Integer.getInteger("app.update.version", 0);
                try {
                    int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    return Tasks.forResult(offered > installed ? new UpdateInfo(UPDATE_AVAILABLE, UpdateInfo.INSTALL_STATUS_UNKNOWN)
                            : UpdateInfo.noUpdate());
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            }

            @Override
            public Task<UpdateInfo> c() {
                return requestUpdateInfo();
            }

            @Override
            public void registerListener(Object listener) {
            }
        };
    }
}
