/*
 * The room's contribution ranks by day, week and month, one tab each.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.Gravity
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomContributionBinding
import `in`.lanrelin.liveher.live.newroom.adapter.RoomInfoPageAdapter
import `in`.lanrelin.liveher.ui.frgms.RoomContributionFragment
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class RoomContributionDialog : YSBindingDialogFragment<DialogRoomContributionBinding>() {

    private val roomId: String
        get() = arguments?.getString("roomId").orEmpty()

    override fun onCreateViewBinding() = DialogRoomContributionBinding.inflate(LayoutInflater.from(requireContext()))

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun DialogRoomContributionBinding.init() {
        val fragments: List<Fragment> = listOf(
            RoomContributionFragment.newInstanse(1, roomId),
            RoomContributionFragment.newInstanse(2, roomId),
            RoomContributionFragment.newInstanse(3, roomId)
        )
        val titles = listOf(R.string.room_contribution_daily, R.string.room_contribution_weekly, R.string.room_contribution_monthly)
        viewPager.adapter = RoomInfoPageAdapter(childFragmentManager, requireContext(), titles, fragments)
        viewTab.setupWithViewPager(viewPager)
    }

    companion object {
        @JvmStatic
        fun newInstance(roomId: String): RoomContributionDialog = RoomContributionDialog().apply {
            arguments = android.os.Bundle().apply { putString("roomId", roomId) }
        }
    }
}
