/*
 * Lets the fragment's picture permission check be passed as a five-argument function, forwarding
 * every argument unchanged.
 */
package `in`.lanrelin.liveher.ui.fragment

internal class ChatFragmentPicPermission(private val fragment: ChatFragment): (String, Long, Int, Int, Boolean) -> Unit {
    override fun invoke(path: String, size: Long, width: Int, height: Int, isFlashPhoto: Boolean) {
        fragment.checkPicPermission(path, size, width, height, isFlashPhoto)
    }
}
