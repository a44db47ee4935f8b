/*
 * One gift of the gift panel: id, name, icon, price and currency type, its animation type and
 * tags, the resource zip that holds its effect, and in the backpack how many of it the user owns.
 * isChecked, isAnim and the download fields are the panel's own state; originId keeps the
 * id of the gift a pit-location or unlock variant replaced.
 */
package `in`.lanrelin.liveher.gift_anim.model

class GiftListBean {
    var rid: Int = 0
    var originId: Int = 0
    var gname: String = ""
    var gicon: String = ""
    var price: Int = 0
    /** 1 paid in gold coins, otherwise diamonds */
    var gtype: Int = 0
    /** 1 a gift with no effect resource (static icon only) */
    var gatype: Int = 0
    var tags: List<Int> = emptyList()
    var zipInfo: ZipInfo = ZipInfo()
    var gift_num: Int = 0
    /** in an unlock list: 1 for the variant the user picked */
    var unlockSelect: Int = 0
    var panelName: String = ""

    @Transient
    var isChecked: Boolean = false

    @Transient
    var isAnim: Boolean = false

    /** the pit-location variant picked in this gift's banner, sent in its place */
    @Transient
    var pitSelectGift: GiftListBean? = null

    /** effect resource downloaded; progress in percent while it downloads */
    @Transient
    var isDownload: Boolean = false

    @Transient
    var mDownloadError: Boolean = false

    @Transient
    var progress: Int = 0
}
