/*
 * Hosts two child pages, a post list and a topic list, in a ViewPager with two radio tabs that
 * CheckedOnlyOneHelper keeps singly checked. Setup runs only on first visibility. In right-to-left
 * layouts the page list is reversed, and tab indices always pass through convert(2) before being
 * compared with or set as the pager position. Tapping the tab of the page already shown refreshes
 * it instead of switching. externalRefresh forwards to the current page when that page implements
 * IExternalRefreshAction.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.databinding.FragmentMomentFollowBinding
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.simple.IExternalRefreshAction
import `in`.lanrelin.liveher.ui.adapter.MomentFollowFragmentAdapter
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.utils.SystemUtils

class MomentsListFollowFragment : BaseViewBindingFragment<FragmentMomentFollowBinding>(),
    IExternalRefreshAction {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentMomentFollowBinding {
        return FragmentMomentFollowBinding.inflate( inflater, container,false )
    }
    val helper = CheckedOnlyOneHelper()
    /**
     * Null until init runs, so refresh requests made earlier do nothing because of the safe calls.
     */
    var fragments: List<Fragment>? = null
    companion object {
        fun newInstance(): MomentsListFollowFragment {
            return MomentsListFollowFragment()
        }
    }

    override fun onFirstUserVisible() {
        init(binding)
    }

    fun init(binding: FragmentMomentFollowBinding) {
        helper.addRadioButton(binding.radioPost)
        helper.addRadioButton(binding.radioTopic)

        val fragments = mutableListOf(MomentsListFragment.newInstance(2, 0,300),
            MomentsListTopicFragment.newInstance())
        if (SystemUtils.isRTL()) {
            // The adapter and the getOrNull lookups both read this same list, so they stay in step
            // after the reversal.
            fragments.reverse()
        }
        this.fragments = fragments

        // Clicking the tab of the current page refreshes it, otherwise switches to it
        binding.radioPost.setOnClickListenerDebounced {
            // A repeat tap on the selected tab refreshes that page.
            if (binding.viewPager.currentItem == 0.convert(2)) {
                (this@MomentsListFollowFragment.fragments?.getOrNull(binding.viewPager.currentItem) as? IExternalRefreshAction)?.externalRefresh()
            } else {
                binding.viewPager.currentItem = 0.convert(2)
            }
        }
        binding.radioTopic.setOnClickListenerDebounced {
            if (binding.viewPager.currentItem == 1.convert(2)) {
               (this@MomentsListFollowFragment.fragments?.getOrNull(binding.viewPager.currentItem) as? IExternalRefreshAction)?.externalRefresh()
            } else {
                binding.viewPager.currentItem = 1.convert(2)
            }
        }

        binding.viewPager.run {
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Runs for swipes as well as tab taps, so the checked radio button always
                    // follows the visible page.
                    helper.setCheckedRadioButton(position.convert(2))
                }
            })
            // The !! holds because fragments was assigned earlier in init.
            adapter = MomentFollowFragmentAdapter(childFragmentManager, this@MomentsListFollowFragment.fragments!!
            )
            setCurrentItem(0.convert(2))
        }
    }

    override fun externalRefresh() {
        (fragments?.getOrNull(binding.viewPager.currentItem) as? IExternalRefreshAction)?.externalRefresh()
    }


}
