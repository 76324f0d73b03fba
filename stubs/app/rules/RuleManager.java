// Stands in for facebook-core's ML model manager task list (its task handler is internal), as the
// copied model-loading lambda walks it.
package app.rules;

import java.io.File;

public final class RuleManager {
    private RuleManager() {
    }

    /**
     * One use case: its name, version and rule file URL. model and ruleFile are filled once the
     * model and the rule file are ready, then onPostExecute runs.
     */
    public static final class Task {
        public final String name;
        public final int version;
        public final String url;
        public RuleDictionary model;
        public File ruleFile;
        public Runnable onPostExecute;

        public Task(String name, int version, String url) {
            this.name = name;
            this.version = version;
            this.url = url;
        }
    }
}
