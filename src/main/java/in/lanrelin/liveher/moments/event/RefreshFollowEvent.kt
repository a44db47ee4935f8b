/*
 * Posted when the user followed (follow 1) or unfollowed (0) user aid, so the moments lists update
 * their follow buttons.
 */
package `in`.lanrelin.liveher.moments.event

class RefreshFollowEvent(val aid: String, val follow: Int)
