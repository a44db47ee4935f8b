/*
 * The events a room held before, newest first, page by page, each with its results (subscribers,
 * gift senders, total spent). A month header row goes above the first event of each month. A tap
 * opens the event's details.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivitySimpleListBinding
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.net.impl.RoomPastEventsListAPIImpl
import `in`.lanrelin.liveher.ui.holder.RoomPastEventsListHolder
import `in`.lanrelin.liveher.ui.holder.RoomPastEventsTimeHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Pages through fetchList with nextUrl as the cursor; each page passes through withMonthHeaders
 * before it is appended, so the adapter mixes month rows and event rows, told apart by holderType.
 */
class RoomPastEventsActivity : BaseViewBindingActivity<ActivitySimpleListBinding>() {

    private val api = RoomPastEventsListAPIImpl()
    private var roomId = ""
    /**
     * Set from every response; empty means there is no further page.
     */
    private var nextUrl = ""

    private val mAdapter by lazy {
        object : RecyclerArrayAdapter<RoomEvents>(this) {
            /**
             * Month rows carry TYPE_MONTH; every other holderType gets an event row.
             */
            override fun getViewType(position: Int): Int = getItem(position).holderType

            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                if (viewType == TYPE_MONTH) RoomPastEventsTimeHolder(parent) else RoomPastEventsListHolder(parent)
        }
    }

    override fun onCreateViewBinding(): ActivitySimpleListBinding = ActivitySimpleListBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        roomId = intent.getStringExtra("roomId") ?: ""
        binding.relativeToolbarRoot.title.setText(R.string.room_past_events)
        // Positions index allData directly; getOrNull drops a tap whose index no longer exists.
        mAdapter.setOnItemClickListener { position ->
            val item = mAdapter.allData.getOrNull(position) ?: return@setOnItemClickListener
            // Month rows ignore taps.
            if (item.holderType == TYPE_MONTH) return@setOnItemClickListener
            startActivity(Intent(this, RoomEventDetailActivity::class.java).putExtra("eventId", item.eventId))
        }
        binding.mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.mRecyclerView.setAdapter(mAdapter)
        binding.mRecyclerView.setRefreshListener { load(true) }
        binding.mRecyclerView.setLoadMoreListener { load(false) }
        // Shows loading first, since the hint view would otherwise keep showing the error.
        binding.mHintView.setOnTryAgainClick {
            binding.mHintView.showLoading()
            load(true)
        }
        binding.mHintView.showLoading()
        load(true)
    }

    private fun load(refresh: Boolean) {
        // With no cursor, load-more ends the spinner and shows the no-more footer without sending
        // a request.
        if (!refresh && nextUrl.isEmpty()) {
            binding.mRecyclerView.getSwipeToRefresh().finishLoadMore()
            binding.mRecyclerView.setNoMoreLayout(true)
            return
        }
        // A refresh always asks for page "1"; later pages send nextUrl as the server gave it.
        api.fetchList(if (refresh) "1" else nextUrl, roomId, { response ->
            val data = response.data
            nextUrl = data.nextUrl
            binding.mRecyclerView.setRefreshing(false)
            binding.mRecyclerView.getSwipeToRefresh().finishLoadMore()
            // Cleared before withMonthHeaders runs on the next line, so after a refresh the first
            // event always gets a month row.
            if (refresh) mAdapter.clear()
            mAdapter.addAll(withMonthHeaders(data.list))
            binding.mRecyclerView.setNoMoreLayout(data.nextUrl.isEmpty())
            // Month rows count too, but a non-empty page always adds at least one event, so 0
            // means no events.
            if (mAdapter.count == 0) binding.mHintView.showHint() else binding.mHintView.showNothing()
        }, { msg, _, _ ->
            binding.mRecyclerView.setRefreshing(false)
            binding.mRecyclerView.getSwipeToRefresh().finishLoadMore()
            // The error view appears only when nothing is listed; otherwise the list stays and
            // only a toast shows.
            if (mAdapter.count == 0) binding.mHintView.showError()
            toastShort(msg)
        })
    }

    /** Puts a month row before each event that starts a month not shown yet. */
    private fun withMonthHeaders(list: List<RoomEvents>): List<RoomEvents> {
        // The same label is used to compare months and to show them, so it follows the device's
        // locale.
        val format = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        // Continues from the last month row already listed, so a month spanning two pages gets one
        // row: page 1 ends in March, page 2 starts in March, no new row; its first April event
        // adds one.
        var lastMonth = mAdapter.allData.lastOrNull { it.holderType == TYPE_MONTH }?.holderText
        val result = mutableListOf<RoomEvents>()
        list.forEach { event ->
            val month = format.format(Date(event.startTime * 1000L))
            if (month != lastMonth) {
                // The id is built from the label; clicks skip month rows, so it never opens a
                // detail.
                result.add(RoomEvents(eventId = "month_$month").apply {
                    holderType = TYPE_MONTH
                    holderText = month
                })
                lastMonth = month
            }
            result.add(event)
        }
        return result
    }

    override fun onDestroy() {
        // Cancels the pending list request when the screen goes away.
        api.cancelRequest()
        super.onDestroy()
    }

    companion object {
        private const val TYPE_MONTH = 1
    }
}
