/*
 * Carries the room background that was just bought.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.response.Background

class BuyBgEvent(
    val bean: Background
) : BaseEvent
