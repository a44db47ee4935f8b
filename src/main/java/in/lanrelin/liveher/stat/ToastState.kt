/*
 * A toast to show once: a text, a string resource, or both (0 means no resource).
 */
package `in`.lanrelin.liveher.stat

data class ToastState(val msg: String? = null, val msgRes: Int = 0) {
    val resId: Int
        get() = msgRes
}
