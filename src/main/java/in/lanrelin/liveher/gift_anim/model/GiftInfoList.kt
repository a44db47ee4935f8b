/*
 * One tab of the gift panel: its name, its type (gpType 5 the privilege tab), whether it is the
 * backpack (isBackpack 1, with the number of gifts in it) and its gifts.
 */
package `in`.lanrelin.liveher.gift_anim.model

class GiftInfoList {
    var panelName: String = ""
    var gpType: Int = 0
    var isBackpack: Int = 0
    var totalBackpack: Int = 0
    var redDot: Int = 0
    var giftPanel: MutableList<GiftListBean> = mutableListOf()
}
