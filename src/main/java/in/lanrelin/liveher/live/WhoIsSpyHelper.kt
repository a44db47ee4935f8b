/*
 * State of the room's "who is the spy" game as the room session keeps it: the last game data
 * pushed or fetched, and whether this user is speaking in it. A game counts as running from its
 * creation (status 1, waiting for players) until it ends.
 */
package `in`.lanrelin.liveher.live

import `in`.lanrelin.liveher.model.WhoIsSpyData

class WhoIsSpyHelper {

    var data: WhoIsSpyData? = null
        private set

    /** this user's microphone is open in the game */
    var isMeSpeaking: Boolean = false
        private set

    /** a game was created and waits for players, or is being played */
    val isRoomCreatedOrIsGaming: Boolean
        get() {
            val d = data ?: return false
            return d.status == 1 || d.status == 2
        }

    val isGaming: Boolean
        get() = data?.status == 2

    fun update(data: WhoIsSpyData) {
        this.data = data
        if (data.status != 1 && data.status != 2) isMeSpeaking = false
    }

    fun meSpeak(speak: Boolean) {
        isMeSpeaking = speak
    }

    /** the user takes part in the game being played */
    fun playGaming(aid: String?): Boolean {
        if (aid.isNullOrEmpty() || !isGaming) return false
        val d = data ?: return false
        return d.playerUidList.contains(aid) || d.playerList.any { it.uid == aid }
    }

    fun reset() {
        data = null
        isMeSpeaking = false
    }
}
