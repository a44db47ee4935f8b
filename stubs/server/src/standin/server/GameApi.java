/*
 * Stand-in for the app's backend (stubs/server): the voice room's games.
 *   /room_list/gameList   "roomId": the room's play center, gameInteractList (the Sud games) and
 *                         gameOtherList (the lucky games), ActivityIconBean {title, game_type,
 *                         bannerId, icon, isNew} (the app leaves truthDare out outside a video
 *                         room); the room must exist
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GameApi {

    private GameApi() {
    }

    /** the Sud games: game_type, title, gameType */
    static final Object[][] SUD_GAMES = {
            {"ludo", "Ludo", 2}, {"umo", "UMO", 3}, {"domino", "Domino", 5},
            {"jackaroo", "Jackaroo", 8}, {"whoIsSpy", "Who is the spy", 10},
    };

    /** the lucky games: game_type, title */
    static final String[][] LUCKY_GAMES = {
            {"luckyDice", "Lucky dice"}, {"luckyNumber", "Lucky number"}, {"luckyWheel", "Lucky wheel"},
            {"luckyBox", "Lucky box"}, {"roshambo", "Rock paper scissors"},
    };

    static void register(StandInServer server) {
        server.route("/room_list/gameList", GameApi::gameList);
    }

    static JsonElement gameList(Call c) {
        c.requireUser();
        RoomApi.room(c);
        JsonArray games = new JsonArray();
        for (Object[] g : SUD_GAMES) games.add(icon((String) g[0], (String) g[1]));
        JsonArray lucky = new JsonArray();
        for (String[] g : LUCKY_GAMES) lucky.add(icon(g[0], g[1]));
        games.add(icon("truthDare", "Truth or dare"));
        JsonObject o = new JsonObject();
        o.add("gameInteractList", games);
        o.add("gameOtherList", lucky);
        return o;
    }

    static JsonObject icon(String type, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("game_type", type);
        o.addProperty("bannerId", type);
        o.addProperty("icon", "");
        o.addProperty("isNew", 0);
        return o;
    }
}
