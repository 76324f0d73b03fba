// Part of the back-end stand-in: the template endpoints, answered from home/feed.json
// (the categories and their templates, shared with the home feed) and template_details.json.
// api_v2 = one category's templates, paged; api_v3 = one template in full (its page designs);
// api_v4 = search by name, optionally within a category, paged; api_v20 = report a template;
// /assets/ (api_6) = a zip of the page images and fonts the request names. List replies are
// encrypted with the param_dn_v key as the app's SecureText decrypts them.
package backend;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


final class TemplateRoutes {
    static final int PAGE_SIZE = 2;
    /** Reports received through api_v20, newest last. */
    static final List<Map<String, String>> reports = new ArrayList<>();

    private TemplateRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/api_v2", form -> list(s, form));
        s.route("/api_v3", form -> detail(s, form));
        s.route("/api_v4", form -> search(s, form));
        s.context("/api_v20", exchange -> {
            try {
                BackendServer.respond(exchange, 200, report(multipart(exchange)));
            } catch (JSONException e) {
                BackendServer.respond(exchange, 500, "{\"success\":0}");
            }
        });
        s.context("/assets/", exchange -> assets(s, exchange));
    }

    /** The templates of category param_8, page "page" of PAGE_SIZE. */
    private static String list(BackendServer s, Map<String, String> form) throws Exception {
        if (!"local-app-key".equals(form.get("app_key"))) {
            return BackendServer.failure("Invalid request");
        }
        int catId = parse(form.get("param_8"), -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject t : templates(s)) {
            if (t.getInt("category_id") == catId) {
                found.add(t);
            }
        }
        return encrypt(page(found, parse(form.get("page"), 1)));
    }

    /** Templates whose name or category holds query param_4 (any case), within category param_77 when it is > 0. */
    private static String search(BackendServer s, Map<String, String> form) throws Exception {
        if (!"local-app-key".equals(form.get("app_key"))) {
            return BackendServer.failure("Invalid request");
        }
        String query = form.getOrDefault("param_4", "").trim().toLowerCase(Locale.ROOT);
        int catId = parse(form.get("param_77"), -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject t : templates(s)) {
            String text = (t.getString("template_name") + " " + t.getString("category_name")).toLowerCase(Locale.ROOT);
            if (!query.isEmpty() && text.contains(query) && (catId <= 0 || t.getInt("category_id") == catId)) {
                found.add(t);
            }
        }
        return encrypt(page(found, parse(form.get("page"), 1)));
    }

    /** Template param_14 of category param_8, in full. */
    private static String detail(BackendServer s, Map<String, String> form) throws Exception {
        int id = parse(form.get("param_14"), -1);
        for (JSONObject t : templates(s)) {
            if (t.getInt("template_id") == id && t.getInt("category_id") == parse(form.get("param_8"), -1)) {
                return encrypt(t.toString());
            }
        }
        return encrypt("");
    }

    private static String report(Map<String, String> form) throws JSONException {
        if (!"local-app-key".equals(form.get("app_key")) || form.getOrDefault("asset_id", "").isEmpty()) {
            return new JSONObject().put("success", 0).put("message", "Invalid request").toString();
        }
        synchronized (reports) {
            reports.add(form);
        }
        return new JSONObject().put("success", 1).put("message", "Thanks, your report was sent").toString();
    }

    /** A zip of the files named in param_76 ([{file, folder}]): page images, the stickers and shapes of layers, fonts. */
    static void assets(BackendServer s, HttpExchange exchange) throws IOException {
        Map<String, String> form = multipart(exchange);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            JSONArray files = new JSONArray(form.getOrDefault("param_76", "[]"));
            for (int i = 0; i < files.length(); i++) {
                String file = files.getJSONObject(i).getString("file");
                byte[] bytes = asset(s, file);
                if (bytes != null) {
                    out.putNextEntry(new ZipEntry(files.getJSONObject(i).getString("folder") + "/" + file));
                    out.write(bytes);
                    out.closeEntry();
                }
            }
        } catch (Exception e) {
            BackendServer.respond(exchange, 500, "{\"type\":\"failure\"}");
            return;
        }
        BackendServer.respond(exchange, 200, "application/zip", zip.toByteArray());
    }

    /** A page image ("<string_id>_<page>.png": the page's thumb), an element's file ("sticker_<id>.png"), a font of the font list, or null. */
    private static byte[] asset(BackendServer s, String file) throws Exception {
        for (JSONObject t : templates(s)) {
            JSONArray thumbs = t.getJSONArray("thumbArray");
            for (int p = 0; p < thumbs.length(); p++) {
                if (file.equals(t.getString("string_id") + "_" + (p + 1) + ".png")) {
                    return Files.readAllBytes(Paths.get(System.getProperty("backend.data", "stubs/backend"), "home", "thumbs",
                            Paths.get(thumbs.getString(p)).getFileName().toString()));
                }
            }
        }
        byte[] element = ElementRoutes.bytes(s, file);
        return element != null ? element : EditorRoutes.font(s, file);
    }

    /** {datas, isLastPage, width, height} for one page of the list. */
    private static String page(List<JSONObject> all, int page) throws JSONException {
        JSONArray datas = new JSONArray();
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
            datas.put(all.get(i));
        }
        JSONObject reply = new JSONObject().put("datas", datas).put("isLastPage", from + PAGE_SIZE >= all.size());
        if (!all.isEmpty()) {
            reply.put("width", all.get(0).getInt("width")).put("height", all.get(0).getInt("height"));
        }
        return reply.toString();
    }

    /** Every template of the shared feed data, in the fields of the app's TemplateDesign. */
    static List<JSONObject> templates(BackendServer s) throws Exception {
        JSONObject details = new JSONObject(s.read("template_details.json"));
        JSONArray autoCreate = details.getJSONArray("auto_create");
        String thumbs = "http://127.0.0.1:" + s.port() + "/thumbs/";
        List<JSONObject> all = new ArrayList<>();
        JSONArray sections = new JSONObject(s.read("home/feed.json")).getJSONArray("sections");
        for (int i = 0; i < sections.length(); i++) {
            JSONObject section = sections.getJSONObject(i);
            JSONArray list = section.getJSONArray("templates");
            for (int j = 0; j < list.length(); j++) {
                JSONObject t = new JSONObject(list.getJSONObject(j).toString());
                t.put("category_id", section.getInt("category_id")).put("category_name", section.getString("category_name"))
                        .put("template_thumb", thumbs + t.getString("thumb"));
                JSONArray pages = new JSONArray();
                JSONArray pageThumbs = details.getJSONObject("page_thumbs").optJSONArray(String.valueOf(t.getInt("template_id")));
                JSONArray layers = details.getJSONObject("layers").optJSONArray(String.valueOf(t.getInt("template_id")));
                boolean auto = autoCreate.toString().matches(".*\\b" + t.getInt("template_id") + "\\b.*");
                // One page design per page, the whole page (100 by 100, in percent as the editor reads
                // it): its background image (fetched through api_6 before the editor opens), its own
                // thumb (a name in the thumbs folder), its layers; auto-create pages where the template has it.
                JSONArray designs = new JSONArray();
                for (int p = 0; p < t.getInt("pages"); p++) {
                    String thumb = pageThumbs == null ? t.getString("thumb") : pageThumbs.getString(p);
                    pages.put(thumbs + thumb);
                    designs.put(new JSONObject().put("type", 0).put("image", t.getString("string_id") + "_" + (p + 1) + ".png")
                            .put("thumb", thumb).put("width", 100).put("height", 100)
                            .put("autoCreate", auto).put("layers", layers == null ? new JSONArray() : layers.getJSONArray(p)));
                }
                t.put("thumbArray", pages).put("auto_create", auto).put("url", thumbs).put("designs", designs);
                if (t.optBoolean("is_premium") && !details.getJSONArray("unpriced").toString().matches(".*\\b" + t.getInt("template_id") + "\\b.*")) {
                    t.put("payment", details.getJSONObject("payment"));
                }
                all.add(t);
            }
        }
        return all;
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A list answer, encrypted with the remote config's param_dn_v key. */
    static String encrypt(String text) throws Exception {
        return BackendServer.encrypt(BackendServer.configValue("param_dn_v"), text);
    }

    /** The fields of a multipart/form-data request body, as text (none when the body is not multipart). */
    static Map<String, String> multipart(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("boundary=")) {
            ProfileRoutes.parts(exchange).forEach((name, part) -> fields.put(name, part.text()));
        }
        return fields;
    }
}
