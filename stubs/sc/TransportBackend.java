// Stand-in for datatransport's TransportBackend (package renamed sc), as the copied scheduling
// branch calls it: b(event) is decorate(event).
package sc;

public interface TransportBackend {
    rc.h_2 b(rc.h_2 event);
}
