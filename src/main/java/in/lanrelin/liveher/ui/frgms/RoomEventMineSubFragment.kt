/*
 * Shows a paged list of the signed-in user's room events, either upcoming or past, and lets the
 * user open an event, subscribe to it, unsubscribe from it or enter its live room. All setup waits
 * for onFirstUserVisible, which reads the list type, builds the adapter and creates a
 * RoomMineListPresenter. The presenter answers through fetchedData, onError, subEventResponse and
 * subEventError. Refresh, load-more and adapter preload all call the presenter with the current
 * listType. EventBus events either refresh the list or remove a deleted event together with a
 * divider row left at the end.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentHomeDiscoverListBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.EventDeleteEvent
import `in`.lanrelin.liveher.event.RefreshListEvent
import `in`.lanrelin.liveher.event.RoomEventJoin
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.model.response.RoomEventsData
import `in`.lanrelin.liveher.model.response.RoomEventsResponse
import `in`.lanrelin.liveher.presenters.RoomMineListPresenter
import `in`.lanrelin.liveher.room_activity.controller.RoomEventCalendarController
import `in`.lanrelin.liveher.room_activity.model.DisplayModel
import `in`.lanrelin.liveher.room_activity.model.RoomEventModel
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.RoomEventDetailActivity
import `in`.lanrelin.liveher.ui.adapter.RoomEventsListNewAdapter
import `in`.lanrelin.liveher.ui.interfaces.EventMineListInterface
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import org.greenrobot.eventbus.EventBus

class RoomEventMineSubFragment: EasyRecyClerViewV2Fragment(),
    EventMineListInterface,
    InnerItemOnclickListener<RoomEvents> {
    lateinit var listAdapter: RoomEventsListNewAdapter
    /**
     * 0 selects upcoming events and 1 selects past events. It is overwritten from the arguments
     * inside onFirstUserVisible.
     */
    var listType = 0
    lateinit var presenter: RoomMineListPresenter
    /**
     * Kept so onFirstUserVisible can bind the same inflated layout and set its hint text.
     */
    lateinit var mView: View
    override fun onCreateView(): View {
        mView = View.inflate(context, R.layout.fragment_home_discover_list,null)
        return mView
    }

    @SuppressLint("CheckResult")
    override fun onFirstUserVisible() {
        Count.getInstance().onEventV2("room_event_client", mapOf(Pair("room_event_client_action",if (listType==0) 3 else 4 )))

        // The arguments come from newInstance. Any listType other than 0 or 1 leaves the hint text
        // unchanged.
        arguments?.let {
            listType = it.getInt("listType")
            val mBinding=FragmentHomeDiscoverListBinding.bind(mView)
            when(listType){
                0->mBinding.hintView.setHintText(getString(R.string.liveher_has_no_upcoming_events))
                1->mBinding.hintView.setHintText(getString(R.string.liveher_has_no_past_events))
            }
        }
        hintView?.setHintSrcId(R.drawable.pic_empty)
        recyclerView.itemAnimator = DefaultItemAnimator()

        recyclerView.setRefreshListener(this)
        recyclerView.setLoadMoreListener(this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        listAdapter = RoomEventsListNewAdapter(requireContext(),this)
        listAdapter.setOnItemClickListener(this)
        // The preload callback starts the next page early, through the same path as a load-more
        // gesture.
        listAdapter.setOnPreloadListener {
            onLoadMore()
        }
        recyclerView.adapter = listAdapter
        presenter = RoomMineListPresenter(this)
        // This is the same call onRemuseLoad makes, while onRefresh leaves out the second
        // argument.
        presenter.fetchList(listType,true)
    }

    /**
     * Requires onFirstUserVisible to have run already, because presenter is lateinit and is only
     * assigned there.
     */
    override fun onRemuseLoad() {
        presenter.fetchList(listType,true)
    }

    override fun onRefresh() {
        hintView?.showNothing()
        presenter.fetchList(listType)
    }


    override fun onLoadMore() {
        presenter.loadMoreList(listType)
    }

    override fun onItemClick(position: Int) {
        // getOrNull turns a position outside the current data into a no-op instead of a crash.
        listAdapter.allData.getOrNull(position)?.let {
            val intent= Intent(requireContext(),RoomEventDetailActivity::class.java)
            intent.putExtra("eventId",it.eventId)
            // The source extra is 3 for the upcoming list and 4 for the past list, matching the
            // values logged at first view.
            intent.putExtra("source", if(listType==0) 3 else 4)
            startActivity(intent)
        }
    }
    override fun showLoading(type: Int) {
        hintView?.showLoading()
    }


    override fun hideLoading() {
        recyclerView.setRefreshing(false)
        hintView?.showNothing()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        recyclerView.setRefreshing(false)
        // Rows that are already shown stay visible after a failed load; the error view appears
        // only when nothing is listed.
        if (listAdapter.allData.isEmpty()) {
            hintView?.showError()
        }
    }
    override fun fetchedData(isRefresh: Boolean, result: RoomEventsResponse) {
        // A refresh clears the adapter before adding, so the first page replaces the old rows
        // instead of appending to them.
        if (isRefresh) {
            listAdapter.clear()
        }
        val data:RoomEventsData=result.data
        listAdapter.addAllWithoutRepeat(result.data.list)
        // An empty nextUrl marks the last page, and the no-more footer is shown.
        this.setNoMoreLayout(data.nextUrl.isEmpty())
        if(listAdapter.count>0)hintView?.showNothing()
        else hintView?.showHint()
    }
    override fun onEvent(baseEvent: BaseEvent) {
        super.onEvent(baseEvent)
        if(baseEvent is RefreshListEvent){
            // Both this class's name and "EventMineListCreateFragment" trigger a refresh. The
            // isInitialized checks skip events that arrive before the presenter exists.
            if(baseEvent.name==RoomEventMineSubFragment::class.java.name){
                if (this::presenter.isInitialized) {
                    onRefresh()
                }
            }else if(baseEvent.name == "EventMineListCreateFragment"){
                if (this::presenter.isInitialized) {
                    onRefresh()
                }
            }
        }else if(baseEvent is EventDeleteEvent){
            //删除
            val index = listAdapter.allData.indexOfFirst {
                it.eventId == baseEvent.eid
            }
           if(index != -1) listAdapter.remove(index)
            //删除分割线
            var dividerIndex=-1
            // Starting the iterator at size and walking backwards finds the last row whose
            // holderType is 1.
            val iterator= listAdapter.allData.listIterator(listAdapter.allData.size)
            while (iterator.hasPrevious()){
                val item=iterator.previous()
                if(item.holderType==1){
                    // After previous(), nextIndex() equals the index of the item just returned.
                    // For example, with 5 rows and a divider at 4, dividerIndex becomes 4.
                    dividerIndex=iterator.nextIndex()
                    break
                }
            }
            // The divider is dropped only when it is now the final row, which happens when the
            // deletion left it with nothing after it.
            if(dividerIndex != -1 && dividerIndex==listAdapter.count-1) listAdapter.remove(dividerIndex)
           if(listAdapter.count==0) hintView?.showHint()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::presenter.isInitialized) {
            presenter.onDestroy()
        }
    }

    override fun subEventResponse(data: RoomEvents) {
        // A successful response means the request went through, so the local flag flips between 0
        // and 1 and the loading state ends.
        data.isSubscribed=if(data.isSubscribed==0) 1 else 0
        data.isLoading=false
        if(data.isSubscribed==1){
            RoomEventCalendarController.showTipAuthorityDialog(requireContext(),
                RoomEventModel().apply {
                    name=data.name
                    startTimeDisplayModel=DisplayModel("",data.startTime)
                    // The time difference is divided by 3600 to give hours; for example, a
                    // difference of 7200 gives 2.
                    duration=(data.endTime-data.startTime)/60/60
                })
            data.subNum = data.subNum+1
        }else{
            RoomEventCalendarController.removeSubCalendar(requireContext(),data.name)
            data.subNum = data.subNum-1
        }
        // Asks EventMineListSubFragment to refresh so it shows the changed subscription.
        // notifyDataSetChanged then redraws the edited item here.
        EventBus.getDefault().post(RefreshListEvent(EventMineListSubFragment::class.java.name))
        listAdapter.notifyDataSetChanged()
    }

    /**
     * On failure only the loading flag is cleared; isSubscribed and subNum stay as they were.
     */
    override fun subEventError(eid: String?, msg: String?) {
        ToastUtil.showShortToast(msg)
        val index=listAdapter.allData.indexOfFirst {
            it.eventId == eid
        }
        if(index!=-1){
            listAdapter.getItem(index).isLoading=false
            listAdapter.notifyItemChanged(index)
        }
    }

    override fun innerClick(pos: Int, data: RoomEvents, v: View) {
        if (v.id == R.id.layoutSub || v.id == R.id.layoutJoin) {
            // An event with status 1 enters its room instead of toggling the subscription.
            if(data.status==1){
                // Posted sticky so a receiver that registers later, after the room opens, still
                // gets the source.
                EventBus.getDefault().postSticky(RoomSourceEvent("205-1174"))
                LoginManager.getInstance().goRoom(data.roomId)
                EventBus.getDefault().post(RoomEventJoin())

            }else{
                if (data.isSubscribed == 1) {
                    // Unsubscribing needs confirmation; the lambda runs only when the user
                    // confirms.
                    TipCommonDialog(
                        requireContext(),
                        getString(R.string.liveher_do_you_want_to_deregister_this_event),
                        "",
                        null,
                        null,
                        getString(R.string.liveher_button_confirm),
                        null,
                        0,
                        false,
                        {
                            presenter.subEvent(data)
                            // isLoading keeps the row pending until subEventResponse or
                            // subEventError resets it.
                            data.isLoading = true
                            listAdapter.notifyItemChanged(pos)
                            Count.getInstance().onEventV2("room_event_client", mapOf(
                                Pair("room_id",data.roomId),
                                Pair("room_event_id",data.eventId),
                                Pair("room_event_client_action",6),
                                Pair("room_event_client_source",2)
                            ))
                        }
                    ).show()
                } else {
                    presenter.subEvent(data)
                    data.isLoading = true
                    listAdapter.notifyItemChanged(pos)
                    // Action 5 logs a subscribe and action 6 logs an unsubscribe, both with source
                    // 2.
                    Count.getInstance().onEventV2("room_event_client", mapOf(
                        Pair("room_id",data.roomId),
                        Pair("room_event_id",data.eventId),
                        Pair("room_event_client_action",5),
                        Pair("room_event_client_source",2)
                    ))
                }
            }
        }
    }

    companion object {
        /**
         * Stores listType in the arguments so it is read back in onFirstUserVisible.
         */
        fun newInstance(
               listType: Int,
        ): RoomEventMineSubFragment {
            val fragment = RoomEventMineSubFragment()
            val bundle = Bundle()
            bundle.putInt("listType", listType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
