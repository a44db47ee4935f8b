/*
 * Shows a paged friends list with pull-to-refresh and load-more, driven by a FriOnlinePresenter
 * that calls back into fetchedData, showLoading, hideLoading, onError and checkInRoomResponse. The
 * adapter and presenter are only built in onFirstUserVisible, and the first fetch is started
 * there. An inner control on a row asks the presenter whether that friend is in a room, while a
 * plain row tap opens their home page. EventBus events drop removed friends or scroll to the top
 * and auto-refresh. onResume and onPause report display and stay-time statistics.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.EasyRecyclerBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentMessageFriendBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.ChatRefreshEvent
import `in`.lanrelin.liveher.event.FragmentVisibleEvent
import `in`.lanrelin.liveher.event.FriendChangeEvent
import `in`.lanrelin.liveher.event.ImHereEvent
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.response.NewFriendsResponse
import `in`.lanrelin.liveher.presenters.FriOnlinePresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.FriOnlineV2Adapter
import `in`.lanrelin.liveher.ui.interfaces.MessageFriendsListInterface
import `in`.lanrelin.liveher.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class MessageFriendFragment : EasyRecyclerBindingFragment<FragmentMessageFriendBinding>(),
    MessageFriendsListInterface {

    /**
     * Built in onFirstUserVisible, which is why onEvent checks isInitialized before touching it.
     */
    lateinit var adapter: FriOnlineV2Adapter

    companion object {
        fun newInstanse(): Fragment {
            return MessageFriendFragment()
        }
    }

    lateinit var presenter: FriOnlinePresenter
    /**
     * loaded flips to true on the first delivered page, and loadTime copies the response's
     * loadTime; onPause reports both as page_load_state (1 or 0) and page_load_time.
     */
    var loaded = false
    var loadTime = 0L
    override fun onFirstUserVisible() {
        binding.recyclerview.run {
            setRefreshListener(this@MessageFriendFragment)
            setLoadMoreListener(this@MessageFriendFragment)
            setLayoutManager(LinearLayoutManager(context))
            // The inner-item callback looks up the presenter only when tapped, so it is fine that
            // the presenter is assigned a few lines later.
            this@MessageFriendFragment.adapter = FriOnlineV2Adapter(context,
                InnerItemOnclickListener<UserBean> { _, info, _ ->
                    presenter.checkUserInRoom(info.aid)
                })
            this@MessageFriendFragment.adapter.setOnItemClickListener(this@MessageFriendFragment)

            // 预加载下一页
            this@MessageFriendFragment.adapter.setOnPreloadListener { onLoadMore() }
            setAdapter(this@MessageFriendFragment.adapter)
        }
        binding.hintView.setHintSrcId(R.drawable.bg_empty_friends)
        // Created after the adapter is attached, so that presenter callbacks always find an
        // adapter to fill.
        presenter = FriOnlinePresenter(this)

        presenter.fetchList(true)
    }
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is FriendChangeEvent -> {
                // Remove the changed friend from the list
                if (::adapter.isInitialized && event.change_type == 2) {
                    // Matches on aid and removes only the first row with that aid.
                    val deletebean: UserBean? = adapter.allData.firstOrNull { it.aid == event.bean.aid }
                    if (deletebean != null) {
                        adapter.remove(deletebean)
                    }
                    // Removing the last friend shows the empty hint, using the image set in
                    // onFirstUserVisible.
                    if(adapter.allData.isEmpty()){
                        binding.hintView.showHint()
                    }
                    return
                }
            }
            is ChatRefreshEvent -> {
                if (event.type == 1) {
                    binding.recyclerview.smoothScrollToPosition(0)
                    binding.recyclerview.getSwipeToRefresh().autoRefresh(200)
                }
            }
            // this page shown again in the chat tab: it reloads
            is FragmentVisibleEvent -> if (event.name == javaClass.name && ::presenter.isInitialized) presenter.fetchList()

        }
    }

    override fun onRefresh() {
        presenter.fetchList()
    }
    override fun onRemuseLoad() {
        presenter.fetchList(true)
    }

    override fun onLoadMore() {
        presenter.loadMore()
    }

    /**
     * On a refresh the rows are cleared before the new page is appended, and only then can an
     * empty result show the empty hint. A load-more page is just appended.
     */
    override fun fetchedData(isRefresh: Boolean, result: NewFriendsResponse) {
        loaded = true
        loadTime = result.data.loadTime
        val data = result.data
        if (isRefresh) {
            adapter.clear()
        }

        adapter.addAll(data.list)
        // An empty nextUrl means there are no more pages, so the no-more footer is shown.
        setNoMoreLayout(data.nextUrl.isEmpty())
        if (isRefresh){
            if(adapter.allData.isEmpty()){
                binding.hintView.showHint()
            }
        }
    }

    override fun checkInRoomResponse(aid: String, roomId: String) {
        // A null or empty roomId means the friend is not in a room, so only a toast is shown.
        if(!TextUtils.isEmpty(roomId)){
            // Both events are posted as sticky so that subscribers registering after goRoom opens
            // the room still receive them.
            EventBus.getDefault().postSticky(ImHereEvent(aid, roomId))
            EventBus.getDefault().postSticky(RoomSourceEvent("550-0"))
            LoginManager.getInstance().goRoom(requireContext(), roomId)
        }else{
            ToastUtil.showShortToast(R.string.livehost_not_in_room)
        }
    }

    override fun showLoading(type: Int) {
        binding.hintView.showLoading()
    }

    override fun hideLoading() {
        // Ends the swipe-refresh spinner as well as clearing the hint view.
        binding.recyclerview.setRefreshing(false)
        binding.hintView.showNothing()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // 列表为空时显示错误页
        if (adapter.allData.isEmpty()) {
            binding.hintView.showError()
        }
    }

    override fun onItemClick(position: Int) {
        // getOrNull turns a stale position into a no-op instead of an index exception.
        adapter.allData.getOrNull(position)?.let {
            LoginManager.getInstance().goHomePage(it.aid)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is absent if the fragment was never shown to the user.
        if(::presenter.isInitialized){
            presenter.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()

        // page_stay_time is the current time minus sTime from onResume, for example a resume at
        // 10000 ms and a pause at 25000 ms gives 15000.
        Count.getInstance().onEventV2("page_load",mapOf("page_id" to 30002L,"page_load_state" to  if (loaded) 1L else 0L,"page_load_time" to loadTime,"page_stay_time" to (System.currentTimeMillis() - sTime)));

    }
    var sTime = 0L;
    override fun onResume() {
        super.onResume()
        sTime = System.currentTimeMillis()
        Count.getInstance().onEventV2("app_page_display_detail",mapOf("target_type" to "1","target_act_type" to 100003,"ps" to "550","scene" to "0-0"));

    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentMessageFriendBinding {
        return FragmentMessageFriendBinding.inflate( inflater, container,false)
    }
}
