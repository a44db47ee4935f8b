/*
 * The badges a user wears, for the badge-wearing screen.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class Badge3Response : BaseResponse() {
    var data: Data = Data()

    class Data {
        var my_list: List<BadgeResponse.BadgeBean> = emptyList()
        /** one page of the badges of the asked badge_type */
        var list: List<BadgeResponse.BadgeBean> = emptyList()
        /** one page of the badge series (badge_type 2), each with its current badge */
        var series_list: List<Badge2Info> = emptyList()
        /** the next page, empty on the last one */
        var nextUrl: String = ""
    }
}
