package backend;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * api_v19, the template endpoint keyed by template id (param_14): the editor's report of a template
 * (app.callbacks4.IndexedTask 4, through app.content.loader.RetryScheduler) is counted per template id;
 * a request that also carries "data" (app.editor.ui.ExportTask kind 2) keeps that editor data for the id.
 */
public final class UsageRoutes {
    /** Reports counted per template id. */
    static final Map<String, Integer> uses = new HashMap<>();
    /** The editor data last sent per template id. */
    static final Map<String, String> editorData = new HashMap<>();

    private UsageRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/api_v19", form -> {
            String id = form.get("param_14");
            if (!"local-app-key".equals(form.get("app_key")) || id == null || !id.matches("[1-9][0-9]*")) {
                return BackendServer.failure("Invalid request");
            }
            synchronized (UsageRoutes.class) {
                if (form.containsKey("data")) {
                    editorData.put(id, form.get("data"));
                    return new JSONObject().put("type", "success").put("message", "Template saved").toString();
                }
                uses.merge(id, 1, Integer::sum);
                return new JSONObject().put("type", "success").put("message", "Template use counted")
                        .put("count", uses.get(id)).toString();
            }
        });
    }

    /** How many reports the template id has had. */
    public static synchronized int count(int templateId) {
        return uses.getOrDefault(String.valueOf(templateId), 0);
    }
}
