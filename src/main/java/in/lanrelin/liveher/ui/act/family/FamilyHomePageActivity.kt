/*
 * Shows one family's home page. It reads the family id from the launching intent and hands it to
 * FamilyHomePageViewModel. It then wires the toolbar, the bottom join button, pull-to-refresh, the
 * scroll listener and the member-room grid, and only after that starts the flow collectors and the
 * first loads. The ViewModel's uiStateFlow and member-room flow are each observed by several
 * coroutines in lifecycleScope, most of which receive this activity so they can update its views.
 * Clicks open other family screens, passing the same "familyRid" extra.
 */
package `in`.lanrelin.liveher.ui.act.family

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.shape.drawable.ShapeDrawable
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutFamilyHomeActivityBinding
import `in`.lanrelin.liveher.dialog.FamilyHomeOptDialog
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.FamilyApplyEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getColor as getKtxColor
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.share.RoomShareController
import `in`.lanrelin.liveher.live.share.RoomShareDialog
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.act.FamilyMemberListActivity
import `in`.lanrelin.liveher.ui.act.FamilyMemberRankActivity
import `in`.lanrelin.liveher.ui.act.FamilyPlazaListActivity
import `in`.lanrelin.liveher.ui.adapter.HotListAdapter
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FamilyHomePageActivity : BaseViewBindingActivity<LayoutFamilyHomeActivityBinding>() {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes.
     */
    val mViewModel by viewModels<FamilyHomePageViewModel>()

    /**
     * Assigned only in init(binding). init(savedInstanceState) calls that before starting the
     * collectors, so anything that reads this property from a collector finds it set.
     */
    lateinit var mMemberRoomAdapter: HotListAdapter

    /**
     * A getter, so every access reads the intent again. A missing extra yields 0, which init
     * treats as having no family and closes the page.
     */
    private val familyId: Int get() = intent.getIntExtra("familyRid", 0)

    var loadingDialog: LoadingDialog? = null
        private set

    override fun onCreateViewBinding(): LayoutFamilyHomeActivityBinding {
        return LayoutFamilyHomeActivityBinding.inflate(layoutInflater)
    }

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Marked non-cancelable so the back key cannot dismiss the loading dialog.
        loadingDialog = LoadingDialog(this, getString(R.string.msg_loading)).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        // With no valid id the activity finishes before any view is wired or any request is made.
        if (familyId == 0) {
            finish()
        } else {
            // The order matters. The id is set first so every later load targets this family.
            // Views and the adapter are built before collectors start. Loads are issued last, once
            // observers exist.
            mViewModel.setFamilyId(familyId)
            init(binding)
            collectUiState(lifecycleScope)
            mViewModel.getFamilyDetails(true)
            mViewModel.loadMemberRoom()
        }
    }

    /**
     * A FamilyApplyEvent's id goes to the memberStatus(Int) overload. The no-argument
     * memberStatus() is what the menu and join button read.
     */
    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is FamilyApplyEvent) {
            mViewModel.memberStatus(baseEvent.id)
        }
    }

    fun init(binding: LayoutFamilyHomeActivityBinding) {
        binding.ysToolbar.showBackIcon(true)
        binding.ysToolbar.setBackIcon(R.drawable.ic_arrow_back_white)
        binding.ysToolbar.setBackgroundResource(R.color.transparent)

        binding.viewFamilyPage.viewFamilyInfo.toRoundRect(16.dp)

        binding.mFamilyMenu.setOnClickListenerDebounced {
            // The options dialog gets true only when the stored status is exactly -2.
            val family = mViewModel.memberStatus() == -2
            val familyHomeDialog = FamilyHomeOptDialog(
                this@FamilyHomePageActivity,
                family,
                FamilyHomeOptCallback(this@FamilyHomePageActivity)
            )
            familyHomeDialog.show()
        }
        binding.mFamilyShare.setOnClickListenerDebounced {
            val share = mViewModel.getShareData()
            if (share != null) {
                RoomShareDialog(this@FamilyHomePageActivity, share, RoomShareController()).show()
            }
        }
        binding.mFamilyHall.setOnClickListenerDebounced {
            startActivity(Intent(this@FamilyHomePageActivity, FamilyPlazaListActivity::class.java).apply {
                putExtra("familyRid", familyId)
            })
        }
        binding.mApplyJoin.setOnClickListenerDebounced {
            val memberStatus = mViewModel.memberStatus()
            // The 0 branch and the else branch both open the apply screen. Only a status equal to
            // this page's familyId shows the toast instead. For example, with familyId 57, status
            // 57 toasts, while status 0 or 12 opens FamilyApplyActivity.
            when {
                memberStatus == 0 -> applyFamily(familyId, 0)
                memberStatus == familyId -> {
                    toastShort(R.string.family_enter_room_tip)
                }

                else -> {
                    applyFamily(familyId, 0)
                }
            }
        }
        // The button starts in its selected style: a drawable on layoutBtn and transparent on the
        // text.
        joinBg(binding.mApplyJoin, true)

        // Pull-to-refresh reloads the details with the default argument and reloads the member
        // rooms. The initial load and the hint-view retry both pass true instead.
        binding.mSmartRefreshLayout.setOnRefreshListener {
            mViewModel.getFamilyDetails()
            mViewModel.loadMemberRoom()
        }
        // Load-more passes true, unlike refresh, which calls loadMemberRoom() with no argument.
        binding.mSmartRefreshLayout.setOnLoadMoreListener {
            mViewModel.loadMemberRoom(true)
        }

        binding.mSmartRefreshLayout.setOnMultiListener(FamilyHomeMultiListener(binding = binding))

        binding.viewFamilyPage.mScrollView.setScrollListener(FamilyHomeScrollListener(binding, this))

        //Status view: retry loading the family details
        binding.hintView.setOnTryAgainClick {
            mViewModel.getFamilyDetails(true)
        }

        binding.viewFamilyPage.apply {
            viewRank.setOnClickListenerDebounced {
                //ranking
                startActivity(Intent(this@FamilyHomePageActivity, FamilyRankActivity::class.java))
            }
            mFamilyRankView.setOnClickListenerDebounced {
                startActivity(Intent(this@FamilyHomePageActivity, FamilyMemberRankActivity::class.java).apply {
                    putExtra("familyRid", familyId)
                })
            }
            mAllMemberView.setOnClickListenerDebounced {
                startActivity(Intent(this@FamilyHomePageActivity, FamilyMemberListActivity::class.java).apply {
                    putExtra("familyRid", familyId)
                })
            }
            mFamilyApplicantsContent.setOnClickListenerDebounced<View>(listener = FamilyApplicantsClickListener(binding, this@FamilyHomePageActivity))

            // A two-column grid. Nested scrolling is turned off so the grid does not scroll on its
            // own inside the page's mScrollView.
            mFamilyMemberRoomRecyclerView.layoutManager = GridLayoutManager(this@FamilyHomePageActivity, 2)
            mFamilyMemberRoomRecyclerView.isNestedScrollingEnabled = false
            mMemberRoomAdapter = HotListAdapter(mFamilyMemberRoomRecyclerView.context).apply {
                setOnItemClickListener {
                    // getOrNull ignores a clicked position that is no longer inside allData, so a
                    // stale click does nothing instead of throwing.
                    allData.getOrNull(it)?.let {
                        LoginManager.getInstance().goRoom(this@FamilyHomePageActivity, it.roomId, 0)
                    }
                }
            }
            mFamilyMemberRoomRecyclerView.adapter = mMemberRoomAdapter
            mFamilyMemberRoomRecyclerView.addItemDecoration(MemberRoomItemDecoration())
        }
    }

    /**
     * Each collector runs in its own coroutine because collecting suspends until cancelled, and
     * lifecycleScope cancels all of them when the activity is destroyed. Seven collectors watch
     * uiStateFlow and three watch the member-room flow. Collectors 5 and 6 are the only ones not
     * handed this activity.
     */
    private fun collectUiState(scope: CoroutineScope) {
        val mStateFlow = mViewModel.container.uiStateFlow
        scope.launch {
            collectFamilyLoading(mStateFlow, this@FamilyHomePageActivity)
        }
        scope.launch {
            collectFamilyCard(mStateFlow, this@FamilyHomePageActivity)
        }
        scope.launch {
            collectContributionRank(mStateFlow, this@FamilyHomePageActivity)
        }
        scope.launch {
            collectJoinButton(mStateFlow, this@FamilyHomePageActivity)
        }
        scope.launch {
            collectApplicants(mStateFlow)
        }
        scope.launch {
            collectToolbarTitle(mStateFlow)
        }
        scope.launch {
            collectMemberCount(mStateFlow, this@FamilyHomePageActivity)
        }
        val mFlow = mViewModel.mFamilyMemberRoomListFlow
        scope.launch {
            collectMemberRooms(mFlow, this@FamilyHomePageActivity)
        }
        scope.launch {
            collectMemberRoomsLoadEnd(mFlow, this@FamilyHomePageActivity)
        }
        scope.launch {
            collectMemberRoomsEmpty(mFlow, this@FamilyHomePageActivity)
        }
    }

    /**
     * Ranking positions 0, 1 and 2 fill the day, week and total slots in that order. Later entries
     * and null entries are skipped, and a skipped slot keeps its previous avatar, name and click
     * handler. For example, [a, null, c] updates the day and total slots and leaves the week slot
     * untouched.
     */
    fun renderContributionRank(familyContribution: FamilyHomePageApi.FamilyDetails) {
        binding.viewFamilyPage.apply {
            familyContribution.ranking.forEachIndexed { index, item ->
                if (index <= 2 && item != null) {
                    when (index) {
                        0 -> {//Day value 1, head portrait and nickname
                            mFamilyContributionBg1.setOnClickListenerDebounced {
                                goUserHomePage(item.aid)
                            }
                            mDayTop1Avatar.loadHead(item.head, this@FamilyHomePageActivity)
                            mDayTop1Name.text = item.name
                        }

                        1 -> {//Week value 1, head portrait and nickname
                            mFamilyContributionBg2.setOnClickListenerDebounced {
                                goUserHomePage(item.aid)
                            }
                            mWeeklyTop1Avatar.loadHead(item.head, this@FamilyHomePageActivity)
                            mWeeklyTop1Name.text = item.name
                        }

                        2 -> {//Total value rank 1. Avatar and nickname
                            mFamilyContributionBg3.setOnClickListenerDebounced {
                                goUserHomePage(item.aid)
                            }
                            mTotalTop1Avatar.loadHead(item.head, this@FamilyHomePageActivity)
                            mTotalTop1Name.text = item.name
                        }
                    }
                }
            }
        }
    }

    /**
     * 隐藏底部按钮
     */
    fun hideButton() {
        // Cancelling first stops a running show animation from fighting this one. Translating by
        // the view's own height moves it fully below its laid-out position.
        binding.mApplyJoinAnim.let { view ->
            view.animate().cancel()
            view.animate().translationY(view.height.toFloat())
        }
    }

    /**
     * Show bottom button
     */
    fun showButton() {
        // Returns the button to its laid-out position, after cancelling any hide animation still
        // in progress.
        binding.mApplyJoinAnim.let { view ->
            view.animate().cancel()
            view.animate().translationY(0f)
        }
    }


    /**
     * Jump to user home page
     */
    fun goUserHomePage(uAid: String) {
        LoginManager.getInstance().goHomePage(uAid)
    }

    /**
     * Apply for family
     * @param familyId family id
     */
    fun applyFamily(familyId: Int, apply: Int) {
        // The apply argument travels as the "Apply" extra, and every call in this activity passes
        // 0.
        val intent = Intent(this, FamilyApplyActivity::class.java)
        intent.putExtra("familyRid", familyId)
        intent.putExtra("Apply", apply)
        startActivity(intent)
    }

    /**
     * Set the background of the button
     *
     */
    fun joinBg(joinBg: TextView, sel: Boolean) {
        // In the selected style the container layoutBtn carries the background and the text view
        // is transparent. The unselected style reverses this: the container goes transparent and
        // the text view gets its own rounded background. The return keeps the two styles from
        // mixing.
        if (sel) {
            binding.layoutBtn.setBackgroundResource(R.drawable.shape_family_home_join)
            joinBg.setBackgroundColor(getIntCol(R.color.transparent))
            joinBg.setTextColor(getIntCol(R.color.FF361F))
            return
        }
        binding.layoutBtn.setBackgroundColor(getIntCol(R.color.transparent))

        // The unselected background is a rectangle with a 16dp radius, a solid FF454B fill and a
        // shadow. intoBackground applies it to the button.
        ShapeDrawable().apply {
            setType(GradientDrawable.RECTANGLE)
            setRadius(16.dp)
            setSolidColor(ContextCompat.getColor(this@FamilyHomePageActivity, R.color.FF454B))
            // getKtxColor is the project's getColor extension, imported under an alias so it does
            // not clash with the activity's own getColor.
            setShadowColor(getKtxColor(0x0A000000))
        }.intoBackground(joinBg)
        joinBg.setTextColor(getIntCol(R.color.EFEFF0))
    }

    override fun onResume() {
        super.onResume()
        // The family info view is started and paused alongside the activity, through onResume here
        // and onPause below.
        binding.viewFamilyPage.viewFamilyInfo.onStart()
    }

    override fun onPause() {
        super.onPause()
        binding.viewFamilyPage.viewFamilyInfo.onPause()
    }

    override fun isLightMode(): Boolean {
        return false
    }
}
