/*
 * What a user can be done to in a topic, with the code the server takes: follow the topic or
 * stop, block a member, make a member an administrator or take it back, unblock a member.
 */
package `in`.lanrelin.liveher.moments.model

enum class UserAction(val value: Int) {
    FOLLOW(1),
    CANCEL_FOLLOW(2),
    BLOCK_USER(3),
    SET_ADMINISTRATOR(4),
    CANCEL_ADMINISTRATOR(5),
    UNBLOCK_USER(6)
}
