/*
 * Honor ride entry that adds in_use, a String end_days and owner to RideBean.
 */
package `in`.lanrelin.liveher.mall.model

/**
 * As a plain class rather than a data class, equality here compares identity.
 */
class RideHonorBean : RideBean() {
    var in_use = 0
    val end_days = ""
    val owner = 0
}
