// Part of the back-end stand-in: the plain web pages the remote config names. /privacy (privacyPolicy)
// and /refer-policy (referPolicy) are the pages in pages/ beside it; /invite/CODE (referUrl + a user's
// referral code, the link the app shares) names the user the code belongs to and links to the app's
// store page with the code as the referral source, or says the code is unknown.
package backend;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class PageRoutes {
    private PageRoutes() {
    }

    static void register(BackendServer s) {
        for (String page : new String[]{"privacy", "refer-policy"}) {
            s.context("/" + page, exchange -> {
                BackendServer.respond(exchange, 200, "text/html; charset=utf-8",
                        s.read("pages/" + page + ".html").getBytes(StandardCharsets.UTF_8));
            });
        }
        s.context("/invite/", exchange -> {
            String code = exchange.getRequestURI().getPath().substring("/invite/".length());
            String name = null;
            synchronized (s) {
                for (JSONObject user : s.users.values()) {
                    if (!code.isEmpty() && code.equalsIgnoreCase(user.optString("refer_id"))) {
                        name = user.optString("name");
                    }
                }
            }
            String text = name == null ? "<p>This invitation code is not known.</p>"
                    : "<p>" + name.replace("<", "&lt;") + " invited you to Crafty Art. Sign up with the code " + code
                    + " and you both earn coins.</p><a href=\"https://play.google.com/store/apps/details?id=com.norriza.art&amp;utm_source="
                    + URLEncoder.encode(code, StandardCharsets.UTF_8) + "&amp;utm_medium=referral\">Get the app</a>";
            BackendServer.respond(exchange, name == null ? 404 : 200, "text/html; charset=utf-8",
                    ("<html><head><title>Invitation</title></head><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }
}
