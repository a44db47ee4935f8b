/*
 * The effect resource and the extras of a gift: the zip's path and md5, whether to fetch it at
 * once (hot), the detail page and its size, the lucky / blind-box texts and icon, the blind box's
 * possible gifts, the banner, and the pit-location variants of the gift.
 */
package `in`.lanrelin.liveher.gift_anim.model

class ZipInfo {
    var url: String = ""
    var md5: String = ""
    var hot: Int = 0
    var descUrl: String = ""
    var webType: Int = 0
    var width: Int = 0
    var height: Int = 0
    /** 2 when the gift opens a detail page, otherwise a plain description */
    var showDetail: Int = 0
    var desc: String = ""
    var descAr: String = ""
    var propIcon: String = ""
    var bannerUrl: String = ""
    var randomGiftList: List<RandomGiftBean> = emptyList()
    var pitGiftList: List<GiftListBean> = emptyList()
}
