/*
 * Stand-in for the app's backend (stubs/server): one HTTP request as the app sends it. Parameters
 * are gathered from the query string (where the app puts its common parameters: uid, token, slang,
 * lang, versioncode, ...), a form body or a JSON body, the body winning over the query. A JSON
 * body's nested values stay available as JSON through json(). Handlers throw ApiError for a
 * business error.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {

    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final JsonObject json;
    public final String body;
    public final Store store;
    public final long startedAt = System.currentTimeMillis();
    /** The msg of a successful answer (the app shows it as a toast on some calls); empty by default. */
    public String msg = "";
    /** Fields of the answer beside code, msg and data (e.g. needPwd of the room join). */
    public final JsonObject top = new JsonObject();
    /** The long link, for the pushes a call causes. */
    public LongLinkServer link;

    Call(Store store, String method, String path, String query, String contentType, String body) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.body = body == null ? "" : body;
        parseForm(query, params);
        JsonObject parsed = null;
        String type = contentType == null ? "" : contentType.toLowerCase();
        String trimmed = this.body.trim();
        if (type.contains("json") || trimmed.startsWith("{")) {
            try {
                JsonElement element = JsonParser.parseString(trimmed.isEmpty() ? "{}" : trimmed);
                if (element.isJsonObject()) parsed = element.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(40, "Bad request body");
            }
            if (parsed != null) {
                for (Map.Entry<String, JsonElement> e : parsed.entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.contains("x-www-form-urlencoded") || (!trimmed.isEmpty() && trimmed.contains("="))) {
            parseForm(trimmed, params);
        }
        this.json = parsed == null ? new JsonObject() : parsed;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public int integer(String key, int fallback) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A parameter that must be present (error 40 otherwise). */
    public String need(String key) {
        String v = str(key).trim();
        if (v.isEmpty()) throw new ApiError(ApiError.ERROR, key + " is empty");
        return v;
    }

    /** The user a parameter names (error 40 when there is none). */
    public Store.User userParam(String key) {
        Store.User u = store.user(need(key));
        if (u == null) throw new ApiError(ApiError.ERROR, "This user does not exist");
        return u;
    }

    public JsonElement json(String key) {
        return json.get(key);
    }

    /** The signed-in user named by the common uid and token parameters, or null for a visitor. */
    public Store.User viewer() {
        Store.User user = store.byToken(str("uid"), str("token"));
        if (user != null) store.seen(user.uid);
        return user;
    }

    /** The signed-in user; a missing or stale token is error 40 with a message. */
    public Store.User requireUser() {
        Store.User user = viewer();
        if (user == null) throw new ApiError(40, "Your session has expired, please log in again");
        return user;
    }

    /** The requested page number: "page" is "1" first, then the nextUrl the last answer gave. */
    public int page() {
        int page = integer("page", 1);
        return Math.max(page, 1);
    }
}
