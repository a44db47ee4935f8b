/*
 * A "gather friends" broadcast of a room: who sent it, the text, when, and its colours.
 */
package `in`.lanrelin.liveher.model.response

data class GatherFriendMsgBean(
    val aid: String = "",
    val roomId: String = "",
    val name: String = "",
    val head: String = "",
    val gender: Int = 0,
    val age: Int = 0,
    val msg: String = "",
    val time: String = "",
    val uiModel: UiModel = UiModel()
) {
    data class UiModel(
        val strokeColor: Int = 0,
        val startColor: Int = 0,
        val endColor: Int = 0,
        val vipLevelRes: Int = 0
    )
}
