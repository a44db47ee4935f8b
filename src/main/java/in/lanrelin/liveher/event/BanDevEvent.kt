/*
 * Posted when the device is banned. msg is the server's text; rid, uid and token go to the appeal
 * dialog. source tells where the ban was met: 0 while logging in, 1 from a request of the running
 * app; it is read back as type.
 */
package `in`.lanrelin.liveher.event

class BanDevEvent(
    val msg: String,
    val rid: String = "",
    val uid: String = "",
    val token: String = "",
    source: Int = 0
) : BaseEvent {
    val type: Int = source
}
