/*
 * The gift side of a screen: the gift panel (loaded once, then shown for a list of receivers with
 * a gift preselected), the gift and entry animations of received messages, the lucky-gift reward
 * popup and jackpot, and the swap of an unlockable gift.
 */
package `in`.lanrelin.liveher.gift_anim.presenters

import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardInfo
import `in`.lanrelin.liveher.gift_anim.model.SendPeopleBean

interface GiftAnimUIControllerAPI {
    fun initGiftPanel()

    /**
     * isSingle: only these receivers, no choice; onlineUserCount: nobody else is in the room, so
     * the row of people and the all-mic / everyone buttons are hidden; defSelectedGiftId: the gift
     * to preselect (0 or -1 none, -111 the backpack).
     */
    fun showGiftPanel(
        sendPeople: MutableList<SendPeopleBean>,
        isSingle: Boolean,
        onlineUserCount: Boolean,
        defSelectedGiftId: Int
    )

    fun showLuckyGiftBox(info: LuckyGiftRewardInfo)

    fun updateJockpot(jackpot: Int)

    fun changeRoomStatus()

    fun replaceGift(targetGiftId: Int, giftId: Int, key: String)

    fun handleVipEnter(bean: AnimBean)

    fun handleRecvGiftMsg(bean: AnimBean)
}
