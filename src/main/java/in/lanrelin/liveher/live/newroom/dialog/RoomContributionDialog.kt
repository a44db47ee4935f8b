/*
 * The room's contribution ranks: the senders of its gifts (type 1) and their receivers (type 2),
 * one tab each; opening a profile from a rank (CloseRoomContributionEvent) closes it.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.Gravity
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomContributionBinding
import `in`.lanrelin.liveher.event.CloseRoomContributionEvent
import `in`.lanrelin.liveher.live.newroom.adapter.RoomInfoPageAdapter
import `in`.lanrelin.liveher.ui.frgms.RoomContributionFragment
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomContributionDialog : YSBindingDialogFragment<DialogRoomContributionBinding>() {

    private val roomId: String
        get() = arguments?.getString("roomId").orEmpty()

    override fun onCreateViewBinding() = DialogRoomContributionBinding.inflate(LayoutInflater.from(requireContext()))

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun DialogRoomContributionBinding.init() {
        val fragments: List<Fragment> = listOf(
            RoomContributionFragment.newInstanse(1, roomId),
            RoomContributionFragment.newInstanse(2, roomId)
        )
        val titles = listOf(R.string.room_contribution_senders, R.string.room_contribution_receivers)
        viewPager.adapter = RoomInfoPageAdapter(childFragmentManager, requireContext(), titles, fragments)
        viewTab.setupWithViewPager(viewPager)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(event: CloseRoomContributionEvent) = dismissAllowingStateLoss()

    /** A tab's rank arrived: its title shows the tab's total (type 1 senders, 2 receivers). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTotal(event: `in`.lanrelin.liveher.event.ChangeRoomContributionEvent) {
        val title = if (event.type == 1) R.string.room_contribution_senders else R.string.room_contribution_receivers
        binding.viewTab.getTabAt(event.type - 1)?.text = "${getString(title)} ${event.total}"
    }

    companion object {
        @JvmStatic
        fun newInstance(roomId: String): RoomContributionDialog = RoomContributionDialog().apply {
            arguments = android.os.Bundle().apply { putString("roomId", roomId) }
        }
    }
}
