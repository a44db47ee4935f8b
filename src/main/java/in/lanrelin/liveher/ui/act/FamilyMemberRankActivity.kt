/*
 * Shows a family's member ranking in three tabs: weekly, monthly and overall. The family id and
 * starting tab come from intent extras. Everything is built inside onCreateViewBinding: the
 * toolbar, whose menu opens a rules web dialog, the tab layout bound to the pager, and one ranking
 * fragment per period, with both the fragments and the titles reversed in RTL. A backdrop view is
 * shown or hidden through SmallEvent posts on EventBus. Any pager scroll state change posts a
 * "hide" event.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityFamilyMemberRankBinding
import `in`.lanrelin.liveher.event.SmallEvent
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.expansion.setupWithViewPagerBindFont
import `in`.lanrelin.liveher.ui.frgms.FamilyMemberRankFragment
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.WebDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FamilyMemberRankActivity : BaseViewBindingActivity<ActivityFamilyMemberRankBinding>() {

    override fun onCreateViewBinding(): ActivityFamilyMemberRankBinding {
        val binding = ActivityFamilyMemberRankBinding.inflate(LayoutInflater.from(this))
        // A missing intent or extra gives familyRid -1 and rankType 0; the id is passed to every
        // fragment unchanged.
        val familyRid = getIntent()?.getIntExtra("familyRid", -1) ?:-1
        val rankType = getIntent()?.getIntExtra("rankType", 0) ?:0
        //初始化toolbar
        binding.mToolBar.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setTitle(getString(R.string.family_num_member_rank))
            setTitleSize(18f)
            setTitleColor(R.color.white)
            showBackIcon(true)
            setBackIcon(R.drawable.ic_back_white)
            // The menu icon opens the ranking rules as a web dialog over this screen.
            setMenuIcon(R.drawable.ic_rule) {
                WebDialog(
                    context = this@FamilyMemberRankActivity,
                    url = "https://static.rankhost.example/family_ranking_rules/"
                ).show()
            }
        }

        val mTabLayout = binding.mTabLayout
        val mMainPagerView = binding.mMainPagerView
        // Binds the tabs to the pager before the adapter is set, so titles are drawn from
        // getPageTitle once the adapter exists.
        mTabLayout.setupWithViewPagerBindFont(mMainPagerView)

        mMainPagerView.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setTabCurrentItem(binding, position)
            }

            // Called for each drag, settle and idle transition, so any swipe posts
            // family_mask_member=false and hides the backdrop through onMaskEvent.
            override fun onPageScrollStateChanged(state: Int) {
                EventBus.getDefault().post(
                    SmallEvent(
                        EVENT_KEY,
                        mapOf("family_mask_member" to false)
                    )
                )
            }
        })

        // Fragment index is the period type: 0, 1 and 2 map to weekly, monthly and overall. RTL
        // reverses the list so overall sits at index 0.
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(FamilyMemberRankFragment.newInstanse(0, familyRid))
        fragments.add(FamilyMemberRankFragment.newInstanse(1, familyRid))
        fragments.add(FamilyMemberRankFragment.newInstanse(2, familyRid))
        if (SystemUtils.isRTL()) {
            fragments.reverse()
        }

        // Titles follow the same order and RTL reversal as the fragments, so every tab label stays
        // matched with its page.
        val titles: MutableList<String> = ArrayList()
        titles.add(getString(R.string.rank_weekly))
        titles.add(getString(R.string.rank_monthly))
        titles.add(getString(R.string.rank_overall))
        if (SystemUtils.isRTL()) {
            titles.reverse()
        }

        // Keeps all three ranking pages in memory, so switching tabs does not rebuild them.
        mMainPagerView.offscreenPageLimit = fragments.size
        mMainPagerView.adapter = @SuppressLint("WrongConstant")
        // With this behavior, only the visible fragment is moved to RESUMED; the other pages stay
        // STARTED.
        object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): String {
                return titles[position]
            }
        }

        // The requested rankType is mapped through convert using the page count, then selected
        // without animation.
        setTabCurrentItem(binding, rankType.convert(fragments.size))
        return binding
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent status bar is restored after returning from
        // another screen.
        SystemBarUtil.setStatusBarColor(window, Color.TRANSPARENT, false)
    }


    fun setTabCurrentItem(binding: ActivityFamilyMemberRankBinding, index: Int) {
        // Passing false jumps straight to the page with no scroll animation.
        binding.mMainPagerView.setCurrentItem(index, false)
    }

    /**
     * Receives every SmallEvent but acts only on this screen's key; the backdrop shows only when
     * the map holds exactly true, and a missing or non-Boolean value hides it.
     */
    @Subscribe
    fun onMaskEvent(smallEvent: SmallEvent) {
        when (smallEvent.key) {
            EVENT_KEY -> {
                binding.mSelectedPopupWindowBgView.isVisible = smallEvent.data["family_mask_member"] == true
            }
        }
    }

    companion object {

        /**
         * Shared by the scroll listener and onMaskEvent, so only posts made with this key change
         * the backdrop.
         */
        private const val EVENT_KEY = "family_member_rank_date_selected_event"

    }

}
