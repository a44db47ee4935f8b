/*
 * Asks the host to create a match game of mGameType.
 */
package `in`.lanrelin.liveher.event

class MatchGameCreateEvent : BaseEvent {
    var mGameType: Int = 0
}
