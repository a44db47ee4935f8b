/*
 * The ranking of families in three tabs: daily, weekly and monthly, one FamilyRankFragment per
 * period. The family id of the launching intent (0 when absent) is handed to every page. Each
 * page's period picker shows a backdrop over the page through SmallEvent posts. The toolbar's rule
 * icon explains the ranking (FamilyRankTipsDialog).
 */
package `in`.lanrelin.liveher.ui.act.family

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityFamilyRankBinding
import `in`.lanrelin.liveher.dialog.FamilyRankTipsDialog
import `in`.lanrelin.liveher.event.SmallEvent
import `in`.lanrelin.liveher.ui.frgms.FamilyRankFragment
import `in`.lanrelin.liveher.utils.SystemUtils
import org.greenrobot.eventbus.EventBus

class FamilyRankActivity : BaseViewBindingActivity<ActivityFamilyRankBinding>() {

    override fun onCreateViewBinding(): ActivityFamilyRankBinding {
        val binding = ActivityFamilyRankBinding.inflate(LayoutInflater.from(this))
        // A missing extra and a null intent both give 0, and every page then sends 0 as its family
        // id.
        val familyRid = intent?.getIntExtra("familyRid", 0) ?: 0
        binding.mToolBar.apply {
            showBackIcon(true)
            setBackIcon(R.drawable.ic_back_white)
            setTitle(R.string.family_rank)
            setTitleColor(R.color.white)
            setMenuIcon(R.drawable.ic_rule) { FamilyRankTipsDialog(this@FamilyRankActivity).show() }
        }

        // The first argument is each page's rank type: 0 for the day, 1 for the week and 2 for the
        // month.
        val fragments: MutableList<Fragment> = mutableListOf(
            FamilyRankFragment.newInstanse(0, familyRid),
            FamilyRankFragment.newInstanse(1, familyRid),
            FamilyRankFragment.newInstanse(2, familyRid)
        )
        val titles: MutableList<String> = mutableListOf(
            getString(R.string.family_day_top),
            getString(R.string.family_week_top),
            getString(R.string.rank_monthly)
        )
        // Both lists are reversed together, so each title stays with its page and the daily tab
        // moves to the right end.
        if (SystemUtils.isRTL()) {
            fragments.reverse()
            titles.reverse()
        }

        // With the limit equal to the page count, all three pages stay alive as the user switches
        // tabs.
        binding.mMainPagerView.offscreenPageLimit = fragments.size
        binding.mMainPagerView.adapter = @SuppressLint("WrongConstant")
        // Only the page on screen is resumed; the others are held no further than started.
        object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getPageTitle(position: Int): String = titles[position]
        }
        binding.mTabLayout.setupWithViewPager(binding.mMainPagerView)
        // Any swipe closes an open period picker.
        binding.mMainPagerView.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // This runs on every change of scroll state (dragging, settling, idle), so one swipe
            // posts the hiding event more than once.
            override fun onPageScrollStateChanged(state: Int) {
                EventBus.getDefault().post(
                    SmallEvent("family_member_rank_date_selected_event", mapOf("family_mask_member" to false))
                )
            }
        })
        // Opens on the daily tab, which is index 2 of 3 after the right-to-left reversal; false
        // skips the scroll animation.
        binding.mMainPagerView.setCurrentItem(if (SystemUtils.isRTL()) fragments.size - 1 else 0, false)
        return binding
    }
}
