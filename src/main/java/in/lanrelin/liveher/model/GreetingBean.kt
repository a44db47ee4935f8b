/*
 * A conversation in the greetings inbox: the other user (userStatus 2 means in a room, whose id
 * actionValue holds), the last message, unread count and when it arrived.
 */
package `in`.lanrelin.liveher.model

data class GreetingBean(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val gender: Int = 0,
    val age: Int = 0,
    val country: String = "",
    val newFlag: Int = 0,
    val userStatus: Int = 0,
    val actionValue: String = "",
    var unread: Int = 0,
    val last_time: Long = 0,
    val msg: ChatDataBean = ChatDataBean()
)
