/*
 * Open base class whose ride fields are shared by the All, Honor and Mine entry types.
 */
package `in`.lanrelin.liveher.mall.model

/**
 * Only join_icon and buy_type are var, so only those two can be reassigned from Kotlin code.
 */
open class RideBean {
    val join_carton_id = 0
    var join_icon = ""
    var buy_type = 0
    val source_url = ""
    val source_md5 = ""
    val source_type = 0
    val hot = 0
}
