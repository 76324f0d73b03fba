// Stand-in for the Facebook SDK's internal
// com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests (renamed sa.f_2;
// facebook-core keeps these members private): a = accepted HTTP codes, b = codes worth a retry,
// b() = the queue of transformed events waiting to be sent, e = retries so far.
package sa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class f_2 {
    public static final HashSet<Integer> a = new HashSet<>(Arrays.asList(200, 202));
    public static final HashSet<Integer> b = new HashSet<>(Arrays.asList(503, 504, 429));
    public static int e;
    private static final List<Object> queue = new ArrayList<>();

    private f_2() {
    }

    public static List<Object> b() {
        return queue;
    }
}
