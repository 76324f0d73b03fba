// Part of the back-end stand-in: the brand kit. Multipart requests, as the app sends them:
// api_v16 = the user's brand kit (uid) -> {success, message, datas: kit}; api_v15 = save the kit (uid,
// id, every field, optional brand_logo / profile_pic files) -> the same with the saved kit; api_v17 with a
// "type" part = remove the kit's logo (type 1) or profile picture (type 2) (uid, id, path, type)
// -> {success, message}. api_v17 without "type" is the custom-order screen's reference-image delete
// (uid, id, path), which no order data here answers. Kits start from brand/kits.json (by the user's
// email; other users start empty); images are served under /brand/.
package backend;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BrandRoutes {
    /** The routes of the server started last. */
    private static BrandRoutes current;

    private static final String[] FIELDS = {"name", "business_name", "business_designation", "business_tagline",
            "primary_number", "secondary_number", "email", "website", "address", "facebook", "linkedin", "instagram",
            "twitter", "facebook_url", "linkedin_url", "instagram_url", "twitter_url"};

    private final BackendServer s;
    private final JSONObject seed;
    /** Kits by uid, made at the first load. */
    private final Map<String, JSONObject> kits = new ConcurrentHashMap<>();
    /** Uploaded images by file name. */
    private final Map<String, byte[]> images = new HashMap<>();

    private BrandRoutes(BackendServer s) throws Exception {
        this.s = s;
        this.seed = new JSONObject(s.read("brand/kits.json"));
    }

    static void register(BackendServer s) throws java.io.IOException {
        BrandRoutes routes;
        try {
            routes = new BrandRoutes(s);
        } catch (Exception e) {
            throw new java.io.IOException(e);
        }
        current = routes;
        s.brand = routes;
        routes.multipart("/api_v16", routes::load);
        routes.multipart("/api_v15", routes::save);
        routes.multipart("/api_v17", routes::removeImage);
        Path dir = Paths.get(System.getProperty("backend.data", "stubs/backend"), "brand");
        s.context("/brand/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/brand/".length());
            byte[] data;
            synchronized (routes) {
                data = routes.images.get(name);
            }
            if (data == null && name.matches("[a-z]+\\.png") && Files.exists(dir.resolve(name))) {
                data = Files.readAllBytes(dir.resolve(name));
            }
            if (data == null) {
                BackendServer.respond(exchange, 404, "{\"success\":0,\"message\":\"No such image\"}");
                return;
            }
            BackendServer.respond(exchange, 200, "image/png", data);
        });
    }

    private void multipart(String path, ProfileRoutes.PartsReply reply) {
        s.context(path, exchange -> {
            String answer;
            try {
                answer = reply.answer(ProfileRoutes.parts(exchange));
            } catch (Exception e) {
                answer = "{\"success\":0,\"message\":\"" + e.getMessage() + "\"}";
            }
            BackendServer.respond(exchange, 200, answer);
        });
    }

    /** The kit of the user of the uid sent (app key checked), made at the first request; null for an unknown user. */
    private JSONObject kit(Map<String, ProfileRoutes.Part> parts) throws Exception {
        if (!"local-app-key".equals(ProfileRoutes.text(parts, "app_key"))) {
            return null;
        }
        String uid = ProfileRoutes.text(parts, "uid");
        JSONObject user;
        synchronized (s) {
            user = s.users.get(uid);
        }
        if (user == null) {
            return null;
        }
        JSONObject kit = kits.get(uid);
        if (kit == null) {
            JSONObject from = seed.optJSONObject(user.optString("email"));
            kit = from == null ? new JSONObject().put("id", kits.size() + 1).put("email", user.optString("email"))
                    : new JSONObject(from.toString());
            kit.put("user_id", uid).put("url", "http://127.0.0.1:" + s.port() + "/brand/");
            kits.put(uid, kit);
        }
        return kit;
    }

    private synchronized String load(Map<String, ProfileRoutes.Part> parts) throws Exception {
        JSONObject kit = kit(parts);
        return kit == null ? reply(false, "User not found", null) : reply(true, "Brand kit found", kit);
    }

    /** Stores every field sent and the images sent, for the kit of the id sent. */
    private synchronized String save(Map<String, ProfileRoutes.Part> parts) throws Exception {
        JSONObject kit = kit(parts);
        if (kit == null || !String.valueOf(kit.getInt("id")).equals(ProfileRoutes.text(parts, "id"))) {
            return reply(false, "Brand kit not found", null);
        }
        for (String field : FIELDS) {
            if (parts.containsKey(field)) {
                kit.put(field, ProfileRoutes.text(parts, field));
            }
        }
        for (String image : new String[]{"brand_logo", "profile_pic"}) {
            ProfileRoutes.Part part = parts.get(image);
            if (part != null && part.fileName != null) {
                String name = kit.getString("user_id") + "-" + image + ".png";
                images.put(name, part.data);
                kit.put(image, name);
            }
        }
        return reply(true, "Brand kit updated successfully.", kit);
    }

    /** Removes the logo (type 1) or profile picture (type 2) named by path from the kit of the id sent. */
    private synchronized String removeImage(Map<String, ProfileRoutes.Part> parts) throws Exception {
        String type = ProfileRoutes.text(parts, "type");
        if (type == null) {
            return reply(false, "Order not found", null);
        }
        JSONObject kit = kit(parts);
        String field = "1".equals(type) ? "brand_logo" : "profile_pic";
        if (kit == null || !String.valueOf(kit.getInt("id")).equals(ProfileRoutes.text(parts, "id"))
                || kit.isNull(field) || !kit.getString(field).equals(ProfileRoutes.text(parts, "path"))) {
            return reply(false, "Image not found", null);
        }
        images.remove(kit.getString(field));
        kit.put(field, JSONObject.NULL);
        return reply(true, "Image removed successfully.", null);
    }

    /** The user's kit as stored now, else as the seed has it for the user's e-mail, else one with the e-mail only. */
    JSONObject kitOf(JSONObject user) throws Exception {
        JSONObject kit = kits.get(user.getString("uid"));
        JSONObject from = seed.optJSONObject(user.optString("email"));
        return kit != null ? kit : from != null ? from : new JSONObject().put("email", user.optString("email"));
    }

    /** The kit of the user of this uid as the server last started stores it now, or null. */
    public static JSONObject kitOf(String uid) {
        synchronized (current) {
            return current.kits.get(uid);
        }
    }

    private static String reply(boolean success, String message, JSONObject kit) throws Exception {
        JSONObject reply = new JSONObject().put("success", success ? 1 : 0).put("message", message);
        return (kit == null ? reply : reply.put("datas", kit)).toString();
    }
}
