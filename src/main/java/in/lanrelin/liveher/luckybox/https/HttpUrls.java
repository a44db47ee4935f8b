/*
 * Full request URLs of the room lucky box, built like the app's own HttpUrls by appending a fixed
 * path to its BASEURL_V2, beside its GIFT_BOX. Each URL is also the tag its requests are
 * cancelled by.
 */
package in.lanrelin.liveher.luckybox.https;

import static in.lanrelin.liveher.http.HttpUrls.BASEURL_V2;

public class HttpUrls {
    /** The room's box settings and the boxes waiting to be claimed. */
    public static final String CHECK_LUCKYBOX = BASEURL_V2 + "/game/box/check";
    /** The user's balance shown on the send panel. */
    public static final String BLANCE_CHECK = BASEURL_V2 + "/game/box/balance";
    public static final String SEND_LUCKYBOX = BASEURL_V2 + "/game/box/send_lucky_box";
    public static final String SEND_GIFT_BOX = BASEURL_V2 + "/game/box/send_gift_box";
    public static final String CLAIM_LUCKYBOX = BASEURL_V2 + "/game/box/claim_lucky_box";
    public static final String CLAIM_GIFTBOX = BASEURL_V2 + "/game/box/claim_gift_box";
}
