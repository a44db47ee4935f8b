/*
 * Waits 500 ms, then spins the wheel view toward the loser for the current loop. It then copies
 * the wheel's status and player counts onto the room's lucky-wheel icon bean.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding
import `in`.lanrelin.liveher.model.response.RoomLuckyWheelIconBean
import `in`.lanrelin.liveher.model.response.RotatePanGameResponse

import kotlinx.coroutines.delay

internal suspend fun luckyWheelResultSpin(
    it: RotatePanGameResponse.GameData,
    binding: LuckyWheelLayoutBinding,
    activity: RoomGame2Activity
) {
    delay(500)
    // loop is read as 1-based, so loop 1 picks losers[0]. When there is no entry for this loop,
    // nothing spins and the icon stays unchanged.
    it.game.losers.getOrNull(it.game.loop - 1)?.let {
        binding.rpvRotatepan.startRotate(it)
        if (activity.roomLuckyWheelIconBeanIndex != -1) {
            val bean =
                activity.activityIconAdapter.allData[activity.roomLuckyWheelIconBeanIndex] as RoomLuckyWheelIconBean
            bean.status = binding.rpvRotatepan.gameStatus
            bean.gameing = true
            bean.max = binding.rpvRotatepan.maxPlayer
            bean.num = binding.rpvRotatepan.leftPlayer
            activity.activityIconAdapter.notifyDataSetChanged()
        }
    }
}
