/*
 * Asks the main screen to show the kicked-out dialog with msg.
 */
package `in`.lanrelin.liveher.event

class OpenKickOutDialogEvent(
    val msg: String
) : BaseEvent
