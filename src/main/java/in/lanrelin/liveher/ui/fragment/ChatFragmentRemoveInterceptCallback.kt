/*
 * Asks the view model to stop intercepting messages for the fragment's current aid.
 */
package `in`.lanrelin.liveher.ui.fragment

internal class ChatFragmentRemoveInterceptCallback(private val fragment: ChatFragment): () -> Unit {
    override fun invoke() {
        fragment.mViewModel.removeIntercept(fragment.aid)
    }
}
