/*
 * Asks the main screen to open the web page at url.
 */
package `in`.lanrelin.liveher.event

class JumpWebEvent(
    val url: String
) : BaseEvent
