/*
 * Hands every received lucky gift reward to the activity's gift animation controller, which shows
 * it as a gift box.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardInfo
import kotlinx.coroutines.flow.FlowCollector

class LuckyGiftCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<LuckyGiftRewardInfo> {
    override suspend fun emit(value: LuckyGiftRewardInfo) {
        activity.giftAnimUIControllerAPI.showLuckyGiftBox(value)
    }

}
