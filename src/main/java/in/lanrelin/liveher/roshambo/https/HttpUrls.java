/*
 * Full request URLs of rock-paper-scissors, built like the app's own HttpUrls by appending a
 * fixed path to its BASEURL_V2. Purchase results carry the URL they were made for, so callers
 * compare against these.
 */
package in.lanrelin.liveher.roshambo.https;

import static in.lanrelin.liveher.http.HttpUrls.BASEURL_V2;

public class HttpUrls {
    private static final String ROSHAMBO_CREATE = BASEURL_V2 + "/game/roshambo/create";
    private static final String ROSHAMBO_JOIN = BASEURL_V2 + "/game/roshambo/join";
    /** The open challenges of the square. */
    private static final String ROSHAMBO_SQUARE = BASEURL_V2 + "/game/roshambo/square";

    public static String getROSHAMBO_CREATE() {
        return ROSHAMBO_CREATE;
    }

    public static String getROSHAMBO_JOIN() {
        return ROSHAMBO_JOIN;
    }

    public static String getROSHAMBO_SQUARE() {
        return ROSHAMBO_SQUARE;
    }
}
