// Stand-in for datatransport's EventStoreConfig (renamed yc.e_2): e() is the largest database size
// in bytes, d() the largest payload kept inline in one row.
package yc;

public abstract class e_2 {
    public abstract int d();

    public abstract long e();

    /** How many events one load returns at most (the load batch size). */
    public abstract int c();
}
