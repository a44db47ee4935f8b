/*
 * Posted when the user has sent a box to the room: the blessing, the diamonds it holds, the box
 * type (0 diamond box, 1 gift box) and the new box's id, for the room to announce it.
 */
package `in`.lanrelin.liveher.luckybox.event

class LuckyBoxSendEvent(
    val msg: String,
    val beans: Int,
    val box_type: Int,
    val box_id: String,
)
