package app.binding;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import javax.inject.Provider;

public final class WorkerFactory implements Factory {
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
     * Builds a new WorkInitializer on every call and asks each provider again. Each field must hold a
     * Provider, or this cast fails here rather than in the constructor.
     */
    @Override
    public final Object get() {
        return WorkInitializer_Factory.newInstance((Executor)((Provider)this.executorProvider).get(), (EventStore)((Provider)this.settingsProvider).get(), (WorkScheduler)((Provider)this.storageProvider).get(), (SynchronizationGuard)((Provider)this.workerProvider).get());
    }
}
