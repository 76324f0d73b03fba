// Stand-in for the app's own back end, account history part: template and video purchase history
// (api_v22, api_v23, paged from the request's "page"), subscription history (api_v6), the premium
// plans (api_v25) and the video templates (v_main_link + v_api_1, answer encrypted with v_key2),
// from history/*.json beside it. Its users (history/users.json, by email) are added to the server's
// user records under the uid the sign-in stand-in gives an email sign-in.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Map;

final class HistoryRoutes {
    /** Purchase records per page. */
    static final int PAGE_SIZE = 3;

    private final BackendServer s;

    private HistoryRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        HistoryRoutes routes = new HistoryRoutes(s);
        try {
            routes.seedUsers();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        s.route("/api_v22", form -> routes.purchases("api_v22", form));
        s.route("/api_v23", form -> routes.purchases("api_v23", form));
        s.route("/api_v6", routes::subscriptions);
        s.route("/api_v25", routes::plans);
        s.route("/video/v_api_1", routes::videos);
        s.context("/history/", exchange -> {
            String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
            Path file = Paths.get(System.getProperty("backend.data", "stubs/backend"), "history", name);
            if (!name.endsWith(".png") || !Files.isRegularFile(file)) {
                BackendServer.respond(exchange, 404, "{}");
                return;
            }
            byte[] bytes = Files.readAllBytes(file);
            BackendServer.respond(exchange, 200, "image/png", bytes);
        });
    }

    private void seedUsers() throws Exception {
        JSONArray list = new JSONArray(s.read("history/users.json"));
        synchronized (s) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject in = list.getJSONObject(i);
                String email = in.getString("email");
                String uid = emailUid(email);
                s.users.put(uid, new JSONObject().put("uid", uid).put("email", email).put("name", in.getString("name"))
                        .put("number", "").put("photo_uri", "null").put("login_type", "email").put("coins", 0)
                        .put("country_code", "IN").put("refer_id", "R" + uid.substring(0, 6).toUpperCase(Locale.ROOT))
                        .put("is_premium", in.getInt("is_premium")).put("business_user", 0).put("can_update", 1));
            }
        }
    }

    /** The uid the sign-in stand-in gives an email sign-in: the first 28 hex digits of SHA-256("password:" + email). */
    static String emailUid(String email) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(("password:" + email.trim().toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.substring(0, 28);
    }

    /** The email of the known user with this uid, or null (wrong app key, unknown user). */
    private String emailOf(Map<String, String> form, String uidField) {
        if (!"local-app-key".equals(form.get("app_key"))) {
            return null;
        }
        JSONObject user;
        synchronized (s) {
            user = s.users.get(form.get(uidField));
        }
        return user == null ? null : user.optString("email");
    }

    /** One page of the user's template (api_v22) or video (api_v23) purchases. */
    private String purchases(String api, Map<String, String> form) throws Exception {
        String email = emailOf(form, "user_id");
        if (email == null) {
            return BackendServer.failure("Invalid request");
        }
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        JSONObject byUser = new JSONObject(s.read("history/purchases.json")).optJSONObject(email);
        JSONArray all = byUser == null ? new JSONArray() : byUser.optJSONArray(api);
        all = all == null ? new JSONArray() : all;
        JSONArray data = new JSONArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = Math.max(from, 0); i < all.length() && i < from + PAGE_SIZE; i++) {
            JSONObject record = new JSONObject(all.getJSONObject(i).toString());
            record.put("product_image", absolute(record.optString("product_image")));
            data.put(record);
        }
        boolean found = data.length() > 0;
        return new JSONObject().put("success", found).put("hasNextPage", from + PAGE_SIZE < all.length())
                .put("message", found ? "Purchase history" : "No purchases yet").put("data", data).toString();
    }

    /** The user's current plan and past subscriptions, each part either filled or a message. */
    private String subscriptions(Map<String, String> form) throws Exception {
        String email = emailOf(form, "uid");
        if (email == null) {
            return BackendServer.failure("Invalid request");
        }
        JSONObject mine = new JSONObject(s.read("history/subscriptions.json")).optJSONObject(email);
        JSONObject current = mine == null ? null : mine.optJSONObject("current");
        JSONArray history = mine == null ? null : mine.optJSONArray("history");
        JSONObject reply = new JSONObject().put("hasCurrentPlan", current != null)
                .put("hasHistory", history != null && history.length() > 0)
                .put("currentColor", "#757575").put("historyColor", "#757575");
        reply.put("current", current != null ? current : "You have no active plan");
        reply.put("history", history != null && history.length() > 0 ? history : "No subscriptions yet");
        return reply.toString();
    }

    private String plans(Map<String, String> form) throws Exception {
        if (!"local-app-key".equals(form.get("app_key"))) {
            return BackendServer.failure("Invalid request");
        }
        return s.read("history/plans.json");
    }

    /** The video templates, encrypted with v_key2 the way app.access.SecureText decrypts. */
    private String videos(Map<String, String> form) throws Exception {
        JSONObject reply;
        if (!"v_key1".equals(form.get("v_param_1")) || !"v_app_id".equals(form.get("v_param_2"))) {
            reply = new JSONObject().put("success", false).put("message", "Invalid request").put("datas", new JSONArray());
        } else {
            JSONArray videos = new JSONArray(s.read("history/videos.json"));
            for (int i = 0; i < videos.length(); i++) {
                JSONObject v = videos.getJSONObject(i);
                for (String key : new String[]{"video_url", "video_zip_url", "video_thumb"}) {
                    v.put(key, absolute(v.getString(key)));
                }
            }
            reply = new JSONObject().put("success", true).put("message", "Videos").put("datas", videos);
        }
        return BackendServer.encrypt(BackendServer.configValue("v_key2"), reply.toString());
    }

    private String absolute(String path) {
        return path.startsWith("/") ? "http://127.0.0.1:" + s.port() + path : path;
    }
}
