/*
 * Supplies the GameConfig for the room_pk module. Each getter reads its value anew on every call,
 * so the room id and admin role follow the activity's current room info.
 */
package `in`.lanrelin.liveher.live.newroom.act

import com.brarimex.room_pk.model.GameConfig
import `in`.lanrelin.liveher.live.RoomBizV2

class RoomPkGameConfig(private val activity: RoomGame2Activity) : GameConfig {
    override fun getMyUid() = RoomBizV2.instance.myUid

    override fun getRoomId() = activity.currentInfo.roomConfig.roomId

    override fun getRole() = activity.currentInfo.roomVisitor.admin
}
