/*
 * Asks the main screen to show msg in a tip dialog.
 */
package `in`.lanrelin.liveher.event

class TipDialogEvent(
    val msg: String
) : BaseEvent
