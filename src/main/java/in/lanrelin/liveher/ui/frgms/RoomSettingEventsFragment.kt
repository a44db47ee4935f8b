/*
 * Shows a room's event list with paging, pull-to-refresh, subscribing, sharing and calendar
 * reminders. The fragment reads the room id from its arguments and wires the view once, when it is
 * first visible. It then starts coroutines that each watch one field of the view model's UI state
 * flow and update the list, the hint view or a dialog. User actions go to the view model, and
 * their results come back through that same flow. Deletions arrive separately through onEvent and
 * remove the matching row.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomInfoEventBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.EventDeleteEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.share.EventShareController
import `in`.lanrelin.liveher.live.share.RoomShareDialog
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.room_activity.controller.RoomEventCalendarController
import `in`.lanrelin.liveher.room_activity.model.DisplayModel
import `in`.lanrelin.liveher.room_activity.model.RoomEventModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.RoomEventActivity
import `in`.lanrelin.liveher.ui.act.RoomEventDetailActivity
import `in`.lanrelin.liveher.ui.act.RoomPastEventsActivity
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.ui.adapter.RoomSettingEventsListAdapter
import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingEventsViewModel
import `in`.lanrelin.liveher.utils.TimeUtils
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RoomSettingEventsFragment :
    BaseViewBindingFragment<LayoutRoomInfoEventBinding>() {

    companion object {
        /**
         * Stores the id under "roomId", which the roomId property reads back; fragment arguments
         * survive recreation, unlike constructor parameters.
         */
        fun newInstanse(id: String): RoomSettingEventsFragment {
            val fragment = RoomSettingEventsFragment()
            fragment.arguments = bundleOf(
                "roomId" to id,
            )
            return fragment
        }
    }
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LayoutRoomInfoEventBinding {
        // Passes false for attachToParent because the fragment framework adds the returned view to
        // the container itself.
        return LayoutRoomInfoEventBinding.inflate(inflater,container,false)
    }

    /**
     * Read again on every access; it gives an empty string when the arguments or the key are
     * absent.
     */
    private val roomId: String
        get() = arguments?.getString("roomId").orEmpty()
    val viewModel by viewModels<RoomSettingEventsViewModel>()
    /**
     * Assigned inside init, so code that touches it must run after init has been called.
     */
    lateinit var eventsAdapter: RoomSettingEventsListAdapter
    /**
     * The order matters here. init creates eventsAdapter, which the collectors started next use.
     * The room id is also set on the view model before the first fetch asks for data.
     */
    override fun onFirstUserVisible() {
        binding.init()
        collectUiState(lifecycleScope)
        viewModel.roomId = roomId
        viewModel.fetchEvents(isFristLoading = true, isRefresh = true)
    }
    override fun onEvent(baseEvent: BaseEvent) {
        when (baseEvent) {
            is EventDeleteEvent -> {
                // Finds the deleted event by id. A result of -1 means the event is not in the
                // list; then nothing is removed, but the empty check below still runs.
                var delPosition =
                    eventsAdapter.allData.indexOfFirst { it.eventId == baseEvent.eid }
                if (delPosition != -1) {
                    eventsAdapter.remove(delPosition)
                }
                val eventNum = eventsAdapter.count
                // When the last row goes, the empty hint is shown. The support link shows only if
                // the current state's eventSupportSwitch is 1, the same as in the empty branch of
                // the events collector.
                if (eventNum == 0) {
                    binding.hintView.showHint()
                    //取配置是否显示取配置
                    binding.mEmptyWeekStrategyTv.isVisible =
                        viewModel.uiStateFlow.value.eventSupportSwitch == 1
                }
            }
        }
    }

    /**
     * Sets up every click and list listener of the layout once; it must run before collectUiState
     * because it creates eventsAdapter.
     */
    fun LayoutRoomInfoEventBinding.init(){
        txtPast.setOnClickListenerDebounced {
            val intent = Intent(requireContext(), RoomPastEventsActivity::class.java)
            intent.putExtra("roomId",roomId)
            startActivity(intent)
            Count.getInstance().onEventV2(
                "room_event_client",
                mapOf(
                    "room_id" to roomId,
                    "room_event_client_action" to 8,
                    "room_event_client_source" to 6,
                )
            )
        }
        // Only users reported by RoomBizV2 as owner, vice owner or admin see the create-event
        // entry.
        layoutCreate.isVisible =
            RoomBizV2.getInstance().isOwnerOrViceOrAdmin
        txtCreate.setOnClickListenerDebounced {
            val intent = Intent(requireContext(), RoomEventActivity::class.java)
            intent.putExtra("roomId",roomId)
            startActivity(intent)
        }
        eventView.apply {
            // Loading more calls fetchEvents with both isFristLoading and isRefresh false, unlike the
            // first load, retry and refresh.
            setLoadMoreListener {
                viewModel.fetchEvents(isFristLoading = false, isRefresh = false)
            }
            setRefreshListener{
                this@RoomSettingEventsFragment.refresh()
            }
            layoutManager = LinearLayoutManager(context)
            // One item listener handles every row and branches on the id of the clicked child
            // view; position is used to redraw just that row.
            eventsAdapter =
                RoomSettingEventsListAdapter(context, InnerItemOnclickListener { position, model, view ->
                    when (view.id) {
                        R.id.txtJoinText -> {
                            LoginManager.getInstance()
                                .goRoom(requireContext(), model.roomId)
                        }
                        R.id.imgCover -> {
                            val intent =
                                Intent(requireContext(), RoomEventDetailActivity::class.java)
                            intent.putExtra("eventId", model.eventId)
                            intent.putExtra("source",6)
                            startActivity(intent)
                        }
                        R.id.layoutSub -> {
                            // Unsubscribing (current state 1) needs confirmation through a dialog
                            // whose right button does the work, while subscribing runs at once.
                            // Both paths pass the current state to subEvent, mark the row as
                            // loading and redraw it. The subData collector later clears the
                            // loading flag.
                            if (model.isSubscribed() == 1) {
                                TipCommonDialog(
                                    requireContext(),
                                    getString(R.string.lv_string_cancel),
                                    "",
                                    leftText = context.getString(R.string.lv_string_continue),
                                    onRightClick = {
                                        viewModel.subEvent(model.isSubscribed(), model.eventId)
                                        model.isLoading = true
                                        adapter.notifyItemChanged(position)
                                        Count.getInstance().onEventV2(
                                            "room_event_client",
                                            mapOf(
                                                "room_id" to model.roomId,
                                                "room_event_id" to model.eventId,
                                                "room_event_client_action" to 6,
                                                "room_event_client_source" to 6
                                            )
                                        )
                                    },
                                ).show()
                            } else {
                                viewModel.subEvent(model.isSubscribed(), model.eventId)
                                model.isLoading = true
                                adapter.notifyItemChanged(position)
                                Count.getInstance().onEventV2(
                                    "room_event_client",
                                    mapOf(
                                        "room_id" to model.roomId,
                                        "room_event_id" to model.eventId,
                                        "room_event_client_action" to 5,
                                        "room_event_client_source" to 6
                                    )
                                )
                            }
                        }
                        // The view model produces share data, which reaches the user through the
                        // shareData collector that opens RoomShareDialog.
                        R.id.layoutShare -> {
                            viewModel.shareEvent(model)
                            Count.getInstance().onEventV2(
                                "room_event_client",
                                mapOf(
                                    "room_id" to model.roomId,
                                    "room_event_id" to model.eventId,
                                    "room_event_client_action" to 7,
                                    "room_event_client_source" to 6
                                )
                            )
                        }
                    }
                })
            adapter = eventsAdapter
        }
        // Retrying repeats the first load with the same arguments used in onFirstUserVisible.
        hintView.setOnTryAgainClick {
            viewModel.fetchEvents(isFristLoading = true, isRefresh = true)
        }
        // The link is read from the current state at click time, so it reflects whatever the view
        // model last published.
        mEmptyWeekStrategyTv.setOnClickListenerDebounced {
            startActivity(
                Intent(requireContext(), WebActivity::class.java)
                    .putExtra(
                        "url",
                        viewModel.uiStateFlow.value.eventSupportLink
                    )
            )
        }
    }

    /**
     * Public so that other code can trigger a reload; it does nothing while the fragment is not
     * added. It passes loadFirst false with loadCache true, a combination used only here.
     */
    fun refresh() {
        if (!isAdded) {
            return
        }
        viewModel.fetchEvents(isFristLoading = false, isRefresh = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called when the view is destroyed, while the view model, scoped to the fragment, can
        // outlive that view.
        viewModel.release()
    }
    /**
     * Each launch watches one field of the state. mapNotNull drops null fields, and
     * distinctUntilChanged skips a value equal to the one before it, so a repeated identical value
     * does not redraw the list or reopen a dialog. The scope passed in is lifecycleScope, so the
     * collectors stop when the fragment is destroyed.
     */
    private fun collectUiState(scope: CoroutineScope) {
        val uiStateFlow = viewModel.uiStateFlow
        scope.launch {
            uiStateFlow.mapNotNull { it.loading }
                .distinctUntilChanged()
                .collect {
                    // loadingType 1 shows the loading view. Any other value hides the hint and the
                    // support link and stops the pull-to-refresh spinner.
                    when (it.loadingType) {
                        1 -> {
                            binding.hintView.showLoading()
                        }
                        else -> {
                            binding.hintView.showNothing()
                            binding.mEmptyWeekStrategyTv.visibility = GONE
                            binding.eventView.setRefreshing(
                                false
                            )
                        }
                    }
                }
        }
        scope.launch {
            uiStateFlow.mapNotNull { it.networkError }
                .distinctUntilChanged()
                .collect {
                    // An error replaces the screen only when the list is empty; rows already shown
                    // stay visible.
                    if (eventsAdapter.count == 0) {
                        binding.hintView.showError()
                    }
                }
        }
        scope.launch {
            uiStateFlow.mapNotNull { it.shareData }
                .distinctUntilChanged()
                .collect { shareBean ->
                    RoomShareDialog(
                        requireContext(),
                        shareBean,
                        EventShareController()
                    ).show()
                }
        }
        scope.launch {
            uiStateFlow.mapNotNull { it.eventsData }
                .distinctUntilChanged()
                .collect {
                    // A refresh result replaces the whole list; any other result is appended as
                    // the next page.
                    if (it.isRefresh) {
                        eventsAdapter.clear()
                    }

                    // 列表中最后一个日期标题的文本
                    var latestDate =
                        eventsAdapter.allData.findLast { item ->
                            item.holderType == 1
                        }?.holderText.orEmpty()

                    // 添加新项目
                    it.roomEventsData.list
                        .forEach { item ->
                            // 处理日期显示逻辑
                            val cur =
                                TimeUtils.getRoomEventListTime(item.startTime * 1000)
                            // Rows are grouped by their formatted start date. holderType 1 marks a
                            // row that starts a new date header, and 0 marks a row that continues
                            // the current one. latestDate starts as the text of the last header
                            // already in the adapter, so a page that continues the same day adds
                            // no second header. For example, after a header A, new rows dated A,
                            // A, B get 0, 0, 1.
                            if (latestDate == cur) {
                                item.holderType = 0
                                item.holderText = cur
                                eventsAdapter.add(item)
                            } else {
                                item.holderType = 1
                                item.holderText = cur
                                latestDate = cur
                                eventsAdapter.add(item)
                            }
                        }

                    // 更新 RecyclerView 显示
                    binding.eventView.swipeToRefresh.setNoMoreData(it.roomEventsData.nextUrl.isEmpty())

                    // Just before this, paging is switched off when nextUrl is empty. The empty
                    // branch here matches the handling in onEvent, so deleting the last row and
                    // loading an empty page look the same.
                    if (eventsAdapter.count > 0) {
                        binding.hintView.showNothing()
                        binding.mEmptyWeekStrategyTv.visibility = GONE
                    } else {
                        binding.hintView.showHint()
                        //取配置是否显示取配置
                        binding.mEmptyWeekStrategyTv.isVisible =
                            viewModel.uiStateFlow.value.eventSupportSwitch == 1
                    }
                }
        }
        scope.launch {
            uiStateFlow.mapNotNull { it.subData }
                .distinctUntilChanged()
                .collect {
                    //订阅或者取消订阅
                    val curData =
                        eventsAdapter.allData.find { item -> TextUtils.equals(item.eventId, it.eventId) }
                    // A result for an event that is no longer in the list is ignored entirely,
                    // including its calendar step.
                    if (curData != null) {
                        curData.isSubscribed = it.opt
                        curData.isLoading = false
                        // Redraws every row, not only the changed one.
                        eventsAdapter.notifyDataSetChanged()
                        //新增订阅则添加日历提醒，取消订阅则移除
                        val eventName = curData.name
                        Log.i(
                            "RoomSettingEventsFragment",
                            "subData",
                            "isSubscribed:${curData.isSubscribed()}"
                        )
                        // After the state is updated, a now-subscribed event starts the calendar
                        // dialog flow with a model built from the row. Otherwise the reminder
                        // matching the event's name is removed.
                        if (curData.isSubscribed() == 1) {
                            val event = RoomEventModel()
                            event.name = eventName
                            event.startTimeDisplayModel =
                                DisplayModel("", curData.startTime)
                            // The duration is the start-to-end difference divided by 60 twice; a
                            // difference of 7200 gives 2.
                            event.duration =
                                (curData.endTime - curData.startTime) / 60 / 60
                            RoomEventCalendarController.showTipAuthorityDialog(
                                requireContext(),
                                event
                            )
                        } else {
                            RoomEventCalendarController.removeSubCalendar(
                                requireContext(),
                                curData.name
                            )
                        }
                    }
                }
        }

    }

}
