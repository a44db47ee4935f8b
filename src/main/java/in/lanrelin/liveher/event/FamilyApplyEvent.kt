/*
 * Posted after an application to the family id was sent (0 after leaving a family).
 */
package `in`.lanrelin.liveher.event

class FamilyApplyEvent(
    val id: Int
) : BaseEvent
