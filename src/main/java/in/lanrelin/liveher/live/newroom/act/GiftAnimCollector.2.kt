/*
 * Routes each gift animation bean to the activity's animation controller, using entrance handling
 * for ride beans and gift handling for all others.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import kotlinx.coroutines.flow.FlowCollector

internal class GiftAnimCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<AnimBean> {

    override suspend fun emit(bean: AnimBean) {
        if (bean.isRide) {
            activity.giftAnimUIControllerAPI.handleVipEnter(bean) // 进入直播间动画
        } else {
            activity.giftAnimUIControllerAPI.handleRecvGiftMsg(bean) // 收到礼物动画
        }
    }
}
