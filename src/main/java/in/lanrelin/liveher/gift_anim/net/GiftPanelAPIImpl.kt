/*
 * Implements the gift panel calls by posting JSON bodies to fixed HttpUrls endpoints, each through
 * its own OKGoRequest paired with a BaseParser for that response class. Every method builds a
 * body, hands it to post2 on its dedicated request object and passes the caller's listeners
 * through. Because the request objects are fields, repeated calls on one instance reuse the same
 * object for each endpoint. cancelRequest cancels OkGo work by tag for all five endpoint URLs.
 */
package `in`.lanrelin.liveher.gift_anim.net

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.gift_anim.https.HttpUrls
import `in`.lanrelin.liveher.gift_anim.model.GiftBadgeResponse
import `in`.lanrelin.liveher.gift_anim.model.GiftListV2Response
import `in`.lanrelin.liveher.gift_anim.model.GiftPanelBlanceCheckResponse
import `in`.lanrelin.liveher.gift_anim.model.GiftSendResponse
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftJackpotResponse
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.request.IContentRequest
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

class GiftPanelAPIImpl : GiftPanelAPI {

    @JvmField
    val TAG: String = GiftPanelAPIImpl::class.java.name
    /**
     * Each request field pairs an OKGoRequest with a BaseParser for one response class, giving
     * every endpoint its own typed request object.
     */
    @JvmField
    val requestGiftListv2: BaseNetRequest<GiftListV2Response> =
        OKGoRequest<GiftListV2Response>(BaseParser(GiftListV2Response::class.java))
    @JvmField
    val requestBlanceCheck: BaseNetRequest<GiftPanelBlanceCheckResponse> =
        OKGoRequest<GiftPanelBlanceCheckResponse>(BaseParser(GiftPanelBlanceCheckResponse::class.java))
    @JvmField
    val requestGiftSend: BaseNetRequest<GiftSendResponse> =
        OKGoRequest<GiftSendResponse>(BaseParser(GiftSendResponse::class.java))
    @JvmField
    val giftBadge: BaseNetRequest<GiftBadgeResponse> =
        OKGoRequest<GiftBadgeResponse>(BaseParser(GiftBadgeResponse::class.java))
    @JvmField
    val requestJackpot: BaseNetRequest<LuckyGiftJackpotResponse> =
        OKGoRequest<LuckyGiftJackpotResponse>(BaseParser(LuckyGiftJackpotResponse::class.java))

    override fun fetchGiftListV2(
        roomid: String,
        listener: DataListener<in GiftListV2Response>,
        errorListener: ErrorListener?
    ) {
        requestGiftListv2.post2(
            HttpUrls.GIFT_LIST_V2,
            toJson() {
                put("encoding", 2)
                put("roomId", roomid)
                // An empty room id marks the request as personal: "" sends personal 1, while
                // "1001" sends personal 0.
                put("personal", if (roomid.isEmpty()) 1 else 0)
            },
            listener,
            errorListener
        )
    }

    override fun blanceCheck(listener: DataListener<in GiftPanelBlanceCheckResponse>) {
        // Null is passed as the error listener, so this call supplies only a success listener.
        requestBlanceCheck.post2(
            HttpUrls.GIFT_PANEL_BLANCE_CHECK,
            toJson() {
                put("encoding", 2)
            },
            listener,
            null
        )
    }

    override fun fetchLuckyGiftJackpot(listener: DataListener<in LuckyGiftJackpotResponse>) {
        requestJackpot.post2(
            HttpUrls.LUCKY_GIFT_JACKPOT, toJson() {
                put("encoding", 2)
            }, listener, null
        )
    }

    override fun giftSend(
        requestUrl: String,
        request: IContentRequest,
        listener: DataListener<in GiftSendResponse>,
        errorListener: ErrorListener?
    ) {
        // The body is whatever the caller's IContentRequest formats to a string, and the URL is
        // always GIFT_SEND_V2.
        requestGiftSend.post2(
            HttpUrls.GIFT_SEND_V2,
            request.fmtRequestToString(),
            listener,
            errorListener,
            1
        )
    }

    override fun levelBadgeBanner(giftRid: Int, listener: DataListener<in GiftBadgeResponse>) {
        giftBadge.post2(
            HttpUrls.LEVEL_BADGE_BANNER,
            toJson() { put("giftRid", giftRid.toString()) },
            listener,
            ErrorListener { _, _, _ -> }
        )
    }

    override fun cancelRequest() {
        for (requrl in arrayOf(
            HttpUrls.GIFT_LIST_V2,
            HttpUrls.GIFT_PANEL_BLANCE_CHECK,
            HttpUrls.GIFT_SEND_V2,
            HttpUrls.LUCKY_GIFT_JACKPOT,
            HttpUrls.LEVEL_BADGE_BANNER
        )) {
            // Tags are the same HttpUrls constants the methods post to, so an endpoint missing
            // from this array is not cancelled.
            OkGo.getInstance().cancelTag(requrl)
        }
    }
}
