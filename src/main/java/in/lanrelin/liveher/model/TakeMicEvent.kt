/*
 * Asks the room to take a free mic seat (posted by the chat's "take a mic" guide).
 */
package `in`.lanrelin.liveher.model

data class TakeMicEvent(val type: Int)
