/*
 * Feeds each distinct, non-null truthGameInfo from the create-game state to a
 * TruthGameInfoCollector, which updates the truth-game UI in the activity.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.api.TruthGameApi

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class CreateTruthGameCollectCoroutine(
    private val flow: MutableStateFlow<TruthGameApi.CreateTruthGame>,
    private val activity: RoomGame2Activity
) {

    suspend fun run() {
        // Only a changed info gets through, and the call suspends until it is cancelled.
        flow.mapNotNull { it.truthGameInfo }
            .distinctUntilChanged()
            .collect(TruthGameInfoCollector(activity))
    }
}
