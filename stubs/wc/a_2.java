// Stand-in for datatransport's DefaultScheduler (renamed wc.a_2): transport-runtime 3.1.9 keeps its
// logger, backend registry and guard private, and the copied scheduling branch of
// app.callbacks4.DispatchTask2 reads them.
package wc;

import java.util.logging.Logger;

public final class a_2 {
    public static final Logger f = Logger.getLogger(a_2.class.getName());

    /** The backends by name. */
    public final com.google.android.datatransport.runtime.backends.BackendRegistry c;
    /** Runs the store-and-schedule step under the store's lock. */
    public final Guard e;

    public a_2(com.google.android.datatransport.runtime.backends.BackendRegistry c, Guard e) {
        this.c = c;
        this.e = e;
    }

    /** SynchronizationGuard: runs one critical section. */
    public interface Guard {
        Object j(Object criticalSection);
    }
}
