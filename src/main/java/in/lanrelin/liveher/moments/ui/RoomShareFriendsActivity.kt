/*
 * Sends a room or a topic (extra "shareBean") to friends: the friends to pick from, page by page,
 * and a send button that delivers the share to every picked friend as a message.
 */
package `in`.lanrelin.liveher.moments.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.event.RepostMomentEvent
import `in`.lanrelin.liveher.model.MomentsFriendListResponse
import `in`.lanrelin.liveher.model.MomentsSearchResponse
import `in`.lanrelin.liveher.model.RepostData
import `in`.lanrelin.liveher.model.ShareBean
import `in`.lanrelin.liveher.model.ShareData
import `in`.lanrelin.liveher.model.TopicShareBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.MomentsFriendsListAdapter
import `in`.lanrelin.liveher.moments.databinding.ActivityRoomShareFriendsBinding
import `in`.lanrelin.liveher.moments.interfaces.MomentSearchInterface
import `in`.lanrelin.liveher.moments.presenter.MomentsFriendListPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.utils.ToastUtil

/**
 * Wires the friend list, the presenter and the send button together. init builds the adapter, then
 * creates the presenter and asks it for the first page. The presenter reports back through
 * fetchedData, onError and shareResponse of MomentSearchInterface. A tap on a row flips that row's
 * check flag in place, and the send button gathers every checked row. From a send until
 * shareResponse or onError, the send button stays disabled.
 */
class RoomShareFriendsActivity : BaseViewBindingActivity<ActivityRoomShareFriendsBinding>(),
    MomentSearchInterface<MomentsFriendListResponse> {

    private lateinit var adapter: MomentsFriendsListAdapter
    private lateinit var presenter: MomentsFriendListPresenter

    override fun onCreateViewBinding(): ActivityRoomShareFriendsBinding = ActivityRoomShareFriendsBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        // A missing or wrong-typed extra falls back to an empty ShareBean, so the screen still
        // opens, and shareData then builds a room card from its empty fields.
        val share = intent.getSerializableExtra("shareBean") as? ShareBean ?: ShareBean()
        binding.imgBack.setOnClickListener { finish() }
        adapter = MomentsFriendsListAdapter(this)
        adapter.setOnItemClickListener { position ->
            adapter.getItem(position)?.let {
                // The flag lives on the item itself, and updateItem redraws only this row.
                it.check = !it.check
                adapter.updateItem(position)
            }
        }
        // The listeners here read presenter only when they fire, so it is enough that presenter is
        // created further down in init before any row is preloaded or tapped.
        adapter.setOnPreloadListener { presenter.loadMore() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.txtSend.setOnClickListener {
            // allData covers every page loaded so far, so friends picked before later pages
            // arrived stay picked.
            val picked = adapter.allData.filter { it.check }
            if (picked.isEmpty()) {
                ToastUtil.showShortToast(R.string.social_pick_friends)
                return@setOnClickListener
            }
            // The button stays disabled while the share is pending, which stops a second tap from
            // sending again, until shareResponse or onError turns it back on.
            binding.txtSend.isEnabled = false
            // The event is filled from the first picked friend only, while the RepostData carries
            // all picked ids. For example, with A, B and C picked, the event has A's name and head
            // and the list is [A, B, C].
            val friend = picked.first()
            // as MomentsShareFriendsActivity shares a moment: one batch message (type 21) carrying the card
            presenter.share(
                RepostMomentEvent(0, friend.gender, 0, friend.viplevel, friend.name, friend.head, friend.aid),
                RepostData(21, "", shareData(share), ArrayList(picked.map { it.aid }))
            )
        }
        presenter = MomentsFriendListPresenter(this)
        presenter.fetchList()
    }

    override fun showLoading(type: Int) {}

    override fun hideLoading() {}

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        binding.txtSend.isEnabled = true
        // The empty label appears only when no row is loaded at all, so a failed later page keeps
        // the rows already shown.
        if (adapter.count == 0) binding.txtEmpty.visibility = View.VISIBLE
    }

    override fun fetchedData(isRefresh: Boolean, result: MomentsFriendListResponse) {
        // A refresh replaces the rows, while a later page is appended, and addAllWithoutRepeat
        // skips friends already listed.
        if (isRefresh) adapter.clear()
        adapter.addAllWithoutRepeat(result.data.list)
        binding.txtEmpty.visibility = if (adapter.count == 0) View.VISIBLE else View.GONE
    }

    override fun searchResponse(result: MomentsSearchResponse) {}

    override fun shareResponse(share: RepostMomentEvent, result: BaseResponse) {
        binding.txtSend.isEnabled = true
        // Code 0 shows a toast and closes the screen. Any other code shows the server's message
        // and keeps the screen open, with the button enabled again so the user can retry.
        if (result.code == 0) {
            ToastUtil.showShortToast(R.string.social_shared)
            finish()
        } else {
            ToastUtil.showShortToast(result.msg)
        }
    }

    /** The card of the share: a topic's own, or a room's (type 5, opened by its id). */
    private fun shareData(share: ShareBean): ShareData =
        if (share is TopicShareBean) share.toShareData()
        else ShareData(head = share.roomPic, title = share.roomName, content = share.roomRid, icon = share.roomPic, action = share.roomId, rid = share.roomRid, type = 5)

    override fun onDestroy() {
        super.onDestroy()
        // The guard keeps onDestroy from touching presenter if init never assigned it.
        if (this::presenter.isInitialized) presenter.onDestroy()
    }

}
