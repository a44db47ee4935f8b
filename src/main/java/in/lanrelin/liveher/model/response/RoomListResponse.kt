/*
 * One page of a room list, with the game tiles shown on top of the first page.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.LiveBean

class RoomListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: MutableList<LiveBean?> = mutableListOf()
        var itemInfoList: List<DiscoverGameItemBean> = emptyList()
        var nextUrl: String = ""
        var loadTime: Long = 0
    }
}
