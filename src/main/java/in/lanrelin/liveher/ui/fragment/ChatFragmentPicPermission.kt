/*
 * Lets the fragment's picture permission check be passed as a five-argument function, forwarding
 * every argument unchanged.
 */
package `in`.lanrelin.liveher.ui.fragment

internal class ChatFragmentPicPermission(private val fragment: ChatFragment): (String, Long, Int, Int, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Long, p3: Int, p4: Int, p5: Boolean) {
        fragment.checkPicPermission(p1, p2, p3, p4, p5)
    }
}
