/*
 * Routes each animation bean by its isRide flag: rides go to the VIP-enter handler, and all others
 * go to the received-gift handler of the activity's animation controller.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import kotlinx.coroutines.flow.FlowCollector

class GiftAnimCollector(private val activity: RoomBase2Activity) : FlowCollector<AnimBean> {
    override suspend fun emit(value: AnimBean) {
        if (value.isRide) {
            activity.giftAnimUIControllerAPI.handleVipEnter(value)
        } else {
            activity.giftAnimUIControllerAPI.handleRecvGiftMsg(value)
        }
    }
}
