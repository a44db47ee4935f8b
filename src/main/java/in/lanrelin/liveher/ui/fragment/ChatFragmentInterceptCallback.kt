/*
 * Passes the chosen intercept value to the view model along with the fragment's aid.
 */
package `in`.lanrelin.liveher.ui.fragment

internal class ChatFragmentInterceptCallback(private val fragment: ChatFragment): (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.mViewModel.intercept(p1, fragment.aid)
    }
}
