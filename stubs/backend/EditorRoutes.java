// Part of the back-end stand-in: the poster editor's fonts, from editor/fonts.json and the
// previews in editor/fonts/. The asset endpoint (api_6, /assets/) serves three requests told apart by
// their form: a multipart list of files (param_76 = [{file, folder}]) is the template download that
// TemplateRoutes zips; a url-encoded form without param_76 asks for the font list that the app's
// FontCatalog parses; one with param_76 = a font's id (its file name, or its preview url from the list)
// asks for that font file. Font files are the app's own bundled font (src/main/assets).
package backend;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

final class EditorRoutes {
    private EditorRoutes() {
    }

    static void register(BackendServer s) {
        s.server.removeContext("/assets/");
        s.context("/assets/", exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                TemplateRoutes.assets(s, exchange);
                return;
            }
            try {
                fonts(s, exchange, BackendServer.form(exchange));
            } catch (Exception e) {
                BackendServer.respond(exchange, 500, "{\"type\":\"failure\"}");
            }
        });
        s.context("/fonts/", exchange -> {
            Path file = data().resolve("fonts").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            send(exchange, Files.exists(file) ? Files.readAllBytes(file) : null, "image/png");
        });
    }

    private static void fonts(BackendServer s, HttpExchange exchange, Map<String, String> form) throws Exception {
        if (!BackendServer.configValue("param_0_v").equals(form.get(BackendServer.configValue("param_0")))) {
            BackendServer.respond(exchange, 200, BackendServer.failure("Invalid request"));
            return;
        }
        String base = "http://127.0.0.1:" + s.port() + "/fonts/";
        String id = form.get(BackendServer.configValue("param_76"));
        if (id != null) {
            byte[] font = font(s, id);
            if (font != null) {
                send(exchange, font, "font/ttf");
                return;
            }
            if (ElementRoutes.file(s, exchange, id)) {
                return;
            }
            send(exchange, null, null);
            return;
        }
        JSONArray fonts = new JSONArray(s.read("editor/fonts.json"));
        JSONArray list = new JSONArray();
        for (int i = 0; i < fonts.length(); i++) {
            JSONObject font = fonts.getJSONObject(i);
            list.put(new JSONObject().put(BackendServer.configValue("param_73"), font.getString("name"))
                    .put(BackendServer.configValue("param_74"), font.getString("ext"))
                    .put(BackendServer.configValue("param_75"), font.getString("preview"))
                    .put(BackendServer.configValue("param_76"), font.getString("family"))
                    .put(BackendServer.configValue("param_25"), font.getInt("premium")));
        }
        BackendServer.respond(exchange, 200, new JSONObject().put(BackendServer.configValue("param_12"), base)
                .put("font_data", list).toString());
    }

    /**
     * The file of a font of the list, asked for by a name ending in its file name (a template's layer font is
     * asked for with the config's default_ttf_base in front) or by its preview's url: the app's own bundled
     * font; null for any other name.
     */
    static byte[] font(BackendServer s, String name) throws Exception {
        JSONArray fonts = new JSONArray(s.read("editor/fonts.json"));
        for (int i = 0; i < fonts.length(); i++) {
            JSONObject font = fonts.getJSONObject(i);
            if (name.endsWith(font.getString("name") + "." + font.getString("ext"))
                    || name.equals("http://127.0.0.1:" + s.port() + "/fonts/" + font.getString("preview"))) {
                return Files.readAllBytes(data().resolve("../../../src/main/assets/poppins_medium_500.ttf"));
            }
        }
        return null;
    }

    private static Path data() {
        return Paths.get(System.getProperty("backend.data", "stubs/backend"), "editor");
    }

    /** The bytes with their type, or 404 when there are none. */
    static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        if (body == null) {
            BackendServer.respond(exchange, 404, "{\"type\":\"failure\",\"message\":\"Not found\"}");
            return;
        }
        BackendServer.respond(exchange, 200, type, body);
    }
}
