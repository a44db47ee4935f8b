/*
 * Shows the current user's rank, room icon, room name and like count in the dialog, doing nothing
 * while the dialog reports no room.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.View

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel
import `in`.lanrelin.liveher.utils.NumberUtil

import kotlinx.coroutines.flow.FlowCollector

/**Collects the current user's likes summary updates.*/
internal class MeLikeCollector(
    private val dialog: RoomLikeRankDialog
) : FlowCollector<RoomLikeRankViewModel.MeLikeData> {
    override suspend fun emit(value: RoomLikeRankViewModel.MeLikeData) {
        if (!dialog.isNoRoom()) {
            dialog.binding.mMeLikeView.text = value.rank
            // An empty head leaves the icon as it was rather than loading an empty address.
            if (value.roomHead.isNotEmpty()) {
                dialog.binding.mMeRoomIcon.loadImage(value.roomHead, dialog.requireContext(), rankIconOptions)
            }
            dialog.binding.mMeRoomName.text = value.roomName
            // A negative likesNum, such as -1, leaves the count text unchanged, and the two views
            // below are then both made invisible; zero or more shows both.
            if (value.likesNum >= 0L) {
                dialog.binding.mMeLikeNumInRoomView.text =
                    dialog.requireActivity().getString(R.string.live_like_me_room_like_num, NumberUtil.formatNumberNew(value.likesNum))
            }
            dialog.binding.mClickLikeRoomView.visibility = if (value.likesNum < 0L) View.INVISIBLE else View.VISIBLE
            dialog.binding.mLikeRoomView.visibility = if (value.likesNum >= 0L) View.VISIBLE else View.INVISIBLE
        }
    }
}
