/*
 * Carries the badges the user wears.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.BadgeResponse

class FetchBadgeEvent(
    val my_list: List<BadgeResponse.BadgeBean>
) : BaseEvent
