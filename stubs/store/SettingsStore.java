// Stand-in for the datatransport runtime's persisted client settings as the copied critical section
// reads them (its internals are not public): read() returns the stored values as they are now.
package store;

import java.util.HashMap;
import java.util.Map;

public class SettingsStore {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void write(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Map<String, Object> read() {
        return new HashMap<>(values);
    }
}
