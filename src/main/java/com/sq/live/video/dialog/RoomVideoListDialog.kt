/*
 * Shows a bottom sheet with a video list, acting as the view for a VideoListPresenter. init
 * creates the presenter and starts the first load at once, and pull-to-refresh loads again.
 * Loading callbacks turn the list's refresh spinner on and off, and results go into the adapter.
 * Errors show a toast. Tapping a row posts that row's item on the EventBus. A search action opens
 * YoutubeSearchActivity with the keyword and role, then closes the sheet.
 */
package com.sq.live.video.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sq.live.video.act.YoutubeSearchActivity
import com.sq.live.video.adapter.VideoListAdapter
import com.sq.live.video.databinding.DialogRoomVideoListBinding
import com.sq.live.video.model.VideoListResponse
import com.sq.live.video.net.VideoListInterface
import com.sq.live.video.presenter.VideoListPresenter
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import org.greenrobot.eventbus.EventBus

class RoomVideoListDialog(context: Context, private val role: () -> Boolean) :
    YSBindingDialog<DialogRoomVideoListBinding>(context),
    VideoListInterface,
    RecyclerArrayAdapter.OnItemClickListener,
    OnRefreshListener {

    /**
     * Assigned only in init, so any callback reaching adapter or presenter before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: VideoListAdapter

    lateinit var presenter: VideoListPresenter

    override fun onItemClick(position: Int) {
        // getOrNull makes a position outside the current data post nothing instead of throwing.
        adapter.allData.getOrNull(position)?.let {
            EventBus.getDefault().post(it)
        }
    }

    /**
     * Only the message is shown; isRefresh and the exception are ignored.
     */
    override fun fetchListError(isRefresh: Boolean, msg: String?, ex: Throwable?) {
        ToastUtil.showShortToast(msg)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Calls the same fetchList as the first load; the isRefresh flag that fetchedData later
        // receives tells the two apart.
        presenter.fetchList()
    }

    override fun showLoading(type: Int) {
        binding.rvList.setRefreshing(true)
    }

    override fun hideLoading() {
        binding.rvList.setRefreshing(false)
    }

    /**
     * Unlike fetchListError, this path also logs a loading-failure event.
     */
    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        ToastUtil.showShortToast(msg)
        Count.instance.onEvent("watchvideo_trending_loading_failed")
    }

    override fun fetchedData(isRefresh: Boolean, result: VideoListResponse) {
        // With 10 rows shown and 20 fetched, a refresh leaves 20 rows, while a non-refresh result
        // appends them for 30.
        if (isRefresh) {
            adapter.clear()
        }
        adapter.addAll(result.data.videoList)
    }

    override fun show() {
        super.show()
        // Logged after super.show, once for every showing of the same instance.
        Count.instance.onEvent("watchvideo_trending");
    }

    override fun onCreateViewBinding(): DialogRoomVideoListBinding =
        DialogRoomVideoListBinding.inflate(layoutInflater)

    override fun DialogRoomVideoListBinding.init() {
        rvList.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        adapter = VideoListAdapter(context)
        adapter.setOnItemClickListener(this@RoomVideoListDialog)
        rvList.adapter = adapter

        rvList.setRefreshListener(this@RoomVideoListDialog)

        // Created after the adapter is attached, so results arriving from this first fetchList
        // already have an adapter to fill.
        presenter = VideoListPresenter(this@RoomVideoListDialog).apply { fetchList() }

        // Search action opens the search screen with the entered keyword
        edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty field does nothing, but the listener still returns true below.
                if (edtSearch.text.toString().isNotEmpty()) {
                    KeyboardUtils.hideSoftInput(edtSearch);
                    var intent =
                        Intent(ActivityUtils.getTopActivity(), YoutubeSearchActivity::class.java)
                    intent.putExtra("key", edtSearch.text.toString())
                    // role is called at search time, so the extra carries its current Boolean
                    // value.
                    intent.putExtra("role", role())
                    ActivityUtils.startActivity(intent);
                    // Cleared before dismiss, so reopening this instance shows an empty field.
                    edtSearch.setText("")

                    Count.instance.onEvent("watchvideo_search_success");
                    dismiss()
                }
            }
            // Returning true consumes every editor action, not only search.
            true
        }

        // Tapping the field only logs an event; focus and typing are unaffected.
        edtSearch.setOnClickListenerDebounced {
            Count.instance.onEvent("watchvideo_search_click");
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}
