/*
 * Shows a family's member ranking for one chosen period: the top three in a header, the rest in a
 * recycler list, and the current user's own entry in a separate bar. Period choice is handled by
 * FamilyMemberRankTimeController, whose selected callback asks the view model for the list.
 * Results come back through mUIUpdateFlow, where four collectors each update one part of the
 * screen. Pull-to-refresh and the hint view's retry both re-run the controller's last selection
 * instead of calling the view model directly. An event-bus handler shows or hides the dimmed
 * backdrop behind the picker.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.controller.FamilyMemberRankTimeController
import `in`.lanrelin.liveher.databinding.FamilyMemberRankHeaderViewBinding
import `in`.lanrelin.liveher.databinding.FragmentFamilyMemberRankBinding
import `in`.lanrelin.liveher.event.SmallEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.setIcon
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RankItem
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.ui.holder.FamilyMemberContributionRankHolder
import `in`.lanrelin.liveher.viewmodel.FamilyMemberRankViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class FamilyMemberRankFragment: BaseViewBindingFragment<FragmentFamilyMemberRankBinding>() {

    /**
     * Scoped to this fragment. initData in onCreateView gives it rankType and familyId before any
     * request is made through the controller callback.
     */
    val mViewModel: FamilyMemberRankViewModel by viewModels()
    /**
     * Stays 0 until onCreate reads the arguments. When it is 0, the time label gets no click
     * listener and the callback sends end as both bounds of the query.
     */
    var rankType = 0
    var familyId = 0
    /**
     * Kept so the item click listener can look up rows by position. Null until onCreateViewBinding
     * assigns it.
     */
    var mAdapter: CommonAdapter<RankItem>? = null

    /**
     * Loading waits until the page is first shown. A programmatic tap on the first time option, a
     * view handed to the controller through registerItemView, starts it.
     */
    override fun onFirstUserVisible() {
        binding.mSelectTimeContentView.time1.performClick()
    }

    /**
     * Lazy so the controller is first built in onCreateViewBinding, after onCreate has set
     * rankType. Building it earlier would pass the default 0.
     */
    val mFamilyMemberRankTimeController: FamilyMemberRankTimeController by lazy { FamilyMemberRankTimeController(rankType) }

    companion object {
        /**
         * The bundle keys must match the ones read in onCreate.
         */
        fun newInstanse(rankType: Int, familyId: Int): FamilyMemberRankFragment {
            val fragment = FamilyMemberRankFragment()
            val bundle = Bundle().apply {
                putInt("rankType", rankType)
                putInt("familyId", familyId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a fragment without arguments behaves as
        // rankType 0, familyId 0.
        arguments?.let {
            it.getInt("rankType").also { rankType = it }
            it.getInt("familyId").also { familyId = it }
        }
    }

    @Subscribe
    fun onMaskEvent(event: SmallEvent) {
        // The handler writes to binding, so events that arrive before the view is inflated are
        // ignored.
        if (!isBindingInitSuccess()) return
        if (event.key == "family_member_rank_date_selected_event") {
            // The flag is compared with true and false explicitly. true shows the backdrop, false
            // hides it and closes the picker, and a missing or non-Boolean value only hides it.
            val family_mask_member = event.data["family_mask_member"]
            binding.mSelectedPopupWindowBgView.visibility = if (family_mask_member == true) View.VISIBLE else View.GONE
            if (family_mask_member == false) {
                mFamilyMemberRankTimeController.selfDismiss()
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFamilyMemberRankBinding {
        return FragmentFamilyMemberRankBinding.inflate(LayoutInflater.from(requireContext())).also {
            it.mEasyRecyclerView.adapter = object : CommonAdapter<RankItem>(requireActivity() as AppCompatActivity) {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, context: Context): BaseViewHolder<RankItem> {
                    return FamilyMemberContributionRankHolder(context, parent)
                }
            }.also { adapter ->
                adapter.setOnItemClickListener {
                    // getOrNull guards against a position the current data no longer has. A hit
                    // opens that member's home page by aid.
                    mAdapter?.allData ?.getOrNull(it) ?.let {
                        LoginManager.getInstance().goHomePage(it.aid)
                    }
                }
                mAdapter = adapter
            }
            it.mEasyRecyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                swipeToRefresh.setEnableOverScrollDrag(false)
            }
            // The label is shown only for rankTypes other than 0, which open the picker by
            // tapping it.
            it.mSelectTimeView.visibility = if (rankType != 0) View.VISIBLE else View.INVISIBLE
            if (rankType != 0) {
                it.mSelectTimeView.setOnClickListenerDebounced {
                    mFamilyMemberRankTimeController.show()
                }
            }
            mFamilyMemberRankTimeController.run{
                // isClick is passed to the view model unchanged. The pull-to-refresh path sets it
                // to true through reCallback(true).
                setSelectedCallback { start, end, timeDisplay, isClick ->
                    it.mSelectTimeView.text = timeDisplay
                    // 日榜只查询一天，开始和结束日期相同
                    if (rankType == 0) {
                        mViewModel.requestFamilyMemberRankList(end, end, isClick)
                    } else {
                        mViewModel.requestFamilyMemberRankList(start, end, isClick)
                    }
                }
                // Gives the controller the picker content and the backdrop so it can drive them
                // itself.
                registerItemView(it.mSelectTimeContentView, it.mSelectedPopupWindowBgView)
            }
            it.ptrLayout.setOnRefreshListener {
                // Refresh repeats the current selection with isClick true. Retry below uses
                // reCallback's default.
                mFamilyMemberRankTimeController.reCallback(true)
            }
            it.mHintView.setOnTryAgainClick {
                mFamilyMemberRankTimeController.reCallback()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before super so the view model already knows the type and family when the binding
        // and its callbacks are created.
        mViewModel.initData(rankType, familyId)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors write to binding, so they are started only once the view exists.
        collectUI(lifecycleScope)
    }


    private fun collectUI(scope: LifecycleCoroutineScope) {
        // Each collector maps the same state to one field and applies distinctUntilChanged, so a
        // section is redrawn only when its own value changes.
        val mUiUpdateFlow = mViewModel.mUIUpdateFlow
        scope.launch {
            mUiUpdateFlow.mapNotNull {
                it.myRank?.get()
            }.filter {
                it.aid.isNotEmpty()
            }.distinctUntilChanged().collect{
                binding.mMyRankLayout.visibility = View.VISIBLE
                binding.mRankNum.text = it.rank
                // The gap text appears only below first place and when a difference is given. For
                // example, rank "1" hides it, and rank "5" with "120" shows it.
                binding.mDistanceTv.visibility = if (it.rank != "1" && it.previousDiffer.isNotEmpty()) View.VISIBLE else View.GONE
                binding.mDistanceTv.text = getString(2131886625, it.previousDiffer)
                binding.mFrameAvatarView.load(it.micFrame, it.head)
                binding.mLevelView.setLevel(it.level)
                binding.mGenderAgeView.set(it.gender, it.age.toString())
                binding.mContributionVal.run {
                    text = it.devote
                    setIcon(2131232310, 18, Gravity.END)
                }
                binding.mUname.run {
                    text = it.name
                    compoundDrawablePadding = 4.dp
                }
                binding.mFamilyIdentity.setFamilyIdentity(it.role)
                // The listener captures this emission's item, so a later emission replaces it with
                // the newer aid.
                binding.mMyRankLayout.setOnClickListenerDebounced { _ ->
                    LoginManager.getInstance().goHomePage(it.aid)
                }
            }
        }
        scope.launch {
            mUiUpdateFlow.mapNotNull {
                // getContentIfUnhandled hands out each finish signal once, so a state re-read for
                // other fields does not end a refresh again.
                it.finishRefresh.getContentIfUnhandled()
            }.distinctUntilChanged().collect {
                binding.ptrLayout.finishRefresh()
            }
        }
        scope.launch {
            mUiUpdateFlow.mapNotNull {
                // peekContent does not consume the value, so every emission carrying a list is
                // seen here.
                it.rankList.peekContent()
            }.distinctUntilChanged().collect {
                mAdapter?.clear()
                // The list is copied because renderHeader removes the first three. With 10 items,
                // 3 go to the header and 7 to the list. With 2 items, the third place gets an
                // empty RankItem, and the list is empty and hidden.
                val rankingList = it.toMutableList()
                renderHeader(rankingList)
                binding.mEasyRecyclerView.visibility = if (rankingList.isEmpty()) View.GONE else View.VISIBLE
                mAdapter?.addAll(rankingList)
            }
        }
        scope.launch {
            mUiUpdateFlow.mapNotNull {
                it.pageError
            }.distinctUntilChanged().collect {
                binding.mHintView.run {
                    // pageError codes: 0 shows loading, 2 the error view, 3 the hint, and 1 or any
                    // other value shows nothing.
                    when (it) {
                        0 -> {
                            showLoading()
                        }
                        2 -> {
                            showError()
                        }
                        3 -> {
                            showHint()
                        }
                        1 -> {
                            showNothing()
                        }
                        else -> {
                            showNothing()
                        }
                    }
                }
            }
        }
    }

    fun renderHeader(rankingList: MutableList<RankItem>)  {
        // Removes places one to three from the front of the caller's list in order. A missing
        // place is filled with a default RankItem.
        val number1 = rankingList.removeFirstOrNull() ?: RankItem()
        val number2 = rankingList.removeFirstOrNull() ?: RankItem()
        val number3 = rankingList.removeFirstOrNull() ?: RankItem()
        binding.familyMemberRankHeaderView.run {
            renderOneHeaderView(this, number1)
            renderTwoHeaderView(this, number2)
            renderThreeHeaderView(this, number3)
        }
    }

    /**
     * Name, avatar and role are always set. Contribution, gender-age and level are shown only when
     * aid is non-empty, and a tap on the frame opens the home page only then, so filler items
     * render as blanks.
     */
    fun renderOneHeaderView(header: FamilyMemberRankHeaderViewBinding, data: RankItem)  {
        val context = requireContext()
        header.mTop1Avatar.loadHead(data.head, context)
        header.mTop1MicFrame.setOnClickListenerDebounced {
            if (data.aid.isNotEmpty()) {
                LoginManager.getInstance().goHomePage(data.aid)
            }
        }
        header.mTop1Name.text = data.name
        header.mTop1Contribution.run {
            visibility = if (data.aid.isNotEmpty()) View.VISIBLE else View.GONE
            text = data.devote
            setIcon(2131232310, 16, Gravity.START)
        }
        header.mGender1AgeView.set(data.gender, data.age.toString())
        header.mGender1AgeView.visibility = if (data.aid.isNotEmpty()) View.VISIBLE else View.GONE
        header.mTop1LevelView.setLevel(data.level)
        header.mTop1LevelView.visibility = if (data.aid.isNotEmpty()) View.VISIBLE else View.GONE
        header.mTop1FamilyIdentityView.setFamilyIdentity(data.role)
    }

    /**
     * Same rules as the first place, applied to the second-place views.
     */
    fun renderTwoHeaderView(header: FamilyMemberRankHeaderViewBinding, data: RankItem)  {
        val context = requireContext()
        header.mTop2Avatar.loadHead(data.head, context)
        header.mTop2MicFrame.setOnClickListenerDebounced {
            if (data.aid.isNotEmpty()) {
                LoginManager.getInstance().goHomePage(data.aid)
            }
        }
        header.mTop2Name.text = data.name
        header.mTop2Contribution.run {
            visibility = if (data.aid.isNotEmpty()) View.VISIBLE else View.GONE
            text = data.devote
            setIcon(2131232310, 16, Gravity.START)
        }
        header.mGender2AgeView.set(data.gender, data.age.toString())
        header.mGender2AgeView.visibility = if (data.aid.isNotEmpty()) View.VISIBLE else View.GONE
        header.mTop2LevelView.setLevel(data.level)
        header.mTop2LevelView.visibility = if (data.aid.isNotEmpty()) View.VISIBLE else View.GONE
        header.mTop2FamilyIdentityView.setFamilyIdentity(data.role)
    }

    /**
     * Same rules as the first place, applied to the third-place views.
     */
    fun renderThreeHeaderView(header: FamilyMemberRankHeaderViewBinding, data: RankItem)  {
        val context = requireContext()
        header.mTop3Avatar.loadHead(data.head, context)
        header.mTop3MicFrame.setOnClickListenerDebounced {
            if (data.aid.isNotEmpty()) {
                LoginManager.getInstance().goHomePage(data.aid)
            }
        }
        header.mTop3Name.text = data.name
        header.mTop3Contribution.run {
            visibility = if (data.aid.isNotEmpty()) View.VISIBLE else View.GONE
            text = data.devote
            setIcon(2131232310, 16, Gravity.START)
        }
        header.mGender3AgeView.set(data.gender, data.age.toString())
        header.mGender3AgeView.visibility = if (data.aid.isNotEmpty()) View.VISIBLE else View.GONE
        header.mTop3LevelView.setLevel(data.level)
        header.mTop3LevelView.visibility = if (data.aid.isNotEmpty()) View.VISIBLE else View.GONE
        header.mTop3FamilyIdentityView.setFamilyIdentity(data.role)
    }
}
