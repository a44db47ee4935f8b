/*
 * Carries first-charge reward settings, popup flags, texts and a mutable list of reward items.
 */
package `in`.lanrelin.liveher.model.response

class FirstChargeRewardList(
    var firstChargeShowTime: Int = 60,
    var showPop: Int = 0,
    var highText: String = "",
    var subTitle: String = "",
    val firstRechargeRewardList: MutableList<FirstChargeRewardItem> = ArrayList()
)
