// Stand-in for datatransport's PersistedEvent (renamed yc.i_2), as the copied branches call it: b() is the
// row id, a() the event, c() its transport context.
package yc;

public abstract class i_2 {
    public abstract long b();

    public abstract rc.h_2 a();

    public abstract rc.m_2 c();
}
