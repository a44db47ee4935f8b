/*
 * The places of the bottom bar that can carry an activity icon, in the order MainActivity sorts
 * them for BottomIconConfigUpdateEvent.
 */
package `in`.lanrelin.liveher

object IconBusinessType {
    const val MAIN_ROOM = "main_room"
    const val MOMENT = "moment"
    const val CHAT = "chat"
    const val ME = "me"
}
