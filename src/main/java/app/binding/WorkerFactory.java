package app.binding;

import java.util.concurrent.Executor;

import tc.Supplier;
import yi.Provider2;
import yc.SettingsStore;
import xc.FileStorage;
import xc.TaskWorker;
import zc.LogSink;

public final class WorkerFactory implements Supplier {
    public final Object executorProvider;
    public final Object settingsProvider;
    public final Object storageProvider;
    public final Object workerProvider;

    public WorkerFactory(final Object executorProvider, final Object action, final Object text, final Object context) {
        this.executorProvider = executorProvider;
        this.settingsProvider = action;
        this.storageProvider = text;
        this.workerProvider = context;
    }

    /**
     * Builds a new TaskWorker on every call and asks each provider again. Each field must hold a
     * Provider2, or this cast fails here rather than in the constructor.
     */
    @Override
    public final Object get() {
        return new TaskWorker((Executor)((Provider2)this.executorProvider).get(), (SettingsStore)((Provider2)this.settingsProvider).get(), (FileStorage)((Provider2)this.storageProvider).get(), (LogSink)((Provider2)this.workerProvider).get());
    }
}
