/*
 * Shows a confirmation dialog whenever a member-fee request arrives, with the request's fee
 * formatted into the tip text. Confirming asks the view model to join with that request's index
 * and game type.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class MemberFeeCollector(private val activity: RoomBase2Activity) : FlowCollector<RoomViewModel.RoomMemberNeedFee> {
    override suspend fun emit(value: RoomViewModel.RoomMemberNeedFee) {
        // Only context, title, content, confirm text and confirm action are given; the rest keep their defaults
        TipCommonDialog(
            activity,
            activity.getString(R.string.top_popular),
            java.lang.String.format(
                Locale.US,
                activity.getString(R.string.join_seat_spend_tip),
                value.fee
            ),
            confirmText = activity.getString(R.string.confirm),
            confirmListener = {
                // joinRoomMember
                activity.viewModel.joinRoomMember(value.index, value.gameType)
            }
        ).show()
    }
}
