// Stand-in for datatransport's TransportScheduleCallback (renamed oc.h_2): f(error) is
// onSchedule(error), with null on success.
package oc;

public interface h_2 {
    void f(Exception error);
}
