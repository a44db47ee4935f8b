/*
 * Posted when the user followed user aid from a moment, so the lists hide their follow buttons.
 */
package `in`.lanrelin.liveher.moments.event

class MomentFollowEvent(val aid: String)
