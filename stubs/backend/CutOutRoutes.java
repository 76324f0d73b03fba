// Part of the back-end stand-in: the background remover of the eraser's automatic mode (api_26).
// Multipart: uid (a premium user's) and "file", a PNG. The answer is that PNG with its background
// made transparent: the border colour is the colour most border pixels have, and every pixel joined
// to the border through pixels near that colour (each channel within TOLERANCE) is cleared. Anything
// else gets a JSON failure, which the app can't decode as an image.
package backend;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class CutOutRoutes {
    static final int TOLERANCE = 24;

    private CutOutRoutes() {
    }

    static void register(BackendServer s) {
        s.context("/api_26", exchange -> {
            try {
                Map<String, ProfileRoutes.Part> parts = ProfileRoutes.parts(exchange);
                JSONObject user;
                synchronized (s) {
                    user = s.users.get(ProfileRoutes.text(parts, "uid"));
                }
                BufferedImage image = parts.containsKey("file") ? ImageIO.read(new ByteArrayInputStream(parts.get("file").data)) : null;
                if (user == null || user.optInt("is_premium") != 1 || image == null) {
                    BackendServer.respond(exchange, 403, BackendServer.failure(user == null ? "User not found"
                            : image == null ? "Not a PNG image" : "Background removal is a premium feature"));
                    return;
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(cutOut(image), "png", png);
                BackendServer.respond(exchange, 200, "image/png", png.toByteArray());
            } catch (Exception e) {
                BackendServer.respond(exchange, 500, "{\"type\":\"failure\"}");
            }
        });
    }

    /** A copy of the image with the pixels joined to the border in the border's colour cleared. */
    static BufferedImage cutOut(BufferedImage in) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Map<Integer, Integer> counts = new HashMap<>();
        ArrayDeque<int[]> todo = new ArrayDeque<>();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out.setRGB(x, y, in.getRGB(x, y));
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    counts.merge(in.getRGB(x, y), 1, Integer::sum);
                    todo.add(new int[]{x, y});
                }
            }
        }
        int border = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        boolean[] seen = new boolean[w * h];
        while (!todo.isEmpty()) {
            int[] p = todo.poll();
            int x = p[0], y = p[1];
            if (x < 0 || y < 0 || x >= w || y >= h || seen[y * w + x] || !near(in.getRGB(x, y), border)) {
                continue;
            }
            seen[y * w + x] = true;
            out.setRGB(x, y, 0);
            todo.add(new int[]{x + 1, y});
            todo.add(new int[]{x - 1, y});
            todo.add(new int[]{x, y + 1});
            todo.add(new int[]{x, y - 1});
        }
        return out;
    }

    private static boolean near(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >> shift & 0xff) - (b >> shift & 0xff)) > TOLERANCE) {
                return false;
            }
        }
        return true;
    }
}
