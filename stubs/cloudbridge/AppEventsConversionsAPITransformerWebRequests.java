// Stand-in (not facebook-core's class) for
// com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests (facebook-core keeps
// these members private/internal) as its copied handleError lambda uses it: ACCEPTABLE_HTTP_RESPONSE =
// accepted HTTP codes, RETRY_EVENTS_HTTP_RESPONSE = codes worth a retry, getTransformedEvents() = the
// queue of transformed events waiting to be sent, currentRetryCount = retries so far.
package cloudbridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class AppEventsConversionsAPITransformerWebRequests {
    public static final HashSet<Integer> ACCEPTABLE_HTTP_RESPONSE = new HashSet<>(Arrays.asList(200, 202));
    public static final HashSet<Integer> RETRY_EVENTS_HTTP_RESPONSE = new HashSet<>(Arrays.asList(503, 504, 429));
    public static int currentRetryCount;
    private static final List<Object> queue = new ArrayList<>();

    private AppEventsConversionsAPITransformerWebRequests() {
    }

    public static List<Object> getTransformedEvents() {
        return queue;
    }
}
