/*
 * A gift with unlockable variants: the gift's id, its variants (the chosen one has unlockSelect
 * 1) and, filled by the panel, where the gift stands (tab index, position in the tab).
 */
package `in`.lanrelin.liveher.gift_anim.model

class UnlockListData {
    var rid: Int = 0
    var list: List<GiftListBean> = emptyList()

    @Transient
    var mGiftPosition: Pair<Int, Int> = Pair(-1, -1)
}
