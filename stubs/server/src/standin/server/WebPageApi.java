/*
 * Stand-in for the app's backend (stubs/server): the web (H5) pages that the app opens and what
 * they ask of the backend.
 *   GET /h5/<name>, /report/<name>       a plain page titled <name>; <name>.png a picture of one
 *                                        colour (a popup's panel, e.g. GameApi's web game reward)
 *   /user_info/sign/check_sign8_reward   "switch_notice" 1 when the user's notifications are on,
 *                                        2 when off, as the page's screen reports them (kept under
 *                                        the user's settings "switch_notice")
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class WebPageApi {

    private WebPageApi() {
    }

    static void register(StandInServer server) {
        server.route("/user_info/sign/check_sign8_reward", WebPageApi::noticeSwitch);
    }

    static JsonElement noticeSwitch(Call c) {
        Store.User u = c.requireUser();
        int on = c.integer("switch_notice", 0);
        if (on != 1 && on != 2) throw new ApiError(ApiError.ERROR, "switch_notice is 1 or 2");
        u.settings.put("switch_notice", on);
        c.store.save();
        return new JsonObject();
    }

    /** Answers GET /h5/<name> or /report/<name> with a plain HTML page of that name, or a picture for <name>.png. */
    static void page(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().endsWith(".png")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(357, 478, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(0x6A1B9A));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream out = ex.getResponseBody()) {
                png.writeTo(out);
            }
            return;
        }
        String name = ex.getRequestURI().getPath().substring(ex.getHttpContext().getPath().length()).replaceAll("[^A-Za-z0-9_-]", "");
        boolean found = !name.isEmpty();
        byte[] body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            if (found) out.write(body);
        }
    }
}
