// Stand-in for the app's own back end, e-mail account part: api_21 (a code "sent" to an e-mail
// address: type 0 for sign-up, 1 for deleting the account) and api_22 (the sign-up code checked,
// once). Codes are made per address and kept until used; the mail is not sent but kept in an
// outbox (sentCode). Registered e-mail users are seeded from auth/users.json beside it (uid as the
// sign-in stand-in derives it from the address), and found again by address through api_9.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EmailAuthRoutes {
    /** The code last sent to each address (lower case), until it is used. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private final BackendServer s;

    private EmailAuthRoutes(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) throws IOException {
        EmailAuthRoutes routes = new EmailAuthRoutes(s);
        routes.seed();
        s.route("/api_21", routes::sendCode);
        s.route("/api_22", routes::checkCode);
    }

    private void seed() throws IOException {
        if (!Files.exists(Paths.get(System.getProperty("backend.data", "stubs/backend"), "auth", "users.json"))) {
            return;
        }
        try {
            JSONArray list = new JSONArray(s.read("auth/users.json"));
            synchronized (s) {
                for (int i = 0; i < list.length(); i++) {
                    s.users.put(list.getJSONObject(i).getString("uid"), list.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The code the back end "mailed" to the address last and that is not used yet, or null. */
    public static String sentCode(String email) {
        return codes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** True, and the code is used up, when it is the one sent to the address (api_22, api_v24). */
    static boolean takeCode(String email, String code) {
        return email != null && code != null && codes.remove(email.trim().toLowerCase(Locale.ROOT), code);
    }

    /** api_21: app_key, user_id (the e-mail address), type. A new code replaces an unused one. */
    private String sendCode(Map<String, String> form) throws JSONException {
        String email = form.get("user_id");
        if (!"local-app-key".equals(form.get("app_key")) || email == null
                || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return BackendServer.failure("Invalid email address");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(email.trim().toLowerCase(Locale.ROOT), code);
        String purpose = "1".equals(form.get("type")) ? "delete your account" : "verify your email";
        System.out.println("[back end] mail to " + email.trim() + ": code " + code + " to " + purpose);
        return new JSONObject().put("type", "success").put("message", "OTP sent to " + email.trim()).toString();
    }

    /** api_22: app_key, user_id (the e-mail address), otp. A right code works once. */
    private String checkCode(Map<String, String> form) throws JSONException {
        if (!"local-app-key".equals(form.get("app_key"))) {
            return BackendServer.failure("Invalid request");
        }
        if (!takeCode(form.get("user_id"), form.get("otp"))) {
            return BackendServer.failure("Invalid OTP");
        }
        return new JSONObject().put("type", "success").put("message", "Email verified").toString();
    }
}
