/*
 * Posted when user uid (avatar head) gave moment mid a gift worth gifted diamonds, icon being the
 * gift's image, so the lists add it to the moment.
 */
package `in`.lanrelin.liveher.moments.event

class MomentGiftEvent(
    val mid: String,
    val head: String,
    val uid: String,
    val gifted: Int,
    val icon: String
)
