/*
 * Shows a paged list of incoming friend requests, where the user can open a profile by tapping a
 * row, accept or reject with the row's buttons, or delete it with a long press. NewFriendPresenter
 * does the fetching and the actions, then calls back into the NewFriendInterface methods here,
 * which update the adapter, the HintView and the loading UI. Rows are identified by adapter
 * position: the same position is handed to the presenter and comes back in each response callback,
 * where the row saved for it is found again in allData. init must create the adapter and mHintView before the
 * presenter's first fetch, since every callback uses them.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.CheckMainUnreadEvent
import `in`.lanrelin.liveher.event.HaveReadEvent
import `in`.lanrelin.liveher.event.ReceiveAddFriendsEvent
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.FriendBean
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FriendResponse
import `in`.lanrelin.liveher.msg.noti.NotificationControl
import `in`.lanrelin.liveher.presenters.NewFriendPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.NewFriendsAdapter
import `in`.lanrelin.liveher.ui.interfaces.NewFriendInterface
import `in`.lanrelin.liveher.utils.ChatUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.HintView
import `in`.lanrelin.liveher.widget.YSToolBarView
import `in`.lanrelin.liveher.widget.dialog.DeleteFriendDialog
import `in`.lanrelin.liveher.widget.dialog.DialogFactory2
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

import org.greenrobot.eventbus.EventBus

class NewFriendsActivity : EasyRecyClerViewV2Activity(), NewFriendInterface, InnerItemOnclickListener<FriendBean>, RecyclerArrayAdapter.OnItemLongClickListener {
    /**
     * Assigned only inside the recyclerView null check in init, yet every callback reads it.
     */
    lateinit var adapter: NewFriendsAdapter
    var loading: DialogFragment? = null
    lateinit var presenter: NewFriendPresenter
    lateinit var relativeToolbarRoot: YSToolBarView
    lateinit var mHintView: HintView
    /**
     * Read from the "check" intent extra, defaulting to 0; when it is 1, onDestroy posts
     * CheckMainUnreadEvent.
     */
    var check: Int = 0
    private val pendingBeans = HashMap<Int, FriendBean>()

    private fun pendingIndex(pos: Int): Int {
        val bean = pendingBeans.remove(pos) ?: return -1
        return adapter.allData.indexOf(bean)
    }

    companion object {
        private var current: NewFriendsActivity? = null
    }

    override fun setLayout() {
        setContentView(2131492944)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        check = intent.getIntExtra("check", 0)
        relativeToolbarRoot = findViewById<YSToolBarView>(R.id.relativeToolbarRoot)
        this.relativeToolbarRoot.title.setText(2131886850)
        this.relativeToolbarRoot.setBackgroundColor(ContextCompat.getColor(this, 2131100851))
        // Finishes any instance already registered under this class name before registering this
        // one, so ActivityManager holds at most one.
        ActivityManager.instance.finish(localClassName)
        ActivityManager.instance.put(localClassName, this)
        current = this
        // Set here and cleared in onDestroy, so it stays true for this screen's whole lifetime.
        ChatUtils.getInstance().setInNewFriends(true)
        val recyclerView = recyclerView
        if (recyclerView != null) {
            recyclerView.setRefreshListener(this)
            recyclerView.setLoadMoreListener(this)
            recyclerView.layoutManager = LinearLayoutManager(this)
            adapter = NewFriendsAdapter(this, this)
            adapter.setOnItemClickListener(this)
            adapter.setOnItemLongClickListener(this)
            recyclerView.adapter = adapter
        }
        mHintView = findViewById<HintView>(R.id.dialog_hint)
        presenter = NewFriendPresenter(this)
        presenter.fetchList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first creation.
        NotificationControl.getInstance().cancelMessage(4014)
        MarsManagerService.getInstance().setScene(30002)
    }

    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is ReceiveAddFriendsEvent) {
            // Takes the same fetch path as pull-to-refresh; other event types are ignored.
            presenter.fetchList(false)
        }
    }

    override fun onRemuseLoad() {
        presenter.fetchList()
    }

    override fun onRefresh() {
        presenter.fetchList(false)
    }

    override fun onLoadMore() {
        presenter.loadMore()
    }

    override fun onItemClick(position: Int) {
        // getOrNull ignores a position that no longer exists in the list, for example after a
        // refresh.
        val bean = adapter.allData.getOrNull(position)
        if (bean != null)
            LoginManager.getInstance().goHomePage(bean.aid)
    }

    override fun onItemLongClick(v: View, position: Int): Boolean {
        val bean = adapter.allData.getOrNull(position)
        if (bean != null) {
            // Only a dialog result of 0 deletes the row and logs the stat; any other result does
            // nothing. Returning true consumes the long press.
            DeleteFriendDialog(this, 1) {
                if(it == 0) {
                    pendingBeans[position] = bean
                    presenter.delete(position, bean.aid)
                    Count.getInstance().onEventV2(
                        "msg_click", mapOf(
                            "msg_click_type" to 3,
                            "msg_click_action" to 2
                        )
                    )
                }
            }.show()
        }
        return true
    }

    override fun acceptResponse(pos: Int, response: BaseResponse) {
        val index = pendingIndex(pos)
        // Codes 0 and 100 both count as success; any other code shows the server message and
        // leaves the row unchanged.
        if (response.code != 0 && response.code != 100)
            ToastUtil.showShortToast(response.msg)
        else {
            val bean = adapter.allData.getOrNull(index)
            if (bean != null) {
                // opt_type becomes 1 here and 2 in rejectResponse; notifyItemChanged redraws the
                // row from it, and the friend's fields are then copied into a UserBean to open the
                // chat.
                bean.opt_type =1
                adapter.notifyItemChanged(index)
                LoginManager.getInstance().go1v1Chat(this, UserBean().apply {
                    age = bean.age
                    aid = bean.aid
                    gender = bean.gender
                    head = bean.head
                    name = bean.name
                    viplevel = bean.viplevel
                }, 1)
            }
        }
    }

    override fun rejectResponse(pos: Int, response: BaseResponse) {
        val index = pendingIndex(pos)
        if (response.code != 0 && response.code != 100)
            ToastUtil.showShortToast(response.msg)
        else {
            val bean = adapter.allData.getOrNull(index)
            if (bean != null) {
                bean.opt_type =2
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun deleteApplyResponse(pos: Int, response: BaseResponse) {
        // The row is removed whatever the response code, and the empty hint appears once the last
        // row is gone.
        val bean = adapter.allData.getOrNull(pendingIndex(pos))
        if (bean != null) {
            adapter.remove(bean)
            if (adapter.allData.isEmpty()) {
                mHintView.showHint()
            } else {
                mHintView.showNothing()
            }
        }
    }

    override fun showLoading(type: Int) {
        // 0: loading state in the hint view, 1: loading dialog
        when (type) {
            0 -> mHintView.showLoading()
            1 -> {
                loading =
                    DialogFactory2.createLoadingDialog2(this)
            }
        }
    }

    override fun hideLoading() {
        // Clears both the refresh spinner and the dialog, whichever of the two showLoading
        // started.
        recyclerView?.setRefreshing(false)
        loading?.dismiss()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        toastShort(msg)
        // Rows already loaded stay visible; the error state replaces the list only when nothing is
        // loaded.
        if (adapter.allData.isEmpty()) {
            mHintView.showError()
        }
    }

    override fun fetchedData(isRefresh: Boolean, result: FriendResponse) {
        // A refresh clears the old rows and posts HaveReadEvent with type 3 before the new page is
        // added.
        if (isRefresh) {
            adapter.clear()
            val event = HaveReadEvent()
            event.type = 3
            EventBus.getDefault().post(event)
        }
        adapter.addAll(result.data.list)
        // An empty nextUrl means the last page: "" gives setNoMoreLayout(true), while any other
        // value keeps load-more enabled.
        setNoMoreLayout(result.data.nextUrl.length == 0)
        // The empty hint appears only when a refresh returns no rows; an empty load-more page
        // hides the hint.
        if (isRefresh && adapter.allData.isEmpty()) {
            mHintView.showHint()
        } else {
            mHintView.showNothing()
        }
    }

    override fun innerClick(pos: Int, likeBean: FriendBean, v: View) {
        // A view id other than the two buttons calls no presenter method but still logs the stat
        // below, with action 3002.
        when (v.id) {
            R.id.ivItemAccept -> {
                pendingBeans[pos] = likeBean
                presenter.accept(pos, likeBean.aid)
            }
            R.id.ivItemReject -> {
                pendingBeans[pos] = likeBean
                presenter.reject(pos, likeBean.aid)
            }
        }
        // action 3001 = accept, 3002 = anything else
        Count.getInstance().onEventV2(
            "msg_click",
            mapOf(
                "msg_click_type" to 3,
                "msg_click_action" to if (v.id == R.id.ivItemAccept) 3001 else 3002,
                "msg_click_uid" to likeBean.aid,
                "msg_click_rid" to likeBean.rid
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted after super.onDestroy, only when the screen was opened with check set to 1.
        if (check == 1) {
            EventBus.getDefault().post(CheckMainUnreadEvent())
        }
        presenter.onDestroy()
        if (current === this) {
            current = null
            ActivityManager.instance.remove(localClassName)
            ChatUtils.getInstance().setInNewFriends(false)
        }
    }
}
