/*
 * Handles a tap on the join row. A free room joins at once, while a paid room first shows a tip
 * dialog with the fee and joins only from its confirm callback.
 */
package `in`.lanrelin.liveher.ui.frgms

import androidx.constraintlayout.widget.ConstraintLayout

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import java.util.Locale

internal class RoomFeeJoinClick(
    private val roomInfo: RoomInfoV2,
    private val fragment: RoomSettingProfileFragment
) : Function1<ConstraintLayout, Unit> {

    override fun invoke(view: ConstraintLayout) {
        // A fee of zero or less counts as free, so no dialog is shown.
        if (roomInfo.roomConfig.fee <= 0) {
            fragment.viewModel.joinRoomMember(type = 1)
            return
        }

        // Locale.US keeps the fee's digits in Western form on every device locale, and both paths
        // pass type 1.
        TipCommonDialog(
            activity = fragment.requireActivity(),
            title = String.format(
                Locale.US,
                fragment.getString(R.string.room_fee_format_desp),
                roomInfo.roomConfig.fee
            ),
            btnText = fragment.getString(R.string.room_fee_confirm),
            onTipDialogListener = { it -> fragment.viewModel.joinRoomMember(type = 1) }
        ).show()
    }
}
