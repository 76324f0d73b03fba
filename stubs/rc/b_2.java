// Stand-in for datatransport's AutoValue_EventInternal (renamed rc.b_2) and its Builder (a_2), as the
// copied branches call them: a copy of an event with more metadata entries.
package rc;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private b_2() {
    }

    /** Builds a copy of an event: a(name, value) adds a metadata entry, b() makes the event. */
    public static final class a_2 {
        private final h_2 source;
        private final Map<String, String> metadata;

        public a_2(h_2 source) {
            this.source = source;
            this.metadata = new HashMap<>(source.b());
        }

        public a_2 a(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public h_2 b() {
            final Map<String, String> entries = new HashMap<>(metadata);
            final h_2 event = source;
            return new h_2() {
                @Override
                public Map<String, String> b() {
                    return entries;
                }

                @Override
                public Integer c() {
                    return event.c();
                }

                @Override
                public Payload d() {
                    return event.d();
                }

                @Override
                public long e() {
                    return event.e();
                }

                @Override
                public String g() {
                    return event.g();
                }

                @Override
                public long h() {
                    return event.h();
                }
            };
        }
    }
}
