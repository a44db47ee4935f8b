/*
 * A running vote's entry in the activity column.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomActivityIconBean

data class RoomVoteBean(var data: VoteResponse = VoteResponse()) : RoomActivityIconBean(12)
