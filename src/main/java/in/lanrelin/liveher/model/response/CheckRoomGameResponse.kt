/*
 * Which game the room is running.
 */
package `in`.lanrelin.liveher.model.response

class CheckRoomGameResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var gameType: Int = 0
        var gameId: String = ""
        var status: Int = 0
    }
}
