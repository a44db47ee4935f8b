/*
 * Wraps each UI change in a one-entry map from its key to its value, and sends each changed map to
 * UiChangeEmitter.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectUiChange(flow: MutableStateFlow<RoomBizV2.RoomUiChangeData>) {
    flow
        .map {
            hashMapOf(Pair(it.key, it.value)) // 键对应变更的UI - 值对应变更的参数
        }
        .distinctUntilChanged()
        .collect(UiChangeEmitter(this@collectUiChange))
}
