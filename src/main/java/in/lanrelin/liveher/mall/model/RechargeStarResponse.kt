/*
 * The recharge-star (honor) level page: the user's level, diamonds and level name, the level
 * asked for with its rewards (rides, badges, unique id and their validity) and how far it is, the
 * customer service number and the unique-id claim page.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class RechargeStarResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var current_level: Int = 0
        var current_name: String = ""
        var current_diamonds: Int = 0
        var customer_service_phone: String = ""
        var uniqueUrl: String = ""
        var query_level_info: LevelInfo = LevelInfo()
        /** every level, for the all-levels page */
        var level_list: List<LevelInfo> = emptyList()
    }

    class LevelInfo {
        var query_level: Int = 0
        var query_level_title: String = ""
        var max_diamonds: Int = 0
        var ride_list: List<RideBean> = emptyList()
        var badges_list: List<String> = emptyList()
        var unique_id: String = ""
        /** days; 0 permanent */
        var unique_validity: Int = 0
        /** 0, 1 claimable, 2 claimed */
        var unique_states: Int = 0
        var unique_remaining: Int = 0
        var ride_validity: Int = 0
        var ride_remaining: Int = 0
    }
}
