// Stand-in for facebook-core's AutomaticAnalyticsLogger (package renamed ya): a is the instance
// and b its log tag.
package ya;

public final class f_2 {
    public static final f_2 a = new f_2();
    public static final String b = "AutomaticAnalyticsLogger";

    private f_2() {
    }
}
