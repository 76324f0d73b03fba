// Part of the back-end stand-in: the editor's element browsers, from elements/elements.json and
// the tiny images beside it. Sticker categories with their stickers (api_2, paged by category), one sticker
// category's stickers (api_19, param_8 = its id), background categories with their backgrounds (api_1),
// one background category (api_20), keyword search over stickers (element_type 2) or backgrounds
// (element_type 1), in one category (param_77) or all (-1) (api_29). Every list answer is encrypted with
// param_dn_v as the app's SecureText decrypts it. Thumbnails are served from /elements/ (by file name or by
// element id, as the sticker and background adapters build their urls); the file of an
// element (its download id, "<kind>_<id>.png") comes from the asset endpoint (api_6), see file().
package backend;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;

final class ElementRoutes {
    /** Categories per page of the category lists, elements per page of a category or a search. */
    static final int CATEGORIES_PER_PAGE = 2, ELEMENTS_PER_PAGE = 4;

    private ElementRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/api_2", form -> categories(s, form, "stickers", "param_61"));
        s.route("/api_1", form -> categories(s, form, "backgrounds", "param_67"));
        s.route("/api_19", form -> category(s, form, "stickers"));
        s.route("/api_20", form -> category(s, form, "backgrounds"));
        s.route("/api_29", form -> search(s, form));
        s.context("/elements/", exchange -> {
            // by file name (the sticker thumbnails: base + param_64), or by element id (backgrounds: base + param_13)
            String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
            try {
                for (String kind : new String[] {"sticker_", "background_"}) {
                    if (!name.contains(".") && file(s, exchange, kind + name + ".png")) {
                        return;
                    }
                }
            } catch (Exception e) {
                BackendServer.respond(exchange, 500, "{\"type\":\"failure\"}");
                return;
            }
            Path file = data().resolve(name);
            EditorRoutes.send(exchange, Files.exists(file) ? Files.readAllBytes(file) : null, "image/png");
        });
    }

    /** The bytes of the element whose download id this is, sent; false if there is none (the asset endpoint goes on). */
    static boolean file(BackendServer s, HttpExchange exchange, String id) throws Exception {
        byte[] bytes = bytes(s, id);
        if (bytes != null) {
            EditorRoutes.send(exchange, bytes, "image/png");
        }
        return bytes != null;
    }

    /** The bytes of the element whose download id this is, or null. */
    static byte[] bytes(BackendServer s, String id) throws Exception {
        JSONObject data = new JSONObject(s.read("elements/elements.json"));
        for (String kind : new String[] {"stickers", "backgrounds"}) {
            JSONArray categories = data.getJSONArray(kind);
            for (int c = 0; c < categories.length(); c++) {
                JSONArray items = categories.getJSONObject(c).getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    if (id.endsWith(downloadId(kind, items.getJSONObject(i)))) {
                        return Files.readAllBytes(data().resolve(items.getJSONObject(i).getString("file")));
                    }
                }
            }
        }
        return null;
    }

    private static String categories(BackendServer s, Map<String, String> form, String kind, String itemsKey) throws Exception {
        if (!valid(form)) {
            return BackendServer.failure("Invalid request");
        }
        JSONArray all = new JSONObject(s.read("elements/elements.json")).getJSONArray(kind);
        int page = page(form);
        JSONArray groups = new JSONArray();
        for (int c = (page - 1) * CATEGORIES_PER_PAGE; c < Math.min(all.length(), page * CATEGORIES_PER_PAGE); c++) {
            JSONObject category = all.getJSONObject(c);
            JSONArray items = new JSONArray();
            for (int i = 0; i < category.getJSONArray("items").length(); i++) {
                items.put(item(s, kind, category, category.getJSONArray("items").getJSONObject(i)));
            }
            groups.put(new JSONObject().put(key("param_8"), category.getInt("id")).put(key("param_9"), category.getString("name"))
                    .put(key("param_10"), category.getString("name").toLowerCase(Locale.ROOT)).put(key(itemsKey), items));
        }
        return answer(new JSONObject().put("isLastPage", page * CATEGORIES_PER_PAGE >= all.length()).put(key("param_7"), groups));
    }

    private static String category(BackendServer s, Map<String, String> form, String kind) throws Exception {
        if (!valid(form)) {
            return BackendServer.failure("Invalid request");
        }
        JSONArray all = new JSONObject(s.read("elements/elements.json")).getJSONArray(kind);
        String id = form.get(key("param_8"));
        JSONArray found = new JSONArray();
        for (int c = 0; c < all.length(); c++) {
            if (String.valueOf(all.getJSONObject(c).getInt("id")).equals(id)) {
                JSONArray items = all.getJSONObject(c).getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    found.put(item(s, kind, all.getJSONObject(c), items.getJSONObject(i)));
                }
            }
        }
        return page(found, page(form), "param_67");
    }

    private static String search(BackendServer s, Map<String, String> form) throws Exception {
        if (!valid(form) || !BackendServer.configValue("param_3_v").equals(form.get(key("param_3")))) {
            return BackendServer.failure("Invalid request");
        }
        // element_type 1 is a background, any other a sticker (ElementSearchResultSaveCallback); both in the sticker shape
        String kind = "1".equals(form.get("element_type")) ? "backgrounds" : "stickers";
        String words = form.getOrDefault(key("param_4"), "").trim().toLowerCase(Locale.ROOT);
        String categoryId = form.getOrDefault(key("param_77"), "-1");
        JSONArray all = new JSONObject(s.read("elements/elements.json")).getJSONArray(kind);
        JSONArray found = new JSONArray();
        for (int c = 0; c < all.length() && !words.isEmpty(); c++) {
            JSONObject category = all.getJSONObject(c);
            if (!"-1".equals(categoryId) && !String.valueOf(category.getInt("id")).equals(categoryId)) {
                continue;
            }
            for (int i = 0; i < category.getJSONArray("items").length(); i++) {
                JSONObject item = category.getJSONArray("items").getJSONObject(i);
                if (item.getString("name").toLowerCase(Locale.ROOT).contains(words)) {
                    found.put(item(s, "stickers", category, item).put(key("param_65"), downloadId(kind, item)));
                }
            }
        }
        return page(found, page(form), "param_85");
    }

    /** One element under the keys the app's loader reads: the sticker keys (param_66 its layer type, 2 a shape), or the background keys. */
    private static JSONObject item(BackendServer s, String kind, JSONObject category, JSONObject item) throws Exception {
        JSONObject out = new JSONObject().put(key("param_12"), "http://127.0.0.1:" + s.port() + "/elements/")
                .put(key("param_13"), item.getInt("id")).put(key("param_23"), 512).put(key("param_24"), 512)
                .put(key("param_25"), item.getInt("premium")).put("latest", item.getInt("latest"));
        if ("stickers".equals(kind)) {
            return out.put(key("param_62"), category.getInt("id")).put(key("param_63"), item.getString("name"))
                    .put(key("param_64"), item.getString("file")).put(key("param_65"), downloadId(kind, item)).put(key("param_66"), item.optInt("type"));
        }
        return out.put(key("param_68"), category.getInt("id")).put(key("param_69"), item.getString("name"))
                .put(key("param_70"), item.getString("file")).put(key("param_71"), downloadId(kind, item)).put(key("param_72"), 0);
    }

    private static String downloadId(String kind, JSONObject item) throws Exception {
        return kind.substring(0, kind.length() - 1) + "_" + item.getInt("id") + ".png";
    }

    private static String page(JSONArray found, int page, String listKey) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * ELEMENTS_PER_PAGE; i < Math.min(found.length(), page * ELEMENTS_PER_PAGE); i++) {
            list.put(found.get(i));
        }
        return answer(new JSONObject().put("isLastPage", page * ELEMENTS_PER_PAGE >= found.length()).put(key(listKey), list));
    }

    private static String answer(JSONObject reply) throws Exception {
        return BackendServer.encrypt(BackendServer.configValue("param_dn_v"), reply.toString());
    }

    private static boolean valid(Map<String, String> form) throws Exception {
        return BackendServer.configValue("param_1_v").equals(form.get(key("param_1")));
    }

    private static int page(Map<String, String> form) {
        try {
            return Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static String key(String name) throws Exception {
        return BackendServer.configValue(name);
    }

    private static Path data() {
        return Paths.get(System.getProperty("backend.data", "stubs/backend"), "elements");
    }
}
