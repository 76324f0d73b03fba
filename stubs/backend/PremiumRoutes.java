// Stand-in for the app's own back end, payment part: the wallet a user can pay from (api_v18, balances
// in premium/wallets.json by email) and the Razorpay order of a plan (api_28 + "razorpay", the plans of
// history/plans.json, which api_v25 serves), of a premium template or video bought alone (its price in
// template_details.json or history/videos.json) or of a custom order waiting for its payment (OrderRoutes);
// the card and PayPal payment pages (api_28 + "stripe" or "paypal", posted by the web payment screen:
// the plan or item, its price and a way back to the app's cancel url, as no card or PayPal payment can
// be taken here); the plan a payment bought, recorded for the user (api_17: uid, plan_id,
// transaction_id), only for a payment the provider confirmed (premium/payments.json, by payment id; the
// payment stand-ins confirm none). That record is what makes a user premium.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class PremiumRoutes {
    /** The plan each user bought, by uid, as api_17 recorded it: the user reply's current plan. */
    static final Map<String, JSONObject> plans = new ConcurrentHashMap<>();
    private final BackendServer s;
    private final AtomicInteger orders = new AtomicInteger();

    private PremiumRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        PremiumRoutes routes = new PremiumRoutes(s);
        // The wallet request is multipart (the template routes' parser reads it).
        s.context("/api_v18", exchange -> {
            String answer;
            try {
                answer = routes.wallet(TemplateRoutes.multipart(exchange));
            } catch (Exception e) {
                answer = "{\"success\":0,\"message\":\"" + e.getMessage() + "\"}";
            }
            BackendServer.respond(exchange, 200, answer);
        });
        s.route("/api_28razorpay", routes::razorpayOrder);
        for (String mode : new String[]{"stripe", "paypal"}) {
            s.context("/api_28" + mode, exchange -> {
                String page;
                try {
                    page = routes.paymentPage(mode, BackendServer.form(exchange));
                } catch (Exception e) {
                    page = "<html><body><p>" + e.getMessage() + "</p></body></html>";
                }
                BackendServer.respond(exchange, 200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            });
        }
        s.context("/api_17", exchange -> {
            String answer;
            try {
                answer = routes.recordPlan(TemplateRoutes.multipart(exchange));
            } catch (Exception e) {
                answer = "{\"success\":false,\"msg\":\"" + e.getMessage() + "\"}";
            }
            BackendServer.respond(exchange, 200, answer);
        });
    }

    private JSONObject plan(String id) throws Exception {
        JSONArray plans = new JSONObject(s.read("history/plans.json")).getJSONArray("subs");
        for (int i = 0; i < plans.length(); i++) {
            if (plans.getJSONObject(i).getString("id").equals(id)) {
                return plans.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * A premium template (type 0) or video (type 4) of the data, bought alone: the item list the app sends
     * as pp_1 for it ([{id, type, inrVal, usdVal, ...}]) at its price (pp_3) in rupees or dollars, in the
     * fields of a plan (price, currency, package_name, desc); null for any other.
     */
    private JSONObject item(Map<String, String> form) throws Exception {
        JSONObject sent = new JSONArray(form.get("pp_1")).getJSONObject(0);
        JSONObject item = null;
        List<JSONObject> templates = TemplateRoutes.templates(s);
        for (int i = 0; sent.optInt("type") == 0 && i < templates.size(); i++) {
            JSONObject t = templates.get(i);
            if (t.getInt("template_id") == sent.optInt("id") && t.has("payment")) {
                item = new JSONObject().put("name", t.getString("template_name")).put("payment", t.getJSONObject("payment"));
            }
        }
        JSONArray videos = new JSONArray(s.read("history/videos.json"));
        for (int i = 0; sent.optInt("type") == 4 && i < videos.length(); i++) {
            JSONObject v = videos.getJSONObject(i);
            if (v.getInt("video_id") == sent.optInt("id") && v.getInt("is_premium") == 1) {
                item = new JSONObject().put("name", v.getString("video_name")).put("payment", v.getJSONObject("payment"));
            }
        }
        double price = Double.parseDouble(form.getOrDefault("pp_3", "-1"));
        JSONObject payment = item == null ? new JSONObject() : item.getJSONObject("payment");
        String currency = Math.abs(payment.optDouble("inrVal") - price) < 0.001 ? "INR"
                : Math.abs(payment.optDouble("usdVal") - price) < 0.001 ? "USD" : null;
        return currency == null ? null : new JSONObject().put("price", price).put("currency", currency)
                .put("package_name", item.getString("name")).put("desc", item.getString("name"));
    }

    /**
     * The plan, or the template or video bought alone (an item list), that pp_1 names, when pp_3 is its
     * price; null otherwise.
     */
    private JSONObject offer(Map<String, String> form) throws Exception {
        if (form.getOrDefault("pp_1", "").startsWith("[")) {
            return item(form);
        }
        JSONObject plan = plan(form.get("pp_1"));
        return plan == null || Math.abs(plan.getDouble("price") - Double.parseDouble(form.getOrDefault("pp_3", "-1"))) > 0.001 ? null : plan;
    }

    /**
     * The payment page of a mode for the form the web payment screen posts (uid, pp_1 item id, pp_2 title,
     * pp_3 amount, pp_4 currency, pay_mode): a plan ("subs") must be one of the plans at its price, a
     * template or video bought alone (also "subs") one of those sold alone at its price.
     */
    private String paymentPage(String mode, Map<String, String> form) throws Exception {
        String name = "stripe".equals(mode) ? "Card payment" : "PayPal";
        JSONObject plan = offer(form);
        String text;
        if (user(form) == null) {
            text = "Please sign in again";
        } else if ("subs".equals(form.get("pay_mode")) && plan == null) {
            text = "This plan is not available";
        } else {
            text = form.get("pp_2") + ": " + (plan == null ? form.get("pp_4") : plan.getString("currency")) + " " + form.get("pp_3")
                    + ". " + name + " can't be taken here: nothing will be charged.";
        }
        return "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1><p>" + text.replace("<", "&lt;")
                + "</p><a href=\"" + BackendServer.configValue("c_url") + "\">Back to the app</a></body></html>";
    }

    /** Records the plan of a confirmed, unused payment for the user: {success, msg}. */
    private String recordPlan(Map<String, String> form) throws Exception {
        JSONObject user = user(form);
        JSONObject plan = plan(form.get("plan_id"));
        String id = form.getOrDefault("transaction_id", "");
        JSONObject payment = new JSONObject(s.read("premium/payments.json")).optJSONObject(id);
        if (user == null || plan == null) {
            return new JSONObject().put("success", false).put("msg", "Unknown user or plan").toString();
        }
        synchronized (plans) {
            if (payment == null || !plan.getString("id").equals(payment.optString("plan_id")) || usedPayments().contains(id)) {
                return new JSONObject().put("success", false).put("msg", "Payment not confirmed").toString();
            }
            plans.put(user.getString("uid"), new JSONObject().put("plan", plan.getString("package_name"))
                    .put("price", plan.getString("offer_price")).put("amount", plan.getString("offer_price"))
                    .put("duration", plan.getInt("validity") + " days").put("date", LocalDate.now().toString())
                    .put("expiry", LocalDate.now().plusDays(plan.getInt("validity")).toString())
                    .put("method", form.getOrDefault("method", "")).put("transaction_id", id)
                    .put("status", "Active").put("color", "#4CAF50"));
        }
        synchronized (s) {
            user.put("is_premium", 1);
        }
        return new JSONObject().put("success", true).put("msg", plan.getString("package_name") + " is active").toString();
    }

    private static java.util.Set<String> usedPayments() throws Exception {
        java.util.Set<String> used = new java.util.HashSet<>();
        for (JSONObject plan : plans.values()) {
            used.add(plan.getString("transaction_id"));
        }
        return used;
    }

    /** The known user with the uid under "uid" (param_78), or null. */
    private JSONObject user(Map<String, String> form) {
        synchronized (s) {
            return s.users.get(form.get("uid"));
        }
    }

    /**
     * The user's wallet balance, in rupees or (isInr 0) dollars: {success 1, value, currencySymbol, valueStr};
     * success 0 when there is nothing to pay with (unknown user, wrong app key, empty wallet).
     */
    private String wallet(Map<String, String> form) throws Exception {
        JSONObject user = "local-app-key".equals(form.get("app_key")) ? user(form) : null;
        JSONObject wallets = new JSONObject(s.read("premium/wallets.json"));
        double rupees = user == null ? 0 : wallets.getJSONObject("balances").optDouble(user.optString("email"), 0);
        boolean inr = "1".equals(form.get("isInr"));
        double value = inr ? rupees : Math.round(rupees * wallets.getDouble("usdPerInr") * 100) / 100.0;
        String symbol = inr ? "\u20b9" : "$";
        return new JSONObject().put("success", value > 0 ? 1 : 0).put("value", value).put("currencySymbol", symbol)
                .put("valueStr", String.format(Locale.ROOT, "%s %.2f", symbol, value)).toString();
    }

    /**
     * The checkout options of a Razorpay order for a known user and a plan at its price (or a template or
     * video sold alone, at its price), or (pay_mode
     * "customOrder") for the user's custom order of that id waiting for its payment, at the amount and
     * in the currency sent; a "message" (which the app shows instead of opening the checkout) otherwise.
     */
    private String razorpayOrder(Map<String, String> form) throws Exception {
        JSONObject user = user(form);
        JSONObject plan = offer(form);
        if (user == null) {
            return new JSONObject().put("message", "Please sign in again").toString();
        }
        boolean custom = "customOrder".equals(form.get("pay_mode"));
        JSONObject order = custom ? s.customOrders.unpaid(user.getString("uid"), form.get("pp_1")) : null;
        if (custom && order == null) {
            return new JSONObject().put("message", "This order is not waiting for a payment").toString();
        }
        if (!custom && plan == null) {
            return new JSONObject().put("message", "This plan is not available").toString();
        }
        return new JSONObject().put("order_id", "order_" + orders.incrementAndGet())
                .put("amount", Math.round((custom ? Double.parseDouble(form.get("pp_3")) : plan.getDouble("price")) * 100))
                .put("currency", custom ? form.get("pp_4") : plan.getString("currency"))
                .put("name", custom ? form.get("pp_2") : plan.getString("package_name"))
                .put("description", custom ? order.getString("order_id") : plan.getString("desc"))
                .put("prefill", new JSONObject().put("email", user.optString("email"))).toString();
    }
}
