/*
 * Asks the main screen to open the unique-id web page at url.
 */
package `in`.lanrelin.liveher.event

class JumpUniqueEvent(
    val url: String
) : BaseEvent
