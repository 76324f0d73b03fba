package response;

import org.json.JSONObject;

/**
 * One subscription: the user's current plan (from a reply's "current" object) or a row of the
 * subscription history. The application keeps the current one as its session; none means the
 * user has no plan.
 */
public final class ParsedResponse {
    public String plan;
    public String price;
    public String duration;
    public String date;
    public String packageName;
    public String transactionId;
    public String amount;
    public String method;
    public String purchaseDate;
    public String validity;
    public String status;
    public String color;
    public String userId;

    /**
     * The current plan of a reply, or null when the reply has no "current" object.
     */
    public static ParsedResponse fromJson(JSONObject root) {
        JSONObject current = root.optJSONObject("current");
        if (current == null) {
            return null;
        }
        ParsedResponse plan = new ParsedResponse();
        plan.plan = current.optString("plan");
        plan.price = current.optString("price");
        plan.duration = current.optString("duration");
        plan.date = current.optString("date");
        plan.amount = current.optString("amount");
        plan.method = current.optString("method");
        plan.status = current.optString("status");
        plan.color = current.optString("color", "#4CAF50");
        plan.userId = current.optString("uid");
        return plan;
    }
}
