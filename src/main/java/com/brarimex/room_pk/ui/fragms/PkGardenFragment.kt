/*
 * Shows a paged, pull-to-refresh list of PK rooms and lets the user either watch a running PK or
 * confirm joining one. Setup waits until the fragment first becomes visible, which wires the
 * recycler view, builds the adapter and creates the presenter. After that, resume, refresh and
 * load-more all go through that presenter. Results come back through fetchedData, onError and the
 * loading callbacks, which update the adapter and the hint view, while item taps post events on
 * EventBus instead of navigating directly.
 */
package com.brarimex.room_pk.ui.fragms

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.DialogJoinPkBinding
import com.brarimex.room_pk.model.PksquareResponse
import com.brarimex.room_pk.presenter.PksquarePresenter
import com.brarimex.room_pk.ui.adapter.PksquareAdapter

import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.strokeDrawable
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.intCol
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.layout.createRecyclerViewLayoutNotBar
import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.ActivityManager
import `in`.lanrelin.liveher.ui.frgms.EasyRecyClerViewV2Fragment
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.utils.ScreenUtils

import org.greenrobot.eventbus.EventBus

class PkGardenFragment : EasyRecyClerViewV2Fragment(), RefreshV2Interface<PksquareResponse> {
    /**
     * Both adapter and presenter are only assigned in onFirstUserVisible, so any callback that
     * touches them before the first visible pass would throw.
     */
    lateinit var adapter: PksquareAdapter
    lateinit var presenter: PksquarePresenter

    override fun onCreateView(): View = createRecyclerViewLayoutNotBar(this)

    override fun onFirstUserVisible() {
        hintView?.apply {
            setHintText(getString(R.string.pk_no_pk_games_yet))
            setHintSrcId(R.drawable.pk_square_empty)
        }
        getRecyclerView().apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.normal_bg_color))
            setRefreshListener(this@PkGardenFragment)
            setLoadMoreListener(this@PkGardenFragment)
            setLayoutManager(LinearLayoutManager(context))
            setAdapter(PksquareAdapter(context).apply {
                setOnItemClickListener(this@PkGardenFragment)
                this@PkGardenFragment.adapter = this
            })
        }
        // The presenter reports back to this fragment through RefreshV2Interface, and the first
        // fetch starts right after setup.
        presenter = PksquarePresenter(0, this)
        presenter.fetchList()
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

    /**
     * Holds the last dialog shown so its own confirm and cancel buttons can dismiss it. Each tap
     * that opens a new dialog replaces it.
     */
    var confirmJoinDialog: DialogInterface? = null

    @SuppressLint("CheckResult")
    override fun onItemClick(position: Int) {
        // A position outside the adapter's data returns quietly instead of throwing.
        val item = adapter.allData.getOrNull(position) ?: return
        if (item.pk_status == 1) {
//正在PK中
            Count.getInstance().onEvent("PK_pkg_click_total")
            Count.getInstance().onEvent("PK_pkg_watch")
            // Watching posts only the room parameters, while the join path below also posts the
            // item itself.
            EventBus.getDefault().post(RoomParams(item.room_id))
        } else {
            val layout = DialogJoinPkBinding.inflate(LayoutInflater.from(context))
            layout.root.background = radiusDrawable(12.dp, ContextCompat.getColor(requireContext(), R.color.common_view_bg_color))
            with(layout.mConfirm) {
                background = radiusDrawable(18.dp, getColor(0xF9BC01))
                createHelveticaNeueMediumFont()
                setOnClickListenerDebounced {
                    confirmJoinDialog?.dismiss()
                    Count.getInstance().onEvent("PK_pkg_click_total")
                    Count.getInstance().onEvent("PK_pkg_challenge")
                    EventBus.getDefault()
                        .post(RoomParams(item.room_id))
                    // The item is posted sticky after the room parameters, so a subscriber that
                    // registers later can still receive it.
                    EventBus.getDefault().postSticky(item)
                }
            }
            with(layout.mCancel) {
                background = strokeDrawable(18.dp, 0, ScreenUtils.dp2pxView(0.6f), R.color.title_or_content_color.intCol)
                createHelveticaNeueMediumFont()
                setOnClickListenerDebounced { confirmJoinDialog?.dismiss() }
            }
            confirmJoinDialog = AlertDialog.Builder(requireContext(), R.style.custom_dialog_Style)
                .setView(layout.root)
                .create().apply { show() }
        }
    }

    override fun showLoading(type: Int) {
        hintView?.showLoading()
    }

    override fun hideLoading() {
        hintView?.showNothing()
        getRecyclerView().setRefreshing(false)
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // The error view appears only when the list is empty, so a failed refresh or load-more
        // leaves the rows already shown in place.
        if (adapter.allData.isEmpty()) hintView?.showError()
    }

    override fun fetchedData(isRefresh: Boolean, result: PksquareResponse) {
        // A refresh replaces the rows, while load-more appends the new page after the existing
        // ones.
        if (isRefresh) adapter.clear()
        result.data.apply {
            adapter.addAll(list)
            // An empty nextUrl marks the last page and turns on the no-more footer.
            setNoMoreLayout(nextUrl.isEmpty())
        }
        // The empty hint shows only for an empty refresh. An empty load-more page leaves the list
        // as it is.
        if (adapter.allData.isEmpty() && isRefresh) hintView?.showHint()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter may never have been created if the fragment is destroyed before it was
        // first visible, hence the check.
        if (::presenter.isInitialized) presenter.onDestroy()
        // Removes this fragment's entry from ActivityManager, keyed by its class name.
        ActivityManager.instance.remove(PkGardenFragment::class.java.name)
    }

    companion object {
        fun newInstance(): Fragment = PkGardenFragment()
    }
}
