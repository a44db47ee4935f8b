/*
 * The banners above the moments feed.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentsBannerResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<RoomBannerBean> = emptyList()
    }
}
