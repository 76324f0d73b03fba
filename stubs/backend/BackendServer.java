// Stand-in for the app's own back end, which can't be had here: a small HTTP server on 127.0.0.1
// that answers the endpoints the app's jobs call (the api_NN urls of firebase-database.json), from
// the data files beside it (system property "backend.data", default stubs/backend) and the request.
// A data file that the folder of system property "backend.overlay" holds is read from there instead: the
// tests take their paid users, purchases, plans, coins and paid orders from src/test/backend that way;
// the data here holds none.
// Start it with BackendServer.start(port), or run main() (port from the first argument, default 8765).
package backend;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    final HttpServer server;
    private final Path dataDir;
    /** User records by uid: made at the first sync (api_12), found again by the lookup (api_9). */
    final Map<String, JSONObject> users = new HashMap<>();
    /** The brand kits (BrandRoutes), which the user reply carries. */
    BrandRoutes brand;
    /** The custom orders (OrderRoutes), which the Razorpay order of a custom order is made for. */
    OrderRoutes customOrders;

    private BackendServer(int port) throws IOException {
        dataDir = Paths.get(System.getProperty("backend.data", "stubs/backend"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        seedUsers();
        context("/api_18", exchange -> respond(exchange, 200, read("adconfig.json")));
        context("/ip", this::country);
        route("/api_9", this::lookUpUser);
        route("/api_12", this::syncUser);
        HomeRoutes.register(this);
        TemplateRoutes.register(this);
        EmailAuthRoutes.register(this);
        ProfileRoutes.register(this);
        HistoryRoutes.register(this);
        PremiumRoutes.register(this);
        ReferRoutes.register(this);
        EditorRoutes.register(this);
        ElementRoutes.register(this);
        VideoRoutes.register(this);
        BrandRoutes.register(this);
        UsageRoutes.register(this);
        OrderRoutes.register(this);
        PageRoutes.register(this);
        CutOutRoutes.register(this);
        server.start();
    }

    /** What an endpoint answers to the form fields of a request. */
    interface Reply {
        String answer(Map<String, String> form) throws Exception;
    }

    /**
     * The handler of a path. The JDK server hands a request to the longest context that is a prefix
     * of its path, so a path not ending in "/" answers itself only: anything longer gets a 404.
     */
    HttpContext context(String path, HttpHandler handler) {
        HttpContext context = server.createContext(path, handler);
        if (!path.endsWith("/")) {
            context.getFilters().add(new Filter() {
                @Override
                public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
                    if (exchange.getRequestURI().getPath().equals(path)) {
                        chain.doFilter(exchange);
                    } else {
                        respond(exchange, 404, "{\"type\":\"failure\",\"message\":\"Not found\"}");
                    }
                }

                @Override
                public String description() {
                    return "this path only";
                }
            });
        }
        return context;
    }

    /** The country of the asking address, from the table ip/countries.json; a failure for an address not in it. */
    private void country(HttpExchange exchange) throws IOException {
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        try {
            String country = new JSONObject(read("ip/countries.json")).optString(address, null);
            respond(exchange, 200, country == null ? new JSONObject().put("status", "fail")
                    .put("message", "No country for " + address).toString() : new JSONObject().put("country", country).toString());
        } catch (JSONException e) {
            respond(exchange, 500, "{\"status\":\"fail\"}");
        }
    }

    void route(String path, Reply reply) {
        context(path, exchange -> {
            try {
                respond(exchange, 200, reply.answer(form(exchange)));
            } catch (Exception e) {
                respond(exchange, 500, "{\"type\":\"failure\",\"message\":\"" + e.getMessage() + "\"}");
            }
        });
    }

    private void seedUsers() throws IOException {
        Path seed = dataDir.resolve("users.json");
        if (Files.exists(seed)) {
            try {
                JSONArray list = new JSONArray(read("users.json"));
                for (int i = 0; i < list.length(); i++) {
                    users.put(list.getJSONObject(i).getString("uid"), list.getJSONObject(i));
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user with the uid sent as "user_id", or a failure. */
    private synchronized String lookUpUser(Map<String, String> form) throws Exception {
        JSONObject user = "local-app-key".equals(form.get("app_key")) ? users.get(form.get("user_id")) : null;
        // The e-mail screens send the address instead of a uid; e-mail users sync it as their number.
        String id = "local-app-key".equals(form.get("app_key")) ? form.get("user_id") : null;
        for (JSONObject known : users.values()) {
            if (user == null && id != null && !id.isBlank() && (id.trim().equalsIgnoreCase(known.optString("email"))
                    || id.trim().equalsIgnoreCase(known.optString("number")))) {
                user = known;
            }
        }
        return user == null ? failure("User not found") : userReply(user, "User found");
    }

    /**
     * Makes the user of the uid sent, with its name and photo, on its first sync (later syncs send the app's
     * name and no photo, which would undo the user's edits), then keeps its number current; an
     * address sent as the number (an e-mail or provider sign-in) is its e-mail, the phone sync's code its
     * country code, with its "+" (the app sends it without) as the seeded phone user has it.
     */
    private synchronized String syncUser(Map<String, String> form) throws Exception {
        String uid = form.get("uid");
        if (!"local-app-key".equals(form.get("app_key")) || uid == null || uid.isEmpty() || "null".equals(uid)) {
            return failure("Invalid request");
        }
        JSONObject user = users.get(uid);
        if (user == null) {
            user = new JSONObject().put("uid", uid).put("email", JSONObject.NULL).put("coins", 0).put("country_code", "")
                    .put("refer_id", "R" + Integer.toHexString(uid.hashCode()).toUpperCase())
                    .put("is_premium", 0).put("business_user", 0).put("can_update", 1)
                    .put("name", form.getOrDefault("name", "")).put("photo_uri", form.getOrDefault("photo", ""));
            users.put(uid, user);
        }
        String number = form.getOrDefault("number", "");
        user.put("number", number).put("login_type", form.getOrDefault("login_type", ""));
        if (number.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            user.put("email", number.trim().toLowerCase(java.util.Locale.ROOT));
        }
        if (form.containsKey("code") && !"null".equals(form.get("code"))) {
            user.put("country_code", "+" + form.get("code"));
        }
        return userReply(user, "User synced");
    }

    /**
     * The user record with what the app keeps of the user: the brand kit (lanreZo), the templates and
     * videos bought (purDatas, from history/purchases.json) and the current plan, the one recorded after
     * a payment (api_17) or else the one in history/subscriptions.json.
     */
    String userReply(JSONObject user, String message) throws Exception {
        String email = user.optString("email");
        JSONArray bought = new JSONArray();
        JSONObject purchases = new JSONObject(read("history/purchases.json")).optJSONObject(email);
        for (String kind : new String[]{"api_v22", "api_v23"}) {
            JSONArray list = purchases == null ? null : purchases.optJSONArray(kind);
            for (int i = 0; list != null && i < list.length(); i++) {
                bought.put(list.getJSONObject(i));
            }
        }
        JSONObject reply = new JSONObject().put("type", "success").put("message", message)
                .put("photo_base", "http://127.0.0.1:" + port() + "/photos/")
                .put("user", user).put("lanreZo", brand.kitOf(user)).put("purDatas", bought);
        JSONObject plan = PremiumRoutes.plans.get(user.getString("uid"));
        JSONObject mine = new JSONObject(read("history/subscriptions.json")).optJSONObject(email);
        JSONObject current = plan != null ? plan : mine == null ? null : mine.optJSONObject("current");
        if (current != null) {
            reply.put("current", new JSONObject(current.toString()).put("uid", user.getString("uid")));
        }
        return reply.toString();
    }

    static String failure(String message) throws JSONException {
        return new JSONObject().put("type", "failure").put("message", message).toString();
    }

    /** A value of the remote config: the database stand-in's file (system property "firebase.database.file"). */
    static String configValue(String name) throws IOException, JSONException {
        Path config = Paths.get(System.getProperty("firebase.database.file", "stubs/firebase-database.json"));
        return new JSONObject(new String(Files.readAllBytes(config), StandardCharsets.UTF_8)).getString(name);
    }

    /**
     * An answer encrypted the way app.access.SecureText decrypts it: AES/CBC/PKCS5Padding under the SHA-256 of
     * the key, a random IV in front, all Base64.
     */
    static String encrypt(String key, String text) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest(key.getBytes(StandardCharsets.UTF_8)), "AES"), new IvParameterSpec(iv));
        byte[] data = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        return Base64.getEncoder().encodeToString(out);
    }

    /** The url-encoded form fields of a request body. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    String read(String name) throws IOException {
        Path overlay = Paths.get(System.getProperty("backend.overlay", dataDir.toString()), name);
        return new String(Files.readAllBytes(Files.exists(overlay) ? overlay : dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    static void respond(HttpExchange exchange, int status, String body) throws IOException {
        respond(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** An answer of the given type: JSON, or the bytes of a file, an image or a zip. */
    static void respond(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Back end listening on 127.0.0.1:" + server.port());
    }
}
