/*
 * Applies a mute toggle to the current user's own seat, then reports speak to whoIsSpyHelper.meSpeak.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2

class WhoIsSpyMuteCallback(private val activity: RoomGame2Activity) : (Boolean) -> Unit {
    override fun invoke(speak: Boolean) {
        activity.binding.layoutRoomViewMic.getMicIndex(RoomBizV2.instance.myUid).let {
            // A user without a seat index is sent as -1; speak true sends 2, false sends 1.
            activity.viewModel.muteSingleMic(it ?: -1,
                if (speak) 2 else 1,
                1)
        }
        RoomBizV2.instance.whoIsSpyHelper.meSpeak(speak)
    }
}
