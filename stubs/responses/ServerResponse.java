// Stands in for the CCT transport backend's log response (transport-backend-cct is not served):
// the server's JSON reply, of which the backend reads the wait before its next request.
package responses;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerResponse {
    /** Milliseconds the server asks the client to wait before the next upload; 0 when absent. */
    public final long nextRequestMillis;

    public ServerResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    /** Reads the whole reply; a reply that is not JSON counts as no wait. */
    public static ServerResponse parse(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            text.append(buffer, 0, read);
        }
        try {
            JSONObject object = new JSONObject(text.toString());
            return new ServerResponse(object.optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            return new ServerResponse(0L);
        }
    }
}
