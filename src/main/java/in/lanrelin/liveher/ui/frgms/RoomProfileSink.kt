/*
 * Redraws the owner's header views whenever a new room profile arrives, filling name, badges,
 * level, gender with age, head frame and VIP medal from one value.
 */
package `in`.lanrelin.liveher.ui.frgms

import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

class RoomProfileSink(
    private val owner: RoomSettingProfileFragment,
) : FlowCollector<RoomViewModel.RoomProfile> {
    override suspend fun emit(value: RoomViewModel.RoomProfile) {
        Log.d("RoomSettingProfileFragment", "collectUiState", "mRoomProfile changed")
        owner.binding.run {
            txtOwnerName.setText(value.name)
            viewBadge.set(value.badgeList)
            viewLevel.setLevel(value.userLevel)
            // The age is passed as its string form.
            viewGender.set(value.gender, value.age.toString())
            imgOwnerHead.load(value.micFrame, value.head)
            imgVip.setTycoon(value.vipMedal)
        }
    }
}
