/*
 * Shows a paged, pull-to-refresh list of room events and lets the user open, join, subscribe to or
 * unsubscribe from each one. The fragment is the view for an EventsListPresenter: fetch, refresh
 * and load-more requests go to the presenter, which reports back through fetchedData,
 * fetchListError, subEventResponse, subEventError and shareResponse to update the adapter and hint
 * view. The adapter and listeners are built only when the page first becomes visible, and every
 * callback that reads adapter depends on that having happened. EventBus messages keep subscription
 * state and deletions in step with other screens.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.EasyRecyclerBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentEventsListBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.EventDeleteEvent
import `in`.lanrelin.liveher.event.EventSubEvent
import `in`.lanrelin.liveher.event.RefreshListEvent
import `in`.lanrelin.liveher.event.RoomEventJoin
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.share.EventShareController
import `in`.lanrelin.liveher.live.share.RoomShareDialog
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.EventShareBean
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.model.response.RoomEventsResponse
import `in`.lanrelin.liveher.presenters.EventsListPresenter
import `in`.lanrelin.liveher.room_activity.controller.RoomEventCalendarController
import `in`.lanrelin.liveher.room_activity.model.DisplayModel
import `in`.lanrelin.liveher.room_activity.model.RoomEventModel
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.RoomEventDetailActivity
import `in`.lanrelin.liveher.ui.adapter.RoomEventsListNewAdapter
import `in`.lanrelin.liveher.ui.interfaces.EventListInterface
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomEventsFragment : EasyRecyclerBindingFragment<FragmentEventsListBinding>(), EventListInterface<RoomEventsResponse>,
    InnerItemOnclickListener<RoomEvents> {

    /**
     * Created in onFirstUserVisible rather than onCreate, so reading it before the page has first
     * been visible throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: RoomEventsListNewAdapter
    /**
     * Built on the first showLoading(1) call and reused after that; dismissing it cancels requests
     * tagged HttpUrls.SHARE.
     */
    var loading: LoadingDialog? = null


    companion object{

    }

    /**
     * Created in onCreate so it exists before the first fetch, and released in onDestroy.
     */
    internal lateinit var presenter: EventsListPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = EventsListPresenter(this)
    }


    /**
     * Connects refresh and load-more to this fragment and passes the fragment to the adapter as
     * its inner-click listener. It then starts the first fetch with refresh = true, so fetchedData
     * clears the list before adding rows.
     */
    override fun onFirstUserVisible() {
        binding.recyclerview.setRefreshListener(this)
        binding.recyclerview.setLoadMoreListener(this)
        binding.recyclerview.setLayoutManager(LinearLayoutManager(requireContext()))
        adapter = RoomEventsListNewAdapter(requireContext(), this)
        // Tapping a row opens the detail screen for that row's eventId. If getItem returns null,
        // the tap does nothing.
        adapter.setOnItemClickListener {
            adapter.getItem(it)?.let { item ->
                val intent = Intent(requireContext(), RoomEventDetailActivity::class.java)
                intent.putExtra("eventId", item.eventId);
                startActivity(intent)
            }
        }
        // Preloading near the end of the list goes through the same onLoadMore path as the
        // load-more listener.
        adapter.setOnPreloadListener { onLoadMore() }
        binding.recyclerview.setAdapter(adapter)
        binding.recyclerview.getRecyclerView().isVerticalScrollBarEnabled= false
        presenter!!.fetchList(refresh = true)
        Count.getInstance().onEventV2("room_event_client",mapOf("room_event_client_action" to 2))
    }

    /**
     * With refresh = false, fetchedData appends through addAllWithoutRepeat, so rows that are
     * already shown are not added twice.
     */
    override fun onRemuseLoad() {
        presenter!!.fetchList(refresh = false)
    }

    override fun onRefresh() {
        presenter!!.fetchList()
    }

    override fun onLoadMore() {
        presenter!!.loadMore()
    }

    /**
     * Type 1 shows a blocking dialog used while submitting. Any other type shows the inline
     * loading state in hintView instead.
     */
    override fun showLoading(type: Int) {
        if (type == 1) {
            if (loading == null) {
                loading = LoadingDialog(requireActivity(), getString(R.string.submitting)).apply {
                    setCancelable(true)
                    setOnDismissListener {
                        // Cancelling the dialog with the back button dismisses it, which aborts
                        // the pending share request.
                        OkGo.getInstance().cancelTag(HttpUrls.SHARE)
                    }
                }
            }
            loading?.show()
        } else {
            binding.hintView.showLoading()
        }
    }

    /**
     * Clears all three indicators whichever showLoading type was used, including the
     * pull-to-refresh spinner.
     */
    override fun hideLoading() {
        loading?.dismiss()
        binding.recyclerview.setRefreshing(false)
        binding.hintView.showNothing()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // The error view appears only when the list is empty. If rows are already shown, they stay
        // and the error shows nothing.
        if (adapter.allData.isEmpty()) {
            binding.hintView.showError()
        }
    }

    @SuppressLint("CheckResult")
    override fun fetchedData(isRefresh: Boolean, result: RoomEventsResponse) {
        // A refresh replaces the contents, while a later page is appended with duplicates dropped.
        // In both cases an empty result list shows the empty hint.
        if (isRefresh) {
            adapter.clear()
            adapter.addAll(result.data.list)
            if (adapter.allData.isEmpty()) {
                binding.hintView.showHint()
            }
        } else {
            adapter.addAllWithoutRepeat(result.data.list)
            if (adapter.allData.isEmpty()) {
                binding.hintView.showHint()
            }
        }
        // An empty nextUrl marks the last page, for example "" gives setNoMoreLayout(true).
        setNoMoreLayout(result.data.nextUrl.isEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.onDestroy()
    }

    override fun fetchListError(isRefresh: Boolean, msg: String, ex: Throwable?) {
        if (adapter.allData.isEmpty()) {
            binding.hintView.showError()
        }
    }

    /**
     * Only btn_sub is handled. For status 1, the sticky RoomSourceEvent is posted before goRoom,
     * so a subscriber that registers after the room opens still receives it.
     */
    override fun innerClick(pos: Int, data: RoomEvents, v: View) {
        when (v.id) {
            R.id.layoutSub, R.id.layoutJoin -> {
                if (data.status == 1) {//拉起直播
                    EventBus.getDefault().postSticky(RoomSourceEvent("205-1174"))
                    LoginManager.getInstance().goRoom(data.roomId)
                    EventBus.getDefault().post(RoomEventJoin())
                } else {//订阅取消订阅
                    // Unsubscribing asks for confirmation first, while subscribing goes ahead at
                    // once. Both paths set loading and redraw the row, and subEventResponse or
                    // subEventError clears that state later.
                    if (data.isSubscribed == 1) {//取消订阅
                        TipCommonDialog(
                            requireContext(),
                            getString(R.string.cancel_sub),
                            "",
                            confirmBtnText = getString(R.string.cancel),
                            onConfirmClickListener = { v ->
                                presenter!!.subEvent(data)
                                data.loading = true
                                adapter.notifyItemChanged(pos)
                                Count.getInstance()
                                    .onEventV2("room_event_client",mapOf("room_id" to data.roomId,"room_event_id" to data.eventId,
                                        "room_event_client_action" to 6,"room_event_client_source" to 2))
                            }
                        ).show()
                    } else {//订阅
                        presenter!!.subEvent(data)
                        data.loading = true
                        adapter.notifyItemChanged(pos)
                        Count.getInstance()
                            .onEventV2("room_event_client",mapOf("room_id" to data.roomId,"room_event_id" to data.eventId,
                                "room_event_client_action" to 5,"room_event_client_source" to 2))
                    }
                }
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentEventsListBinding {
        return FragmentEventsListBinding.inflate(inflater, container, false)
    }

    /**
     * The new state is not read from the response; isSubscribed is toggled locally, so 0 becomes 1
     * and any other value becomes 0. subNum moves by one in the same direction.
     */
    override fun subEventResponse(data: RoomEvents) {
        data.isSubscribed = if (data.isSubscribed == 0) 1 else 0
        data.loading = false
        if (data.isSubscribed == 1) {
            RoomEventCalendarController.showTipAuthorityDialog(
                requireContext(),
                RoomEventModel().apply {
                    name = data.name
                    startTimeDisplayModel = DisplayModel("", data.startTime.toLong())
                    // Uses integer division, so a difference of 7200 gives 2 and a difference of
                    // 5400 gives 1.
                    duration = (data.endTime - data.startTime).toLong() / 60 / 60
                }
            )
            data.subNum = data.subNum+1
        } else {
            RoomEventCalendarController.removeSubCalendar(
                requireContext(),
                data.name
            )
            data.subNum = data.subNum-1
        }
        // Tells EventMineListSubFragment to reload. notifyDataSetChanged is used because the row's
        // position is not known here.
        EventBus.getDefault()
            .post(
                RefreshListEvent(
                    EventMineListSubFragment::class.java.name
                )
            )
        adapter.notifyDataSetChanged()
    }

    override fun shareResponse(bean: EventShareBean) {
        RoomShareDialog(requireContext(), bean, EventShareController()).show()
    }

    /**
     * Looks the row up by eventId because its position may have changed while the request ran. If
     * the row is gone (-1), only the toast is shown.
     */
    override fun subEventError(eid:String,msg: String) {
        ToastUtil.showShortToast(msg)
        val pos = adapter.allData.indexOfFirst {
            it.eventId == eid
        }
        if (pos!=-1){
            adapter.getItem(pos).loading =false
            adapter.notifyItemChanged(pos)
        }
    }
    /**
     * Applies a subscription change made on another screen. Unlike subEventResponse, it leaves
     * subNum unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSub(event: EventSubEvent) {
        val pos = adapter.allData.indexOfFirst {
            it.eventId == event.eid
        }
        if (pos != -1) {
            val data = adapter.getItem(pos)
            data.isSubscribed = event.sub
            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * Removes the deleted event's row. The empty-hint check runs even when the row was not found.
     */
    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is EventDeleteEvent) {
            val pos = adapter.allData.indexOfFirst {
                it.eventId == baseEvent.eid
            }
            if (pos != -1) {
                adapter.remove(pos)
            }
            if (adapter.count == 0) {
                binding.hintView.showHint()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        Count.getInstance().onEventV2("app_page_display_detail",mapOf("target_type" to "1",
            "target_act_type" to 100003, "ps" to "205", "scene" to "0-0"))
    }

    /**
     * Row taps are handled by the listener set on the adapter in onFirstUserVisible.
     */
    override fun onItemClick(position: Int) {

    }


}
