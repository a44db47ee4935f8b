/*
 * Stand-in for the app's backend (stubs/server): the session and the start.
 *   /login_service/register_or_login        LoginRequest: type 1 Google, 2 Facebook, 3 e-mail, 4 phone;
 *                                           a new identity mints uid, rid and token, a known one
 *                                           signs in again with a fresh token; a banned
 *                                           account: 72 with {uid, token (for the appeal only),
 *                                           ridData, reason}
 *   /login_service/get/start_page           StartPageData for a signed-in user
 *   /login_service/visitor/get/start_page   the same for a visitor (newOrBackUser, the rate-us prompt:
 *                                           1 for a new user while settings rateUsNewUsers is 1)
 *   /user_info/actor/me                     MeBean of the signed-in user
 *   /config/appGlobalConfig                 configList [{configKey, configValue}]
 *   /sundry/direct/access_point             ip_list [{ip, port}] of the long link
 *   /sundry/app/upload/fcm_token            push_token; status 0 (the user leaves) forgets it and the
 *                                           session token the request carries
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

final class SessionApi {

    private SessionApi() {
    }

    static void register(StandInServer server) {
        server.route("/login_service/register_or_login", SessionApi::registerOrLogin);
        server.route("/login_service/get/start_page", c -> startPage(c, c.viewer()));
        server.route("/login_service/visitor/get/start_page", c -> startPage(c, null));
        server.route("/user_info/actor/me", c -> Views.me(c.store, c.requireUser(), System.currentTimeMillis()));
        server.route("/config/appGlobalConfig", SessionApi::appConfig);
        server.route("/sundry/direct/access_point", c -> accessPoint(server));
        server.route("/sundry/app/upload/fcm_token", SessionApi::fcmToken);
    }

    static JsonElement registerOrLogin(Call c) {
        Store store = c.store;
        int type = c.integer("type", 0);
        String loginToken = c.str("login_token").trim();
        String email = c.str("email").trim().toLowerCase();
        String password = c.str("password");
        String phone = c.str("pCountryCode").trim() + c.str("pNumber").replace(" ", "").trim();
        String key;
        switch (type) {
            case 1:
            case 2:
                key = type + ":" + (email.isEmpty() ? loginToken : email);
                break;
            case 3:
                key = "3:" + (email.isEmpty() ? c.str("account").trim().toLowerCase() : email);
                break;
            case 4:
                key = "4:" + (phone.isEmpty() ? c.str("account").replace(" ", "") : phone);
                break;
            default:
                throw new ApiError(ApiError.ERROR, "Unsupported login type");
        }
        if (key.endsWith(":")) throw new ApiError(ApiError.ERROR, "Login failed, please try again");

        long now = System.currentTimeMillis();
        String uid = store.data.accounts.get(key);
        Store.User user = store.user(uid);
        boolean registered = false;
        if (loginToken.isEmpty()) {
            // Without a verified credential only a phone account with its password may sign in.
            if (type != 4 || password.isEmpty()) throw new ApiError(ApiError.ERROR, "Login failed, please try again");
            if (user == null) throw new ApiError(ApiError.ERROR, "This phone number is not registered");
            if (user.passwordHash.isEmpty() || !user.passwordHash.equals(hash(user.uid, password))) {
                throw new ApiError(ApiError.ERROR, "Wrong password");
            }
        } else if (user == null) {
            user = store.newUser(now);
            registered = true;
            user.loginType = type;
            user.name = c.str("name").trim();
            if (user.name.isEmpty()) user.name = "User" + user.rid;
            user.head = c.str("head").trim();
            if ("null".equals(user.head)) user.head = "";
            user.gender = c.integer("gender", 0);
            user.email = email;
            user.account = type == 4 ? key.substring(2) : c.str("account").trim();
            user.slang = c.integer("slang", 0);
            store.data.accounts.put(key, user.uid);
        }
        if (!user.banReason.isEmpty()) {
            // who is banned, and a token that lets them appeal (nothing else)
            if (user.appealToken.isEmpty()) user.appealToken = java.util.UUID.randomUUID().toString();
            JsonObject banned = new JsonObject();
            banned.addProperty("uid", user.uid);
            banned.addProperty("token", user.appealToken);
            banned.add("ridData", Views.ridData(user));
            banned.addProperty("reason", user.banReason);
            store.save();
            throw new ApiError(ApiError.BANNED, user.banReason, banned);
        }
        if (type == 4 && !loginToken.isEmpty() && !password.isEmpty()) {
            user.passwordHash = hash(user.uid, password);
        }
        user.lastLoginAt = now;
        String token = store.issueToken(user);
        store.seen(user.uid);
        store.save();
        return Views.login(store, user, token, registered, now);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonElement startPage(Call c, Store.User viewer) {
        JsonObject data = c.store.data.settings.getAsJsonObject("startPage").deepCopy();
        long now = System.currentTimeMillis();
        data.addProperty("new_user", viewer != null && c.store.isNewUser(viewer, now) ? 1 : 0);
        // the rate-us prompt goes to new users while the settings' rateUsNewUsers is 1
        data.addProperty("newOrBackUser", viewer != null && c.store.setting("rateUsNewUsers", 0) == 1 && c.store.isNewUser(viewer, now) ? 1 : 0);
        return data;
    }

    static JsonElement appConfig(Call c) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : c.store.data.settings.getAsJsonObject("appConfig").entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("configKey", e.getKey());
            item.addProperty("configValue", e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("configList", list);
        return data;
    }

    static JsonElement accessPoint(StandInServer server) {
        JsonArray list = new JsonArray();
        for (int port : server.linkPorts()) {
            JsonObject ip = new JsonObject();
            ip.addProperty("ip", server.host());
            ip.addProperty("port", port);
            list.add(ip);
        }
        JsonObject data = new JsonObject();
        data.add("ip_list", list);
        return data;
    }

    static JsonElement fcmToken(Call c) {
        Store.User user = c.requireUser();
        if ("0".equals(c.str("status"))) {
            user.pushToken = "";
            user.tokens.remove(c.str("token"));
            c.store.data.tokens.remove(c.str("token"));
        } else {
            String token = c.str("push_token").trim();
            if (token.isEmpty()) throw new ApiError(ApiError.ERROR, "push_token is empty");
            user.pushToken = token;
        }
        c.store.save();
        return new JsonObject();
    }
}
