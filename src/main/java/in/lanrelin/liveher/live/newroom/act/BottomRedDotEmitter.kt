/*
 * Sets the bottom menu red dot view from the view model's current answer, so that it is visible or
 * gone.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class BottomRedDotEmitter(private val activity: RoomBase2Activity) : FlowCollector<Boolean> {
    // The emitted value is ignored; the view model's current state decides the visibility
    override suspend fun emit(value: Boolean) {
        // GONE takes the dot out of the layout rather than only hiding it, so it leaves no empty
        // space.
        activity.binding.includeBottomFuc.viewRoomBottomMenuRed.visibility =
            if (activity.viewModel.isShowBottomFunRedDot()) View.VISIBLE else View.GONE
    }
}
