/*
 * A paged list of moments fetched from the request that the caller hands in (a user's own moments
 * on the personal page, or a topic's hot or new moments): pull-to-refresh, load-more and preload
 * through PersonalMomentsAPIImpl, the moment rows of MomentsListAdapter, and the hint view for
 * loading, empty and error states. A tap on a moment opens its detail, the comment button opens
 * the detail with the keyboard, the share button offers sharing to friends or reposting, and the
 * menu button opens the moment's menu.
 * pageSource tells the statistics which page holds the list; pageId (0 when not given) names the
 * page for the statistics model.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.layout.createRecyclerViewLayoutNotBg
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.moments.adapter.MomentsListAdapter
import `in`.lanrelin.liveher.moments.dialog.MomentsShareDialog
import `in`.lanrelin.liveher.moments.interfaces.MomentListListener
import `in`.lanrelin.liveher.moments.model.MomemtsListResponse
import `in`.lanrelin.liveher.moments.model.RequestWrapper
import `in`.lanrelin.liveher.moments.net.impl.PersonalMomentsAPIImpl
import `in`.lanrelin.liveher.moments.presenter.MomentMenuManager
import `in`.lanrelin.liveher.moments.presenter.MomentsPresenterV2
import `in`.lanrelin.liveher.moments.ui.MomentDetailActivity
import `in`.lanrelin.liveher.moments.ui.MomentsShareFriendsActivity
import `in`.lanrelin.liveher.moments.viewmodel.TopicOperationViewModel
import `in`.lanrelin.liveher.ui.dialog.BottomMenuDialog
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.RadioResult

class PersonalMomentsFragment : EasyRecyClerViewV2Fragment(), MomentListListener<Moments> {

    companion object {
        fun newInstance(requestWrapper: RequestWrapper, statModel: StatModelV2, pageId: Int = 0): PersonalMomentsFragment {
            return PersonalMomentsFragment().apply {
                this.requestWrapper = requestWrapper
                this.statModel = statModel
                arguments = Bundle().apply { putInt("pageId", pageId) }
            }
        }
    }

    lateinit var requestWrapper: RequestWrapper
    override var statModel: StatModelV2 = StatModelV2("0-0")
    var pageSource: Int = 0

    private val api = PersonalMomentsAPIImpl()
    private var adapter: MomentsListAdapter? = null
    private var nextUrl: String = ""
    private val mActionViewModel: TopicOperationViewModel by viewModels()

    override fun onCreateView(): View = createRecyclerViewLayoutNotBg()

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // A recreated fragment has lost the request it was built with; it stays empty.
        if (!::requestWrapper.isInitialized) {
            hintView?.showHint()
            return
        }
        val momentsAdapter = MomentsListAdapter(requireContext(), this, lifecycle, pageSource, false)
        momentsAdapter.setOnItemClickListener(this)
        momentsAdapter.setOnPreloadListener { onLoadMore() }
        adapter = momentsAdapter
        recyclerView.apply {
            setLayoutManager(LinearLayoutManager(context))
            setRefreshListener(this@PersonalMomentsFragment)
            setLoadMoreListener(this@PersonalMomentsFragment)
            setAdapter(momentsAdapter)
        }
        hintView?.showLoading()
        fetch(true)
    }

    private fun fetch(isRefresh: Boolean) {
        if (!::requestWrapper.isInitialized) return
        if (!isRefresh && nextUrl.isEmpty()) {
            setNoMoreLayout(true)
            return
        }
        api.fetchList(requestWrapper, if (isRefresh) "1" else nextUrl, DataListener { result: MomemtsListResponse ->
            if (!isAdded) return@DataListener
            recyclerView.setRefreshing(false)
            val momentsAdapter = adapter ?: return@DataListener
            nextUrl = result.data.nextUrl
            if (isRefresh) momentsAdapter.clear()
            momentsAdapter.addAll(result.data.list)
            setNoMoreLayout(nextUrl.isEmpty())
            if (momentsAdapter.allData.isEmpty()) hintView?.showHint() else hintView?.showNothing()
        }, ErrorListener { msg, _, _ ->
            if (!isAdded) return@ErrorListener
            recyclerView.setRefreshing(false)
            if (adapter?.allData.isNullOrEmpty()) hintView?.showError() else msg?.let { ToastUtil.showShortToast(it) }
        })
    }

    override fun onRefresh() {
        fetch(true)
    }

    override fun onRemuseLoad() {
        fetch(true)
    }

    override fun onLoadMore() {
        fetch(false)
    }

    override fun onItemClick(position: Int) {
        val mom = adapter?.allData?.getOrNull(position) ?: return
        startActivity(Intent(requireContext(), MomentDetailActivity::class.java).putExtra("mid", mom.mid))
    }

    override fun innerClick(pos: Int, mom: Moments, v: View) {
        when (v.id) {
            R.id.share_layout -> openComments(mom)
            R.id.btn_share -> share(mom)
            R.id.iv_more -> showMenu(mom)
        }
    }

    /**
     * The moment's menu (MomentMenuManager, as the feed shows it): a deleted or unbound moment
     * leaves the list; a pin, a hot mark or an action on its author reloads the list.
     */
    private fun showMenu(mom: Moments) {
        val manager = MomentMenuManager(requireContext(), mom, { adapter?.remove(it) }, { fetch(true) },
            { _, _, _ -> }, { _, _ -> fetch(true) })
        manager.withViewModel(mActionViewModel)
        BottomMenuDialog(manager.getMenuList()).show(childFragmentManager)
    }

    /** The moment's page with the comment keyboard open. */
    private fun openComments(mom: Moments) {
        startActivity(
            Intent(requireContext(), MomentDetailActivity::class.java)
                .putExtra("mid", mom.mid)
                .putExtra("keyboard", 1)
        )
    }

    /** Shares the moment to friends (option 0) or reposts it (option 1), unless sharing is closed. */
    private fun share(mom: Moments) {
        if (mom.show != 1) {
            ToastUtil.showShortToast(R.string.moments_share_closed_error)
            return
        }
        MomentsShareDialog(requireContext(), RadioResult { option: Int ->
            when (option) {
                0 -> {
                    Count.getInstance().onEventV2(
                        "moment_click", mapOf(
                            "moment_click_action" to 7,
                            "moment_id" to mom.mid,
                            "moment_uid" to mom.aid
                        )
                    )
                    startActivity(
                        Intent(requireContext(), MomentsShareFriendsActivity::class.java).putExtra("bean", mom)
                    )
                }

                1 -> {
                    Count.getInstance().onEventV2(
                        "moment_click", mapOf(
                            "moment_click_action" to 6,
                            "moment_id" to mom.mid,
                            "moment_uid" to mom.aid
                        )
                    )
                    MomentsPresenterV2.goPost(requireContext(), mom.toMomentShareBean(), null)
                }
            }
        }).show()
    }

    override fun onFollowClick(pos: Int, mom: Moments?) {}

    override fun onAvatarClick(pos: Int, mom: Moments?) {}

    override fun onCommentClick(pos: Int, mom: Moments?) {
        mom?.let { openComments(it) }
    }

    override fun onLikeClick(pos: Int, mom: Moments?) {}

    override fun onShareClick(pos: Int, mom: Moments?) {
        mom?.let { share(it) }
    }

    override fun onGiftClick(pos: Int, mom: Moments?) {}

    override fun onEnterClick(pos: Int, mom: Moments?) {}

    override fun onDestroy() {
        api.cancelRequest()
        super.onDestroy()
    }
}
