/*
 * What GiftAnimPresenter reports to its view: loading (0 the gift list, 1 a send), the gift list
 * (new, or only to refresh the backpack), a failed load, the result of a send, the balance, the
 * lucky-gift jackpot and a gift's badge banner.
 */
package `in`.lanrelin.liveher.gift_anim.presenters

import `in`.lanrelin.liveher.gift_anim.model.GiftBadgeBean
import `in`.lanrelin.liveher.gift_anim.model.GiftListV2Response
import `in`.lanrelin.liveher.gift_anim.model.GiftPanelBlanceCheckResponse
import `in`.lanrelin.liveher.gift_anim.model.GiftSendResponse

interface GiftAnimUIIface {
    fun showLoading(type: Int)

    fun hideLoading(type: Int)

    fun fetchedData(isRefresh: Boolean, response: GiftListV2Response)

    fun updateBagResponse(response: GiftListV2Response)

    fun fetchGiftListError(isUpdateBag: Boolean, msg: String?)

    /**
     * isCurrentSend is false when the answer does not belong to the panel's current choice (a
     * send to the whole room, or a send type the server changed).
     */
    fun giftSendResponse(backpack: Int, giftId: Int, response: GiftSendResponse, isCurrentSend: Boolean)

    fun sendGiftError(msg: String?)

    fun blancecheckResponse(response: GiftPanelBlanceCheckResponse)

    fun luckyGiftJackpotResponse(jackpot: Int)

    fun levelBadgeBanner(data: GiftBadgeBean)
}
