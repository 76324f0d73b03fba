// Stands in for the datatransport runtime's EventInternal (and its AutoValue builder) as its copied
// lambdas see it: one event read back from the store, ready to be sent.
package app.events;

import java.util.Map;

public final class EventDelivery {
    public final String transportName;
    public final Integer code;
    public final EventPayload event;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> autoMetadata;

    EventDelivery(String transportName, Integer code, EventPayload event, long eventMillis, long uptimeMillis, Map<String, String> autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.event = event;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /** Filled field by field; build() refuses an event with a required field unset. */
    public static final class Builder {
        public String transportName;
        public Integer code;
        public EventPayload event;
        public Long eventMillis;
        public Long uptimeMillis;
        public Map<String, String> autoMetadata;

        public Builder setEvent(EventPayload event) {
            if (event == null) {
                throw new NullPointerException("Null encodedPayload");
            }
            this.event = event;
            return this;
        }

        public EventDelivery build() {
            String missing = "";
            if (transportName == null) missing += " transportName";
            if (event == null) missing += " encodedPayload";
            if (eventMillis == null) missing += " eventMillis";
            if (uptimeMillis == null) missing += " uptimeMillis";
            if (autoMetadata == null) missing += " autoMetadata";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new EventDelivery(transportName, code, event, eventMillis, uptimeMillis, autoMetadata);
        }
    }
}
