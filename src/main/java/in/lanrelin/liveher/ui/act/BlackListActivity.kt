/*
 * Lists blocked users in a paged RecyclerView and lets the user unblock one after a confirmation
 * dialog. BlockListPresenter does the network work and reports back through the BlackListInterface
 * callbacks: fetchedData for pages, removeBlackList after an unblock, and showLoading, hideLoading
 * and onError for state. The adapter field mirrors the RecyclerView's list, and the empty, error
 * and hint views are chosen by checking whether it holds any rows.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.BlackListBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.BlackListResponse
import `in`.lanrelin.liveher.presenters.BlockListPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.adapter.BlackListAdapter
import `in`.lanrelin.liveher.ui.interfaces.BlackListInterface
import `in`.lanrelin.liveher.widget.YSToolBarView
import `in`.lanrelin.liveher.widget.dialog.DialogFactory

class BlackListActivity : EasyRecyClerViewV2Activity(), BlackListInterface {
    var dialog: DialogFragment? = null
    lateinit var presenter : BlockListPresenter
    lateinit var adapter : BlackListAdapter

    override fun init(savedInstanceState: Bundle?) {
        // Runs before the hint and list views are configured below.
        super.init(savedInstanceState)
        val toolBar: YSToolBarView = findViewById(R.id.black_list_tool_bar)
        toolBar.title.setText(R.string.black_list_title)

        this.hintView?.setHintText(getString(R.string.black_list_empty_hint))

        this.recyclerView?.apply {
            setLoadMoreListener(this@BlackListActivity)
            layoutManager = LinearLayoutManager(this@BlackListActivity)
            // Inside this apply, adapter resolves to the RecyclerView's property; the nested apply
            // also stores the same instance in the activity's adapter field, which is assigned
            // only here.
            adapter = BlackListAdapter(this@BlackListActivity).apply {
                setOnItemClickListener(this@BlackListActivity)
                this@BlackListActivity.adapter = this
            }
        }
        presenter = BlockListPresenter(this)
        // The first page loads as soon as the screen is set up.
        presenter.fetchBlackList()
    }

    override fun onRefresh() {}

    override fun onRemuseLoad() {
        presenter.fetchBlackList()
    }

    override fun onItemClick(position: Int) {
        // getOrNull ignores a click on a position no longer in the list.
        val bean: BlackListBean? = adapter.allData.getOrNull(position)
        if (bean != null){
            // The listeners pair with the labels by index: the first only closes the dialog, and
            // the second asks the presenter to unblock the user's aid at this position.
            DialogFactory.createTipsDialog(this, arrayOf(
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                DialogInterface.OnClickListener { dialog, _-> presenter.removeBlackList(position, bean.aid)
                    dialog.dismiss()
                }
            ),
                arrayOf(resources.getString(R.string.cancel), resources.getString(R.string.remove_blacklist)),
                "",
                resources.getString(R.string.remove_alert),
                true, "tipsDialog")
        }
    }

    /**
     * Type 0 shows the inline loading hint; type 1 shows a cancellable dialog whose cancel aborts
     * requests tagged BLOCK_DELETE; any other type shows nothing.
     */
    override fun showLoading(type: Int) {
        when(type){
            0 -> hintView?.showLoading()
            1 -> {
                dialog = DialogFactory.createLoadingDialog(this, true) {
                    OkGo.getInstance().cancelTag(HttpUrls.BLOCK_DELETE)
                }
                return
            }
        }
    }

    override fun hideLoading() {
        recyclerView?.setRefreshing(false)
        hintView?.showNothing()
        dialog?.dismiss()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // An error on an empty list replaces it with the error view; with rows already shown, only
        // a toast appears and the rows stay.
        if (adapter.allData.isEmpty()) {
            hintView?.showError()
            return
        }
        toastShort(msg)
    }

    override fun removeBlackList(pos: Int, removeResponse: BaseResponse) {
        adapter.remove(pos)
        // Removing the last row switches to the empty hint.
        if (adapter.allData.isEmpty()){
            hintView?.showHint()
        }
    }

    override fun fetchedData(isRefresh: Boolean, result: BlackListResponse) {
        if (isRefresh) {
            // A refresh replaces the list, while a load-more page is appended.
            adapter.clear()
        }
        val data = result.data
        adapter.addAll(data.list)
        // An empty nextUrl means there are no further pages.
        this.setNoMoreLayout(data.nextUrl.isEmpty())
        // The empty hint shows only for an empty first page, since after a load-more the earlier
        // rows are still listed.
        if (isRefresh && data.list.isEmpty()) {
            hintView?.showHint()
        }
    }

    override fun onLoadMore() {
        presenter.fetchMoreBlackList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its resources once the activity is gone.
        presenter.onDestroy()
    }
}
