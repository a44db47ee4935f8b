/*
 * The room tags and the room's current one.
 */
package `in`.lanrelin.liveher.model.response

class RoomTagsListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var tagId: Int = -1
        var tagList: List<Tag> = emptyList()
    }
}
