/*
 * Sends a room or a topic (extra "shareBean") to friends: the friends to pick from, page by page,
 * and a send button that delivers the share to every picked friend as a message.
 */
package `in`.lanrelin.liveher.moments.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.event.RepostMomentEvent
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsFriendListResponse
import `in`.lanrelin.liveher.model.MomentsSearchResponse
import `in`.lanrelin.liveher.model.ShareBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.MomentsFriendsListAdapter
import `in`.lanrelin.liveher.moments.databinding.ActivityRoomShareFriendsBinding
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.interfaces.MomentSearchInterface
import `in`.lanrelin.liveher.moments.presenter.MomentsFriendListPresenter
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.utils.ToastUtil
import org.json.JSONArray

class RoomShareFriendsActivity : BaseViewBindingActivity<ActivityRoomShareFriendsBinding>(),
    MomentSearchInterface<MomentsFriendListResponse> {

    private lateinit var adapter: MomentsFriendsListAdapter
    private lateinit var presenter: MomentsFriendListPresenter
    private val sendRequest = OKGoRequest(BaseParser(BaseResponse::class.java))

    override fun onCreateViewBinding(): ActivityRoomShareFriendsBinding = ActivityRoomShareFriendsBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        val share = intent.getSerializableExtra("shareBean") as? ShareBean ?: ShareBean()
        binding.imgBack.setOnClickListener { finish() }
        adapter = MomentsFriendsListAdapter(this)
        adapter.setOnItemClickListener { position ->
            adapter.getItem(position)?.let {
                it.check = !it.check
                adapter.updateItem(position)
            }
        }
        adapter.setOnPreloadListener { presenter.loadMore() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.txtSend.setOnClickListener {
            val aids = adapter.allData.filter { it.check }.map { it.aid }
            if (aids.isEmpty()) {
                ToastUtil.showShortToast(R.string.social_pick_friends)
                return@setOnClickListener
            }
            binding.txtSend.isEnabled = false
            sendRequest.post2(HttpUrls.BATCH_SEND, toJson {
                put("aids", JSONArray(aids))
                put("type", SHARE_MSG_TYPE)
                put("content", Gson().toJson(share))
            }, DataListener { result ->
                binding.txtSend.isEnabled = true
                if (result.code == 0) {
                    ToastUtil.showShortToast(R.string.social_shared)
                    finish()
                } else {
                    ToastUtil.showShortToast(result.msg)
                }
            }, ErrorListener { msg, _, _ ->
                binding.txtSend.isEnabled = true
                ToastUtil.showShortToast(msg)
            })
        }
        presenter = MomentsFriendListPresenter(this)
        presenter.fetchList()
    }

    override fun showLoading(type: Int) {}

    override fun hideLoading() {}

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        if (adapter.count == 0) binding.txtEmpty.visibility = View.VISIBLE
    }

    override fun fetchedData(isRefresh: Boolean, result: MomentsFriendListResponse) {
        if (isRefresh) adapter.clear()
        adapter.addAllWithoutRepeat(result.data.list)
        binding.txtEmpty.visibility = if (adapter.count == 0) View.VISIBLE else View.GONE
    }

    override fun searchResponse(result: MomentsSearchResponse) {}

    override fun shareResponse(share: RepostMomentEvent, result: BaseResponse) {}

    override fun onDestroy() {
        super.onDestroy()
        if (this::presenter.isInitialized) presenter.onDestroy()
    }

    companion object {
        /** message type of a shared room or topic */
        private const val SHARE_MSG_TYPE = 6
    }
}
