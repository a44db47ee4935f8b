/*
 * Feeds hint codes mapped from the response state to HintStateCollector; repeats aren't filtered
 * here.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.response.ProtectResponse

import kotlinx.coroutines.flow.MutableStateFlow

suspend fun MutableStateFlow<ProtectResponse>.updateHintState(activity: ProtectActivity) {
    mapNotNullHint().collect(HintStateCollector(activity))
}
