// Stands in for the datatransport runtime's ClientMetrics as its copied event-store lambdas see it:
// how many events were dropped, per log source and reason.
package batch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
    /** One count of dropped events. */
    public static final class Dropped {
        public final String logSource;
        public final int reason;
        public final long count;

        public Dropped(String logSource, int reason, long count) {
            this.logSource = logSource;
            this.reason = reason;
            this.count = count;
        }
    }

    public final List<Dropped> dropped;

    public EventBatch(List<Dropped> dropped) {
        this.dropped = Collections.unmodifiableList(new ArrayList<>(dropped));
    }

    public static final class Builder {
        private final List<Dropped> dropped = new ArrayList<>();

        public Builder addDropped(String logSource, int reason, long count) {
            dropped.add(new Dropped(logSource, reason, count));
            return this;
        }

        public EventBatch build() {
            return new EventBatch(dropped);
        }
    }
}
