// Stand-in for the app's own back end, video template part: a video template's details (v_main_link +
// v_api_2, by category and video id, answer encrypted with v_key2: the listed template from
// history/videos.json plus its folder, zip and editable slots from video/details.json) and the
// template's zip (/video/zip/<string_id>.zip, packed from the folder video/<string_id>/).
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class VideoRoutes {
    private final BackendServer s;

    private VideoRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        VideoRoutes routes = new VideoRoutes(s);
        s.route("/video/v_api_2", routes::details);
        s.context("/video/zip/", exchange -> {
            String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
            Path folder = Paths.get(System.getProperty("backend.data", "stubs/backend"), "video",
                    name.replaceFirst("\\.zip$", ""));
            if (!name.endsWith(".zip") || !Files.isDirectory(folder)) {
                BackendServer.respond(exchange, 404, "{}");
                return;
            }
            byte[] bytes = zip(folder);
            BackendServer.respond(exchange, 200, "application/zip", bytes);
        });
    }

    /** The folder's files, by their paths inside it. */
    private static byte[] zip(Path folder) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(folder)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path file : files) {
                zip.putNextEntry(new ZipEntry(folder.relativize(file).toString().replace('\\', '/')));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The template with this category and video id, with what the video maker needs to download and edit it. */
    private String details(Map<String, String> form) throws Exception {
        JSONObject reply = new JSONObject().put("success", false).put("message", "Video not found");
        if ("v_key1".equals(form.get("v_param_1")) && "v_app_id".equals(form.get("v_param_2"))) {
            JSONArray videos = new JSONArray(s.read("history/videos.json"));
            JSONObject details = new JSONObject(s.read("video/details.json"));
            for (int i = 0; i < videos.length(); i++) {
                JSONObject v = videos.getJSONObject(i);
                JSONObject extra = details.optJSONObject(v.getString("string_id"));
                if (extra != null && String.valueOf(v.getInt("video_id")).equals(form.get("v_param_4"))
                        && String.valueOf(v.getInt("category_id")).equals(form.get("v_param_3"))) {
                    for (java.util.Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        v.put(key, extra.get(key));
                    }
                    for (String key : new String[]{"video_url", "video_thumb"}) {
                        v.put(key, "http://127.0.0.1:" + s.port() + v.getString(key));
                    }
                    v.put("video_zip_url", "http://127.0.0.1:" + s.port() + "/video/zip/" + v.getString("string_id") + ".zip");
                    reply = new JSONObject().put("success", true).put("message", "Video").put("data", v);
                }
            }
        }
        return BackendServer.encrypt(BackendServer.configValue("v_key2"), reply.toString());
    }
}
