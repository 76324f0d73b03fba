// Part of the back-end stand-in: custom design orders. Multipart requests, as the app sends them
// (app_key, uid = the config's param_78): api_v7 = the user's orders -> {success, message, datas[]}, seeded
// from orders/orders.json by the user's email; api_v8 = cancel an order (uid, id, order_id) -> {success,
// message}, the order is dropped; api_v12 = may the order still be edited (order_id) -> {success, message}
// from its edit_visibility; api_v9 = the sizes offered (orders/sizes.json) -> {success, datas[{id,name,size}]};
// api_v10 = the price list (orders/prices.json) -> {success, currency, currencySymbol, datas[]};
// api_v21 = a promo code (uid, device_id, promo_code) -> {success, message, disc}, each code once per user;
// api_v11 = place an order (uid, name, email, country_code, number, pages, size, notes, psd, express,
// currency, price, promo_code; images[] files, not kept) -> {success, message, order_id, payment_pending}: a new order,
// to be paid; api_v13 = update an order (uid, id = its order id, the same fields, new images[]) -> the same, payment pending
// while the order is unpaid or the new price is above the one paid.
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
        s.customOrders = routes;
        routes.multipart("/api_v7", routes::list);
        routes.multipart("/api_v8", routes::cancel);
        routes.multipart("/api_v12", routes::editable);
        routes.multipart("/api_v9", routes::sizes);
        routes.multipart("/api_v10", routes::prices);
        routes.multipart("/api_v21", routes::promo);
        routes.multipart("/api_v11", routes::place);
        routes.multipart("/api_v13", routes::update);
    }

    private interface Answer {
        String answer(Map<String, String> form) throws Exception;
    }

    private void multipart(String path, Answer answer) {
        s.context(path, exchange -> {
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

    /** The user's order of this order id while it waits for a payment, or null. */
    synchronized JSONObject unpaid(String uid, String orderId) throws Exception {
        JSONArray list = ordersOf(uid);
        int at = find(list, orderId);
        return at < 0 || !list.getJSONObject(at).optBoolean("payment_pending") ? null : list.getJSONObject(at);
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

    /** The order's fields from the form; a price of 0 (not shown for an order under way) keeps the order's. */
    private static JSONObject fill(JSONObject order, Map<String, String> form) throws Exception {
        double sent = Double.parseDouble(form.getOrDefault("price", "0"));
        double price = sent > 0 ? sent : order.optDouble("price", 0);
        for (String field : new String[]{"name", "email", "country_code", "number", "size", "notes", "currency", "promo_code"}) {
            if (form.containsKey(field)) {
                order.put(field, form.get(field));
            }
        }
        return order.put("pages", Integer.parseInt(form.getOrDefault("pages", "1").trim())).put("price", price)
                .put("amount", String.format(java.util.Locale.ROOT, "%s %.2f", order.optString("currency"), price))
                .put("psd", "1".equals(form.get("psd")) ? 1 : 0).put("express", "1".equals(form.get("express")) ? 1 : 0);
    }

    private String place(Map<String, String> form) throws Exception {
        JSONArray list = ordersOf(form.get("uid"));
        if (list == null) {
            return result(false, "User not found");
        }
        synchronized (this) {
            int id = 0;
            for (JSONArray any : orders.values()) {
                for (int i = 0; i < any.length(); i++) {
                    id = Math.max(id, any.getJSONObject(i).getInt("id"));
                }
            }
            JSONObject order = fill(new JSONObject().put("id", id + 1).put("order_id", "ORD" + (1000 + id + 1))
                    .put("order_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date()))
                    .put("status", 0).put("status_title", "Payment pending").put("status_msg", "Pay to send the order to a designer")
                    .put("status_color", "#F44336").put("payment_pending", true).put("paid", 0.0)
                    .put("order_completed", false).put("edit_visibility", 1), form);
            JSONArray newest = new JSONArray().put(order);
            for (int i = 0; i < list.length(); i++) {
                newest.put(list.get(i));
            }
            orders.put(form.get("uid"), newest);
            return new JSONObject(result(true, "Order placed")).put("order_id", order.getString("order_id"))
                    .put("payment_pending", true).toString();
        }
    }

    private String update(Map<String, String> form) throws Exception {
        JSONArray list = ordersOf(form.get("uid"));
        synchronized (this) {
            JSONObject order = null;
            for (int i = 0; list != null && i < list.length(); i++) {
                if (list.getJSONObject(i).getString("order_id").equals(form.get("id"))
                        || String.valueOf(list.getJSONObject(i).getInt("id")).equals(form.get("id"))) {
                    order = list.getJSONObject(i);
                }
            }
            if (order == null || order.optInt("edit_visibility") != 1) {
                return result(false, "This order can not be edited");
            }
            // An order has paid what its "paid" says: nothing until a payment records it.
            double paid = order.optDouble("paid", 0);
            fill(order.put("paid", paid), form);
            boolean pending = order.getDouble("price") > paid + 0.001;
            order.put("payment_pending", pending);
            return new JSONObject(result(true, pending ? "Order updated, please pay the difference" : "Order updated"))
                    .put("order_id", order.getString("order_id")).put("payment_pending", pending).toString();
        }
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
