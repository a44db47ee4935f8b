/*
 * Posted when the user liked (like 1) or unliked (0) moment mid.
 */
package `in`.lanrelin.liveher.moments.event

class LikeMomentEvent(val mid: String, val like: Int)
