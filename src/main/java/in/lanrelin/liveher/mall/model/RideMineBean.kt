/*
 * Owned-ride entry that adds a mutable states value and an Int end_days to RideBean.
 */
package `in`.lanrelin.liveher.mall.model

/**
 * Generated equals and hashCode use only states and end_days and ignore the inherited fields.
 */
data class RideMineBean(
    var states: Int = 0,
    val end_days: Int = 0
):RideBean()
