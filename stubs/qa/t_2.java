// Stand-in for facebook-core's FacebookSdk (package renamed qa): a() is getApplicationContext() and
// b() getApplicationId(), both served by the real SDK.
package qa;

import android.content.Context;

import com.facebook.FacebookSdk;

public final class t_2 {
    public static final t_2 a = new t_2();

    private t_2() {
    }

    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }

    public static String b() {
        return FacebookSdk.getApplicationId();
    }
}
