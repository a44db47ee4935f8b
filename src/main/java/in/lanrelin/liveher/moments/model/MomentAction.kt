/*
 * What a topic's owner or administrator can do to a moment in the topic, with the code the server
 * takes: take it out of the topic, make it hot or not.
 */
package `in`.lanrelin.liveher.moments.model

enum class MomentAction(val value: Int) {
    CANCEL_BIND_TOPIC(1),
    SET_HOT(2),
    CANCEL_HOT(3)
}
