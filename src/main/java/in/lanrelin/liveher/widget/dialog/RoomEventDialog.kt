/*
 * Dialog fragment with two tabs in a ViewPager bound to a TabLayout: room events and the user's
 * own events. Tab titles and fragments are built as parallel lists and reversed together in RTL.
 * convertType maps a logical tab index to its pager position, so the same tab opens first in both
 * directions. The fragment is subscribed to EventBus from onCreate to onDestroy and closes itself
 * when a RoomEventJoin arrives. An add button, shown only to admins, either offers to create a
 * room or opens RoomEventActivity with the room id.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.BaseV2Fragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomEventNewBinding
import `in`.lanrelin.liveher.event.RoomEventJoin
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.ui.act.RoomEventActivity
import `in`.lanrelin.liveher.ui.adapter.RoomMessageDialogPagerAdapter
import `in`.lanrelin.liveher.ui.frgms.RoomEventsFragment
import `in`.lanrelin.liveher.ui.frgms.RoomEventsMineFragment
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomEventDialog : YSBindingDialogFragment<DialogRoomEventNewBinding>(){
    private lateinit var pagerAdapter:RoomMessageDialogPagerAdapter

    override fun onCreateViewBinding(): DialogRoomEventNewBinding {
        val binding = DialogRoomEventNewBinding.inflate(LayoutInflater.from(requireContext()))
        // A width of -1 is MATCH_PARENT, and the height is fixed at 75% of the screen; for
        // example, 2000 px gives 1500.
        binding.root.layoutParams = ViewGroup.LayoutParams(-1,(ScreenUtils.getScreenHeight()*0.75).toInt())
        return binding
    }

    private fun showContent() {
        // Repeated calls do nothing once the root is already visible.
        if (binding.root.visibility == View.VISIBLE)
            return
        binding.root.visibility = View.VISIBLE
    }

    override fun DialogRoomEventNewBinding.init() {
        showContent()
        MarsManagerService.getInstance().setScene(10000)
        val tabs = mutableListOf(getString(R.string.room_event),getString(R.string.my_event))
        if(SystemUtils.isRTL()){
            tabs.reverse()
        }
        // This list must be reversed exactly when the titles are, or each tab title would label
        // the other tab's page.
        val fragments = mutableListOf<BaseV2Fragment>(RoomEventsFragment(), RoomEventsMineFragment())
        if(SystemUtils.isRTL()){
            fragments.reverse()
        }
        pagerAdapter = RoomMessageDialogPagerAdapter(childFragmentManager,requireContext(),tabs,fragments)
        // Keeps both pages alive, so switching tabs never recreates either fragment.
        binding.mViewpager.offscreenPageLimit = fragments.size
        binding.mViewpager.adapter = pagerAdapter
        binding.mTabLayout.setupWithViewPager(binding.mViewpager)
        // Logical tab 0 is the room events list, which sits at position 1 in RTL after the
        // reversal.
        binding.mViewpager.currentItem = convertType(0)
        binding.imgAdd.isVisible = RoomBizV2.getInstance().isAdmin
        binding.imgAdd.setOnClickListenerDebounced {
            // A user with no room of their own is offered room creation instead, and the click
            // stops here without starting the activity.
            if(RoomBizV2.getInstance().myRoomId.isEmpty()){
                TipCommonDialog(requireContext(), des = getString(R.string.no_room_tips),
                    sure = getString(R.string.go_create_room), cancel = getString(R.string.cancels),
                    onConfirm = {
                        LoginManager.getInstance().createRoom(requireActivity())
                    }
                ).show()
                return@setOnClickListenerDebounced
            }
            startActivity(Intent(requireContext(),
                RoomEventActivity::class.java).apply {
                putExtra("roomId",RoomBizV2.getInstance().roomID)
            })
        }
    }

    // Tab order is mirrored in RTL layouts
    private fun convertType(pos:Int):Int{
        // With only two tabs, RTL maps 0 to 1 and every other position to 0; in LTR the position
        // is returned unchanged.
        var result = pos
        if(SystemUtils.isRTL()){
            if(result==0){
                result = 1
            } else {
                result = 0
            }
        }
        return result
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RoomEventJoin) {
        // Joining an event from either tab closes the whole dialog.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, paired with unregistering in onDestroy, keeps the subscriber live for
        // the fragment's whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
