/*
 * Shows a room's details over most of the screen: a header with the title, room id, member, admin
 * and fan counts, level art and country, above a ViewPager with profile, member and events pages.
 * The header is fed by separate collectors on the activity-shared RoomViewModel state flow. The
 * title can also be changed by EventBus RoomSetting events, which are received between
 * registration in onCreate and unregistration in onDestroy. In RTL the page order is reversed, so
 * page positions, the report icon's visibility and the starting tab are all mapped through that
 * reversal.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.databinding.DialogRoomInfoV3Binding
import `in`.lanrelin.liveher.expansion.loadWebp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.adapter.RoomInfoPageAdapter
import `in`.lanrelin.liveher.model.RoomSetting
import `in`.lanrelin.liveher.tycoon.RoomLevelRes
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.ui.frgms.RoomSettingEventsFragment
import `in`.lanrelin.liveher.ui.frgms.RoomSettingMemberFragment
import `in`.lanrelin.liveher.ui.frgms.RoomSettingProfileFragment
import `in`.lanrelin.liveher.utils.ClipboardUtils
import `in`.lanrelin.liveher.utils.CountryController
import `in`.lanrelin.liveher.utils.EmoticonsKeyboardUtils
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomInfoV2Dialog : YSBindingDialogFragment<DialogRoomInfoV3Binding>() {

    /**
     * A missing "arg_roomId" becomes an empty string, but requireArguments throws if no arguments
     * were set, so instances should come from newInstance.
     */
    private val roomId: String by lazy { requireArguments().getString("arg_roomId") ?: "" }
    /**
     * This is the logical tab index in LTR order; init converts it to a pager position.
     */
    val defaultIndex: Int by lazy { requireArguments().getInt("arg_default_index", 0) }

    /**
     * The ViewModel is scoped to the host activity, so this dialog reads the same room state as
     * the activity.
     */
    private val viewModel by activityViewModels<RoomViewModel>()

    override fun onCreateViewBinding(): DialogRoomInfoV3Binding =
        DialogRoomInfoV3Binding.inflate(LayoutInflater.from(requireContext())).apply {
            // The root is full width and 85% of the screen height, for example 1700 px on a 2000
            // px screen.
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() * 0.85).toInt())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Leaving the events page in the background keeps the dialog open so onResume can refresh it;
     * on any other page, pausing closes the dialog.
     */
    override fun onPause() {
        super.onPause()
        if (mCurFragment !is RoomSettingEventsFragment) {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the events page on return, for example after an activity started from it
        // finishes.
        if (mCurFragment is RoomSettingEventsFragment) {
            (mCurFragment as RoomSettingEventsFragment).refresh()
        }
    }

    override fun DialogRoomInfoV3Binding.init() {
        val fragmentList: MutableList<BaseViewBindingFragment<*>> = mutableListOf(
            RoomSettingProfileFragment.newInstanse(roomId),
            RoomSettingMemberFragment.newInstanse(roomId),
            RoomSettingEventsFragment.newInstanse(roomId)
        )
        val titleIds = mutableListOf(R.string.room_setting_tab_title1, R.string.room_setting_tab_title2, R.string.room_setting_tab_title3)
        // In RTL layouts the tabs run in reverse order, so the profile tab is last
        if (SystemUtils.isRTL()) {
            fragmentList.reverse()
            titleIds.reverse()
        }

        // The listener, adapter, tabs, report button and title are wired only when room info is
        // already loaded; otherwise only currentItem below is set.
        RoomBizV2.instance.mRoomInfo?.let {
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(index: Int) {
                    // The report icon shows only on the profile page and only to non-owners. In
                    // RTL with three pages the profile page is index 2, so index 2 shows it for a
                    // non-owner.
                    if (SystemUtils.isRTL()) {
                        imgRoomInfoReport.visibility = if (index != fragmentList.size - 1 || RoomBizV2.instance.isOwner) View.INVISIBLE else View.VISIBLE
                    } else {
                        imgRoomInfoReport.visibility = if (index == 0 && !RoomBizV2.instance.isOwner) View.VISIBLE else View.INVISIBLE
                    }
                    // This records the visible page so onPause and onResume can tell whether the
                    // events page is showing.
                    mCurFragment = fragmentList.getOrNull(index)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Any swipe hides the soft keyboard so it does not stay open over a page
                    // without the input that raised it.
                    EmoticonsKeyboardUtils.closeSoftKeyboard(binding.root)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // Passing childFragmentManager makes the page fragments children of this dialog, so
            // they share its lifecycle.
            viewPager.adapter = RoomInfoPageAdapter(childFragmentManager, requireContext(), titleIds, fragmentList)
            viewTab.setupWithViewPager(viewPager)
            // This is the visibility before any page is selected; onPageSelected adjusts it for
            // each page afterwards.
            imgRoomInfoReport.visibility = if (RoomBizV2.instance.isOwner) View.INVISIBLE else View.VISIBLE
            imgRoomInfoReport.setOnClickListenerDebounced { _ ->
                // The report page gets the room id and owner aid from the room info captured at
                // setup, not from later state updates.
                startActivity(Intent(requireContext(), WebActivity::class.java).also { intent ->
                    intent.putExtra("url", ConstantParams.REPORT_H5_URL)
                    intent.putExtra("roomId", it.roomConfig.roomId)
                    intent.putExtra("origin", "roomProfile")
                    intent.putExtra("aid", it.roomOwner.aid)
                })
            }
            txtRoomInfoTitle.text = it.roomConfig.roomName
        }

        // This maps the logical index to a pager position. In RTL with three pages, defaultIndex 0
        // gives 2, 1 gives 1 and 2 gives 0. The first branch matches the general formula when the
        // index is 0.
        if (defaultIndex == 0) {
            viewPager.currentItem = if (SystemUtils.isRTL()) fragmentList.size - 1 else 0
        } else {
            viewPager.currentItem = if (SystemUtils.isRTL()) fragmentList.size - 1 - defaultIndex else defaultIndex
        }
    }

    /**
     * This is null until a page is selected through the listener.
     */
    private var mCurFragment: Fragment? = null
    /**
     * Each header field is collected in its own coroutine with distinctUntilChanged, so a view is
     * touched only when its slice of the state actually changes.
     */
    override fun CoroutineScope.collectUiState() {
        viewModel.run {
            launch {
                uiStateFlow
                    .roomNameFlow()
                    .distinctUntilChanged()
                    .collect { binding.txtRoomInfoTitle.text = it }
            }
            launch {
                uiStateFlow
                    .roomRidFlow()
                    .distinctUntilChanged()
                    .collect {
                        binding.txtRoomId.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_fb273b))
                        binding.txtRoomId.textSize = 16f
                        binding.txtRoomId.setRid(it.ridData.rid, it.ridData.level)
                        // Both click targets are rebound on every new rid, so a copy always uses
                        // the latest value and never one captured earlier.
                        binding.txtRoomId.setOnClickListenerDebounced { _ ->
                            ClipboardUtils.copyText(it.ridData.rid)
                            ToastUtil.showShortToast(R.string.room_copy_room_number)
                        }
                        binding.imgCopy.setOnClickListenerDebounced { _ ->
                            ClipboardUtils.copyText(it.ridData.rid)
                            ToastUtil.showShortToast(R.string.room_copy_room_number)
                        }
                    }
            }
            launch {
                uiStateFlow
                    .roomNumFlow()
                    .distinctUntilChanged()
                    .collect {
                        binding.txtMember.text = it.roomMembersNum
                        binding.txtAdmin.text = it.adminNum
                        binding.txtLike.text = it.roomFansNum
                    }
            }
            launch {
                uiStateFlow
                    .roomLevelFlow()
                    .distinctUntilChanged()
                    .collect {
                        // The level value picks both the header background drawable and the
                        // animated level icon.
                        binding.viewBg.setBackgroundResource(RoomLevelRes.getRoomLevelBg(it.roomLevel))
                        binding.imgLevel.loadWebp(RoomLevelRes.getRoomLevelIcon(it.roomLevel), requireContext(), 0)
                    }
            }
            // States without a profile or country are dropped, so the flag and country name keep
            // their last value.
            launch {
                uiStateFlow
                    .mapNotNull { it.mRoomProfile?.country }
                    .distinctUntilChanged()
                    .collect { country ->
                        binding.mCountryTv.run {
                            setFlag(country)
                            text = CountryController.getCountryNameByCountryCode(country)
                        }
                    }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(setting: RoomSetting) {
        // Only type 7 events carry a title here: their data replaces the title text at once, and
        // other types are ignored.
        if (setting.type == 7) {
            binding.txtRoomInfoTitle.text = setting.data
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in onCreate, so no events reach this
        // instance after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The argument keys must match those read by the lazy roomId and defaultIndex properties.
         */
        fun newInstance(roomId: String, defaultIndex: Int): RoomInfoV2Dialog {
            val args = Bundle()
            val fragment = RoomInfoV2Dialog()
            args.putString("arg_roomId", roomId)
            args.putInt("arg_default_index", defaultIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
