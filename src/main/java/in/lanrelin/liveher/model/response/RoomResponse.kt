/*
 * One page of a room list, and the viewer's own room.
 */
package `in`.lanrelin.liveher.model.response

class RoomResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: MutableList<RoomListBean?> = mutableListOf()
        var nextUrl: String = ""
        var loadTime: Long = 0
        var myRoom: RoomListBean = RoomListBean()
    }
}
