/*
 * Shows friends, following and followers as three ViewPager pages tied to a tab strip, with the
 * toolbar title naming the selected page. In right-to-left layouts the titles, the fragments and
 * any incoming page type are reversed the same way through convertType, so one index means the
 * same page in titles, fragments and nums. The intent extra "type" picks the starting page, and
 * UpdateNumsEvent counts are cached so the title can show "(count)".
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityFriendFollowingFollowerBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.UpdateNumsEvent
import `in`.lanrelin.liveher.ui.adapter.FriendFollowingFollowerFragmentPagerAdapter
import `in`.lanrelin.liveher.ui.frgms.FriendFollowingFollowerFragment
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.YSToolBarView

class FriendFollowingFollowerActivity : BaseViewBindingActivity<ActivityFriendFollowingFollowerBinding>() {


    val TAG: String = "FriendFollowingFollowerActivity"
    val titles =
        mutableListOf(
                R.string.my_friends,
                R.string.my_following,
                R.string.my_followers
        ).apply {
            if (SystemUtils.isRTL()) {
                reverse()
            }
        }

    /**
     * Maps a page index, stored as a string, to its count text; onEvent writes it and the page
     * listener reads it when a page is selected.
     */
    val nums = mutableMapOf<String,String>()
    lateinit var titleTxt: TextView

    override fun init(savedInstanceState: Bundle?) {
        val fragments: MutableList<FriendFollowingFollowerFragment> = mutableListOf(
                FriendFollowingFollowerFragment.newInstance(1),
                FriendFollowingFollowerFragment.newInstance(2),
                FriendFollowingFollowerFragment.newInstance(3))
        if (SystemUtils.isRTL()) {
            fragments.reverse()
        }
        // The extra is mapped for RTL, so type 0 opens index 2, which is the reversed first page.
        val actualType = convertType(intent.getIntExtra("type", 0), fragments.size)
        titleTxt = findViewById<YSToolBarView>(R.id.ctr_top_bar)
                .title
        titleTxt.setText(getString(titles[actualType]))
        val adapter = FriendFollowingFollowerFragmentPagerAdapter(this, supportFragmentManager, titles, fragments)
        binding.vp.offscreenPageLimit = adapter.count
        binding.vp.adapter = adapter
        binding.vp.currentItem = actualType
        binding.vp.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The name is set first and the cached count, if any, is appended after it, so a
                // page without a count shows only its name.
                titleTxt.setText(titles[position])
                nums[position.toString()]?.let {
                    titleTxt.setText(titleTxt.text.toString() + "(" + it + ")")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.tab.setupWithViewPager(binding.vp)
    }

    /**
     * Mirrors an index for RTL: 0 becomes size - 1 and 2 becomes 0. Anything else, such as the
     * middle page 1, passes through unchanged, as does every value outside RTL.
     */
    private fun convertType(type: Int, size: Int): Int {
        if (SystemUtils.isRTL()) {
            if (type == 0) {
                return size - 1
            }
            if (type == 2) {
                return 0
            }
        }
        return type
    }

    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is UpdateNumsEvent) {
            // Event types are one-based, so type 3 becomes 2, and then 0 under RTL.
            val actualType = convertType(baseEvent.type - 1, titles.size)
            nums[actualType.toString()] = baseEvent.nums.toString()
            Log.d(TAG,"UpdateNumsEvent","current index:${binding.vp.currentItem}, type:$actualType")
            // Only the visible page's title changes now; other counts wait in nums until their
            // page is selected.
            if(actualType == binding.vp.currentItem){
                titleTxt.setText(getString(titles[binding.vp.currentItem])+"("+baseEvent.nums+")")
            }
        }
    }

    override fun onCreateViewBinding(): ActivityFriendFollowingFollowerBinding {
        return ActivityFriendFollowingFollowerBinding.inflate(layoutInflater)
    }
}
