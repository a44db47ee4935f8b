/*
 * Shows events in two swipeable tabs, "events" and "mine", with the page order and tab indices
 * mirrored for right-to-left layouts. The add button either opens the current user's room event
 * screen or offers to create a room first. Title views and the pager are kept in step in both
 * directions: a tapped title moves the pager, and a page change updates which title is selected.
 * init(Bundle) positions the top bar below the status bar and then delegates all wiring to
 * init(binding).
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import `in`.lanrelin.liveher.BaseV2Fragment
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityEventsListBinding
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.adapter.EventListPagerAdapter
import `in`.lanrelin.liveher.ui.frgms.EventListEventsFragment
import `in`.lanrelin.liveher.ui.frgms.EventListMineFragment
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

class EventsListActivity : BaseViewBindingActivity<ActivityEventsListBinding>() {

    /**
     * Index of the events page: 0 normally, 1 in RTL, because the fragment list is reversed there,
     * giving [mine, events] with events at index 1.
     */
    val EVENT_TAB = if (SystemUtils.isRTL()) 1 else 0
    val MINE_TAB = if (SystemUtils.isRTL()) 0 else 1

    override fun onCreateViewBinding(): ActivityEventsListBinding {
        return ActivityEventsListBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.layoutBar.setMargin(top = ScreenUtils.getStatusBarHeight(this))
        init(binding)
    }

    fun init(binding: ActivityEventsListBinding) {
        binding.imgBack.setOnClickListenerDebounced {
            onBackPressed()
        }
        binding.imgAdd.setOnClickListenerDebounced {
            // An empty room id means the user has no room yet, so a confirm dialog offers to
            // create one instead of opening the event screen.
            if (RoomBizV2.instance.myRoomId.isEmpty()) {
                val dialog = TipCommonDialog(
                    context = this@EventsListActivity,
                    content = getString(R.string.event_host),
                    confirmText = getString(R.string.share_ok),
                    cancelText = getString(R.string.share_cancel),
                    onConfirm = { LoginManager.instance.createRoom(this@EventsListActivity) },
                )
                dialog.show()
            } else {
                // The room id is passed as the "roomId" extra so RoomEventActivity knows which
                // room's events to show.
                this@EventsListActivity.startActivity(Intent(this@EventsListActivity, RoomEventActivity::class.java).apply {
                    putExtra("roomId", RoomBizV2.instance.myRoomId)
                })
            }
        }
        val fragments = mutableListOf<BaseV2Fragment>(
            EventListEventsFragment(),
            EventListMineFragment(),
        )
        // The reversal must match EVENT_TAB and MINE_TAB, or the title highlights would point at
        // the wrong pages.
        if (SystemUtils.isRTL()) {
            fragments.reverse()
        }
        pageAdapter = EventListPagerAdapter(supportFragmentManager, fragments)
        // The limit equals the page count, so both fragments stay alive while the user switches
        // between them.
        binding.viewPager.setOffscreenPageLimit(fragments.size)
        binding.viewPager.adapter = pageAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Exactly one title is selected at a time, according to whether the new position
                // is the events or the mine index.
                binding.txtTitleEvents.isSelected = position == EVENT_TAB
                binding.txtTitleMine.isSelected = position == MINE_TAB
            }
        })

        binding.txtTitleEvents.setOnClickListenerDebounced { binding.viewPager.currentItem = EVENT_TAB }
        binding.txtTitleMine.setOnClickListenerDebounced { binding.viewPager.currentItem = MINE_TAB }

        // The events page is selected directly here, so the title highlight is correct even if no
        // page-change callback fires for the starting page.
        binding.viewPager.currentItem = EVENT_TAB
        binding.txtTitleEvents.isSelected = true
    }

    /**
     * Assigned in init(binding); reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageAdapter: EventListPagerAdapter

}
