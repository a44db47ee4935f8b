/*
 * Hosts two RoomEventMineSubFragment pages, for types 0 and 1, in a tabbed ViewPager whose order
 * is mirrored for right-to-left layouts. Setup runs when the page first becomes visible.
 * Reselecting the current tab posts a HomeRefreshEvent with that page's type after the mirroring
 * is undone, and onResume logs a page view.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout

import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentEventListMineBinding
import `in`.lanrelin.liveher.event.HomeRefreshEvent
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.RelatedFragmentAdapter
import `in`.lanrelin.liveher.utils.SystemUtils

import org.greenrobot.eventbus.EventBus

class RoomEventsMineFragment : BaseViewBindingFragment<FragmentEventListMineBinding>(){
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()

        val titles: MutableList<Int?> = mutableListOf(
            R.string.event_upcoming,
            R.string.event_sub
        )

        // Titles and fragments are reversed under the same condition, so each tab title stays
        // paired with its page.
        if (SystemUtils.isRTL()) {
            titles.reverse()
        }

        val fs: MutableList<RoomEventMineSubFragment?> = mutableListOf(
            RoomEventMineSubFragment.newInstance(0),
            RoomEventMineSubFragment.newInstance(1),
        )
        if (SystemUtils.isRTL()) {
            fs.reverse()
        }

        // Set to the page count (2), so both pages are kept alive offscreen.
        binding.viewPager.offscreenPageLimit = titles.size
        binding.viewPager.adapter = RelatedFragmentAdapter(
            childFragmentManager,
            requireContext(),
            titles,
            fs
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Turns the pager position back into a page type. For example, in RTL position 0
                // gives type 1. The when passes 0 and 1 through unchanged and sends any other
                // value to 0.
                val type = convertType(binding.viewPager.currentItem)
                EventBus.getDefault()
                    .post(
                        HomeRefreshEvent(
                            when (type) {
                                0 -> 0
                                1 -> 1
                                else -> 0
                            }, "")
                    )
            }
        })
        // In RTL the type-0 page sits at position 1, so both directions open on the type-0 page.
        binding.viewPager.currentItem = if (SystemUtils.isRTL()) {
            1
        } else {
            0
        }


    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentEventListMineBinding {
        return FragmentEventListMineBinding.inflate(inflater, container, false)
    }

    /**
     * Swaps 0 and 1 only in RTL. Any other position is returned unchanged.
     */
    private fun convertType(pos: Int): Int {
        var p = pos
        if (SystemUtils.isRTL()) {
            if (p == 0) {
                p = 1
            } else if (p == 1) {
                p = 0
            }
        }
        return p
    }

    override fun onResume() {
        super.onResume()

        Count.getInstance().onEventV2("app_page_display_detail",mapOf("target_type" to "1",
            "target_act_type" to 100003, "ps" to "206", "scene" to "0-0"))
    }
}
