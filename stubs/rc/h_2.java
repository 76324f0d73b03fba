// Stand-in for datatransport's EventInternal (renamed rc.h_2): one event to send.
package rc;

public abstract class h_2 {
}
