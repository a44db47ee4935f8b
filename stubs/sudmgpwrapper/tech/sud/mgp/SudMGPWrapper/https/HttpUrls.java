/*
 * Stand-in for the Sud sample module's game URLs (tech.sud.mgp.SudMGPWrapper.https.HttpUrls). The
 * in-room games post to these paths on the app's own backend, built on the app's BASEURL_V2 like
 * its other URL holders. Each URL is also the tag its requests are cancelled by.
 */
package tech.sud.mgp.SudMGPWrapper.https;

public class HttpUrls {

    private static final String BASE = in.lanrelin.liveher.http.HttpUrls.BASEURL_V2 + "/game/sud_game";

    public static final String SUD_GAME_CHECK = BASE + "/check";
    public static final String SUD_GAME_CREATE = BASE + "/create";
    public static final String SUD_GAME_JOIN = BASE + "/join";
    public static final String SUD_GAME_START = BASE + "/start";
    public static final String SUD_GAME_QUIT = BASE + "/quit";
    public static final String SUD_GAME_CHANGE = BASE + "/change";
    public static final String SUD_GAME_CHANGE_MODE = BASE + "/change_mode";
    public static final String SUD_GAME_PERMISSIONS = BASE + "/permissions";
    public static final String SUD_GAME_ORDER = BASE + "/order";

}
