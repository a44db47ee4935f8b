/*
 * Mutable holder of Int icon and title values, with isNew defaulting to false.
 */
package `in`.lanrelin.liveher.mall.model

data class StoreBean constructor(
    var icon: Int,
    var title: Int,
    var isNew: Boolean = false
)
