/*
 * Stand-in for the app's backend (stubs/server): the web (H5) pages that the app opens and what
 * they ask of the backend.
 *   GET /h5/<name>                       a plain page titled <name>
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

    /** Answers GET /h5/<name> with a plain HTML page of that name. */
    static void page(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/h5/".length()).replaceAll("[^A-Za-z0-9_-]", "");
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
