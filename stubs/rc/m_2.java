// Stand-in for datatransport's TransportContext (renamed rc.m_2), as the copied branches call it:
// b() is the backend name.
package rc;

public abstract class m_2 {
    public abstract String b();

    /** Extras of the context, or null. */
    public abstract byte[] c();

    public abstract com.google.android.datatransport.Priority d();

    /** A builder for a new context (TransportContext.builder()). */
    public static d_2.a_2 a() {
        return new d_2.a_2();
    }
}
