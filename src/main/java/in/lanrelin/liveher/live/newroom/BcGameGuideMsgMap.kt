/*
 * Fills a request map with the game's type, or an empty string when there is no game info, and the
 * current room ID.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.live.BcGameInfo

class BcGameGuideMsgMap(val gameInfo: BcGameInfo?) : (HashMap<String, Any>) -> Unit {
    override fun invoke(guide: HashMap<String, Any>) {
        guide["msg_type"] =  gameInfo?.gameType ?: ""
        guide["room_id"] = RoomBizV2.getInstance().roomID
    }
}
