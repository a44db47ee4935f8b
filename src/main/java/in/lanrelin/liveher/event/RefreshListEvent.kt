/*
 * Asks the fragment whose class name is name to refresh its list.
 */
package `in`.lanrelin.liveher.event

class RefreshListEvent(
    val name: String
) : BaseEvent
