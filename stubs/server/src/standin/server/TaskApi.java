/*
 * Stand-in for the app's backend (stubs/server): the daily tasks and their rewards. The
 * settings' dailyTasks (none in the seed) list each task {key, title, coins}; "send_gift" is done by
 * sending a gift. The first time a day that a user does one, the reward is paid into the wallet
 * and the user is told by the long link: 2262
 * (UserWebTaskCompletionMessage: the task's key, so the task center shows a reward to claim) and
 * 3050 (UserCommonPopupMessage: the task-complete banner with the task and its reward).
 * data.tasksDone keeps each user's tasks done as "day:key".
 *   GET /h5/task_center/...  the task center page (ConstantParams.KEY_TASK_CENTER) of the user its
 *                            common uid and token name: each daily task with its reward, done or
 *                            to do today; a user shown a task done today has no reward waiting
 *                            any more: 2264 (UserWebTaskNoRewardMessage)
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

public final class TaskApi {

    public static final int TASK_COMPLETION = 2262;
    public static final int COMMON_POPUP = 3050;
    public static final int NO_REWARD = 2264;

    private TaskApi() {
    }

    /** The task center page, HTML. */
    static void page(Store store, LongLinkServer link, com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        StringBuilder html = new StringBuilder("<html><body><h1>Task center</h1>");
        boolean shown = false;
        synchronized (store) {
            Store.User u = new Call(store, "GET", ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), null, "").viewer();
            JsonArray tasks = store.data.settings.getAsJsonArray("dailyTasks");
            if (u == null) {
                html.append("<p>Sign in to see your tasks</p>");
            } else if (tasks != null) {
                Set<String> done = Store.setOf(store.data.tasksDone, u.uid);
                html.append("<ul>");
                for (JsonElement e : tasks) {
                    JsonObject task = e.getAsJsonObject();
                    boolean today = done.contains(System.currentTimeMillis() / 86_400_000L + ":" + task.get("key").getAsString());
                    html.append("<li>").append(escape(task.get("title").getAsString())).append(": +")
                            .append(task.get("coins").getAsLong()).append(" coins, ").append(today ? "done" : "to do").append("</li>");
                    shown |= today;
                }
                html.append("</ul>");
            }
            if (shown) link.pushToUser(u.uid, NO_REWARD, new byte[0], false);
        }
        byte[] body = html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (java.io.OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The user did the task of this key: a configured task not yet done today pays its reward. */
    static void done(Call c, Store.User u, String key) {
        JsonArray tasks = c.store.data.settings.getAsJsonArray("dailyTasks");
        if (tasks == null) return;
        for (JsonElement e : tasks) {
            JsonObject task = e.getAsJsonObject();
            if (!key.equals(task.get("key").getAsString())) continue;
            Set<String> done = Store.setOf(c.store.data.tasksDone, u.uid);
            if (!done.add(System.currentTimeMillis() / 86_400_000L + ":" + key)) return;
            long coins = task.get("coins").getAsLong();
            String title = task.get("title").getAsString();
            c.store.charge(u, 2, coins, "Task reward", title);
            c.link.pushToUser(u.uid, TASK_COMPLETION, Proto.write(out -> {
                out.writeString(2, key);
                out.writeInt32(4, 1);
            }), false);
            c.link.pushToUser(u.uid, COMMON_POPUP, Proto.write(out -> {
                out.writeString(2, u.uid);
                out.writeString(4, "Task complete");
                out.writeString(6, title + ": +" + coins + " coins");
                out.writeInt32(11, 5);
            }), false);
            return;
        }
    }
}
