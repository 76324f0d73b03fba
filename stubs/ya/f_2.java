// Stand-in for facebook-core's AutomaticAnalyticsLogger (package renamed ya): b is its log tag,
// which facebook-core keeps private.
package ya;

public final class f_2 {
    public static final String b = "AutomaticAnalyticsLogger";

    private f_2() {
    }
}
