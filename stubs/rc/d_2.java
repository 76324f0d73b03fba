// Stand-in for datatransport's AutoValue_TransportContext (renamed rc.d_2) and its Builder (a_2), as the
// copied branches call them: the backend name, the extras and the priority of a transport.
package rc;

import com.google.android.datatransport.Priority;

public final class d_2 extends m_2 {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    d_2(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String b() {
        return backendName;
    }

    @Override
    public byte[] c() {
        return extras;
    }

    @Override
    public Priority d() {
        return priority;
    }

    /** Builds a context: b(name) sets the backend, c(priority) the priority, field b the extras. */
    public static final class a_2 {
        private String backendName;
        public byte[] b;
        private Priority priority = Priority.DEFAULT;

        public a_2 b(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public a_2 c(Priority priority) {
            this.priority = priority;
            return this;
        }

        public m_2 a() {
            if (backendName == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new d_2(backendName, b, priority);
        }
    }
}
