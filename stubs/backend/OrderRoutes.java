// Part of the back-end stand-in: custom design orders (jobs 54-56). Multipart requests, as the app sends them
// (app_key, uid = the config's param_78): api_v7 = the user's orders -> {success, message, datas[]}, seeded
// from orders/orders.json by the user's email; api_v8 = cancel an order (uid, id, order_id) -> {success,
// message}, the order is dropped; api_v12 = may the order still be edited (order_id) -> {success, message}
// from its edit_visibility; api_v9 = the sizes offered (orders/sizes.json) -> {success, datas[{id,name,size}]};
// api_v10 = the price list (orders/prices.json) -> {success, currency, currencySymbol, datas[]};
// api_v21 = a promo code (uid, device_id, promo_code) -> {success, message, disc}, each code once per user.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class OrderRoutes {
    private final BackendServer s;
    /** Orders by uid, loaded at the first request of the user. */
    private final Map<String, JSONArray> orders = new HashMap<>();
    /** uid + code pairs already used. */
    private final Set<String> usedCodes = new HashSet<>();

    private OrderRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        OrderRoutes routes = new OrderRoutes(s);
        routes.multipart("/api_v7", routes::list);
        routes.multipart("/api_v8", routes::cancel);
        routes.multipart("/api_v12", routes::editable);
        routes.multipart("/api_v9", routes::sizes);
        routes.multipart("/api_v10", routes::prices);
        routes.multipart("/api_v21", routes::promo);
    }

    private interface Answer {
        String answer(Map<String, String> form) throws Exception;
    }

    private void multipart(String path, Answer answer) {
        s.server.createContext(path, exchange -> {
            String reply;
            try {
                Map<String, String> form = new HashMap<>();
                for (Map.Entry<String, ProfileRoutes.Part> part : ProfileRoutes.parts(exchange).entrySet()) {
                    form.put(part.getKey(), part.getValue().text());
                }
                reply = "local-app-key".equals(form.get("app_key")) ? answer.answer(form) : result(false, "Invalid request");
            } catch (Exception e) {
                reply = "{\"success\":0,\"message\":\"Something went wrong!\"}";
            }
            BackendServer.respond(exchange, 200, reply);
        });
    }

    private static String result(boolean success, String message) throws Exception {
        return new JSONObject().put("success", success ? 1 : 0).put("message", message).toString();
    }

    /** The user's orders; null for an unknown user. */
    private synchronized JSONArray ordersOf(String uid) throws Exception {
        JSONObject user;
        synchronized (s) {
            user = uid == null ? null : s.users.get(uid);
        }
        if (user == null) {
            return null;
        }
        if (!orders.containsKey(uid)) {
            JSONArray seed = new JSONObject(s.read("orders/orders.json")).optJSONArray(user.optString("email"));
            orders.put(uid, seed == null ? new JSONArray() : seed);
        }
        return orders.get(uid);
    }

    private String list(Map<String, String> form) throws Exception {
        JSONArray list = ordersOf(form.get("uid"));
        if (list == null) {
            return result(false, "User not found");
        }
        synchronized (this) {
            return new JSONObject(result(true, "Orders")).put("datas", new JSONArray(list.toString())).toString();
        }
    }

    private synchronized int find(JSONArray list, String orderId) throws Exception {
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.getJSONObject(i).getString("order_id").equals(orderId)) {
                return i;
            }
        }
        return -1;
    }

    private String cancel(Map<String, String> form) throws Exception {
        JSONArray list = ordersOf(form.get("uid"));
        synchronized (this) {
            int at = find(list, form.get("order_id"));
            if (at < 0 || list.getJSONObject(at).optBoolean("order_completed")) {
                return result(false, "This order can not be cancelled");
            }
            list.remove(at);
            return result(true, "Order cancelled");
        }
    }

    private synchronized String editable(Map<String, String> form) throws Exception {
        String orderId = form.get("order_id");
        for (JSONArray list : orders.values()) {
            int at = find(list, orderId);
            if (at >= 0) {
                return list.getJSONObject(at).optInt("edit_visibility") == 1 ? result(true, "Order can be edited")
                        : result(false, "Order can be edited only within 30 minutes of ordering");
            }
        }
        return result(false, "Order not found");
    }

    private String sizes(Map<String, String> form) throws Exception {
        return new JSONObject(result(true, "Sizes")).put("datas", new JSONArray(s.read("orders/sizes.json"))).toString();
    }

    private String prices(Map<String, String> form) throws Exception {
        return new JSONObject(result(true, "Prices")).put("currency", "USD").put("currencySymbol", "$")
                .put("datas", new JSONArray(s.read("orders/prices.json"))).toString();
    }

    private String promo(Map<String, String> form) throws Exception {
        String code = String.valueOf(form.get("promo_code")).trim().toUpperCase();
        JSONObject codes = new JSONObject(s.read("orders/promos.json"));
        if (ordersOf(form.get("uid")) == null || !codes.has(code)) {
            return new JSONObject(result(false, "Invalid promo code")).put("disc", 0).toString();
        }
        synchronized (this) {
            if (!usedCodes.add(form.get("uid") + " " + code)) {
                return new JSONObject(result(false, "Promo code already used")).put("disc", 0).toString();
            }
        }
        return new JSONObject(result(true, "Promo code applied")).put("disc", codes.getInt(code)).toString();
    }
}
