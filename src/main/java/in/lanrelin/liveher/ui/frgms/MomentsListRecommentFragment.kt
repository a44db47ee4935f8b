/*
 * Shows a scrolling list of moments with an optional auto-advancing banner carousel and a topic
 * header above it, and keeps each row in step with likes, shares, comments, follows and gifts made
 * elsewhere. MomentsBannerPresenter does the loading and calls back into fetchedData,
 * fetBannerListResponse, onError and fetchListError. The view side is built only in
 * onFirstUserVisible, so the header, the banner pager adapter and the list adapter must exist
 * before any callback touches them. One CompositeDisposable holds the banner timer, which
 * visibility, loading and destruction start and stop. EventBus subscriber methods find rows by
 * moment or author id, change the item in place and notify its adapter position.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ClipboardUtils
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.EasyRecyclerBindingFragment
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.ResourceDownload2Manager
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.toArrayList
import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimUIControllerHolder
import `in`.lanrelin.liveher.mars.MarsCmdids
import `in`.lanrelin.liveher.model.GiftedInfo
import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.model.MomentsBannerResponse
import `in`.lanrelin.liveher.model.RickyEvent
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.model.UnreadEvent
import `in`.lanrelin.liveher.moments.adapter.MomentBannerPagerAdapter
import `in`.lanrelin.liveher.moments.adapter.MomentsListAdapter
import `in`.lanrelin.liveher.moments.databinding.FragmentMomentsListBinding
import `in`.lanrelin.liveher.moments.databinding.HeaderMomentBannerBinding
import `in`.lanrelin.liveher.moments.dialog.MomentsCopyDialog
import `in`.lanrelin.liveher.moments.dialog.MomentsShareDialog
import `in`.lanrelin.liveher.moments.event.LikeMomentEvent
import `in`.lanrelin.liveher.moments.event.MomentFollowEvent
import `in`.lanrelin.liveher.moments.event.MomentGiftEvent
import `in`.lanrelin.liveher.moments.event.MomentNewCommentEvent
import `in`.lanrelin.liveher.moments.event.ShareMomentEvent
import `in`.lanrelin.liveher.moments.interfaces.MomentBannerInterface
import `in`.lanrelin.liveher.moments.interfaces.MomentListListener
import `in`.lanrelin.liveher.moments.model.MomemtsListResponse
import `in`.lanrelin.liveher.moments.model.MomentAction
import `in`.lanrelin.liveher.moments.presenter.MomentMenuManager
import `in`.lanrelin.liveher.moments.presenter.MomentsBannerPresenter
import `in`.lanrelin.liveher.moments.presenter.MomentsPresenterV2
import `in`.lanrelin.liveher.moments.ui.MomentDetailActivity
import `in`.lanrelin.liveher.moments.ui.MomentsShareFriendsActivity
import `in`.lanrelin.liveher.moments.view.MomentHeaderTopicView
import `in`.lanrelin.liveher.moments.viewmodel.TopicOperationViewModel
import `in`.lanrelin.liveher.simple.IExternalRefreshAction
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.dialog.BottomMenuDialog
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.GiftAnimView
import `in`.lanrelin.liveher.widget.PageIndicator
import `in`.lanrelin.liveher.widget.dialog.RadioResult
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * 推荐
 */
class MomentsListRecommentFragment :
    EasyRecyclerBindingFragment<FragmentMomentsListBinding>(),
    MomentBannerInterface, RecyclerArrayAdapter.ItemView,
    ViewPager.OnPageChangeListener, MomentListListener<Moments>,
    RecyclerArrayAdapter.OnItemLongClickListener, IExternalRefreshAction {
    /**
     * Holds only the banner auto-advance subscription. cancelTimer clears it, and executeTimer
     * clears it before adding a new interval, so at most one timer runs and the composite stays
     * usable after each clear.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Builds the gift controller on the first gift tap and reuses it after that. The callback
     * handed to it turns a finished send into a MomentGiftEvent with the moment id, the user's own
     * head and uid, the total price and the gift icon URL. onGiftEvent in this class then applies
     * that event to the matching row. The !! on the user's head and uid throws if either is null.
     */
    private fun checkGiftAnimUIControllerHolder(): GiftAnimUIControllerHolder {
        if (mGiftAnimUIControllerHolder == null) {
            // The price in the event is price times count, so a gift priced 10 sent 3 times posts
            // 30.
            mGiftAnimUIControllerHolder =
                GiftAnimUIControllerHolder(this, 3) { gift: GiftListBean, count: Int, mid: String ->
                    EventBus.getDefault().post(
                        MomentGiftEvent(
                            mid,
                            CommonApplication.getInstance().myHead!!,
                            CommonApplication.getInstance().myUid!!,
                            gift.price * count,
                            ResourceDownload2Manager.getInstance().gift_res_base_url + gift.gicon
                        )
                    )
                }
            val fragmentActivity = this.requireActivity()
            val window = fragmentActivity.window
            val decorView = window?.decorView
            // The overlay is looked up by id in the activity's decor view first, so a GiftAnimView
            // already there is reused and no second one is stacked.
            var giftAnimView = decorView?.findViewById<GiftAnimView?>(R.id.gift_anim_view)
            if (giftAnimView == null) {
                val context = this.requireContext()
                giftAnimView = GiftAnimView(context)
                giftAnimView.setId(R.id.gift_anim_view)
                // The new view is attached only when the decor view is a ViewGroup, and the -1, -1
                // sizes are MATCH_PARENT for width and height. Otherwise the view stays detached
                // but is still passed to initCore.
                if (decorView is ViewGroup) {
                    decorView.addView(giftAnimView, -1, -1)
                }
            }
            if (mGiftAnimUIControllerHolder != null) {
                // Whatever setVis(isShow = false) returns is what the controller receives as its
                // animation view.
                mGiftAnimUIControllerHolder!!.initCore(
                    this.requireActivity(), giftAnimView.setVis(isShow = false),
                    null, this
                )
            }
            if (mGiftAnimUIControllerHolder != null) {
                // This whole block runs only while the holder is null, so the lucky gift command
                // ids are registered once per fragment instance.
                mGiftAnimUIControllerHolder!!.registerMarsEvent(MarsCmdids.luckyGiftCmdids)
            }
        }
        return mGiftAnimUIControllerHolder!!
    }

    /**
     * Inflated once in onFirstUserVisible and returned from onCreateView as the banner header.
     * fetBannerListResponse, executeTimer and onPageSelected rebind it on each call, so they
     * depend on onFirstUserVisible having run first.
     */
    private lateinit var headerView: View
    private lateinit var bannerPagerAdapter: MomentBannerPagerAdapter
    /**
     * The smooth scroller created inside this layout manager reads it back to compute scroll
     * vectors.
     */
    internal lateinit var mLayoutManager: LinearLayoutManager
    internal lateinit var adapter: MomentsListAdapter
    internal lateinit var presenter: MomentsBannerPresenter
    /**
     * Scoped to this fragment through viewModels() and handed to MomentMenuManager when the topic
     * menu opens.
     */
    private val mActionViewModel: TopicOperationViewModel by viewModels()

    /**
     * Read from the arguments. It selects the page_id in onPause (1 gives 3001, anything else
     * 3002) and posts UnreadEvent(0) on refresh when it is 2. It is also passed to the presenter
     * and the adapter.
     */
    private var type = 0

    // 是否显示官方标签
    private var is_official = 0

    //是否可见
    private var isPageVisible: Boolean = false


    private var mGiftAnimUIControllerHolder: GiftAnimUIControllerHolder? = null
    /**
     * onResume stamps sTime. onPause stores the elapsed milliseconds in eTime and reports them as
     * whole seconds, so 59,999 ms is reported as 59.
     */
    private var sTime: Long = 0
    private var eTime: Long = 0
    /**
     * Set by every fetchedData call. onPause reports loaded as 1 or 0, together with the loadTime
     * from the last response.
     */
    private var loaded: Boolean = false
    private var loadTime: Long = 0
    private var index = 0
    /**
     * requireArguments throws if no Bundle was set, so instances come from newInstance. getInt
     * returns 0 for a missing key. The presenter is created here, before any view exists, because
     * it is only asked to fetch once the page becomes visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = requireArguments().getInt("type");
        index = requireArguments().getInt("index")

        presenter = MomentsBannerPresenter(this, type)
    }

    /**
     * Builds the whole view side on first visibility: the banner header and its pager with a 5 dp
     * page margin, the refresh and load-more hooks, a custom layout manager and the list adapter.
     * It then requests the first banner load. Before this runs, the lateinit fields used here are
     * not initialised. That is why the event handlers and executeTimer check isInitialized first.
     */
    override fun onFirstUserVisible() {
        isPageVisible = true
        mStatModel.fillPageData(350)
        // Inflated with a null parent, so it has no layout params until the list adapter attaches
        // it as a header.
        headerView = View.inflate(context, R.layout.header_moment_banner, null)
        val headerMomentBannerBinding: HeaderMomentBannerBinding =
            HeaderMomentBannerBinding.bind(headerView)
        // The fragment listens for page changes so onPageSelected can move the indicator and wrap
        // the endless loop.
        headerMomentBannerBinding.viewBanner.addOnPageChangeListener(this)
        headerMomentBannerBinding.viewBanner.pageMargin = getDp(5)
        val context = headerMomentBannerBinding.viewBanner.getContext()
        bannerPagerAdapter = MomentBannerPagerAdapter(context)
        headerMomentBannerBinding.viewBanner.adapter = bannerPagerAdapter
        binding.recyclerview.setRefreshListener(this)
        binding.recyclerview.setLoadMoreListener(this)
        val layoutContext = getContext()
        // A LinearLayoutManager subclassed only to replace smoothScrollToPosition. externalRefresh
        // relies on it to scroll back to the top.
        mLayoutManager = object : LinearLayoutManager(layoutContext, LinearLayoutManager.VERTICAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State?,
                position: Int
            ) {
                val scrollContext = binding.recyclerview.getContext()
                val linearSmoothScroller: LinearSmoothScroller =
                    object : LinearSmoothScroller(scrollContext) {
                        // The distance is capped at 2000 px only for the timing. A 5000 px jump is
                        // timed like a 2000 px one, and an 800 px jump keeps its own time, so long
                        // lists do not take long to scroll to the top.
                        override fun calculateTimeForScrolling(dx: Int): Int {
                            return super.calculateTimeForScrolling(if (dx > 2000) 2000 else dx)
                        }

                        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                            // Hands scroll direction back to the outer layout manager so the
                            // scroller knows which way the target lies.
                            return mLayoutManager.computeScrollVectorForPosition(targetPosition)
                        }
                    }
                linearSmoothScroller.setTargetPosition(position)
                startSmoothScroll(linearSmoothScroller)
            }
        }
        binding.recyclerview.setLayoutManager(mLayoutManager)
        val recyclerview = binding.recyclerview
        val adapterContext = requireContext()
        val lifecycle = this.lifecycle
        // The fragment is passed as the row listener, so row taps arrive in innerClick. The
        // lifecycle, type and true are passed through unchanged.
        val momentsListAdapter = MomentsListAdapter(adapterContext, this, lifecycle, type, true)
        momentsListAdapter.setOnItemLongClickListener(this)
        // The adapter's preload callback and the recycler's load-more listener both lead to
        // presenter.loadMore.
        momentsListAdapter.setOnPreloadListener { onLoadMore() }
        adapter = momentsListAdapter
        recyclerview.setAdapter(adapter)
        binding.recyclerview.recyclerView.setVerticalScrollBarEnabled(false)
        // Only this first request passes true. onRemuseLoad and onRefresh call fetchBanner()
        // without an argument.
        presenter.fetchBanner(true)
    }

    override fun onRemuseLoad() {
        presenter.fetchBanner()
    }

    override fun onRefresh() {
        // Clears any error or empty hint before the reload starts.
        hintView?.showNothing()
        presenter.fetchBanner()
    }

    override fun onLoadMore() {
        presenter.loadMore()
    }

    /**
     * Stops the banner from flipping while data is being replaced. fetchedData starts the timer
     * again through executeTimer.
     */
    override fun showLoading(type: Int) {
        cancelTimer()
        binding.hintView.showLoading()
    }

    override fun hideLoading() {
        // Stops the pull-to-refresh spinner as well as hiding the hint.
        binding.recyclerview.setRefreshing(false)
        binding.hintView.showNothing()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // The error view appears only when the list is empty, so a failed refresh over loaded rows
        // keeps the old rows. Its retry button calls presenter.fetchList(true).
        if (adapter.getCount() == 0) {
            binding.hintView.showError()
            binding.hintView.setOnTryAgainClick { presenter.fetchList(true) }
        }
    }

    @SuppressLint("CheckResult")
    override fun fetchedData(isRefresh: Boolean, result: MomemtsListResponse) {
        loaded = true
        loadTime = result.data.loadTime
        is_official = result.data.`is_official`
        executeTimer()
        if (isRefresh) {
            // The topic header is updated only on refresh, never on load-more.
            addTopicHeader(result)
            adapter.clear()
            adapter.addAll(result.data.list)
            // RickyEvent is posted on every refresh with the value from the response. When type is
            // 2, an UnreadEvent(0) follows it.
            EventBus.getDefault().post(RickyEvent(result.data.ricky))
            if (type == 2) {
                EventBus.getDefault().post(UnreadEvent(0))
            }
            if (adapter.getCount() == 0) {
                binding.hintView.showHint()
            }
        } else {
            // 过滤掉已在列表中的动态后再追加
            Observable.fromIterable(
                adapter.getAllData()
            ).map({ moment: Moments -> moment.mid }).toList()
                .subscribe { strings ->
                    Observable.fromIterable(result.data.list).filter {
                        !(strings.contains(it.mid))
                    }.toList().subscribe {
                        adapter.addAll(it)
                        // Shows the empty hint only if the list is still empty after the append,
                        // meaning both the existing rows and the new page were empty.
                        if (adapter.getAllData().isEmpty()) {
                            binding.hintView.showHint()
                        }
                    }
                }
        }
        // An empty nextUrl marks the last page. Any other value leaves load-more enabled.
        setNoMoreLayout(result.data.nextUrl.length == 0)
    }

    /**
     * Does nothing when topicList is empty, so an existing topic header keeps its old topics.
     * Otherwise it looks for the first MomentHeaderTopicView among the headers. A found header
     * gets the new list, and a missing one is created and appended after the existing headers.
     */
    fun addTopicHeader(result: MomemtsListResponse) {
        val topicList: MutableList<TopicItem> = result.data.topicList
        if (topicList.isNotEmpty()) {
            var temp: MomentHeaderTopicView? = null
            val headerCount = adapter.headerCount
            var i = 0
            var index = -1;
            while (i < headerCount) {
                val header = adapter.getHeader(i)
                if (header is MomentHeaderTopicView) {
                    temp = header
                    index = i;
                    break
                }
                i++
            }
            if (temp == null) {
                temp = MomentHeaderTopicView(topicList, requireContext(), mStatModel)
                adapter.addHeader(temp)
            } else {
                temp.list = topicList
                // Headers take the first adapter positions, so the header index i is also its
                // adapter position.
                adapter.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(momentseventShare: ShareMomentEvent) {
        // Events can arrive before onFirstUserVisible has created the adapter, and this check
        // skips them in that case.
        if (this::adapter.isInitialized) {
            var index = adapter.allData.indexOfFirst {
                return@indexOfFirst TextUtils.equals(
                    it.mid,
                    momentseventShare.mid
                )
            }
            if (index != -1) {
                adapter.getItem(index).repost++
                adapter.notifyItemChanged(index + adapter.headerCount)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(momentseventlike: LikeMomentEvent) {
        if (this::adapter.isInitialized) {
            var index = adapter.allData.indexOfFirst {
                return@indexOfFirst TextUtils.equals(
                    it.mid,
                    momentseventlike.mid
                )
            }
            if (index != -1) {
                val item = adapter.getItem(index)
                item.set_like(momentseventlike.like)
                if (momentseventlike.like == 0) {
                    item.likes_count--
                } else if (momentseventlike.like == 1) {
                    item.likes_count++
                }
                adapter.notifyItemChanged(index + adapter.headerCount)
            }
        }
    }


    /**
     * Tells the presenter to stop, then clears the banner timer. The presenter check covers the
     * case where onCreate did not finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::presenter.isInitialized) {
            presenter.onDestroy()
        }
        cancelTimer()
    }

    /**
     * Follows the same empty-list rule as onError but sets no retry action.
     */
    override fun fetchListError(isRefresh: Boolean, msg: String, ex: Throwable?) {
        if (adapter.getCount() == 0) {
            binding.hintView.showError()
        }
    }

    /**
     * Opens the bottom menu for one moment. The first callback removes the moment from the list.
     * SET_HOT and CANCEL_HOT are applied only when the action succeeded (b is true). The last
     * callback sets or clears the top flag. Each change edits the moment object in place and then
     * calls adapter.update with its index.
     */
    fun showTopicMenu(mom: Moments) {
        val manager = MomentMenuManager(
            requireContext(), mom,
            {
                adapter.remove(it)
            }, {

            },
            { b: Boolean, momentAction: MomentAction, moments: Moments ->
                if (!b) {
                    return@MomentMenuManager
                }
                when (momentAction) {
                    MomentAction.SET_HOT -> {
                        val indexOf = adapter.allData.indexOf(moments)
                        // SET_HOT stores hotByTopic 1 and showSetAsHot 2. CANCEL_HOT stores the
                        // opposite pair, 0 and 1.
                        moments.momentTopicInfo.hotByTopic = 1
                        moments.momentTopicInfo.showSetAsHot = 2
                        adapter.update(moments, indexOf)
                    }
                    MomentAction.CANCEL_HOT -> {
                        val indexOf = adapter.allData.indexOf(moments)
                        moments.momentTopicInfo.hotByTopic = 0
                        moments.momentTopicInfo.showSetAsHot = 1
                        adapter.update(moments, indexOf)
                    }
                    else -> {

                    }
                }

            }, { b, moments ->
                val indexOf = adapter.allData.indexOf(moments)
                // A true result pins the moment (1), and false unpins it (0).
                moments.set_top(if (b) 1 else 0)
                adapter.update(moments, indexOf)
            }
        )
        // The view model is attached before menuList is read.
        manager.withViewModel(mActionViewModel)
        val menuList = manager.getMenuList()
        // Uses childFragmentManager, so the dialog belongs to this fragment.
        BottomMenuDialog(menuList).show(childFragmentManager)
    }


    /**
     * Handles row clicks by the id of the view that was clicked. Ids not listed here do nothing.
     */
    override fun innerClick(pos: Int, mom: Moments, v: View) {
        when (v.id) {
            R.id.iv_more -> {
                showTopicMenu(mom)
            }

            R.id.share_layout -> {
                // Logs moment_click with action 2, then opens the detail screen with keyboard set
                // to 1 so the comment input opens.
                Count.getInstance()
                    .onEventV2(
                        "moment_click", mapOf(
                            "moment_click_action" to 2,
                            "moment_id" to mom.mid,
                            "moment_uid" to mom.aid
                        )
                    )
                val intent: Intent = Intent(requireContext(), MomentDetailActivity::class.java)
                intent.putExtra("mid", mom.mid)
                intent.putExtra("keyboard", 1) //打开键盘
                startActivity(intent)
            }

            R.id.btn_share -> {

                // Sharing is allowed only when show is 1. Any other value shows the closed-share
                // toast and stops.
                if (mom.show != 1) {
                    ToastUtil.showShortToast(R.string.moments_share_closed_error)
                    return

                }
                // The dialog's pos is the chosen option, not the row position. Option 0 logs
                // action 7 and sends the moment to the friends-share screen. Option 1 logs action
                // 6 and starts a repost through goPost. Other options do nothing.
                MomentsShareDialog(requireContext(), RadioResult { pos: Int ->
                    when (pos) {
                        0 -> {
                            Count.getInstance()
                                .onEventV2(
                                    "moment_click", mapOf(
                                        "moment_click_action" to 7,
                                        "moment_id" to mom.mid,
                                        "moment_uid" to mom.aid
                                    )
                                )
                            val intent = Intent(
                                requireContext(),
                                MomentsShareFriendsActivity::class.java
                            )
                            // Passing the moment as an Intent extra requires Moments to be
                            // Parcelable or Serializable.
                            intent.putExtra("bean", mom)
                            startActivity(intent)
                        }

                        1 -> {
                            Count.getInstance()
                                .onEventV2(
                                    "moment_click", mapOf(
                                        "moment_click_action" to 6,
                                        "moment_id" to mom.mid,
                                        "moment_uid" to mom.aid
                                    )
                                )
                            MomentsPresenterV2.goPost(requireContext(), mom.toMomentShareBean(), null)
                        }

                        else -> {

                        }
                    }
                }).show()

            }


            // Gets the shared gift controller and points it at the author's aid and this moment's
            // mid. It sets singleType 1 and sendScene 3, then opens the send dialog with the
            // author's head and name. A finished send comes back as a MomentGiftEvent.
            R.id.send_gift_layout -> {
                val giftAnimUIControllerHolder: GiftAnimUIControllerHolder =
                    checkGiftAnimUIControllerHolder()
                giftAnimUIControllerHolder.changeData(mom.aid)
                giftAnimUIControllerHolder.changeMid(mom.mid)
                giftAnimUIControllerHolder.putParameter("singleType", 1)
                giftAnimUIControllerHolder.putParameter("mid", mom.mid)
                //送礼源
                giftAnimUIControllerHolder.putParameter("sendScene", 3)
                giftAnimUIControllerHolder.showSendGiftDialog(
                    mom.user_info.head,
                    mom.user_info.name
                )
            }
        }
    }


    /**
     * These listener methods are left empty. The screen acts on rows only through innerClick and
     * the long-click handler.
     */
    override fun onFollowClick(pos: Int, mom: Moments?) {

    }

    override fun onAvatarClick(pos: Int, mom: Moments?) {

    }

    override fun onCommentClick(pos: Int, mom: Moments?) {

    }

    override fun onLikeClick(pos: Int, mom: Moments?) {
    }

    override fun onShareClick(pos: Int, mom: Moments?) {

    }

    override fun onGiftClick(pos: Int, mom: Moments?) {

    }

    override fun onEnterClick(pos: Int, mom: Moments?) {
    }

    /**
     * Left empty because fetBannerListResponse fills the header view directly instead of at bind
     * time.
     */
    override fun onBindView(headerView: View) {

    }

    override fun onPause() {
        super.onPause()
        // Milliseconds since the last onResume, converted to whole seconds in both events below.
        eTime = System.currentTimeMillis() - sTime
        Log.d("MomentsListFragment", "onPause", "page_load 3001")
        // Reports page_load, with page_id chosen by type, whether a page ever loaded, and the last
        // loadTime.
        Count.getInstance().onEventV2(
            "page_load", mapOf(
                "page_id" to (if (type == 1) 3001L else 3002L),
                "page_load_state" to (if (loaded) 1L else 0L),
                "page_load_time" to loadTime,
                "page_stay_time" to eTime / 1000
            )
        )
        Count.getInstance().onEventV2(
            "app_page_display_detail", mapOf(
                "target_type" to "1",
                "target_act_type" to (100003),
                "ps" to 350,
                "stay_time" to eTime / 1000,
                "scene" to "0-0"
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Starts the stay-time clock that onPause reads.
        sTime = System.currentTimeMillis()

    }

    /**
     * Returns false both before the adapter exists and when it has no rows. The comment and follow
     * handlers use it as their guard.
     */
    val isNotEmpty: Boolean
        /**
         * 是否有数据
         */
        get() = this::adapter.isInitialized && adapter.count > 0

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMomentsListBinding {
        // Passes attachToParent as false, because the fragment system adds the returned view to
        // the container itself.
        return FragmentMomentsListBinding.inflate(inflater, container, false)
    }

    /**
     * Offers to copy the moment's text to the clipboard. It returns true so the long click is
     * always consumed, even when there is no item.
     */
    override fun onItemLongClick(v: View, position: Int): Boolean {
        val item = adapter.getItem(position)
        if (item != null) {
            MomentsCopyDialog(requireContext()) {
                ClipboardUtils.copyText(item.text)
                ToastUtil.showShortToast(R.string.copy_success)
            }.show()
        }
        return true
    }

    companion object {
        /**
         * The bundle keys written here are the ones onCreate reads with requireArguments.
         */
        fun newInstance(type: Int,  index: Int): MomentsListRecommentFragment {
            val fragment = MomentsListRecommentFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("index", index)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Marks the page visible again and restarts the banner rotation.
     */
    override fun onUserVisible() {
        isPageVisible = true
        executeTimer()
    }

    @SuppressLint("CheckResult")
    private fun executeTimer() {
        if (!this::bannerPagerAdapter.isInitialized || !this.isPageVisible) {
            return
        }
        cancelTimer()
        // 每 4 秒自动翻到下一页 banner
        val disposable = Observable.interval(4, 4, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it: Long? ->
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    if (bannerPagerAdapter.item_count() > 1) {
                        val headerMomentBannerBinding: HeaderMomentBannerBinding =
                            HeaderMomentBannerBinding.bind(headerView)
                        val step = if (SystemUtils.isRTL()) -1 else 1
                        headerMomentBannerBinding.viewBanner.setCurrentItem(
                            headerMomentBannerBinding.viewBanner.currentItem + step,
                            true
                        )
                    }
                }
            }
        // The local name hides the field, hence this. to add to the shared composite.
        this.disposable.add(disposable)
    }

    /**
     * Clears the flag so executeTimer will not start a new timer while hidden.
     */
    override fun onUserInvisible() {
        isPageVisible = false
        cancelTimer()
    }

    /**
     * Stops the timer but leaves isPageVisible unchanged.
     */
    override fun onFirstUserInvisible() {
        cancelTimer()
    }

    private fun cancelTimer() {
        disposable.clear()
    }

    /**
     * With no banners, it stops the timer and removes all headers if any exist. Otherwise it adds
     * this fragment as a header when none exists yet and scrolls to the top. It then rebuilds the
     * indicator, fills the pager and moves to a middle position so the carousel can loop both
     * ways.
     */
    override fun fetBannerListResponse(momentsBannerResponse: MomentsBannerResponse) {

        val headerMomentBannerBinding = HeaderMomentBannerBinding.bind(headerView)
        if (momentsBannerResponse.data.list.isEmpty()) {
            if (adapter.headerCount > 0) {
                //移除headerView
                cancelTimer()
                adapter.removeAllHeader()
            }
            return
        }
        if (adapter.headerCount <= 0) {
            adapter.addHeader(this)
            binding.recyclerview.scrollToPosition(0)
        }
        val groupPopluarBanner = headerMomentBannerBinding.groupPopluarBanner
        var visiblility = View.VISIBLE
        if (momentsBannerResponse.data.list.isEmpty()) {
            cancelTimer()
            visiblility = View.GONE
        } else {
            val bannerIndicator = headerMomentBannerBinding.bannerIndicator
            // One marker per banner, and only when there is more than one banner. A single banner
            // has an empty indicator.
            if (momentsBannerResponse.data.list.size > 1) {
                bannerIndicator.removeAllMarkers(false)
                val markerResources: MutableList<PageIndicator.PageMarkerResources?> =
                    ArrayList()
                for (i in momentsBannerResponse.data.list.indices) {
                    markerResources.add(
                        PageIndicator.PageMarkerResources(
                            R.drawable.shape_indicate_active,
                            R.drawable.shape_indicate_normal
                        )
                    )
                }
                bannerIndicator.addMarkers(markerResources, true, true)
                // The active marker is currentItem modulo the banner count, so currentItem 7 with
                // 3 banners marks the second dot (index 1).
                bannerIndicator.setActiveMarker(headerMomentBannerBinding.viewBanner.currentItem % momentsBannerResponse.data.list.size)
            } else {
                bannerIndicator.removeAllMarkers(false)
            }
            // In right-to-left layouts the list is reversed, so swiping follows the reading
            // direction.
            bannerPagerAdapter.addAll(
                toArrayList(
                    if (SystemUtils.isRTL()) momentsBannerResponse.data.list.reversed() else momentsBannerResponse.data.list
                )
            )
            val bannerBinding: HeaderMomentBannerBinding =
                HeaderMomentBannerBinding.bind(headerView)
            // 从中间位置开始，便于左右循环滑动
            val currPos = bannerPagerAdapter.count / 2
            val step = currPos % bannerPagerAdapter.item_count()
            bannerBinding.viewBanner.setCurrentItem(
                if (SystemUtils.isRTL()) currPos - step - 1 else currPos - step
            )
        }
        groupPopluarBanner.visibility = visiblility
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentEvent(momentseventcomment: MomentNewCommentEvent) {
        if (this.isNotEmpty) {
            adapter.allData.forEachIndexed { index: Int, moments: Moments ->
                if (TextUtils.equals(
                        moments.mid,
                        momentseventcomment.mid
                    )
                ) {
                    moments.lastCommentList.add(0, momentseventcomment.comment)
                    adapter.notifyItemChanged(index + adapter.headerCount)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(momentFollowEvent: MomentFollowEvent) {
        if (this.isNotEmpty) {
            adapter.allData.forEachIndexed { index: Int, moments: Moments ->
                if (TextUtils.equals(
                        moments.aid,
                        momentFollowEvent.aid
                    )
                ) {
                    moments.set_followed(1)
                    adapter.notifyItemChanged(index + adapter.headerCount)
                }
            }
        }
    }

    /** A follow or unfollow on a profile (RefreshFollowEvent) shows on that user's moments. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: `in`.lanrelin.liveher.moments.event.RefreshFollowEvent) {
        if (this.isNotEmpty) {
            adapter.allData.forEachIndexed { index: Int, moments: Moments ->
                if (moments.aid == event.aid) {
                    moments.set_followed(event.follow)
                    adapter.notifyItemChanged(index + adapter.headerCount)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(momentGiftEvent: MomentGiftEvent) {
        if (!this::adapter.isInitialized) return
        adapter.allData.forEachIndexed { index: Int, moments: Moments ->
            if (TextUtils.equals(
                    moments.mid,
                    momentGiftEvent.mid
                )
            ) {
                moments.giftTotalPrice += momentGiftEvent.gifted
                moments.giftedInfoList.removeIf { info -> TextUtils.equals(info.uid, momentGiftEvent.uid) }
                moments.giftedInfoList.add(0, GiftedInfo(momentGiftEvent.icon, momentGiftEvent.head, momentGiftEvent.uid))
                adapter.notifyItemChanged(index + adapter.headerCount)
            }
        }
    }

    override fun onCreateView(parent: ViewGroup): View {
        // Always returns the same headerView inflated in onFirstUserVisible.
        return headerView
    }

    override fun onItemClick(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Moves the indicator to position % item_count. At the first page it jumps without animation
     * to item_count, and at the last page to item_count - 1, so the carousel seems endless. With 3
     * banners, reaching position 0 jumps to 3, which keeps marker 0.
     */
    override fun onPageSelected(position: Int) {
        if (bannerPagerAdapter.item_count() > 1) {
            val headerMomentBannerBinding: HeaderMomentBannerBinding =
                HeaderMomentBannerBinding.bind(headerView)
            val bannerIndicator = headerMomentBannerBinding.bannerIndicator
            bannerIndicator.setActiveMarker(position % bannerPagerAdapter.item_count())
            // 到达首尾时无动画跳回，实现循环
            if (position == 0) {
                headerMomentBannerBinding.viewBanner.setCurrentItem(
                    bannerPagerAdapter.item_count(),
                    false
                )
            } else if (position == bannerPagerAdapter.count - 1) {
                headerMomentBannerBinding.viewBanner.setCurrentItem(
                    bannerPagerAdapter.item_count() - 1,
                    false
                )
            }
        }
    }

    override val statModel: StatModelV2
        get() = mStatModel

    override fun getScene(): Int {
        return 1150
    }

    override fun externalRefresh() {
        // Scrolls through the duration-capped scroller, then asks the swipe layout to start a
        // refresh.
        binding.recyclerview.smoothScrollToPosition(0)
        binding.recyclerview.getSwipeToRefresh().autoRefresh(200)
    }

    override fun showTopicRoleTag(): Boolean {
        // Topic role tags are not shown in this list.
        return false;
    }
}
