// Part of the back-end stand-in: the plain web pages the remote config names. /privacy (privacyPolicy),
// /refer-policy (referPolicy) and /custom-order-policy (customOrderPolicy) are the pages in pages/ beside it.
package backend;

import java.nio.charset.StandardCharsets;

final class PageRoutes {
    private PageRoutes() {
    }

    static void register(BackendServer s) {
        for (String page : new String[]{"privacy", "refer-policy", "custom-order-policy"}) {
            s.context("/" + page, exchange -> {
                BackendServer.respond(exchange, 200, "text/html; charset=utf-8",
                        s.read("pages/" + page + ".html").getBytes(StandardCharsets.UTF_8));
            });
        }
    }
}
