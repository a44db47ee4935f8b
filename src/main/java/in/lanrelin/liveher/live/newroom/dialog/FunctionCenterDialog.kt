/*
 * Shows the room's function menu as a four-column grid of tool items and reports each tapped
 * item's icon id to the caller through itemClick. The item list comes from stored preferences, the
 * user's room role and the activity-shared RoomViewModel state. init creates the adapter and fills
 * it through updateItem, which rebuilds items with createItems and keeps only the visible ones. It
 * then logs a page-display event. collectUiState watches the view model state and patches the
 * mute-all item in place, so it relies on init having already assigned the lateinit adapter.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomFunCenterBinding
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.adapter.FunCenterAdapter
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.PlayCenterBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * The caller tells items apart only by the icon id passed to itemClick.
 */
class FunctionCenterDialog(val itemClick: (Int) -> Unit) :
    YSBindingDialogFragment<DialogRoomFunCenterBinding>() {

    val TAG: String = FunctionCenterDialog::class.java.name

    lateinit var adapter: FunCenterAdapter

    /**
     * Holds every candidate item, hidden ones included; updateItem copies only the items whose
     * isShow is true into the adapter.
     */
    var items = arrayListOf<PlayCenterBean>()

    /**
     * activityViewModels shares one RoomViewModel with the hosting activity, so this dialog reads
     * the same state as the room screen.
     */
    private val viewModel: RoomViewModel by activityViewModels()

    // Icons are raw drawable resource ids; the clicked icon id is handed to itemClick
    private fun createItems() {
        // Cleared first so that rebuilding on each updateItem call does not stack duplicate
        // entries.
        items.clear()
        items.add(
            PlayCenterBean(
                2131232996, title = getString(R.string.room_ms_switch_cdn), isShow = true, showRed = false
            )
        )
        items.add(
            PlayCenterBean(
                2131232993, title = getString(R.string.room_change_bg), isShow = true, showRed = false
            )
        )
        items.add(
            PlayCenterBean(
                2131232992, title = getString(R.string.chat_history), isShow = true, showRed = CommonApplication.getInstance().appViewModel.mRedDotFlow.value
            )
        )
        // Stored switch state, on by default when nothing is stored
        val gatheringKey = getKey(YSPreferencesManager.prefix, "room_gathering_switch")
        // When mMMKV is null the gift wall item is still shown, as if the stored value were true.
        val gatheringOpen = YSPreferencesManager.mMMKV?.getBoolean(gatheringKey, true) ?: true
        items.add(
            PlayCenterBean(
                2131232994, title = getString(R.string.gift_wall_switch), isShow = gatheringOpen, showRed = false
            )
        )
        // The icon and the title both follow mAllMicMute. When it is true the item offers
        // unmute-all, otherwise mute-all. Only the owner or a vice sees this item, and isClose
        // false keeps the dialog open after a tap.
        items.add(
            PlayCenterBean(
                if (viewModel.uiStateFlow.value.mAllMicMute) {
                    2131232319
                } else {
                    2131232318
                },
                title = if (viewModel.uiStateFlow.value.mAllMicMute) {
                    getString(R.string.room_function_unmute_all)
                } else {
                    getString(R.string.room_function_mute_all)
                }, isShow = RoomBizV2.getInstance().isOwnerOrVice(), isClose = false, showRed = false
            )
        )
        items.add(
            PlayCenterBean(
                2131233895,
                title = getString(R.string.room_ms_other_microphone_setting),
                isShow = RoomBizV2.getInstance().isOwnerOrVice()
            )
        )
        val hasTaskReward = viewModel.uiStateFlow.value.hasTaskReward
        // Turns the reward flag into 1 or 0 for showTips and show. For example, hasTaskReward true
        // gives the reward icon, a red dot, showTips 1 and show 1.
        val taskRewardFlag = if (hasTaskReward) 1 else 0
        items.add(
            PlayCenterBean(
                if (hasTaskReward) 2131820563 else 2131232726,
                title = getString(R.string.room_task_title),
                showRed = hasTaskReward,
                showTips = taskRewardFlag,
                tips = getStr(R.string.receive_gift),
                show = taskRewardFlag
            )
        )
        // room PK: the owner starts a room PK, anybody a mic PK; the PK square
        items.add(PlayCenterBean(R.drawable.fun_center_room_pk, title = getString(R.string.room_pk_room), isShow = RoomBizV2.getInstance().isOwner()))
        items.add(PlayCenterBean(R.drawable.fun_center_mic_pk, title = getString(R.string.room_pk_mic)))
        items.add(PlayCenterBean(R.drawable.fun_center_pk_square, title = getString(R.string.pk_square)))
    }

    override fun onCreateViewBinding(): DialogRoomFunCenterBinding {
        return DialogRoomFunCenterBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun DialogRoomFunCenterBinding.init() {
        rlvTools.run {
            layoutManager = GridLayoutManager(context, 4)
            adapter = FunCenterAdapter(context).apply {
                // Stored in the field so that updateItem and the state collectors can reach the
                // same adapter.
                this@FunctionCenterDialog.adapter = this
                setOnItemClickListener {
                    // getOrNull makes a tap on a position with no item do nothing.
                    allData.getOrNull(it)?.run {
                        itemClick(icon)
                        // The dialog closes only for items whose isClose flag is true.
                        if (isClose) {
                            dismiss()
                        }
                    }
                }
            }
        }
        // Runs after the adapter is assigned, because updateItem writes into it.
        updateItem()
        Count.getInstance().onEventV2(
            "app_page_display_detail", mapOf(
                "target_type" to "1", "target_act_type" to 100003, "ps" to 40, "scene" to "0-0", "ps_desc" to toJson {
                    put("room_id", RoomBizV2.getInstance().roomID)
                }
            )
        )
    }

    override fun CoroutineScope.collectUiState() {
        val stateFlow = viewModel.uiStateFlow
        launch {
            // distinctUntilChanged lets only real changes of the mute flag through, plus the first
            // value emitted when collection starts.
            stateFlow.map { it.mAllMicMute }.distinctUntilChanged().collect {
                Log.d(TAG, "collectUiState", "mAllMicMute : $it")
                adapter.run {
                    // Locate the mute-all item by either of its two icons
                    val index = allData.indexOfFirst { t ->
                        t.icon == 2131232319 || t.icon == 2131232318
                    }
                    // If the item is missing, for a user who is not owner or vice, the index is -1
                    // and nothing is updated.
                    allData.getOrNull(index)?.let { micIcon ->
                        micIcon.icon = if (it) {
                            2131232319
                        } else {
                            2131232318
                        }
                        micIcon.title = if (it) {
                            getString(R.string.room_function_unmute_all)
                        } else {
                            getString(R.string.room_function_mute_all)
                        }
                        // Refreshes only this row instead of rebuilding the whole list.
                        updateItem(index)
                    }
                }
            }
        }
        launch {
            // States with a null mRoomLoading are skipped, and the loading visibility is shown on
            // the same mute-all item.
            stateFlow.mapNotNull { it.mRoomLoading }.distinctUntilChanged().collect {
                adapter.run {
                    val index = allData.indexOfFirst { t ->
                        t.icon == 2131232319 || t.icon == 2131232318
                    }
                    allData.getOrNull(index)?.let { roomFunItem ->
                        roomFunItem.loading = it.mIsVisible
                        roomFunItem.showRed = false
                        updateItem(index)
                    }
                }
            }
        }

    }

    private fun updateItem() {
        // The adapter is emptied before refilling so that its contents match the rebuilt items
        // exactly.
        adapter.clear()
        createItems()
        items.forEach {
            // Hidden items never reach the grid. For example, a stored gift wall switch of false
            // leaves that item out.
            if (it.isShow) {
                adapter.add(it)
            }
        }
    }

}
