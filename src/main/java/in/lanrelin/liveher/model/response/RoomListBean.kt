/*
 * Holds one room entry from a list response, with defaults so any missing field becomes an empty
 * string, zero, empty list or a fresh RidData; equality depends only on the room id.
 */
package `in`.lanrelin.liveher.model.response

import android.text.TextUtils
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.model.RidData

/**
 * Only showGuide, itemType and hotWord are mutable; every other field is fixed once the entry is
 * built.
 */
data class RoomListBean(
    val roomId: String = "",
    val roomStatus: Int = 0,
    val aid: String = "",
    val announce: String = "",
    val country: String = "",
    val online: Int = 0,
    val isOfficial: Int = 0,
    val pwd: Int = 0,
    val room_type: Int = 0,
    val recreationTag: Int = 0,
    val micPersonList: List<MicPerson> = listOf(),
    val roomBadgesList: List<String> = listOf(),
    val room_head: String = "",
    val room_name: String = "",
    val viplevel: Int = 0,
    val vipMedal: String = "",
    val roomLevel: Int = 0,
    val tagName: String = "",
    var showGuide: Boolean = false,
    var itemType: Int = 0,
    var hotWord: String = "",
    val ridInfo: RidData = RidData()
) : MsgType {
    // Rooms are considered the same when their ids match
    override fun equals(other: Any?): Boolean {
        if(other == null){
            return false
        }
        // All other fields are ignored, so two entries with roomId "a1" but online counts 3 and 9
        // compare equal.
        if (other is RoomListBean) {
            return TextUtils.equals(other.roomId, roomId)
        }
        return false
    }

    override fun hashCode(): Int {
        return roomId.hashCode()
    }
}
