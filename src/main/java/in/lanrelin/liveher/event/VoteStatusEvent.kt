/*
 * Carries a room vote state: 1 running with its data, 2 ended.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.response.VoteResponse

class VoteStatusEvent(
    val type: Int,
    val voteData: VoteResponse?
) : BaseEvent
