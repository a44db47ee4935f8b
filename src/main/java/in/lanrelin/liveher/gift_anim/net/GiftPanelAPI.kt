/*
 * Declares the gift panel's network operations: loading a room's gift list, checking balance,
 * fetching a level badge banner or the lucky gift jackpot, sending a gift and cancelling pending
 * requests. Results come back through a DataListener, whose `in` variance accepts a listener of
 * any supertype of the response.
 */
package `in`.lanrelin.liveher.gift_anim.net

import `in`.lanrelin.liveher.gift_anim.model.GiftBadgeResponse
import `in`.lanrelin.liveher.gift_anim.model.GiftListV2Response
import `in`.lanrelin.liveher.gift_anim.model.GiftPanelBlanceCheckResponse
import `in`.lanrelin.liveher.gift_anim.model.GiftSendResponse
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftJackpotResponse
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.request.IContentRequest

interface GiftPanelAPI {
    fun fetchGiftListV2(roomId: String, listener: DataListener<in GiftListV2Response>, errorListener: ErrorListener?)
    fun blanceCheck(listener: DataListener<in GiftPanelBlanceCheckResponse>)
    fun levelBadgeBanner(giftRid: Int, listener: DataListener<in GiftBadgeResponse>)
    fun fetchLuckyGiftJackpot(listener: DataListener<in LuckyGiftJackpotResponse>)
    fun giftSend(requestUrl: String, request: IContentRequest, listener: DataListener<in GiftSendResponse>, errorListener: ErrorListener?)
    fun cancelRequest()
}
