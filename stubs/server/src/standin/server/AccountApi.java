/*
 * Stand-in for the app's backend (stubs/server): the account besides signing in.
 *   /login_service/incSendNum       counts one more sign-in code sent today; once settings
 *                                   smsSendsPerDay are used up: 40 with a message
 *   /login_service/delete_account   deletes the viewer's account: its sign-in identities and
 *                                   tokens end, so the same identity signs up anew; refused with
 *                                   3003 while the wallet still holds diamonds
 *   /sundry/app/tn_device/feedback  a banned user's appeal "msg", with the "uid" and appeal
 *                                   "token" of the ban's answer (or a session): kept in appeals
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountApi {

    static final int HAS_BALANCE = 3003;
    private static final long DAY = 24L * 3600 * 1000;

    private AccountApi() {
    }

    static void register(StandInServer server) {
        server.route("/login_service/incSendNum", AccountApi::incSendNum);
        server.route("/login_service/delete_account", AccountApi::deleteAccount);
        server.route("/sundry/app/tn_device/feedback", AccountApi::appeal);
    }

    static JsonElement incSendNum(Call c) {
        long today = System.currentTimeMillis() / DAY;
        Store.Data d = c.store.data;
        if (d.smsDay != today) {
            d.smsDay = today;
            d.smsSent = 0;
        }
        if (d.smsSent >= c.store.setting("smsSendsPerDay", 5)) {
            throw new ApiError(ApiError.ERROR, "Too many codes today, please try again tomorrow");
        }
        d.smsSent++;
        c.store.save();
        return new JsonObject();
    }

    static JsonElement deleteAccount(Call c) {
        Store store = c.store;
        Store.User user = c.requireUser();
        if (user.diamonds > 0) {
            throw new ApiError(HAS_BALANCE, "Your wallet still holds diamonds");
        }
        store.data.accounts.values().removeIf(uid -> uid.equals(user.uid));
        for (String token : user.tokens) store.data.tokens.remove(token);
        user.tokens.clear();
        user.pushToken = "";
        store.save();
        return new JsonObject();
    }

    static JsonElement appeal(Call c) {
        Store.User user = c.viewer();
        if (user == null) {
            user = c.store.user(c.str("uid"));
            if (user == null || user.appealToken.isEmpty() || !user.appealToken.equals(c.str("token"))) {
                throw new ApiError(ApiError.ERROR, "Please log in again");
            }
        }
        String msg = c.str("msg").trim();
        if (msg.isEmpty()) throw new ApiError(ApiError.ERROR, "Please describe your appeal");
        c.store.data.appeals.add(new String[]{user.uid, msg});
        c.store.save();
        return new JsonObject();
    }
}
