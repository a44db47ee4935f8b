/*
 * Carries a badge level-up notice from a push, shown as a dialog on the main screen.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.BadgeLevelUpBean

class BadgeLevelUpEvent(
    val bean: BadgeLevelUpBean
) : BaseEvent
