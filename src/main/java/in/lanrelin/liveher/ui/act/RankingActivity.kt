/*
 * The rankings: top rooms, top senders and top receivers of gifts, one tab each ("position"
 * chooses the tab that opens, in RankingType's order). The first three stand in the list's
 * RankHeaderView, the others in its rows. A tap on a room enters it, a tap on a user opens the
 * user's home page.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.room_pk.model.PKRankingBean
import com.brarimex.room_pk.ui.holder.PKRankingHolder
import com.google.android.material.tabs.TabLayout
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityRankingBinding
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.LeaderBoardBean
import `in`.lanrelin.liveher.model.RankingType
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.widget.RankHeaderView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Keeps the open tab in current and that tab's whole ranking in entries. A tab change empties the
 * list, then load fetches the tab's ranking and show splits it between the header (places 1 to 3)
 * and the adapter rows (places 4 on). A response that arrives after another tab was chosen is
 * ignored.
 */
class RankingActivity : BaseViewBindingActivity<ActivityRankingBinding>() {

    /**
     * One place of a ranking: a room (room_id only) or a user (aid, and the room the user is in),
     * with the total it is ranked by. The first three fill the list's RankHeaderView, the others its
     * rows (PKRankingHolder).
     */
    @Keep
    data class RankingEntry(
        val aid: String = "",
        val room_id: String = "",
        val name: String = "",
        val head: String = "",
        val total: String = "",
        val vipMedal: String = "",
        val gender: Int = 0,
        val age: Int = 0,
        val ulvl: Int = 0
    )

    /**
     * The shape every ranking endpoint is parsed into; load reads only data.list, and both default
     * to empty values.
     */
    class RankingResponse : BaseResponse() {
        var data: Data = Data()

        class Data {
            var list: List<RankingEntry> = emptyList()
        }
    }

    /**
     * One request object serves all three tabs; only the URL changes per tab.
     */
    private val request = OKGoRequest(BaseParser(RankingResponse::class.java))
    /**
     * Starts at ROOM, the first tab added, which is why init loads tab 0 directly instead of
     * selecting it.
     */
    private var current = RankingType.ROOM

    /**
     * Includes the first three places, so the click handler indexes it with an offset of 3.
     */
    private var entries: List<RankingEntry> = emptyList()
    /**
     * Built once and registered as the adapter's header in init, so the same view is refilled for
     * every tab.
     */
    private val header by lazy {
        RankHeaderView(this).apply { layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
    }

    /** The places after the first three; a row shows a room as the room tab of PKRankingHolder (1). */
    private val mAdapter by lazy {
        object : RecyclerArrayAdapter<PKRankingBean>(this) {
            /**
             * The holder gets a function rather than a value, so it reads current each time it
             * calls it, not when the holder was made: 1 on the room tab, 0 on the user tabs.
             */
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                PKRankingHolder({ if (current == RankingType.ROOM) 1 else 0 },
                    LayoutInflater.from(parent.context).inflate(com.brarimex.room_pk.R.layout.item_pk_ranking, parent, false))
        }
    }

    override fun onCreateViewBinding(): ActivityRankingBinding = ActivityRankingBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        binding.relativeToolbarRoot.title.setText(R.string.ranking_title)
        // onBindView is empty because show fills the header view directly.
        mAdapter.addHeader(object : RecyclerArrayAdapter.ItemView {
            override fun onCreateView(parent: ViewGroup): View = header
            override fun onBindView(headerView: View) {}
        })
        // The adapter holds entries from index 3 on, so row 0 maps to entries[3], the fourth
        // place; getOrNull drops a tap whose index no longer exists.
        mAdapter.setOnItemClickListener { position ->
            val item = entries.getOrNull(position + 3) ?: return@setOnItemClickListener
            // Room entries carry only room_id, user entries aid.
            if (current == RankingType.ROOM) LoginManager.getInstance().goRoom(this, item.room_id)
            else LoginManager.getInstance().goHomePage(item.aid)
        }
        binding.mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.mRecyclerView.setAdapter(mAdapter)
        binding.mRecyclerView.setRefreshListener { load() }
        binding.mHintView.setOnTryAgainClick { load() }
        // Tabs follow RankingType's order with the type as tag, so a tab's index matches the
        // "position" extra and onTabSelected can read the type from the tag.
        RankingType.values().forEach { type ->
            binding.mTabLayout.addTab(binding.mTabLayout.newTab().setText(type.titleResId).setTag(type))
        }
        // Registered after the tabs exist, so adding them triggers no load here.
        binding.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                current = tab.tag as RankingType
                // Clears the previous tab's places first; with entries empty, load then shows the
                // loading hint instead of stale rows.
                show(emptyList())
                load()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Out-of-range extras are clamped to the tabs there are: with three types, 7 becomes 2 and
        // -1 becomes 0.
        val position = intent.getIntExtra("position", 0).coerceIn(0, RankingType.values().size - 1)
        // Tab 0 is already selected once the tabs are added, so selecting it would not reach
        // onTabSelected; other tabs go through select, which sets current and loads.
        if (position == 0) load() else binding.mTabLayout.getTabAt(position)?.select()
    }

    private fun load() {
        // Captured so the callbacks can tell whether the tab changed while the request ran; a
        // stale answer then leaves the list and refresh state to the newer request.
        val type = current
        // The loading hint only covers an empty list; a pull-to-refresh keeps the shown rows.
        if (entries.isEmpty()) binding.mHintView.showLoading()
        val url = when (type) {
            RankingType.ROOM -> HttpUrls.ROOMRANK_LIST
            RankingType.SENDER -> HttpUrls.GET_CONTRIBUTION_LIST
            RankingType.RECEIVER -> HttpUrls.GET_RECEIVED_LIST
        }
        // Each ranking is requested with an empty JSON body. On success an empty list shows the
        // hint; on failure the error view appears only if nothing is listed, otherwise the old
        // list stays and only a toast shows.
        request.post3(url, "{}", success = { response ->
            if (type != current) return@post3
            binding.mRecyclerView.setRefreshing(false)
            show(response.data.list)
            if (entries.isEmpty()) binding.mHintView.showHint() else binding.mHintView.showNothing()
        }, error = { msg ->
            if (type != current) return@post3
            binding.mRecyclerView.setRefreshing(false)
            if (entries.isEmpty()) binding.mHintView.showError()
            toastShort(msg)
        })
    }

    /**
     * Replaces entries before mapping, so clicks and the header use the same list. With 5 entries,
     * 3 fill the header and 2 become rows; with 2 entries only two header places are filled and
     * there are no rows.
     */
    private fun show(list: List<RankingEntry>) {
        entries = list
        header.invisible()
        // i is the place, 0 to 2.
        list.take(3).forEachIndexed { i, e -> header.fetchedDataAfter(i, LeaderBoardBean(e.aid, e.room_id, e.name, e.head, e.total)) }
        mAdapter.clear()
        // Cleared first so rows of the previous tab or the previous load do not stay.
        mAdapter.addAll(list.drop(3).map { PKRankingBean(it.aid, it.name, it.head, it.vipMedal, it.gender, it.age, it.ulvl, it.total) })
    }
}
