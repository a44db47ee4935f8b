/*
 * Ride entry that adds two diamond counts, named for 7 and 15 days, to RideBean.
 */
package `in`.lanrelin.liveher.mall.model

/**
 * Generated equals and hashCode use only the two diamond fields and ignore the inherited RideBean
 * fields.
 */
data class RideAllBean(
    val diamonds_7_days: Int = 0,
    val diamonds_15_days: Int = 0
):RideBean()
