/*
 * Stand-in for the app's backend (stubs/server): the rewards for completing one's profile. The
 * settings' infoTasks (none in the seed) list each step {process, key, text, coins}: a step is
 * reached when the profile is that far complete (UserApi: 25 for each of avatar, gender, about and
 * birthday), and its reward can then be claimed once. data.tasksDone keeps the claimed ones as
 * "info:key". The profile's personalInfoTaskList (status 0 not reached, 1 to claim, 2 claimed).
 *   /user_info/actor/claim_info_reward   "rewardTaskKey": a reached step not yet claimed pays its
 *                                        coins into the wallet; the reward (rewardList), the
 *                                        progress and the steps as they are now
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class InfoRewardApi {

    private InfoRewardApi() {
    }

    static void register(StandInServer server) {
        server.route("/user_info/actor/claim_info_reward", InfoRewardApi::claim);
    }

    /** How complete the profile is, in percent. */
    static int progress(Store.User u) {
        return 25 * ((u.head.isEmpty() ? 0 : 1) + (u.gender == 0 ? 0 : 1) + (u.desc.isEmpty() ? 0 : 1) + (u.birthday.isEmpty() ? 0 : 1));
    }

    /** The steps of the profile's progress with their state for this user. */
    static JsonArray tasks(Store store, Store.User u) {
        JsonArray list = new JsonArray();
        JsonArray tasks = store.data.settings.getAsJsonArray("infoTasks");
        if (tasks == null) return list;
        for (JsonElement e : tasks) {
            JsonObject step = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("process", step.get("process").getAsInt());
            o.addProperty("text", step.get("text").getAsString());
            o.addProperty("rewardIcon", "");
            o.addProperty("rewardTaskKey", step.get("key").getAsString());
            boolean claimed = Store.setOf(store.data.tasksDone, u.uid).contains("info:" + step.get("key").getAsString());
            o.addProperty("status", claimed ? 2 : progress(u) >= step.get("process").getAsInt() ? 1 : 0);
            list.add(o);
        }
        return list;
    }

    static JsonElement claim(Call c) {
        Store.User u = c.requireUser();
        String key = c.need("rewardTaskKey");
        JsonObject step = null;
        for (JsonElement e : tasks(c.store, u)) {
            if (key.equals(e.getAsJsonObject().get("rewardTaskKey").getAsString())) step = e.getAsJsonObject();
        }
        if (step == null || step.get("status").getAsInt() != 1) throw new ApiError(ApiError.ERROR, "This reward cannot be claimed");
        long coins = 0;
        for (JsonElement e : c.store.data.settings.getAsJsonArray("infoTasks")) {
            if (key.equals(e.getAsJsonObject().get("key").getAsString())) coins = e.getAsJsonObject().get("coins").getAsLong();
        }
        Store.setOf(c.store.data.tasksDone, u.uid).add("info:" + key);
        c.store.charge(u, 2, coins, "Profile reward", step.get("text").getAsString());
        c.store.save();
        JsonObject reward = new JsonObject();
        reward.addProperty("resourceType", 4);
        reward.addProperty("resourceNameEn", "Coins");
        reward.addProperty("resourceNameAr", "Coins");
        reward.addProperty("resourceIcon", "");
        reward.addProperty("resourceNumber", coins);
        JsonArray rewards = new JsonArray();
        rewards.add(reward);
        JsonObject o = new JsonObject();
        o.add("rewardList", rewards);
        o.addProperty("progress", progress(u));
        o.addProperty("personalInfoStatus", progress(u) == 100 ? 2 : 1);
        o.add("personalInfoTaskList", tasks(c.store, u));
        return o;
    }
}
