/*
 * Tells a component that outlives one room (players, games) which room the user is in now.
 */
package `in`.lanrelin.liveher.live.newroom

interface RoomIdChangerListener {
    /** the current room's id, "" when the user is in no room */
    fun getRoomId(): String
}
