/*
 * The pit-location variants of a gift: the gift's id and the variants shown under it.
 */
package `in`.lanrelin.liveher.gift_anim.model

class SimilarGiftData {
    var rid: Int = 0
    var list: List<GiftListBean> = emptyList()
}
