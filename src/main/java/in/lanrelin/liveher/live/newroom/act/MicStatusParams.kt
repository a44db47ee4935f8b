/*
 * Writes "status" as "off" while mEnableMic is true, and otherwise as "on".
 */
package `in`.lanrelin.liveher.live.newroom.act

class MicStatusParams(private val activity: YSGameRoomActivity) : (HashMap<String, Any>) -> Unit {
    override fun invoke(map: HashMap<String, Any>) {
        map["status"] = if (activity.mViewModel.flowValue.mEnableMic) "off" else "on"
    }

}
