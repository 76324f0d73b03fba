// Stand-in for the update manager factory of Play Core's in-app update component wiring
// (com.google.android.play:app-update, not served): the manager it gives never finds an update.
package cropfactory;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.update.UpdateManager;
import injection.ModuleHolder;
import providers.Provider2;
import update.UpdateInfo;

public final class ImageCropFactory implements Provider2 {

    public ImageCropFactory(Provider2 collaborator, Object context, ModuleHolder module) {
    }

    @Override
    public Object get() {
        return new UpdateManager() {
            @Override
            public Task<UpdateInfo> requestUpdateInfo() {
                return Tasks.forResult(UpdateInfo.noUpdate());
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
