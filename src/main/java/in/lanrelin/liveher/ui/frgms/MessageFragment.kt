/*
 * The conversation list of the message center: a paged list of MessageListBean rows (chats with
 * users and the system entries) fed by MessagePresenter, with pull-to-refresh, load-more and
 * preloading. Tapping a user's chat opens the chat with that user in a RoomChatDialog; inRoom tells
 * the page that it is shown inside a room's message dialog.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.ChatRefreshEvent
import `in`.lanrelin.liveher.event.FragmentVisibleEvent
import `in`.lanrelin.liveher.event.HaveReadEvent
import `in`.lanrelin.liveher.event.ResumeGetListEvent
import `in`.lanrelin.liveher.layout.createRecyclerViewLayoutNotBg
import `in`.lanrelin.liveher.model.MessageListBean
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.response.CheckMsgResponse
import `in`.lanrelin.liveher.model.response.MessageNewMatchResponse
import `in`.lanrelin.liveher.model.response.MessageResponseV2
import `in`.lanrelin.liveher.presenters.MessagePresenter
import `in`.lanrelin.liveher.ui.act.OfficialActivity
import `in`.lanrelin.liveher.ui.adapter.MessageAdapter
import `in`.lanrelin.liveher.ui.interfaces.MessageListInterface
import `in`.lanrelin.liveher.widget.dialog.RoomChatDialog
import `in`.lanrelin.liveher.widget.dialog.RoomChatOfficialDialog

class MessageFragment : EasyRecyClerViewV2Fragment(), MessageListInterface {

    companion object {
        private const val KEY_IN_ROOM = "in_room"

        fun newInstance(inRoom: Boolean = false): MessageFragment {
            return MessageFragment().apply {
                arguments = Bundle().apply { putBoolean(KEY_IN_ROOM, inRoom) }
            }
        }
    }

    lateinit var adapter: MessageAdapter
    var presenter: MessagePresenter? = null

    val inRoom: Boolean
        get() = arguments?.getBoolean(KEY_IN_ROOM, false) ?: false

    override fun onCreateView(): View = createRecyclerViewLayoutNotBg()

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        hintView?.setHintText(getString(R.string.no_data_found))
        recyclerView.run {
            setRefreshListener(this@MessageFragment)
            setLoadMoreListener(this@MessageFragment)
            setLayoutManager(LinearLayoutManager(context))
            this@MessageFragment.adapter = MessageAdapter(context, viewLifecycleOwner.lifecycle)
            this@MessageFragment.adapter.setOnItemClickListener(this@MessageFragment)
            this@MessageFragment.adapter.setOnPreloadListener { onLoadMore() }
            setAdapter(this@MessageFragment.adapter)
        }
        presenter = MessagePresenter(this)
        presenter?.fetchData(true)
    }

    /**
     * The list reloads on a chat change, on coming back (ResumeGetListEvent) and when its page is
     * shown again; a HaveReadEvent clears the unread count of its row (a chat's from_uid, or the
     * system rows by their itemType).
     */
    override fun onEvent(baseEvent: BaseEvent) {
        if (!::adapter.isInitialized) return
        when (baseEvent) {
            is ChatRefreshEvent, is ResumeGetListEvent -> presenter?.fetchList(false)
            is FragmentVisibleEvent -> if (baseEvent.name == javaClass.name) presenter?.fetchList(false)
            is HaveReadEvent -> adapter.allData.indexOfFirst {
                it.itemType == baseEvent.type && (baseEvent.from_uid.isEmpty() || it.aid == baseEvent.from_uid)
            }.takeIf { it >= 0 }?.let {
                adapter.allData[it].unread = 0
                adapter.notifyItemChanged(it + adapter.headerCount)
            }
        }
    }

    override fun onRefresh() {
        presenter?.fetchData(false)
    }

    override fun onRemuseLoad() {
        presenter?.fetchData(true)
    }

    override fun onLoadMore() {
        presenter?.loadMore()
    }

    /**
     * A user's chat (itemType 0) opens the chat with that user; its history read, the row's unread
     * count is cleared (HaveReadEvent). The system messages (2) and notices (5) open their OfficialActivity list (in a room,
     * their RoomChatOfficialDialog).
     */
    override fun onItemClick(position: Int) {
        val item: MessageListBean = adapter.allData.getOrNull(position) ?: return
        if (item.itemType == 2 || item.itemType == 5) {
            // OfficialActivity reads these rows back as HaveReadEvent 2 (its type 1) and 5 (type 2);
            // inside a room the same list opens as RoomChatOfficialDialog, so the room stays.
            val type = if (item.itemType == 2) 1 else 2
            if (inRoom) RoomChatOfficialDialog.newInstance(type).show(childFragmentManager, "RoomChatOfficialDialog")
            else startActivity(Intent(requireContext(), OfficialActivity::class.java).putExtra("type", type))
            return
        }
        if (item.itemType != 0) return
        val user = UserBean().apply {
            aid = item.aid
            name = item.name
            head = item.head
            micFrame = item.micFrame
        }
        RoomChatDialog.newInstance(user, 0).show(childFragmentManager, "RoomChatDialog")
    }

    override fun showLoading(type: Int) {
        if (type == 0 && (!::adapter.isInitialized || adapter.allData.isEmpty())) {
            hintView?.showLoading()
        }
    }

    override fun hideLoading() {
        recyclerView.setRefreshing(false)
        hintView?.showNothing()
    }

    override fun fetchedData(isRefresh: Boolean, result: MessageResponseV2) {
        if (isRefresh) {
            adapter.clear()
        }
        adapter.addAll(result.data.list)
        setNoMoreLayout(result.data.nextUrl.isEmpty())
        if (isRefresh && adapter.allData.isEmpty()) {
            hintView?.showHint()
        }
    }

    override fun fetchNewMatchResponse(result: MessageNewMatchResponse) {}

    override fun checkInRoomResponse(aid: String, roomId: String) {}

    override fun checkUnreadMsgResponse(result: CheckMsgResponse) {}

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }
}
