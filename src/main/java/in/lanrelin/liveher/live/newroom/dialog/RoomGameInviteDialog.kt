/*
 * Hosts two tabbed pages in a dialog fragment: a viewer list and a friend list, shown in a view
 * pager. Under right-to-left layout, the fragment list and the title list are both reversed. This
 * mirrors the tab order while each title stays at the same index as its fragment.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.LayoutInflater
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomGameInviteListBinding
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.live.newroom.adapter.RoomInfoPageAdapter
import `in`.lanrelin.liveher.ui.frgms.RoomGameFriendFragment
import `in`.lanrelin.liveher.ui.frgms.RoomGameViewerFragment
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope

class RoomGameInviteDialog : YSBindingDialogFragment<DialogRoomGameInviteListBinding>() {
    override fun onCreateViewBinding(): DialogRoomGameInviteListBinding {
        return DialogRoomGameInviteListBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun DialogRoomGameInviteListBinding.init() {

        val fragments = mutableListOf(
            RoomGameViewerFragment(),
            RoomGameFriendFragment()
        )

        if (SystemUtils.isRTL()) fragments.reverse()
        val listNames = mutableListOf(R.string.room_audience_title, R.string.room_friend_title)
        // RoomInfoPageAdapter gets titles and fragments as separate lists that are matched by
        // position. So the titles must be reversed exactly when the fragments are.
        if (SystemUtils.isRTL()) listNames.reverse()
        val pageAdapter = RoomInfoPageAdapter(
            childFragmentManager,
            requireContext(),
            listNames,
            fragments
        )
        viewPager.adapter = pageAdapter
        // Tabs are built from the pager's adapter, so this call has to come after the adapter is
        // set.
        viewTab.setupWithViewPager(viewPager)

        // The opening page is whatever convert returns for 0 with 2.
        viewPager.currentItem = 0.convert(2)
    }

    override fun CoroutineScope.collectUiState() {

    }
}
