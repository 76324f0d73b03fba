// Stand-in for media3's androidx.media3.common.util.Util (renamed p1.e0_2; media3 is not served):
// only SDK_INT (a_5).
package p1;

public final class e0_2 {
    public static final int a_5 = android.os.Build.VERSION.SDK_INT;

    private e0_2() {
    }
}
