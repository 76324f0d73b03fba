package app.helpers;

import org.json.JSONArray;

import java.util.ArrayList;

import app.dispatch2.TaskRunnable;
import app.models.SizeOption;
import ui.activity.BaseActivity;

/**
 * Loads the design sizes offered for a custom order ("api_v9"); the request runs in
 * app.dispatch2.TaskRunnable 9 and the list comes back through ListCallback.
 */
public final class ListFetcher {
    public final BaseActivity owner;
    public final ArrayList<SizeOption> items = new ArrayList<>();
    public JSONArray datas;
    public boolean success = false;
    public String message;

    public ListFetcher(BaseActivity owner) {
        this.owner = owner;
    }

    public final void fetch(ListCallback callback) {
        success = false;
        message = null;
        items.clear();
        new Thread(new TaskRunnable(9, this, callback)).start();
    }

    public interface ListCallback {
        void onResult(ArrayList items, boolean success, String message);
    }
}
