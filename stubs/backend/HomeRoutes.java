// Stand-in for the app's own back end, home feed part: api_v1 (template categories and sections of
// the home screen, paged; each template as the category lists give it, TemplateRoutes) and the
// thumbnails it names (/thumbs/NAME), from home/feed.json and
// home/thumbs/ beside it. The list answer is encrypted with the remote config's param_dn_v key the
// way app.access.SecureText decrypts it (AES/CBC/PKCS5, key = SHA-256 of the text key, IV in front,
// Base64).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;


final class HomeRoutes {
    private final BackendServer s;

    private HomeRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        HomeRoutes routes = new HomeRoutes(s);
        s.route("/api_v1", routes::feed);
        s.context("/thumbs/", exchange -> {
            String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
            Path file = Paths.get(System.getProperty("backend.data", "stubs/backend"), "home", "thumbs", name);
            if (!Files.isRegularFile(file)) {
                BackendServer.respond(exchange, 404, "{}");
                return;
            }
            byte[] bytes = Files.readAllBytes(file);
            BackendServer.respond(exchange, 200, "image/png", bytes);
        });
    }

    /**
     * One page of the home feed: every category (the top row), the sections of the page asked for
     * ("page", from 1; page_size of them a page) with their templates, the total section count and
     * whether this is the last page.
     */
    private String feed(Map<String, String> form) throws Exception {
        if (!"local-app-key".equals(form.get("app_key"))) {
            return BackendServer.failure("Invalid request");
        }
        JSONObject data = new JSONObject(s.read("home/feed.json"));
        String thumbs = "http://127.0.0.1:" + s.port() + "/thumbs/";
        JSONArray cats = data.getJSONArray("cats");
        JSONArray catsOut = new JSONArray();
        for (int i = 0; i < cats.length(); i++) {
            JSONObject cat = new JSONObject(cats.getJSONObject(i).toString());
            catsOut.put(cat.put("category_thumb", thumbs + cat.getString("category_thumb")));
        }
        JSONArray sections = data.getJSONArray("sections");
        int size = data.getInt("page_size");
        int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        JSONArray datas = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, sections.length()); i++) {
            datas.put(section(sections.getJSONObject(i), thumbs));
        }
        JSONObject reply = new JSONObject().put("cats", catsOut).put("datas", datas)
                .put("count", sections.length()).put("isLastPage", page * size >= sections.length());
        return BackendServer.encrypt(BackendServer.configValue("param_dn_v"), reply.toString());
    }

    /** A section with its templates as the category lists give them (designs, payment, auto_create), url the card's image. */
    private JSONObject section(JSONObject in, String thumbs) throws Exception {
        JSONArray templates = new JSONArray();
        for (JSONObject t : TemplateRoutes.templates(s)) {
            if (t.getInt("category_id") == in.getInt("category_id")) {
                templates.put(t.put("url", t.getString("template_thumb"))
                        .put("category_size", t.getInt("width") + "x" + t.getInt("height")));
            }
        }
        return new JSONObject().put("category_id", in.getInt("category_id"))
                .put("category_name", in.getString("category_name"))
                .put("category_thumb", thumbs + in.getString("category_thumb"))
                .put("count", templates.length()).put("template_model", templates);
    }
}
