/*
 * Shows vote records in two VoteRecordFragment pages, created with arguments 0 and 1, inside a
 * ViewPager with gift and quiz tabs. Under right-to-left layouts the page list is reversed and the
 * tab constants swap. A page-change listener keeps the tab selection matching the visible page.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import `in`.lanrelin.liveher.databinding.DialogRoomVoteRecoderBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.adapter.RoomVotePageAdapter
import `in`.lanrelin.liveher.ui.frgms.VoteRecordFragment
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class RoomVoteRecordDialog(val defaultIndex: Int = 0) :
    YSBindingDialogFragment<DialogRoomVoteRecoderBinding>() {
    val TAB_GIFT = if (SystemUtils.isRTL()) 1 else 0
    val TAB_QUIZ = if (!SystemUtils.isRTL()) 1 else 0

    override fun onCreateViewBinding() =
        DialogRoomVoteRecoderBinding.inflate(LayoutInflater.from(requireContext()))

    override fun DialogRoomVoteRecoderBinding.init() {
        //投票数据
        val fragments = mutableListOf(
            VoteRecordFragment.newInstance(0),
            VoteRecordFragment.newInstance(1))

        // After the reversal, newInstance(0) sits at position 1 under RTL, which is where TAB_GIFT
        // points.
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

        viewPager.adapter =
            RoomVotePageAdapter(childFragmentManager, requireContext(), fragments)
        // The tab is selected explicitly because no change event fires when the first page is
        // already the current one.
        viewPager.currentItem = TAB_GIFT
        tabVoteGift.isSelected = true

        tabVoteGift.setOnClickListenerDebounced {
            viewPager.currentItem = TAB_GIFT
        }

        tabVoteQuiz.setOnClickListenerDebounced {
            viewPager.currentItem = TAB_QUIZ
        }

        imgBack.setOnClickListenerDebounced {
            dismiss()
        }

        // The index is used as a page position as it is, with no RTL mirroring. This fits
        // RoomVoteDialog, which passes its own current page position.
        viewPager.currentItem = defaultIndex
    }

}
