// Part of the back-end stand-in: refer and earn and the support chat.
// api_v14 = one page of the user's coin transactions (form: user_id, page) -> {coins (the balance:
// sum of all rows), isLastPage, datas[]}, from refer/coins.json by the user's email; api_v5 = the
// user's chat history (form: the config's param_78 uid) -> {data[]}, refer/chat.json by email plus
// what was sent since the start; api_11 = a chat message (multipart: param_78 uid, param_79 text or
// file name, param_23/param_24 size, is_file, param_80 file) -> {type, data (a JSON string)}; the
// files sent are served under /chat/.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class ReferRoutes {
    /** Coin transactions per page. */
    static final int PAGE_SIZE = 10;
    /** Messages and files sent through api_11 since the start: messages by uid, files by name. */
    static final Map<String, JSONArray> sent = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();

    private ReferRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/api_v14", form -> coins(s, form));
        s.route("/api_v5", form -> history(s, form));
        s.context("/api_11", exchange -> {
            String answer;
            try {
                answer = send(s, ProfileRoutes.parts(exchange));
            } catch (Exception e) {
                answer = "{\"type\":\"failure\",\"message\":\"" + e.getMessage() + "\"}";
            }
            BackendServer.respond(exchange, 200, answer);
        });
        s.context("/chat/", exchange -> {
            byte[] file;
            synchronized (files) {
                file = files.get(exchange.getRequestURI().getPath().substring("/chat/".length()));
            }
            if (file == null) {
                BackendServer.respond(exchange, 404, "{}");
                return;
            }
            BackendServer.respond(exchange, 200, "image/jpeg", file);
        });
    }

    /** The known user of the uid, with the right app key; null otherwise. */
    private static JSONObject user(BackendServer s, String appKey, String uid) {
        if (!"local-app-key".equals(appKey)) {
            return null;
        }
        synchronized (s) {
            return s.users.get(uid);
        }
    }

    private static JSONArray byEmail(BackendServer s, String file, JSONObject user) throws Exception {
        JSONArray rows = new JSONObject(s.read(file)).optJSONArray(user.optString("email"));
        return rows == null ? new JSONArray() : rows;
    }

    private static String coins(BackendServer s, Map<String, String> form) throws Exception {
        JSONObject user = user(s, form.get("app_key"), form.get("user_id"));
        if (user == null) {
            return BackendServer.failure("User not found");
        }
        JSONArray all = byEmail(s, "refer/coins.json", user);
        long balance = 0;
        for (int i = 0; i < all.length(); i++) {
            balance += Long.parseLong(all.getJSONObject(i).getString("coins").replace("+", ""));
        }
        int from = (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
        JSONArray page = new JSONArray();
        for (int i = Math.max(from, 0); i < all.length() && i < from + PAGE_SIZE; i++) {
            page.put(all.getJSONObject(i));
        }
        return new JSONObject().put("coins", balance).put("isLastPage", from + PAGE_SIZE >= all.length())
                .put("datas", page).toString();
    }

    private static String history(BackendServer s, Map<String, String> form) throws Exception {
        String uid = form.get(BackendServer.configValue("param_78"));
        JSONObject user = user(s, form.get("app_key"), uid);
        if (user == null) {
            return BackendServer.failure("User not found");
        }
        JSONArray data = byEmail(s, "refer/chat.json", user);
        synchronized (sent) {
            JSONArray mine = sent.getOrDefault(uid, new JSONArray());
            for (int i = 0; i < mine.length(); i++) {
                data.put(mine.get(i));
            }
        }
        return new JSONObject().put("data", data).toString();
    }

    private static String send(BackendServer s, Map<String, ProfileRoutes.Part> parts) throws Exception {
        String uid = ProfileRoutes.text(parts, BackendServer.configValue("param_78"));
        String message = ProfileRoutes.text(parts, BackendServer.configValue("param_79"));
        if (user(s, ProfileRoutes.text(parts, "app_key"), uid) == null || message == null || message.isBlank()) {
            return BackendServer.failure("Invalid request");
        }
        String w = BackendServer.configValue("param_23");
        String h = BackendServer.configValue("param_24");
        ProfileRoutes.Part file = parts.get(BackendServer.configValue("param_80"));
        if (file != null) {
            synchronized (files) {
                files.put(message, file.data);
            }
        }
        JSONObject row = new JSONObject().put("url", file == null ? "" : "http://127.0.0.1:" + s.port() + "/chat/")
                .put("is_file", file == null ? 0 : 1).put("from_user", 1).put("message", message)
                .put("created_at", new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(new Date()))
                .put(w, Integer.parseInt(ProfileRoutes.text(parts, w))).put(h, Integer.parseInt(ProfileRoutes.text(parts, h)));
        synchronized (sent) {
            sent.computeIfAbsent(uid, k -> new JSONArray()).put(row);
        }
        return new JSONObject().put("type", "success").put("message", "Message sent").put("data", row.toString()).toString();
    }
}
