/*
 * A request shared between the room screen and its games: key names what to do ("truth_dare"
 * opens the truth-or-dare creation, "mic_theme_info" applies a seat theme), data carries what it
 * needs.
 */
package `in`.lanrelin.liveher.live.newroom

data class ShareEvent(val key: String, val data: Any? = null)
