/*
 * Renders the mic-apply entry in the room's bottom bar from each MicApplyState it receives. Admins
 * see a count badge and either the newest applicant's avatar or the theme icon; other users never
 * see the badge or avatar, and their icon depends on whether they have applied. The theme level
 * and the publishing state are read anew on every emission, so a change to either alone does not
 * redraw the entry.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.text.TextUtils
import android.view.View
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.tycoon.RoomLevelRes
import kotlinx.coroutines.flow.FlowCollector

class MicApplyStateCollector(private val activity: RoomBase2Activity) : FlowCollector<RoomViewModel.MicApplyState> {
    override suspend fun emit(state: RoomViewModel.MicApplyState) {
        if (state.admin) {
            activity.binding.includeBottomFuc.viewRoomBottomApply.apply {
                // The whole entry follows showIcon for admins; the branch below still updates its
                // children while it is hidden.
                visibility = if (state.showIcon) View.VISIBLE else View.GONE
            }
            //主题
            activity.binding.includeBottomFuc.viewRoomBottomApplyIcon.setImageResource(
                RoomLevelRes.getRoomThemeBottomIconApply(activity.viewModel.themeLevel)
            )
            // The badge shows only for a count above zero, so zero and negative counts both hide
            // it.
            activity.binding.includeBottomFuc.viewRoomBottomApplyNum.visibility =
                if (state.count > 0) View.VISIBLE else View.GONE
            // TextUtils.isEmpty is true for null as well as empty, so the non-null assertion below
            // cannot fail; avatar and theme icon are never visible together.
            if (TextUtils.isEmpty(state.head)) {
                activity.binding.includeBottomFuc.viewRoomBottomApplyHead.visibility = View.GONE
                activity.binding.includeBottomFuc.viewRoomBottomApplyIcon.visibility = View.VISIBLE
            } else {
                activity.binding.includeBottomFuc.viewRoomBottomApplyHead.visibility = View.VISIBLE
                activity.binding.includeBottomFuc.viewRoomBottomApplyIcon.visibility = View.GONE
                // Cropped to a circle, with the default avatar shown while loading and if the load
                // fails.
                activity.binding.includeBottomFuc.viewRoomBottomApplyHead.loadImage(state.head!!, activity) {
                    circleCrop()
                    placeholder(R.mipmap.ic_default_avatar)
                    error(R.mipmap.ic_default_avatar)
                }
            }
        } else {
            activity.binding.includeBottomFuc.viewRoomBottomApply.apply {
                // A non-admin who is currently publishing never sees the entry, even when showIcon
                // is true.
                visibility = if (
                    state.showIcon && !RoomBizV2.getInstance().isPublishing()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            activity.binding.includeBottomFuc.viewRoomBottomApplyNum.visibility = View.GONE
            activity.binding.includeBottomFuc.viewRoomBottomApplyHead.visibility = View.GONE
            activity.binding.includeBottomFuc.viewRoomBottomApplyIcon.visibility = View.VISIBLE
            // Once the user has applied, a fixed icon replaces the theme icon.
            activity.binding.includeBottomFuc.viewRoomBottomApplyIcon.setImageResource(
                if (state.apply) {
                    R.mipmap.ic_room_bottom_apply_0
                } else {
                    RoomLevelRes.getRoomThemeBottomIconApply(activity.viewModel.themeLevel)
                }
            )
        }
    }
}
