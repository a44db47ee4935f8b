/*
 * Fills the emoji-sending parameters, taking the room id from the room config rather than the UI
 * state.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.Emoji

class GameRoomViewModelSendEmojiParams(
    private val model: GameRoomViewModel,
    private val emojiType: Int,
    private val emoji: Emoji,
) : ((HashMap<String, String>) -> Unit) {
    override fun invoke(params: HashMap<String, String>) {
        params["room_id"] = model.flowRoomInfo.roomConfig.roomId
        // Type 0 sends the icon file and any other type sends the emoji name, so only one of the
        // two keys is set.
        if (emojiType == 0) params["icon_file"] = emoji.icon_file else params["nameText"] = emoji.name
        params["encoding"] = "2"
        params["cycles"] = emoji.cycles.toString()
    }
}
