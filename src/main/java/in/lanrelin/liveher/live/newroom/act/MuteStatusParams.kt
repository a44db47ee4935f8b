/*
 * Writes "status" as "off" while the room is muted (mIsRoomMute), and otherwise as "on".
 */
package `in`.lanrelin.liveher.live.newroom.act

class MuteStatusParams(private val activity: YSGameRoomActivity) : (HashMap<String, Any>) -> Unit {
    override fun invoke(map: HashMap<String, Any>) {
        map["status"] = if (activity.mViewModel.flowValue.mIsRoomMute) "off" else "on"
    }
}
