/*
 * Shows the follow text view in the activity's top binding on true and removes it from layout with
 * GONE, not INVISIBLE, on false.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class RoomFollowVisibilityCollector(private val activity: RoomBase2Activity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            topFunBinding.txtRoomFollow.apply {
                visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    }
}
