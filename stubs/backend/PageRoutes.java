// Part of the back-end stand-in: the plain web pages the remote config names. /privacy (privacyPolicy)
// and /refer-policy (referPolicy) are the pages in pages/ beside it.
package backend;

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
    }
}
