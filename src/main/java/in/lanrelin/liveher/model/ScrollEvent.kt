/*
 * Tells the gift wall that its list scrolled: type 1 hides the floating button, 2 shows it.
 */
package `in`.lanrelin.liveher.model

data class ScrollEvent(val type: Int)
