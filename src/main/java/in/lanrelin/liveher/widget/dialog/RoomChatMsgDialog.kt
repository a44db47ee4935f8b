/*
 * Shows a dialog with two tabbed pages, messages and friends, in a ViewPager. Init sets a scene on
 * MarsManagerService and builds the page titles and fragments. It registers a page-change listener
 * that reports which tab was exposed, then attaches the adapter and tab layout and selects the
 * first logical tab through convertType.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomChatMessageV2Binding
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.ui.adapter.RoomMessageDialogPagerAdapter
import `in`.lanrelin.liveher.ui.frgms.MessageFragment
import `in`.lanrelin.liveher.ui.frgms.MessageFriendFragment
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils

class RoomChatMsgDialog : YSBindingDialogFragment<LayoutRoomChatMessageV2Binding>() {

    @JvmField
    var pagerAdapter: RoomMessageDialogPagerAdapter? = null

    override fun onCreateViewBinding(): LayoutRoomChatMessageV2Binding {
        val binding = LayoutRoomChatMessageV2Binding.inflate(LayoutInflater.from(requireContext()))
        // The root is sized to 75% of screen height, so a 2000px screen gives a 1500px dialog.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (ScreenUtils.getScreenHeight() * 0.75).toInt()
        )
        return binding
    }

    private fun showContent() {
        if (binding.root.visibility == View.VISIBLE) return
        binding.root.visibility = View.VISIBLE
    }

    override fun LayoutRoomChatMessageV2Binding.init() {
        showContent()
        MarsManagerService.instance.scene = 10000

        var titles = mutableListOf(getString(R.string.first), getString(R.string.friend))
        if (SystemUtils.isRTL()) {
            titles.reverse()
        }
        val fragments: MutableList<Fragment> =
            mutableListOf(
                MessageFragment.newInstance(true),
                MessageFriendFragment.newInstanse()
            )
        // Titles and fragments are reversed together under RTL, so each tab label stays paired
        // with its page.
        if (SystemUtils.isRTL()) {
            fragments.reverse()
        }

        binding.mViewpager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                Stat.exposure(
                    1,
                    100002,
                    76,
                    "0-0",
                    extra = mapAny {
                        put("room_id", RoomBizV2.instance.roomID)
                        // The selected position is compared with 0.convert(fragments.size) to
                        // decide whether the Message page is shown, and any other position reports
                        // Friends.
                        if (position == 0.convert(fragments.size)) put("page_tab", "Message")
                        else put("page_tab", "Friends")
                    }
                )
            }
        })
        pagerAdapter = RoomMessageDialogPagerAdapter(
            childFragmentManager,
            requireContext(),
            titles,
            fragments
        )
        // With the limit equal to the page count, both pages stay loaded while the other one is on
        // screen.
        binding.mViewpager.offscreenPageLimit = fragments.size
        binding.mViewpager.adapter = pagerAdapter
        binding.mTabLayout.setupWithViewPager(binding.mViewpager)
        // This selects the Message tab, which sits at position 1 under RTL.
        binding.mViewpager.currentItem = convertType(0)
    }

    // Tab order is mirrored in RTL layouts
    private fun convertType(type: Int): Int = if (SystemUtils.isRTL()) {
        // Logical tab 0 maps to 1 and every other value maps to 0, matching the reversed two-page
        // order.
        when (type) {
            0 -> 1
            else -> 0
        }
    } else type
}
