/*
 * Lets the user pick one moments topic from a refreshable, paged list and returns it to the
 * caller. The presenter fetches pages and reports back through fetchedData, onError and the
 * loading callbacks. Each refresh rebuilds the adapter with the head entry first, followed by the
 * server topics. Item clicks move a single selection flag through lastSelPos. The Done menu action
 * returns the selected topic, or just closes.
 */
package `in`.lanrelin.liveher.moments.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.model.MomentsTopic
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.MomentsTopicAdapter
import `in`.lanrelin.liveher.moments.model.MomemtsTopicResponse
import `in`.lanrelin.liveher.moments.presenter.MomentsTopicPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.act.EasyRecyClerViewV2Activity
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.widget.YSToolBarView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class MomentsTopicSelectActivity : EasyRecyClerViewV2Activity(), RefreshV2Interface<MomemtsTopicResponse>{
    lateinit var adapter: MomentsTopicAdapter
    lateinit var presenter: MomentsTopicPresenter
    /**
     * Starts at 0, which is head's index after a refresh, so head counts as the initial selection.
     */
    var lastSelPos = 0
    /**
     * Placeholder row that every refresh puts at index 0, and the fallback result when nothing is
     * flagged as selected.
     */
    lateinit var head : MomentsTopic

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        head = MomentsTopic("", 0, true, 0)
        //初始化选择toolbar
        val topicSelToolbar = findViewById<YSToolBarView>(R.id.relativeToolbarRoot)
        topicSelToolbar.title.setText(R.string.post_select_topic)
        topicSelToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.normal_bg_color))

        //初始化recyclerView
        recyclerView?.let {
            it.setBackgroundColor(ContextCompat.getColor(this, R.color.normal_bg_color))
            it.setRefreshListener(this)
            it.setLoadMoreListener(this)
            it.layoutManager = LinearLayoutManager(this)
            adapter = MomentsTopicAdapter(this)
            adapter.setOnItemClickListener(this)
            it.adapter = adapter
        }

        presenter = MomentsTopicPresenter(this)
        // Loads the first page. Results arrive asynchronously through the RefreshV2Interface
        // callbacks below.
        presenter.fetchList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.topic_select_menu, menu)
        return true
    }

    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionTopicSelectDone) {
            // Takes the first item flagged isSelect, or head if none is. An item with type 0
            // closes without setting a result. Any other item returns its topic under the "topic"
            // extra with RESULT_OK.
            Observable.fromIterable(adapter.allData).filter {
                it.isSelect
            }.first(head).subscribe {
                if (it.type == 0) finish()
                else {
                    val intent = Intent()
                    intent.putExtra("topic", it.topic)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            return true
        }

        return super.onOptionsItemSelected(item)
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

    @SuppressLint("CheckResult")
    override fun onItemClick(position: Int) {
        // The switch happens 200 ms after the click and is applied on the main thread, because it
        // touches adapter views.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Clearing the old flag before setting the new one keeps exactly one row
                    // selected. getOrNull skips indices that no longer exist, and lastSelPos only
                    // moves when the new row exists.
                    if (lastSelPos != position) {
                        adapter.allData.getOrNull(lastSelPos)?.let {
                            it.isSelect = false
                            adapter.notifyItemChanged(lastSelPos)
                        }

                        adapter.allData.getOrNull(position)?.let {
                            lastSelPos = position
                            it.isSelect = true
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
    }

    override fun showLoading(type: Int) {
        hintView?.showLoading()
    }

    override fun hideLoading() {
        recyclerView?.setRefreshing(false)
        hintView?.showNothing()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // The error view only replaces an empty list, so a failed refresh or load-more leaves the
        // rows already shown.
        if (adapter.allData.isEmpty()) hintView?.showError()
    }

    override fun fetchedData(isRefresh: Boolean, result: MomemtsTopicResponse) {
        recyclerView!!.setRefreshing(false)
        // On a refresh the list is cleared and head is re-added before the new page. A load-more
        // only appends.
        if (isRefresh) {
            adapter.clear()
            head.isSelect = true
            lastSelPos = 0
            adapter.add(head)
        }
        adapter.addAll(result.data.list)
        // An empty nextUrl marks the last page and switches on the no-more footer.
        setNoMoreLayout(result.data.nextUrl.isEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only after the activity's own teardown has run.
        presenter.onDestroy()
    }
}
