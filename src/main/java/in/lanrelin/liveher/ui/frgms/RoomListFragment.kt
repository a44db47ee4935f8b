/*
 * Shows one of several room lists, picked by a type number and a country code from the fragment
 * arguments, and pages it through a RoomListPresenter that reports back through fetchedData,
 * onError and the loading callbacks. newInstance packs the arguments, and onFirstUserVisible reads
 * them, sets up the recycler view and adapter, builds the presenter and asks for the first page
 * only when logged in. Each refresh clears the adapter and that type's duplicate register before
 * new rooms are added. Events arriving through onEvent scroll and refresh the list, clear the
 * guide flag or drop a dead room, while onResume and onPause report page statistics.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentHomeDiscoverListBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.CreateRoomEvent
import `in`.lanrelin.liveher.event.HomeRefreshEvent
import `in`.lanrelin.liveher.event.RemoveInvalidRoomEvent
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.model.response.RoomResponse
import `in`.lanrelin.liveher.presenters.RoomListPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.AdapterItemManager
import `in`.lanrelin.liveher.ui.adapter.RoomList2Adapter
import `in`.lanrelin.liveher.ui.interfaces.RoomListInterface
import org.greenrobot.eventbus.EventBus

/**
 * networkDataCallback receives result.data.myRoom, and only from refresh pages, never from
 * load-more pages.
 */
class RoomListFragment(
    private val networkDataCallback: (RoomListBean) -> Unit = {}
) : EasyRecyClerViewV2Fragment(), RoomListInterface {

    private lateinit var mView: View
    private lateinit var presenter: RoomListPresenter
    private lateinit var roomListAdapter: RoomList2Adapter
    // Stays 1 until onFirstUserVisible reads the arguments; the type picks the hint text, page
    // ids, stat labels and the duplicate register key.
    private var roomListType = 1

    /**
     * 国家代码
     */
    private var coutry = ""

    /**
     * 是否是第一次请求
     */
    private var isFirstRequested = true
    private var mFirstMarginTop = 0
    // Set in onResume and read in onPause to get the stay time in whole seconds.
    private var sTime = 0L
    // Overwritten by every fetched page, so onPause reports the load time of the last page; loaded
    // flips to true on the first successful page.
    private var loadTime = 0L
    private var loaded = false




    /**
     * 是否展示引导
     */
    val showGuide: Boolean
        get() {
            // True only for type 1 when isnew_user2 is stored as true (default false) and
            // first_recommend_guide has not been stored as false (default true); if getMMMKV
            // returns null, the false default makes this false.
            return if (this.roomListType != 1) {
                false
            } else
            {
                val isNewUser2 = YSPreferencesManager.getMMMKV()
                    ?.getBoolean(getKey(YSPreferencesManager.prefix, "isnew_user2"), false) ?: false
                isNewUser2 && (YSPreferencesManager.getMMMKV()
                    ?.getBoolean(getKey(YSPreferencesManager.prefix, "first_recommend_guide"), true) ?: true)
            }
        }

    override fun onCreateView(): View {
        // The view is kept in mView so that onFirstUserVisible can bind the generated binding to
        // it later.
        mView = View.inflate(context, R.layout.fragment_home_discover_list,null)
        return mView
    }

    @SuppressLint("CheckResult")
    override fun onFirstUserVisible() {

        // Without arguments, coutry stays "" and the type stays 1; getInt gives 0 for a missing
        // key, which sets no hint text and falls into the else branches of the page id and stat
        // mappings.
        arguments?.let {
            val coutry = it.getString("countryCode")
            this.coutry = coutry ?: ""
            val roomListType = it.getInt("roomListType")
            val binding = FragmentHomeDiscoverListBinding.bind(mView)
            when (roomListType) {
                1 -> binding.hintView.setHintText(getString(R.string.no_rooms))
                2 -> binding.hintView.setHintText(getString(R.string.country_empty))
                3 -> binding.hintView.setHintText(getString(R.string.recently_rooms))
                4 -> binding.hintView.setHintText(getString(R.string.joined_user_room))
                5 -> binding.hintView.setHintText(getString(R.string.following))
            }
            this.roomListType = roomListType

        }

        Log.d("RoomListFragment", "onFirstUserVisible", "onFirstUserVisible country:$coutry")
        // The key is the class name plus the type, so each list type keeps its own duplicate
        // register; fetchedData must use the same key to clear and filter it.
        AdapterItemManager.instance.register(RoomListFragment::class.java.name + roomListType)

        recyclerView.itemAnimator = DefaultItemAnimator()
        // Pull-to-refresh and load-more are wired only for logged-in users; a logged-out user gets
        // the hint and cannot trigger a fetch.
        if (LoginManager.getInstance().isLogin) {
            recyclerView.setRefreshListener(this)
            recyclerView.setLoadMoreListener(this)
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        roomListAdapter = RoomList2Adapter(recyclerView.context)
        roomListAdapter.setOnItemClickListener(this)
        // Preloading calls the same path as scrolling to the end, so both go through
        // presenter.loadMoreList.
        roomListAdapter.setOnPreloadListener {
            onLoadMore()
        }
        recyclerView.adapter = roomListAdapter
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(recyclerView, this))
        // The presenter must exist before the fetch below and before any refresh or load-more
        // callback fires.
        this.presenter = RoomListPresenter(this)

        if (LoginManager.getInstance().isLogin) {
            presenter.fetchList(roomListType, true)
        } else {
            hintView?.showHint()
        }

        Count.getInstance().onEvent("discover_event")
    }

    override fun onUserVisible() {
        Count.getInstance().onEvent("discover_event")
        Log.d("RoomListFragment", "onUserVisible", "onUserVisible")
    }

    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is CreateRoomEvent) {
            // A created room refreshes every list type, scrolling to the top first so the new data
            // is seen from the start.
            recyclerView.smoothScrollToPosition(0)
            recyclerView.swipeToRefresh.autoRefresh(200)
        }

        if (baseEvent is HomeRefreshEvent) {
            if (this.roomListType == baseEvent.type) {
                // Country lists (type 2) also need the event's code to match, so refreshing one
                // country tab leaves tabs for other countries alone.
                if (this.roomListType == 2) {
                    if (TextUtils.equals(baseEvent.code, coutry)) {
                        recyclerView.smoothScrollToPosition(0)
                        recyclerView.swipeToRefresh.autoRefresh(200)
                    }
                }else{
                    recyclerView.smoothScrollToPosition(0)
                    recyclerView.swipeToRefresh.autoRefresh(200)
                }
            }
        }


        // Only the recommended list shows the guide; indexOfFirst gives -1 when no item is
        // flagged, getOrNull turns that into null, and nothing happens.
        if (baseEvent is RoomBizV2.EnterRoomEvent && roomListType == 1) {
            if (::roomListAdapter.isInitialized) {
                val data = roomListAdapter.getAllData()
                val index = data.indexOfFirst { bean -> bean.showGuide }
                val beanData = roomListAdapter.getAllData()
                val bean = beanData.getOrNull(index)
                bean?.let {
                    it.showGuide = false
                    roomListAdapter.updateItem(index)
                    // Storing false makes showGuide false from now on, so later refreshes no
                    // longer flag the first room.
                    putPfs("first_recommend_guide", false)
                }
            }
        }

        // Only the first room whose roomId matches is removed; if none matches, the list is left
        // as it is.
        if (baseEvent is RemoveInvalidRoomEvent){
            if (::roomListAdapter.isInitialized) {
                val data = roomListAdapter.getAllData()
                val bean = data.find { bean ->
                    bean.roomId == baseEvent.roomId // 获取错误room list
                }
                if (bean != null) {// 移除不存在room
                    roomListAdapter.remove(bean)
                }
            }
        }
    }



    // Repeats the same fetch that onFirstUserVisible starts.
    override fun onRemuseLoad() {
        presenter.fetchList(roomListType, true)
    }

    override fun onRefresh() {
        // Clears any empty or error hint before the new fetch so it does not stay over incoming
        // rooms.
        hintView?.showNothing()
        presenter.fetchList(roomListType)
    }

    override fun onLoadMore() {
        presenter.loadMoreList(roomListType)
    }

    override fun onItemClick(position: Int) {
        // A position outside the data gives null and the click is ignored.
        val roomListBean = roomListAdapter.getAllData().getOrNull(position)
        if (roomListBean != null) {
            //10003:最近访问,10004:加入过的，10005:关注的
            val pageId = when (roomListType) {
                // Type 3 maps to 10003 and "120-0", type 4 to 10004 and "140-0", and type 5 to
                // 10005 and "160-0"; types 1 and 2 fall through to 10005 and "120-0".
                3 -> 10003
                4 -> 10004
                else -> 10005
            }
            //140-0:加入过的，120-0:最近访问,160-0:关注的
            val ps = when (roomListType) {
                4 -> "140-0"
                5 -> "160-0"
                else -> "120-0"
            }
            // Posted as sticky before goRoom so that the room screen can still read the source
            // after it starts.
            EventBus.getDefault().postSticky(RoomSourceEvent(ps))
            LoginManager.getInstance().goRoom(requireContext(), roomListBean.roomId, pageId)
        }
    }

    override fun showLoading(type: Int) {
        hintView?.showLoading()
    }

    override fun hideLoading() {
        recyclerView.setRefreshing(false)
        hintView?.showNothing()
    }

    // Existing items stay on screen after a failed fetch; the error hint replaces them only when
    // the list is empty.
    override fun onError(str: String?, e: Throwable?, statModel: StatModel?) {
        recyclerView.setRefreshing(false)
        if (roomListAdapter.getAllData().isEmpty()) {
            hintView?.showError()
        }
    }

    override fun fetchedData(isRefresh: Boolean, result: RoomResponse) {
        loaded = true
        loadTime = result.data.loadTime

        if (isRefresh) {
            // The register is cleared together with the adapter; otherwise rooms from the
            // refreshed page would be dropped as repeats of the old page.
            roomListAdapter.clear()
            AdapterItemManager.instance.clear(RoomListFragment::class.java.name + this@RoomListFragment.roomListType)
        }
        // The guide goes only on the first room of a refresh page; load-more pages never get it.
        if (isRefresh && showGuide) {
            val roomListBean = result.data.list.getOrNull(0)
            roomListBean?.showGuide = true
        }
        //去重
        AdapterItemManager.instance
            .removeRepeatRoomList(RoomListFragment::class.java.name + roomListType, result.data.list)
        // removeRepeatRoomList gets the same list object that addAll receives next, filtering it
        // against that type's register.
        roomListAdapter.addAll(result.data.list)
        // An empty nextUrl means the server has no further page, so the no-more footer is shown.
        setNoMoreLayout(result.data.nextUrl.isEmpty())
        // An empty load-more page keeps the current rooms; only an empty refresh shows the empty
        // hint.
        if (isRefresh && result.data.list.isEmpty())
            hintView?.showHint()

        if (isRefresh){
            networkDataCallback(result.data.myRoom)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter exists only if onFirstUserVisible ran, so a fragment that was never shown
        // skips presenter.onDestroy.
        if(::presenter.isInitialized) presenter.onDestroy()
    }

    companion object {
        fun newInstance(
            countryCode: String, roomListType: Int,
            networkDataCallback: (RoomListBean) -> Unit = {}
        ): RoomListFragment {
            val fragment = RoomListFragment(networkDataCallback)
            // The country code and type travel in the arguments, and onFirstUserVisible reads them
            // back under the same keys.
            val args = Bundle()
            args.putString("countryCode", countryCode)
            args.putInt("roomListType", roomListType)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onResume() {
        super.onResume()
        sTime = System.currentTimeMillis()
        // Display events are sent only for types 3, 4 and 5, with ps values 120, 140 and 160 that
        // match the prefixes onItemClick posts.
        if (roomListType == 3) {
            Count.getInstance().onEventV2(
                "app_page_display_detail",
                mapOf("target_type" to "1", "target_act_type" to 100003, "ps" to "120", "scene" to "0-0")
            )
        } else if (roomListType == 4) {

            Count.getInstance().onEventV2(
                "app_page_display_detail",
                mapOf("target_type" to "1", "target_act_type" to 100003, "ps" to "140", "scene" to "0-0")
            )
        } else if (roomListType == 5) {

            Count.getInstance().onEventV2(
                "app_page_display_detail",
                mapOf("target_type" to "1", "target_act_type" to 100003, "ps" to "160", "scene" to "0-0")
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Stay time is integer seconds, so a visit of 65,400 ms since onResume reports 65, and one
        // under 1,000 ms reports 0.
        Count.getInstance().onEventV2(
            "page_load",
            mapOf(
                "page_id" to when (roomListType) {
                    3 -> 10003
                    4 -> 10004
                    else -> 10005
                },
                "page_load_state" to if (loaded) 1 else 0,
                "page_load_time" to loadTime,
                "page_parameter" to when (roomListType) {
                    3 -> "recently"
                    4 -> "joined"
                    else -> "following"
                },
                "page_stay_time" to (System.currentTimeMillis() - sTime) / 1000
            )
        )
    }
}
