/*
 * Asks open dialogs of the given type to close.
 */
package `in`.lanrelin.liveher.event

class DialogDismissEvent(
    val type: Int
) : BaseEvent
