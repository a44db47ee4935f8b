/*
 * Recomputes whether the bottom menu red dot shows each time the flow emits, and applies the
 * result through BottomRedDotEmitter.
 */
package `in`.lanrelin.liveher.live.newroom.act

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectBottomRedDot(flow: MutableStateFlow<Boolean>) {
    flow
        .map { this@collectBottomRedDot.viewModel.isShowBottomFunRedDot() }
        .collect(BottomRedDotEmitter(this@collectBottomRedDot))
}
