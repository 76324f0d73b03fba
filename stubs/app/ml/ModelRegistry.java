// Stands in for the Facebook SDK's ModelManager.TaskHandler (facebook-core keeps its fields private): one
// on-device model task, which gets its model and rule file once both are downloaded and then runs its
// follow-up.
package app.ml;

import com.facebook.appevents.ml.Model;

import java.io.File;

public final class ModelRegistry {
    private ModelRegistry() {
    }

    public static final class Slave {
        public Model source;
        public File file;
        /** Run once the model and file are set; may be null. */
        public Runnable callback;
    }
}
