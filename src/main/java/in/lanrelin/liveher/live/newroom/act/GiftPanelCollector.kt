/*
 * Opens the gift panel when showGiftPanel becomes 1; any other value does nothing.
 */
package `in`.lanrelin.liveher.live.newroom.act

import kotlinx.coroutines.flow.FlowCollector

class GiftPanelCollector(val activity: RoomBase2Activity):FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == 1) { //显示礼物框送礼物
            activity.tryShowGiftPanel()
        }
    }
}
