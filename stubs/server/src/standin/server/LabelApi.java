/*
 * Stand-in for the app's backend (stubs/server): the interest labels of a profile.
 *   /user_info/actor/user_label   GET: list (the labels on offer, {label, icon}), myList (the viewer's),
 *                                 and the profile's progress, personalInfoStatus and personalInfoTaskList;
 *                                 POST "labels" (label names): the viewer's labels become those of them
 *                                 that are on offer, in the order given; the same answer as the GET.
 * The labels on offer are seed data (filled on first use); state.chosen says whose are which. The
 * profile (UserApi: labelList, label_list, fillInterests) shows a user's labels.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LabelApi {

    /** The labels on offer and uid to the labels it chose. */
    public static final class State {
        public List<String> offered = new ArrayList<>();
        public Map<String, List<String>> chosen = new LinkedHashMap<>();
    }

    private LabelApi() {
    }

    static void register(StandInServer server) {
        server.route("/user_info/actor/user_label", LabelApi::labels);
    }

    /** The labels on offer, seeded on first use. */
    static List<String> offered(Store store) {
        List<String> offered = store.data.labels.offered;
        if (offered.isEmpty()) offered.addAll(List.of("Music", "Games", "Travel", "Movies", "Sports", "Food", "Reading", "Pets"));
        return offered;
    }

    public static List<String> chosen(Store store, String uid) {
        return store.data.labels.chosen.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** A user's labels as the app's LabelItem rows ({label, icon}). */
    static JsonArray rows(List<String> labels) {
        JsonArray out = new JsonArray();
        for (String label : labels) {
            JsonObject o = new JsonObject();
            o.addProperty("label", label);
            o.addProperty("icon", "");
            out.add(o);
        }
        return out;
    }

    static JsonElement labels(Call c) {
        Store store = c.store;
        Store.User u = c.requireUser();
        if ("POST".equals(c.method)) {
            JsonElement given = c.json("labels");
            if (given == null || !given.isJsonArray()) throw new ApiError(ApiError.ERROR, "labels is empty");
            List<String> mine = chosen(store, u.uid);
            mine.clear();
            for (JsonElement e : given.getAsJsonArray()) {
                String label = e.getAsString();
                if (offered(store).contains(label) && !mine.contains(label)) mine.add(label);
            }
            store.save();
        }
        JsonObject o = new JsonObject();
        o.add("list", rows(offered(store)));
        o.add("myList", rows(chosen(store, u.uid)));
        o.addProperty("progress", InfoRewardApi.progress(u));
        o.addProperty("personalInfoStatus", InfoRewardApi.progress(u) == 100 ? 2 : 1);
        o.add("personalInfoTaskList", InfoRewardApi.tasks(store, u));
        return o;
    }
}
