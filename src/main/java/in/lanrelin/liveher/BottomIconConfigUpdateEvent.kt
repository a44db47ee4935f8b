/*
 * Sticky event with the activity icons of the bottom bar: the places that have one (IconBusinessType
 * values, in order) and the configuration they come from.
 */
package `in`.lanrelin.liveher

class BottomIconConfigUpdateEvent {
    var mSortedBottomIcon: List<String> = emptyList()
    var mConfig: Any? = null
}
