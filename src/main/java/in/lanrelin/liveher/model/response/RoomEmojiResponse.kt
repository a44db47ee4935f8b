/*
 * The room's emojis.
 */
package `in`.lanrelin.liveher.model.response

/**
 * Wraps the room's emoji list in BaseResponse; data.list holds strings and defaults to empty.
 */
class RoomEmojiResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<String> = emptyList()
    }
}
