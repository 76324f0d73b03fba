// Stand-in for datatransport's AutoValue_PersistedEvent (renamed yc.b_2): a stored event with its row id
// and transport context.
package yc;

public final class b_2 extends i_2 {
    private final long id;
    private final rc.m_2 context;
    private final rc.h_2 event;

    public b_2(long id, rc.m_2 context, rc.h_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public rc.h_2 a() {
        return event;
    }

    @Override
    public rc.m_2 c() {
        return context;
    }
}
