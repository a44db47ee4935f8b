/*
 * The member actions of the room settings: remove a member, grant or remove admin and vice-owner.
 */
package `in`.lanrelin.liveher.listeners

interface RoomMemberOptListener {
    fun removeMember(aid: String)
    fun removeAdmin(aid: String)
    fun removeVice(aid: String)
    fun setAdmin(aid: String)
    fun setVice(aid: String)
}
