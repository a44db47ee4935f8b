/*
 * Shows a guardian ranking screen for one account, with a podium for the top three, a paged list
 * for the rest, and buttons to guard, send a gift or add a friend. `init` reads the account and
 * room ids, sets up the views, requests the first ranking page, and then starts thirteen
 * coroutines that all watch the view model's `mProtectFlow` state. Several click handlers and the
 * list decoration read the flow's current value directly rather than waiting for an update. The
 * gift controller and its overlay view are created only the first time a gift dialog is requested.
 * Animations and scroll listeners are released in `onDestroy`.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityProtectBinding
import `in`.lanrelin.liveher.databinding.ItemHeaderProtectBinding
import `in`.lanrelin.liveher.event.SendGiftSuccessEvent
import `in`.lanrelin.liveher.event.UpdateProtectTop3Event
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimUIControllerHolder
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mall.ex.getNdp
import `in`.lanrelin.liveher.mars.MarsCmdids
import `in`.lanrelin.liveher.model.response.PersonalInfoProtect
import `in`.lanrelin.liveher.model.response.ProtectItem
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.viewmodel.ProtectViewModel
import `in`.lanrelin.liveher.widget.GiftAnimView
import `in`.lanrelin.liveher.widget.dialog.FriendRequestDialog
import `in`.lanrelin.liveher.listeners.DialogBtnListener
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProtectActivity : BaseViewBindingActivity<ActivityProtectBinding>() {
    val mViewModel by viewModels<ProtectViewModel>()
    /**
     * Stays null until the first gift dialog request, when `checkGiftAnimUIControllerHolder`
     * creates it.
     */
    var mGiftAnimUIControllerHolder: GiftAnimUIControllerHolder? = null
    /**
     * While this is null, `renderHeader` leaves the podium slots untouched.
     */
    var mItemHeaderProtectBinding: ItemHeaderProtectBinding? = null

    override fun onCreateViewBinding(): ActivityProtectBinding {
        return ActivityProtectBinding.inflate(layoutInflater)
    }

    /**
     * Builds the controller once and returns the same instance on every later call. The overlay is
     * looked up by `R.id.gift` in the decor view so that an existing one is reused. Otherwise a
     * full-screen `GiftAnimView` is created, given that id and attached, so a second lookup finds
     * it.
     */
    private fun checkGiftAnimUIControllerHolder(): GiftAnimUIControllerHolder {
        if (mGiftAnimUIControllerHolder == null) {
            mGiftAnimUIControllerHolder = GiftAnimUIControllerHolder(this, 2) { }
            val rootView = window?.decorView
            // Reuse the gift view already attached to the window, if any
            var giftAnimView = rootView?.findViewById<GiftAnimView>(R.id.gift)
            if (giftAnimView == null) {
                giftAnimView = GiftAnimView(this)
                giftAnimView.id = R.id.gift
                (rootView as? ViewGroup)?.addView(
                    giftAnimView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            mGiftAnimUIControllerHolder?. initCore(this, giftAnimView.setVis(isRoom = false), null, this)
            mGiftAnimUIControllerHolder?.registerMarsEvent(MarsCmdids.luckyGiftCmdids)
        }
        return mGiftAnimUIControllerHolder!!
    }

    /**
     * Missing extras become empty strings. `initData` runs before `initView` because the
     * decoration and click handlers read view model state.
     */
    override fun init(savedInstanceState: Bundle?) {
        val aid = intent.getStringExtra("aid") ?: ""
        val rid = intent.getStringExtra("rid") ?: ""
        mViewModel.initData(aid, rid)
        initView()
        loadData()
        updateUi(lifecycleScope)
    }

    fun loadData() {
        mViewModel.guardRanking()
    }

    @SuppressLint("CheckResult", "Recycle")
    fun updateUi(lifecycleScope: LifecycleCoroutineScope) {
        val flow = mViewModel.mProtectFlow
        lifecycleScope.launch { updateUiHint(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiAvatar(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiFirstPage(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiNextPage(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiFooter(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiGuardValue(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiGuardButton(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiBottomButtons(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiTopThree(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiHelpIcon(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiToast(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiRefreshing(flow, this@ProtectActivity) }
        lifecycleScope.launch { updateUiGuardSpinner(flow, this@ProtectActivity) }
    }


    /**
     * Maps ranking entries to head and mic frame pairs, then posts them on the default EventBus
     * tagged with the current `mAid`.
     */
    fun sendRankChangeEvent(list: List<ProtectItem>) {
        val resultList = ArrayList<PersonalInfoProtect>()
        for (it in list) {
            resultList.add(PersonalInfoProtect(it.head, it.micFrame))
            if (resultList.size >= 3) break
        }
        EventBus.getDefault().post(UpdateProtectTop3Event(resultList, mViewModel.mAid))
    }

    internal fun getMyName() = CommonApplication.getInstance().myName

    @SuppressLint("CheckResult")
    fun renderHeader(list: MutableList<ProtectItem>) {
        mItemHeaderProtectBinding?.let { binding ->
            list.removeFirstOrNull()?.let { protectItem ->
                binding.mTop1Avatar.loadImage(protectItem.head, this) { circleCrop() }
                binding.mTop1Name.text = protectItem.name
                binding.mTop1ProtectVal.text = protectItem.guardValue
                binding.mTop1MicFrame.loadImage(protectItem.micFrame, this)
                binding.mTop1Bg.setOnClickListenerDebounced {
                    LoginManager.getInstance().goHomePage(protectItem.aid)
                }
            }
            list.removeFirstOrNull()?.let { protectItem ->
                binding.mTop2Avatar.loadImage(protectItem.head, this) { circleCrop() }
                binding.mTop2Name.text = protectItem.name
                binding.mTop2ProtectVal.text = protectItem.guardValue
                binding.mTop2MicFrame.loadImage(protectItem.micFrame, this)
                binding.mTop2Bg.setOnClickListenerDebounced {
                    LoginManager.getInstance().goHomePage(protectItem.aid)
                }
            }
            list.removeFirstOrNull()?.let { protectItem ->
                binding.mTop3Avatar.loadImage(protectItem.head, this) { circleCrop() }
                binding.mTop3Name.text = protectItem.name
                binding.mTop3ProtectVal.text = protectItem.guardValue
                binding.mTop3MicFrame.loadImage(protectItem.micFrame, this)
                binding.mTop3Bg.setOnClickListenerDebounced {
                    LoginManager.getInstance().goHomePage(protectItem.aid)
                }
            }
        }
        // The adapter is only refreshed when rows remain, for example five entries leaves two list
        // rows.
        if (list.isNotEmpty()) {
            (binding.mEasyRecyclerView.adapter as? RecyclerArrayAdapter<ProtectItem>)?.let {
                it.clear()
                it.addAll(list)
            }
        }
    }

    private fun initView() {
        // Retrying from the hint view repeats the first-page request.
        binding.mHintView.setOnTryAgainClick { loadData() }
        // Pushes the back button below the status bar, because `onResume` makes the bar
        // transparent.
        binding.mBackIv.setMargin(top = SystemBarUtil.getStatusBarHeight(thisAty))
        binding.mBackIv.setOnClickListenerDebounced { finish() }
        val rv = binding.mEasyRecyclerView
        rv.layoutManager = LinearLayoutManager(this)
        val adapter = ProtectAdapter(this)
        adapter.addHeader(adapter.ProtectHeader(this))
        // `getOrNull` ignores a clicked position that is outside the current data.
        adapter.setOnItemClickListener {
            adapter.allData?.getOrNull(it)?.let {
                LoginManager.getInstance().goHomePage(it.aid)
            }
        }
        // Both the load-more listener and the adapter's preload callback ask the view model for
        // the next page.
        rv.setLoadMoreListener { mViewModel.loadMore() }
        adapter.setOnPreloadListener { mViewModel.loadMore() }
        rv.adapter = adapter
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val adapter = parent.adapter
                // This is the adapter position of the last row, because adapter positions start at
                // zero. For example, 21 items give 20.
                val childCount = (adapter?.itemCount ?: 0) - 1
                val perDistance = 0.5.getNdp
                when (parent.getChildAdapterPosition(view)) {
                    // Position 1 is the first row after the header at position 0. When it is also
                    // the last row, this branch wins because `when` takes the first match.
                    1 -> {
                        outRect.top = 10.getNdp
                        outRect.bottom = perDistance
                    }
                    childCount -> {
                        outRect.top = perDistance
                        // Extra space below the last item once no further page exists
                        val nextUrl = mViewModel.mProtectFlow.value.nextUrl
                        // An empty or null `nextUrl` means there is no further page, so 72 dp is
                        // left below the last row.
                        if (nextUrl.isNullOrEmpty()) {
                            outRect.bottom = 72.getNdp
                        } else {
                            outRect.bottom = perDistance
                        }
                    }
                    else -> {
                        outRect.top = perDistance
                        outRect.bottom = perDistance
                    }
                }
            }
        })
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The visible bottom button slides down while the list scrolls and slides back on
                // idle. For example, a 60 px button moves to a translation of 120 px.
                val animView = getBottomAnimView()
                if (animView.visibility == View.VISIBLE) {
                    // The running animation is cancelled first, so a quick stop after a scroll
                    // does not leave two animations fighting over `translationY`.
                    animView.animate().cancel()
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        animView.animate().setDuration(300).translationY(0f).start()
                    } else {
                        animView.animate().setDuration(300)
                            .translationY((animView.measuredHeight * 2).toFloat()).start()
                    }
                }
            }
        })
        binding.mTipIv.setOnClickListenerDebounced {
            val webUrl = mViewModel.mProtectFlow.value.helpPageUrl
            // The help page opens only when the state holds a non-empty URL.
            if (webUrl.isNotEmpty())
                startActivity(Intent(this@ProtectActivity, WebActivity::class.java).apply {
                    putExtra("url", webUrl)
                })
        }
        binding.mProtectBtnLayout.setOnClickListenerDebounced {
            // `INVISIBLE` keeps the button's space so the loading indicator can show without the
            // layout jumping. The callback passed to `guardAction` restores the button.
            if (mViewModel.isFriend()) {
                binding.mProtectBtnLoading.visibility = View.VISIBLE
                binding.mProtectBtn.visibility = View.INVISIBLE
                mViewModel.guardAction {
                    binding.mProtectBtnLoading.visibility = View.GONE
                    binding.mProtectBtn.visibility = View.VISIBLE
                }
            } else {
                mViewModel.showTip(this@ProtectActivity)
            }
            // The statistics event is sent whether or not the guard action ran.
            Count.getInstance().onEventV2(
                "personal_page_button_click",
                mapOf(
                    "personal_click_type" to 14,
                    "to_uid" to mViewModel.mAid,
                    "to_rid" to mViewModel.mRid
                )
            )
        }
        binding.mBigBottomBtn.setOnClickListenerDebounced { showSendGiftDialog() }
        binding.mSmallSendGift.setOnClickListenerDebounced { showSendGiftDialog() }
        binding.mSmallAddFriend.setOnClickListenerDebounced { showAddFriendDialog() }
        // The guard value rolls through the digit order `0123456789`, carrying upward over one
        // second.
        binding.mProtectVal.setAnimationDuration(1_000)
        binding.mProtectVal.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        binding.mProtectVal.addCharOrder("0123456789")
        binding.mProtectVal.setAnimationInterpolator(AccelerateDecelerateInterpolator())
    }

    /**
     * Returns whichever bottom bar is showing, so the scroll animation and `onDestroy` act on that
     * view.
     */
    fun getBottomAnimView(): View =
        if (binding.mBigBottomBtn.visibility == View.VISIBLE) binding.mBigBottomBtn
        else binding.mSmallBottomBtn

    fun showAddFriendDialog() {
        val data = mViewModel.mProtectFlow.value
        FriendRequestDialog(
            this,
            object : DialogBtnListener {
                override fun onSure(etMsg: String?, itemMsg: String?) {
                    // A null message from the dialog sends no request.
                    if (etMsg != null) {
                        mViewModel.addFriend(etMsg)
                    }
                }

                override fun onCancel() {}
            },
            6,
            mViewModel.mAid,
            mViewModel.mRid,
            data.ownerHead
        ).show()
    }

    fun showSendGiftDialog() {
        val data = mViewModel.mProtectFlow.value
        // The holder is pointed at the current account before the dialog opens, so the gift goes
        // to the owner shown on this page.
        val holder = checkGiftAnimUIControllerHolder()
        holder.changeData(mViewModel.mAid)
        holder.showSendGiftDialog(data.ownerHead, data.ownerName)
    }

    override fun onResume() {
        super.onResume()
        // The transparent status bar colour is applied again on every resume.
        SystemBarUtil.setStatusBarColor(window, 0x00000000, false)
    }

    @Subscribe
    fun flushedPageEvent(sendGiftEvent: SendGiftSuccessEvent) {
        // Only type 1 gifts sent to the account on this page refresh the guard value. Other gift
        // events are ignored.
        if (sendGiftEvent.type == 1 && sendGiftEvent.aid == mViewModel.mAid) {
            mViewModel.updateProtectVal()
        }
    }

    override fun onDestroy() {
        // Animations and scroll listeners are stopped before `super.onDestroy()`, so no callback
        // touches the views after the activity is gone.
        getBottomAnimView().animate().cancel()
        if (binding.mProtectVal.animator.isRunning) binding.mProtectVal.animator.cancel()
        binding.mEasyRecyclerView.removeAllOnScrollListeners()
        super.onDestroy()
    }
}
