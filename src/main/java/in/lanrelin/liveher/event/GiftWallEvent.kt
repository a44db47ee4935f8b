/*
 * Asks the gift wall to show the dialog of gift gid.
 */
package `in`.lanrelin.liveher.event

class GiftWallEvent(
    val gid: Int
) : BaseEvent
