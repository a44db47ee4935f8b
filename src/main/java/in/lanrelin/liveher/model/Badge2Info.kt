/*
 * A badge shown in the badge wall: the badge itself and the series it belongs to.
 */
package `in`.lanrelin.liveher.model

data class Badge2Info(
    val c_badge: BadgeResponse.BadgeBean = BadgeResponse.BadgeBean(),
    val list: MutableList<BadgeResponse.BadgeBean> = mutableListOf()
)
