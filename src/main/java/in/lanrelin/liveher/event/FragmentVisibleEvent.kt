/*
 * Names the page fragment that became visible.
 */
package `in`.lanrelin.liveher.event

class FragmentVisibleEvent(
    val name: String
) : BaseEvent
