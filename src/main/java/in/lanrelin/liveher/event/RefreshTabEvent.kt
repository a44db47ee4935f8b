/*
 * Asks the tab fragment whose class name is name to scroll up and refresh.
 */
package `in`.lanrelin.liveher.event

class RefreshTabEvent(
    val name: String
) : BaseEvent
