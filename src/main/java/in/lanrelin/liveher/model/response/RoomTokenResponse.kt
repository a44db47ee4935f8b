/*
 * A renewed stream token of the room.
 */
package `in`.lanrelin.liveher.model.response

class RoomTokenResponse : BaseResponse() {
    var data: String = ""
}
