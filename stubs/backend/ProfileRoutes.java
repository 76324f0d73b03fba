// Part of the back-end stand-in: the profile tab's endpoints.
// api_13 = update the user's name and photo (multipart: uid, name, updateDp, photo file) -> the user
// record as api_12 answers it; /photos/ serves the stored photos; api_v24 = delete the account
// (multipart: uid, otp, idToken), the code being the one api_21 (type 1) sent to the account's email;
// api_10 = feedback (form: uid, param_79 text), kept in "feedback". Returning e-mail users whose
// profile the tab shows are seeded from profile/users.json beside it.
package backend;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ProfileRoutes {
    /** Feedback received through api_10, newest last: the form fields of each. */
    static final List<Map<String, String>> feedback = new ArrayList<>();
    /** Stored profile photos by file name. */
    static final Map<String, byte[]> photos = new HashMap<>();

    private ProfileRoutes() {
    }

    static void register(BackendServer s) throws IOException {
        try {
            JSONArray list = new JSONArray(s.read("profile/users.json"));
            synchronized (s) {
                for (int i = 0; i < list.length(); i++) {
                    s.users.put(list.getJSONObject(i).getString("uid"), list.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        multipartRoute(s, "/api_13", parts -> updateProfile(s, parts));
        multipartRoute(s, "/api_v24", parts -> deleteAccount(s, parts));
        s.route("/api_10", ProfileRoutes::storeFeedback);
        s.context("/photos/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/photos/".length());
            byte[] photo;
            synchronized (photos) {
                photo = photos.get(name);
            }
            if (photo == null) {
                BackendServer.respond(exchange, 404, "{\"type\":\"failure\",\"message\":\"No such photo\"}");
                return;
            }
            BackendServer.respond(exchange, 200, "image/png", photo);
        });
    }

    /** What an endpoint answers to the parts of a multipart request (files as ISO-8859-1 text). */
    interface PartsReply {
        String answer(Map<String, Part> parts) throws Exception;
    }

    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static void multipartRoute(BackendServer s, String path, PartsReply reply) {
        s.context(path, exchange -> {
            String answer;
            try {
                answer = reply.answer(parts(exchange));
            } catch (Exception e) {
                answer = "{\"type\":\"failure\",\"success\":false,\"message\":\"" + e.getMessage() + "\"}";
            }
            BackendServer.respond(exchange, 200, answer);
        });
    }

    /** Changes the name of the user of the uid sent; a photo part replaces the photo, updateDp=1 without one removes it. */
    private static String updateProfile(BackendServer s, Map<String, Part> parts) throws Exception {
        if (!"local-app-key".equals(text(parts, "app_key"))) {
            return BackendServer.failure("Invalid request");
        }
        String uid = text(parts, "uid");
        synchronized (s) {
            JSONObject user = s.users.get(uid);
            if (user == null) {
                return BackendServer.failure("User not found");
            }
            String name = text(parts, "name");
            if (name != null && !name.trim().isEmpty()) {
                user.put("name", name);
            }
            Part photo = parts.get("photo");
            if (photo != null && photo.fileName != null) {
                String file = uid + ".png";
                synchronized (photos) {
                    photos.put(file, photo.data);
                }
                user.put("photo_uri", file);
            } else if ("1".equals(text(parts, "updateDp"))) {
                user.put("photo_uri", "null");
            }
            return s.userReply(user, "Profile updated");
        }
    }

    /** Removes the user of the uid sent when the id token is that user's and the code is the one sent to its email. */
    private static String deleteAccount(BackendServer s, Map<String, Part> parts) throws JSONException {
        String uid = text(parts, "uid");
        synchronized (s) {
            JSONObject user = "local-app-key".equals(text(parts, "app_key")) ? s.users.get(uid) : null;
            if (user == null) {
                return deleteReply(false, "User not found");
            }
            if (!("local-token-" + uid).equals(text(parts, "idToken"))) {
                return deleteReply(false, "Invalid token");
            }
            if (!EmailAuthRoutes.takeCode(user.optString("email"), text(parts, "otp"))) {
                return deleteReply(false, "Invalid OTP");
            }
            s.users.remove(uid);
            synchronized (photos) {
                photos.remove(uid + ".png");
            }
            return deleteReply(true, "Account deleted successfully.");
        }
    }

    private static String deleteReply(boolean success, String message) throws JSONException {
        return new JSONObject().put("success", success).put("message", message).toString();
    }

    /** Keeps the feedback text (param_79) with the uid that sent it. */
    private static String storeFeedback(Map<String, String> form) throws JSONException {
        String text = form.get("param_79");
        if (!"local-app-key".equals(form.get("app_key")) || text == null || text.trim().isEmpty()) {
            return BackendServer.failure("Invalid request");
        }
        synchronized (feedback) {
            feedback.add(form);
        }
        return new JSONObject().put("type", "success").put("message", "Thanks for your feedback.").toString();
    }

    static String text(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        return part == null ? null : part.text();
    }

    /** The parts of a multipart/form-data body, by field name. */
    static Map<String, Part> parts(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new IOException("Not a multipart request");
        }
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(out);
        }
        byte[] body = out.toByteArray();
        Map<String, Part> parts = new HashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            if (name != null) {
                parts.put(name, new Part(attribute(headers, "filename"),
                        Arrays.copyOfRange(body, headerEnd + 4, next - 2)));
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
