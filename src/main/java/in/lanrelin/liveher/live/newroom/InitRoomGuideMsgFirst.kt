/*
 * Suspends for config.stayDuration seconds, converted to milliseconds (5 becomes 5000), then adds
 * the guide message through addBCGameGuideMsg.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.live.GameRoomBcGuideConfig

import kotlinx.coroutines.delay

internal class InitRoomGuideMsgFirst(
    private val config: GameRoomBcGuideConfig,
    private val model: GameRoomViewModel,
) {
    suspend fun run() {
        delay(config.stayDuration * 1000L)
        model.addBCGameGuideMsg(config)
    }
}
