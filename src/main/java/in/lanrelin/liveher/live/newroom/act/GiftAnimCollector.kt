/*
 * Routes each animation bean by its isRide flag: rides go to the VIP-enter handler, and all others
 * go to the received-gift handler of the room screen's animation controller (the voice room's or
 * the game room's).
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimUIControllerAPI
import kotlinx.coroutines.flow.FlowCollector

class GiftAnimCollector private constructor(
    private val controller: () -> GiftAnimUIControllerAPI
) : FlowCollector<AnimBean> {

    constructor(activity: RoomBase2Activity) : this({ activity.giftAnimUIControllerAPI })

    constructor(activity: YSGameRoomActivity) : this({ activity.giftAnimUIControllerAPI })

    override suspend fun emit(value: AnimBean) {
        if (value.isRide) {
            controller().handleVipEnter(value) // 进入直播间动画
        } else {
            controller().handleRecvGiftMsg(value) // 收到礼物动画
        }
    }
}
