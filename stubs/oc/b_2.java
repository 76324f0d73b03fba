// Stand-in for datatransport's Encoding (renamed oc.b_2): a is the encoding's name.
package oc;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
