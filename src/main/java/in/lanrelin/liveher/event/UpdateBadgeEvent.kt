/*
 * Carries the badge slots of the badge screen; a selected badge shows its icon.
 */
package `in`.lanrelin.liveher.event

class UpdateBadgeEvent(
    val badges: List<Badge?>?
) : BaseEvent {
    class Badge(
        val icon: String = "",
        val isSelect: Boolean = false
    )
}
