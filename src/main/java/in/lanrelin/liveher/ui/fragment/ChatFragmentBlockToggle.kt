/*
 * Applies a block or unblock choice through the presenter, shows the matching toast and records a
 * friend-click analytics event.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.ToastUtil

internal class ChatFragmentBlockToggle(private val fragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(block: Boolean) {
        fragment.presenter.block(block)
        ToastUtil.showShortToast(if (block) R.string.block_success else R.string.remove_block_success)
        // The event carries the fragment's aid and rid with scene 4 and type 5, whether the user
        // blocked or unblocked.
        Count.getInstance().onEventV2(
            "friend_click",
            mapOf(
                "friend_click_uid" to fragment.aid,
                "friend_click_rid" to fragment.ridData.rid,
                "friend_click_scene" to 4,
                "friend_click_type" to 5
            )
        )
    }
}
