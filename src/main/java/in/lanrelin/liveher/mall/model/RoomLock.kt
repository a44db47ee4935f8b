/*
 * Groups ProductItem entries with vaild_days and balance, each defaulting to empty or zero.
 */
package `in`.lanrelin.liveher.mall.model

data class RoomLock(
    val list: List<ProductItem> = emptyList(),
    val vaild_days: Int = 0,
    val balance: Int = 0
)
