/*
 * The banners above the room lists.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class RoomBannerResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<RoomBannerBean> = emptyList()
    }
}
