// Stands in for facebook-core's on-device ML model (its constructor and weight-name table are
// private), as the copied model-loading lambda builds it: named weight tables.
package app.rules;

import java.util.HashMap;
import java.util.Map;

public final class RuleDictionary {
    /** Weight names to rename when a model file is read; names not listed keep their name. */
    public static final HashMap<String, String> mappings = new HashMap<>();

    public final Map<String, RuleTable> weights;

    public RuleDictionary(Map<String, RuleTable> weights) {
        this.weights = weights;
    }

    /** The weight table stored under name, or null. */
    public RuleTable get(String name) {
        return weights.get(name);
    }
}
