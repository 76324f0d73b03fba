// Stands in for the facebook-core model manager's rule-file callback (a lambda of the shrunk
// build), as the copied model-loading lambda makes it: kind 16 hands the task its model and rule
// file, then runs the task's follow-up.
package app.tasks;

import java.io.File;

import app.download.FileDownloader;
import app.helpers.ItemListParser;
import app.rules.RuleDictionary;
import app.rules.RuleManager;

public final class DispatchCallback implements FileDownloader.DownloadListener, ItemListParser.ParseCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void parseRuleFile(File file) {
        if (kind == 16) {
            RuleManager.Task task = (RuleManager.Task) first;
            task.model = (RuleDictionary) second;
            task.ruleFile = file;
            if (task.onPostExecute != null) {
                task.onPostExecute.run();
            }
        }
    }
}
