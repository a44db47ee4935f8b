/*
 * Passes the chosen intercept value to the view model along with the fragment's aid.
 */
package `in`.lanrelin.liveher.ui.fragment

internal class ChatFragmentInterceptCallback(private val fragment: ChatFragment): (Int) -> Unit {
    override fun invoke(days: Int) {
        fragment.mViewModel.intercept(days, fragment.aid)
    }
}
