/*
 * The rankings: top rooms, top senders and top receivers of gifts, one tab each ("position"
 * chooses the tab that opens, in RankingType's order). A tap on a room enters it, a tap on a user
 * opens the user's home page.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityRankingBinding
import `in`.lanrelin.liveher.databinding.ItemRankingBinding
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RankingType
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RankingActivity : BaseViewBindingActivity<ActivityRankingBinding>() {

    /** One place of a ranking: a room (roomId set) or a user, with the value it is ranked by. */
    @Keep
    data class RankingEntry(
        val aid: String = "",
        val roomId: String = "",
        val name: String = "",
        val head: String = "",
        val value: String = ""
    )

    class RankingResponse : BaseResponse() {
        var data: Data = Data()

        class Data {
            var list: List<RankingEntry> = emptyList()
        }
    }

    private class RankingHolder(parent: ViewGroup, private val type: () -> RankingType) :
        BaseViewHolder<RankingEntry>(parent, R.layout.item_ranking) {
        override fun setData(data: RankingEntry) {
            val binding = ItemRankingBinding.bind(itemView)
            binding.mRankTv.text = (bindingAdapterPosition + 1).toString()
            type().loadImage(binding.mHeadIv, data.head)
            binding.mNameTv.text = data.name
            binding.mValueTv.text = data.value
        }
    }

    private val request = OKGoRequest(BaseParser(RankingResponse::class.java))
    private var current = RankingType.ROOM

    private val mAdapter by lazy {
        object : RecyclerArrayAdapter<RankingEntry>(this) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                RankingHolder(parent) { current }
        }
    }

    override fun onCreateViewBinding(): ActivityRankingBinding = ActivityRankingBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        binding.relativeToolbarRoot.title.setText(R.string.ranking_title)
        mAdapter.setOnItemClickListener { position ->
            val item = mAdapter.allData.getOrNull(position) ?: return@setOnItemClickListener
            if (current == RankingType.ROOM) LoginManager.getInstance().goRoom(this, item.roomId)
            else LoginManager.getInstance().goHomePage(item.aid)
        }
        binding.mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.mRecyclerView.setAdapter(mAdapter)
        binding.mRecyclerView.setRefreshListener { load() }
        binding.mHintView.setOnTryAgainClick { load() }
        RankingType.values().forEach { type ->
            binding.mTabLayout.addTab(binding.mTabLayout.newTab().setText(type.titleResId).setTag(type))
        }
        binding.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                current = tab.tag as RankingType
                mAdapter.clear()
                load()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val position = intent.getIntExtra("position", 0).coerceIn(0, RankingType.values().size - 1)
        if (position == 0) load() else binding.mTabLayout.getTabAt(position)?.select()
    }

    private fun load() {
        val type = current
        if (mAdapter.count == 0) binding.mHintView.showLoading()
        val url = when (type) {
            RankingType.ROOM -> HttpUrls.ROOMRANK_LIST
            RankingType.SENDER -> HttpUrls.GET_CONTRIBUTION_LIST
            RankingType.RECEIVER -> HttpUrls.GET_RECEIVED_LIST
        }
        request.post3(url, "{}", success = { response ->
            if (type != current) return@post3
            binding.mRecyclerView.setRefreshing(false)
            mAdapter.clear()
            mAdapter.addAll(response.data.list)
            if (mAdapter.count == 0) binding.mHintView.showHint() else binding.mHintView.showNothing()
        }, error = { msg ->
            if (type != current) return@post3
            binding.mRecyclerView.setRefreshing(false)
            if (mAdapter.count == 0) binding.mHintView.showError()
            toastShort(msg)
        })
    }
}
