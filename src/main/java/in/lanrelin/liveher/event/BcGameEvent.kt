/*
 * Asks the game room to open the game tab at the given game type; source names where the tap came from.
 */
package `in`.lanrelin.liveher.event

class BcGameEvent(
    val gameType: String?,
    val source: String
) : BaseEvent
