/*
 * Shows the gift and interaction vote pages in a ViewPager, with two tabs. Under right-to-left
 * layouts the page list is reversed, and TAB_GIFT and TAB_QUIZ swap between 0 and 1 to match.
 * Swipes and tab clicks both go through the page-change listener, which keeps the tab selection in
 * step with the visible page.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.databinding.DialogRoomVoteBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.adapter.RoomVotePageAdapter
import `in`.lanrelin.liveher.ui.frgms.GiftVoteFragment
import `in`.lanrelin.liveher.ui.frgms.InteractionVoteFragment
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class RoomVoteDialog(val defaultIndex: Int = 0) : YSBindingDialogFragment<DialogRoomVoteBinding>() {
    /**
     * The gift page is at position 0 in left-to-right layouts and at position 1 in right-to-left
     * layouts. TAB_QUIZ is always the other position.
     */
    val TAB_GIFT = if (SystemUtils.isRTL()) 1 else 0
    val TAB_QUIZ = if (!SystemUtils.isRTL()) 1 else 0

    override fun onCreateViewBinding() = DialogRoomVoteBinding.inflate(LayoutInflater.from(requireContext()))

    override fun DialogRoomVoteBinding.init() {
        //投票数据
        val fragments = mutableListOf<BaseViewBindingFragment<*>>(
            GiftVoteFragment(GiftVoteListener(this@RoomVoteDialog)),
            InteractionVoteFragment(InteractionVoteListener(this@RoomVoteDialog))
        )

        if (SystemUtils.isRTL()) fragments.reverse()

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == TAB_GIFT) {
                    tabVoteGift.isSelected = true
                    tabVoteQuiz.isSelected = false
                } else {
                    tabVoteGift.isSelected = false
                    tabVoteQuiz.isSelected = true
                }
            }
        })

        viewPager.adapter = RoomVotePageAdapter(childFragmentManager, requireContext(), fragments)
        // The gift tab is marked by hand because the listener only reacts to page changes. When
        // TAB_GIFT is already the current page, no selection event fires.
        viewPager.currentItem = TAB_GIFT
        tabVoteGift.isSelected = true

        tabVoteGift.setOnClickListenerDebounced {
            viewPager.currentItem = TAB_GIFT
        }

        tabVoteQuiz.setOnClickListenerDebounced {
            viewPager.currentItem = TAB_QUIZ
        }

        imgRoomVoteClose.setOnClickListenerDebounced {
            dismiss()
        }

        //投票记录
        imgRoomVoteZoom.setOnClickListenerDebounced {
            // This passes the page position, not a logical tab. RoomVoteRecordDialog reverses its
            // pages the same way under RTL, so the same position shows the same kind of record.
            RoomVoteRecordDialog(viewPager.currentItem).show(requireActivity().supportFragmentManager)
        }

        //FAQ
        imgRoomVoteFaq.setOnClickListenerDebounced {
            VoteFAQDialog(context).show()
        }

        //默认
        if (SystemUtils.isRTL()) {
            viewPager.currentItem = 1 - defaultIndex
        } else {
            viewPager.currentItem = defaultIndex
        }
    }

    override fun getDialogStyle(): Int {
        return 2131951997
    }
}
