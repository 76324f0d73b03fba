// Stand-in for the app's own back end, payment part: the wallet a user can pay from (api_v18, balances
// in premium/wallets.json by email) and the Razorpay order of a plan (api_28 + "razorpay", the plans of
// history/plans.json, which api_v25 serves). Nothing here makes a user premium: that stays the user
// record's is_premium, which only a confirmed payment would change.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class PremiumRoutes {
    private final BackendServer s;
    private final AtomicInteger orders = new AtomicInteger();

    private PremiumRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        PremiumRoutes routes = new PremiumRoutes(s);
        // The wallet request is multipart (the template routes' parser reads it).
        s.server.createContext("/api_v18", exchange -> {
            String answer;
            try {
                answer = routes.wallet(TemplateRoutes.multipart(exchange));
            } catch (Exception e) {
                answer = "{\"success\":0,\"message\":\"" + e.getMessage() + "\"}";
            }
            BackendServer.respond(exchange, 200, answer);
        });
        s.route("/api_28razorpay", routes::razorpayOrder);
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
     * The checkout options of a Razorpay order for a known user and a plan at its price; a "message"
     * (which the app shows instead of opening the checkout) otherwise.
     */
    private String razorpayOrder(Map<String, String> form) throws Exception {
        JSONObject user = user(form);
        JSONArray plans = new JSONObject(s.read("history/plans.json")).getJSONArray("subs");
        JSONObject plan = null;
        for (int i = 0; i < plans.length(); i++) {
            if (plans.getJSONObject(i).getString("id").equals(form.get("pp_1"))) {
                plan = plans.getJSONObject(i);
            }
        }
        if (user == null) {
            return new JSONObject().put("message", "Please sign in again").toString();
        }
        if (plan == null || Math.abs(plan.getDouble("price") - Double.parseDouble(form.getOrDefault("pp_3", "-1"))) > 0.001) {
            return new JSONObject().put("message", "This plan is not available").toString();
        }
        return new JSONObject().put("order_id", "order_" + orders.incrementAndGet())
                .put("amount", Math.round(plan.getDouble("price") * 100)).put("currency", plan.getString("currency"))
                .put("name", plan.getString("package_name")).put("description", plan.getString("desc"))
                .put("prefill", new JSONObject().put("email", user.optString("email"))).toString();
    }
}
