/*
 * Toggles the join-member text view from a Boolean stream and, each time it becomes visible, also
 * calls RoomBizV2's updateIdentity with false.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.live.RoomBizV2
import kotlinx.coroutines.flow.FlowCollector

internal class RoomJoinMemberVisibilityCollector(private val activity: RoomBase2Activity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            topFunBinding.txtJoinMember.apply {
                visibility = if (value) View.VISIBLE else View.GONE
            }
            // Only the true case touches RoomBizV2; hiding the label leaves the identity as it
            // was.
            if (value) {
                RoomBizV2.getInstance().updateIdentity(false)
            }
        }
    }
}
