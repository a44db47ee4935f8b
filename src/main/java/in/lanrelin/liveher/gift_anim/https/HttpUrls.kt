/*
 * Builds the gift panel's endpoint URLs by appending fixed paths to the app-wide BASEURL_V2, in the
 * way of the app's HttpUrls. Each value is computed once, when the object is first accessed.
 */
package `in`.lanrelin.liveher.gift_anim.https

import `in`.lanrelin.liveher.http.HttpUrls as AppHttpUrls

object HttpUrls {
    val GIFT_LIST_V2 = AppHttpUrls.BASEURL_V2 + "/gift/panel/list_v2"
    val GIFT_SEND_V2 = AppHttpUrls.BASEURL_V2 + "/gift/send_v2"
    val GIFT_PANEL_BLANCE_CHECK = AppHttpUrls.BASEURL_V2 + "/gift/panel/balance_check"
    val LUCKY_GIFT_JACKPOT = AppHttpUrls.BASEURL_V2 + "/gift/lucky/jackpot"
    val LEVEL_BADGE_BANNER = AppHttpUrls.BASEURL_V2 + "/gift/level_badge/banner"
}
