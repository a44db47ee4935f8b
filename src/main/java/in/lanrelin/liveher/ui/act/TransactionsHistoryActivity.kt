/*
 * Shows the user's transaction history as a paged vertical list. The activity only sets up the
 * toolbar and the list. TransactionsListPresenter fetches the pages and reports back through
 * RefreshV2Interface. The hint view carries the loading, empty and error states, while the list's
 * refresh spinner is stopped in hideLoading.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.response.TransactionsListResponse
import `in`.lanrelin.liveher.presenters.TransactionsListPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.adapter.TransactionsListAdapter
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.widget.YSToolBarView

class TransactionsHistoryActivity : EasyRecyClerViewV2Activity(),
    RefreshV2Interface<TransactionsListResponse> {
    lateinit var presenter: TransactionsListPresenter
    /**
     * Assigned only when recyclerView exists; fetchedData and onError read it later.
     */
    lateinit var adapter: TransactionsListAdapter
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // toolbar set
        findViewById<YSToolBarView>(R.id.view_toolbar).let {
            it.title.setText(R.string.label_transaction_details)
            it.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main))
        }
        //list init
        recyclerView?.let {
            it.setRefreshListener(this)
            it.setLoadMoreListener(this)
            it.layoutManager = LinearLayoutManager(this@TransactionsHistoryActivity)
            adapter = TransactionsListAdapter(this@TransactionsHistoryActivity)
            adapter.setOnItemClickListener(this@TransactionsHistoryActivity)
            it.adapter = adapter
        }
        //data fetch
        presenter = TransactionsListPresenter(this)
        presenter.fetchList()
    }

    /**
     * Returning to the screen calls fetchList with its default argument, while pull-to-refresh
     * passes false.
     */
    override fun onRemuseLoad() {
        presenter.fetchList()
    }

    /**
     * Rows have no click action.
     */
    override fun onItemClick(position: Int) {
    }

    override fun fetchedData(isRefresh: Boolean, result: TransactionsListResponse) {
        // Refresh replaces the list; a load-more page is appended as it comes.
        if (isRefresh) {
            adapter.clear()
        }
        adapter.addAll(result.data.list)
        // Paging stops when nextUrl is null or empty.
        setNoMoreLayout(TextUtils.isEmpty(result.data.nextUrl))
        if (isRefresh) {
            // The empty hint shows only after a refresh that leaves no rows.
            if (adapter.allData.isNullOrEmpty()) {
                hintView?.showHint()
            }
        }
    }

    override fun showLoading(type: Int) {
        // Unlike hideLoading, this does not touch the refresh spinner.
        hintView?.showLoading()
    }

    override fun hideLoading() {
        // Both the spinner and any hint are cleared, so a hint that showHint or showError sets
        // later in the same cycle stays visible.
        recyclerView?.setRefreshing(false)
        hintView?.showNothing()
    }

    /**
     * No toast is shown here. The error hint appears only when the list is empty, so a failed
     * load-more keeps the rows already shown.
     */
    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        if (adapter.allData.isNullOrEmpty()) {
            hintView?.showError()
        }
    }

    override fun onLoadMore() {
        presenter.fetchMoreList()
    }

    override fun onRefresh() {
        presenter.fetchList(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }
}
