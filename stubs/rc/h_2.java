// Stand-in for datatransport's EventInternal (renamed rc.h_2): one event to send.
package rc;

public abstract class h_2 {
    /** Metadata of the event. */
    public abstract java.util.Map<String, String> b();

    /** Event code, or null. */
    public abstract Integer c();

    public abstract Payload d();

    /** Wall time of the event in milliseconds. */
    public abstract long e();

    /** Name of the transport (log source). */
    public abstract String g();

    /** Uptime at the event in milliseconds. */
    public abstract long h();

    /** A builder that starts from this event (toBuilder()). */
    public b_2.a_2 i() {
        return new b_2.a_2(this);
    }

    /** Encoded bytes of the event: a is the encoding, b the bytes. */
    public static final class Payload {
        public final oc.b_2 a;
        public final byte[] b;

        public Payload(oc.b_2 encoding, byte[] bytes) {
            this.a = encoding;
            this.b = bytes;
        }
    }
}
