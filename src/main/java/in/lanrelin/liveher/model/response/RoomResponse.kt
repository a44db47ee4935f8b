/*
 * One page of a room list, and the viewer's own room.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.LiveBean

class RoomResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: MutableList<LiveBean> = mutableListOf()
        var nextUrl: String = ""
        var loadTime: Long = 0
        var myRoom: LiveBean? = null
    }
}
