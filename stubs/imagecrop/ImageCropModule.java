// Stand-in for a module of Play Core's in-app update component wiring
// (com.google.android.play:app-update, not served): it gives the application context.
package imagecrop;

import injection.ModuleHolder;
import providers.Provider2;

public final class ImageCropModule implements Provider2 {
    private final ModuleHolder module;

    public ImageCropModule(ModuleHolder module, int kind) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.component.context;
    }
}
