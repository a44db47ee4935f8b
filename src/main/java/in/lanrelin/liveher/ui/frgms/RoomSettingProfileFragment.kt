/*
 * Shows a room's profile panel with its level, product name, ID, member count and notice, plus
 * entries for follow, join, leave, bonus and event support. When the fragment first becomes
 * visible, it styles and wires the views once from the room info held by RoomBizV2. It then starts
 * collectors on the activity-scoped RoomViewModel's uiStateFlow, which keep the views in step with
 * the state. Last, it asks the view model to load the room info. Clicks go back to the view model
 * or to RoomBizV2, and the level shown in the dialogs is kept in a field that the collectors
 * update.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.databinding.LayoutRoomInfoProfileBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.shadowDrawable
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.dialog.RoomLevelInfoDialog
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RoomSettingProfileFragment : BaseViewBindingFragment<LayoutRoomInfoProfileBinding>() {

    /**
     * Shared with the hosting activity, so this fragment sees the same uiStateFlow and actions as
     * the rest of the room screen.
     */
    val viewModel by activityViewModels<RoomViewModel>()

    /**
     * Holds the last room level seen by the room info collector, and the level dialogs read it on
     * click. It stays 0 until the first room info arrives.
     */
    internal var level: Int = 0

    /**
     * Read from the RoomBizV2 singleton on every access, not cached here; init uses it only for
     * roomId and ownerId.
     */
    private val data: RoomInfoV2? get() = RoomBizV2.instance.mRoomInfo


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutRoomInfoProfileBinding {
        return LayoutRoomInfoProfileBinding.inflate(inflater, container, false)
    }

    /**
     * Views are wired before the collectors start, and the collectors start before roomInfo() is
     * called, so the loaded state is observed.
     */
    override fun onFirstUserVisible() {
        binding.init()
        collectUiState(lifecycleScope)
        //load
        viewModel.roomInfo()
    }


    fun LayoutRoomInfoProfileBinding.init() {
        // With no room info yet, all of the setup below is skipped: no shadows, visibility rules
        // or click listeners are applied, while the collectors still run.
        val data = data ?: return
        layoutRoomInfo.shadowDrawable(
            8f.dp,
            R.color.room_info_shadow_color1,
            8.dp,
            R.color.room_info_shadow_color2
        )
        layoutLevelInfo.shadowDrawable(
            8f.dp,
            R.color.room_info_shadow_color1,
            8.dp,
            R.color.room_info_shadow_color2
        )
        layoutOwnerInfo.shadowDrawable(
            8f.dp,
            R.color.room_info_shadow_color1,
            8.dp,
            R.color.room_info_shadow_color2
        )
        layoutBonus.shadowDrawable(
            8f.dp,
            R.color.room_info_shadow_color1,
            8.dp,
            R.color.room_info_shadow_color2
        )
        layoutActivitySupport.shadowDrawable(
            8f.dp,
            R.color.room_info_shadow_color1,
            8.dp,
            R.color.room_info_shadow_color2
        )
        layoutAnnounInfo.shadowDrawable(
            8f.dp,
            R.color.room_info_shadow_color1,
            8.dp,
            R.color.room_info_shadow_color2
        )
        layoutRoomLevel.shadowDrawable(
            8f.dp,
            R.color.room_info_shadow_color1,
            8.dp,
            R.color.room_info_shadow_color2
        )
        // Read once from the current state; only the follow collector reads mIsRoomSetting again
        // later.
        layoutInfoSetting.isVisible = viewModel.uiStateFlow.value.mIsRoomSetting
        //层级信息
        layoutRoomInfo.isVisible = RoomBizV2.instance.isOwner
        layoutLevelInfo.isVisible = !RoomBizV2.instance.isOwner
        layoutLevelInfo.setOnClickListenerDebounced {
            // Passes the level as it stands at click time, not at setup.
            RoomLevelInfoDialog.newInstance(level).show(childFragmentManager)

        }
        layoutRoomInfo.setOnClickListenerDebounced {
            RoomLevelInfoDialog.newInstance(level).show(childFragmentManager)

        }
        layoutInfoFollow.setOnClickListenerDebounced {
            // The first argument picks the action, 1 from the follow view and 0 from the followed
            // view; from = 1 is passed as is.
            viewModel.unOrFollowRoom(1, from = 1)
        }

        layoutInfoFollowed.setOnClickListenerDebounced {
            viewModel.unOrFollowRoom(0, from = 1)
        }

        layoutInfoJoin.setOnClickListenerDebounced {
            // Uses the room info captured at setup, so the fee is the one present when init ran.
            RoomFeeJoinClick(data, this@RoomSettingProfileFragment)(it)
        }
        layoutInfoJoined.setOnClickListenerDebounced {
            // Leaving needs confirmation: leaveRoom runs only from the dialog's listener.
            TipCommonDialog(
                requireActivity(),
                message = getString(R.string.left_room_competion_tip),
                rightText = getString(R.string.txt_confirm),
                listener = { viewModel.leaveRoom() }
            ).show()
        }
        layoutInfoSetting.setOnClickListenerDebounced {
            RoomBizV2.instance.showRoomSetting()
        }
        // Hidden for the owner or a vice.
        layoutOwnerInfo.isVisible = !RoomBizV2.instance.isOwnerOrVice
        layoutOwnerInfo.setOnClickListenerDebounced {
            RoomBizV2.instance.showUserCard(data.ownerId)
        }
        layoutBonus.setOnClickListenerDebounced {
            startActivity(Intent(requireContext(), WebActivity::class.java).apply {
                putExtra("url", ConstantParams.ROOM_RETURN_BOUNS)
            })
        }
        layoutActivitySupport.setOnClickListenerDebounced {
            startActivity(Intent(requireContext(), WebActivity::class.java).apply {
                // The link is read from the state at click time, so a link loaded after setup is
                // still used.
                putExtra("url", viewModel.uiStateFlow.value.eventSupportLink)
            })
        }
    }

    private fun collectUiState(lifecycleScope: LifecycleCoroutineScope) {
        viewModel.uiStateFlow.also { stateFlow ->
            lifecycleScope.launch { RoomProfileCollection(stateFlow, this@RoomSettingProfileFragment).run() }
            lifecycleScope.launch { RoomLevelCollection(stateFlow, this@RoomSettingProfileFragment).run() }
            lifecycleScope.launch {
                // Combining with time makes the pair re-emit on every time change, and
                // distinctUntilChanged then passes only real changes of the followed flag.
                // mapNotNull drops states where the flag is null, so neither follow view is
                // touched until the flag has a value.
                stateFlow.map { it.time }.combine(stateFlow.mapNotNull { it.mIsRoomProfileFollowed }) { _, isF ->
                    isF
                }.distinctUntilChanged().collect {
                    Log.d("RoomSettingProfileFragment", "collectUiState", "mIsRoomProfileFollowed:$it")
                    binding.apply {
                        // Example: with the flag true outside room settings, the follow view shows
                        // and the followed view hides; inside room settings both hide.
                        layoutInfoFollowed.isVisible = !it && !viewModel.uiStateFlow.value.mIsRoomSetting
                        layoutInfoFollow.isVisible = it && !viewModel.uiStateFlow.value.mIsRoomSetting
                    }
                }
            }
            lifecycleScope.launch {
                // distinctUntilChanged relies on the room info's equality, so a room info equal to
                // the last one does not rewrite the views.
                stateFlow.map { it.mRoomInfo }.distinctUntilChanged().collect {
                    Log.d("RoomSettingProfileFragment", "collectUiState", "stateFlow.mRoomInfo：$it")
                    //房间信息
                    binding.apply {
                        level = it.roomLevel
                        //房间等级
                        tvLevelInfo.text = it.roomLevel.toString()
                        tvRoomLevel.text = it.roomLevel.toString()
                        // A null or empty product name shows "-".
                        tvProductName.text = if (it.productName.isNullOrEmpty()) "-" else it.productName
                        //房间ID
                        tvFamilyName.text = "ID:${it.roomId}"
                        //用户数量
                        tvInfoFansSize.text = (it.pepleNum?.toString() ?: "0").plus(" ")
                    }
                }
            }
            lifecycleScope.launch {
                // With no distinctUntilChanged here, the notice views are set again for every new
                // state.
                stateFlow.map { it.roomNotice }.collect {
                    //房间公告
                    Log.d("RoomSettingProfileFragment", "collectUiState", "房间公告")
                    binding.apply {
                        // A non-empty notice hides the placeholder but keeps its space, and shows
                        // the text block. An empty notice shows the placeholder and hides the text
                        // block, which keeps its old text.
                        if (it.isNotEmpty()) {
                            layoutRoomAnnouncement.isInvisible = true
                            layoutRoomAnnouncement2.isVisible = true
                            tvFamilyDesc.text = it
                        } else {
                            layoutRoomAnnouncement.isVisible = true
                            layoutRoomAnnouncement2.isInvisible = true
                        }
                    }
                }
            }
            //加入，进入按钮显示
            lifecycleScope.launch {
                // isOwnerOrVice is read once when this collector starts; later time changes
                // re-apply that same value together with the current isCommon.
                stateFlow.map { it.time }.combine(flowOf(RoomBizV2.instance.isOwnerOrVice)) { _, isOwner ->
                    isOwner
                }.collect {
                    binding.apply {
                        // Example: a user who is neither owner nor vice, with isCommon true, sees
                        // only join. Any other case shows joined, and enter shows only for the
                        // owner or a vice.
                        layoutInfoJoin.isVisible = !it && RoomBizV2.instance.isCommon
                        layoutInfoJoined.isVisible = !(!it && RoomBizV2.instance.isCommon)
                        layoutInfoEnter.isVisible = it
                    }
                }
            }
            lifecycleScope.launch {
                stateFlow.map { it.eventSupport }.collect {
                    binding.layoutActivitySupport.isVisible = it
                }
            }
            lifecycleScope.launch {
                stateFlow.map { it.roomBonus }.collect {
                    binding.layoutBonus.isVisible = it
                }
            }
            lifecycleScope.launch {
                // sendAnnouUpdate fires only on a change to true, or on the first value if that
                // value is true; repeated values are filtered out.
                stateFlow.map { it.announUpdate }.distinctUntilChanged().collect {
                    if (it) {
                        RoomBizV2.instance.sendAnnouUpdate()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores the given ID in the fragment's arguments under "roomId".
         */
        fun newInstanse(id: String): RoomSettingProfileFragment {
            val frg = RoomSettingProfileFragment()
            val bundle = Bundle()
            bundle.putString("roomId", id)
            frg.arguments = bundle
            return frg
        }
    }
}
