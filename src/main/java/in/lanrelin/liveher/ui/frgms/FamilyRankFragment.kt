/*
 * Shows a family ranking where the first three entries are drawn in a single shared header view
 * and the remaining entries fill a recycler list below it. The rank type and family id arrive as
 * fragment arguments, are read in onCreate and are passed to the view model before the view is
 * built. The view model's UI flow is collected twice: once for the ranking list, which is split
 * between the header and the adapter, and once for the refresh and empty states. The time
 * selector, the event bus subscriber and the retry button all act through the time controller.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.controller.FamilyRankTimeController
import `in`.lanrelin.liveher.databinding.FamilyRankHeaderViewBinding
import `in`.lanrelin.liveher.databinding.FragmentFamilyRankBinding
import `in`.lanrelin.liveher.event.SmallEvent
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.FamilyRankItem
import `in`.lanrelin.liveher.ui.act.family.FamilyRankViewModel
import `in`.lanrelin.liveher.ui.adapter.FamilyRankListAdapter
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class FamilyRankFragment : BaseViewBindingFragment<FragmentFamilyRankBinding>() {
    companion object {
        /**
         * Stores both values under the same keys that onCreate reads back, so they are restored
         * when the system recreates the fragment.
         */
        fun newInstanse(rankType: Int, familyId: Int): FamilyRankFragment {
            val fragment = FamilyRankFragment()
            val bundle = Bundle().apply {
                putInt("rankType", rankType)
                putInt("familyId", familyId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both stay 0 when no arguments were set; otherwise onCreate fills them in before onCreateView
     * uses them.
     */
    private var rankType: Int = 0
    private var familyId: Int = 0

    lateinit var mHeaderViewBinding: FamilyRankHeaderViewBinding
    /**
     * Running sum of vertical scroll deltas, used only to shift the background image.
     */
    var totalScrollDistance = 0

    private var mAdapter: FamilyRankListAdapter? = null

    val mViewModel: FamilyRankViewModel by viewModels()
    /**
     * Being lazy, this is first built in onCreateViewBinding, after onCreate has set rankType;
     * building it at construction would capture 0.
     */
    val mFamilyRankTimeController by lazy {
        FamilyRankTimeController(rankType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            rankType = getInt("rankType")
            familyId = getInt("familyId")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Hands the arguments to the view model before the view exists and before onViewCreated
        // starts collecting its flow.
        mViewModel.initData(rankType, familyId)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentFamilyRankBinding {
        val binding = FragmentFamilyRankBinding.inflate(LayoutInflater.from(requireContext()))

        // Header View
        mHeaderViewBinding =
            FamilyRankHeaderViewBinding.inflate(LayoutInflater.from(requireContext()))
        // Fills all three header slots with blank items so the header has content before the first
        // list arrives.
        renderOneHeaderView(mHeaderViewBinding, FamilyRankItem())
        renderTwoHeaderView(mHeaderViewBinding, FamilyRankItem())
        renderThreeHeaderView(mHeaderViewBinding, FamilyRankItem())

        binding.mEasyRecyclerView.apply {
            setLayoutManager(LinearLayoutManager(requireContext()))
            recyclerView.addItemDecoration(FamilyRankItemDecoration())
            mAdapter = FamilyRankListAdapter(requireActivity() as AppCompatActivity).apply {
                setOnItemClickListener { position ->
                    mAdapter?.allData?.getOrNull(position)?.let { entity ->
                        LoginManager.getInstance().goFamilyHome(entity.rid)
                    }
                }
                // The header always returns the same prebuilt binding root, so later renderHeader
                // calls update it in place; onBindView therefore has nothing to do.
                addHeader(object : RecyclerArrayAdapter.ItemView {
                    override fun onCreateView(parent: ViewGroup): View {
                        return mHeaderViewBinding.root
                    }

                    override fun onBindView(headerView: View) {}
                })
            }
            setAdapter(mAdapter)
        }

        // 时间控制器
        binding.mSelectTimeView.setOnClickListenerDebounced {
            mFamilyRankTimeController.show()
        }
        mFamilyRankTimeController.setSelectedCallback(SelectTimeCallback(binding, this))
        mFamilyRankTimeController.registerItemView(
            binding.mSelectTimeContentView, binding.mSelectedPopupWindowBgView
        )

        // Moves the background image along with the list scroll
        binding.mEasyRecyclerView.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, scrolling down 30 and then up 10 leaves a total of 20, which moves
                // the background up by 20 pixels.
                totalScrollDistance += dy
                binding.imgBg.translationY = -totalScrollDistance.toFloat()
            }
        })

        binding.mHintView.setOnTryAgainClick {
            // Retry goes through the time controller's reCallback rather than calling the view
            // model directly.
            mFamilyRankTimeController.reCallback()
        }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectUI(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectUI(scope: LifecycleCoroutineScope) {
        val mUIUpdateFlow = mViewModel.mUIUpdateFlow

        scope.launch {
            // mapNotNull drops emissions with no list, and distinctUntilChanged skips emissions
            // whose list equals the previous one, so loading-only updates do not clear and refill
            // the adapter.
            mUIUpdateFlow.mapNotNull {
                it?.rankingList
            }.distinctUntilChanged().collect { list ->
                mAdapter?.clear()

                // The first three entries go to the header, the rest to the list
                val newList = list.toMutableList()
                renderHeader(newList)

                mAdapter?.addAll(newList)
            }
        }

        scope.launch {
            // Runs on every emission, even when the list is unchanged, and reads loading and
            // isEmptyList from the view model rather than from the emitted value.
            mUIUpdateFlow.collect {
                binding.mSwipeRefreshLayout.isRefreshing = mViewModel.loading
                if (mViewModel.isEmptyList) binding.mHintView.showHint() else binding.mHintView.showNothing()
            }
        }
    }


    fun renderThreeHeaderView(binding: FamilyRankHeaderViewBinding, data: FamilyRankItem) {
        // An empty head passes a fixed fallback value to loadHead, and an empty name shows
        // family_rank_none. The member and contribution rows show only when rid is positive, and
        // the click listener captures this particular item.
        binding.mTop3Avatar.loadHead(data.head.ifEmpty { 2131232292 }, requireContext())
        binding.mTop3MicFrame.setOnClickListenerDebounced(listener = Top3MicClickListener(data))
        binding.mTop3Name.text = data.name.ifEmpty { getString(R.string.family_rank_none) }

        binding.mMember3Layout.visibility = if (data.rid > 0) View.VISIBLE else View.GONE
        binding.mMember3Tv.text = data.memberNum
        binding.mTop3Contribution.text = data.devote
        binding.mContribution3Layout.visibility = if (data.rid > 0) View.VISIBLE else View.GONE
    }

    /**
     * Same as renderThreeHeaderView, but for the second slot.
     */
    fun renderTwoHeaderView(binding: FamilyRankHeaderViewBinding, data: FamilyRankItem) {
        binding.mTop2Avatar.loadHead(data.head.ifEmpty { 2131232291 }, requireContext())
        binding.mTop2MicFrame.setOnClickListenerDebounced(listener = Top2MicClickListener(data))
        binding.mTop2Name.text = data.name.ifEmpty { getString(R.string.family_rank_none) }

        binding.mMember2Layout.visibility = if (data.rid > 0) View.VISIBLE else View.GONE
        binding.mMember2Tv.text = data.memberNum
        binding.mTop2Contribution.text = data.devote
        binding.mContribution2Layout.visibility = if (data.rid > 0) View.VISIBLE else View.GONE
    }

    /**
     * Same as renderThreeHeaderView, but for the first slot.
     */
    fun renderOneHeaderView(binding: FamilyRankHeaderViewBinding, data: FamilyRankItem) {
        binding.mTop1Avatar.loadHead(data.head.ifEmpty { 2131232290 }, requireContext())
        binding.mTop1MicFrame.setOnClickListenerDebounced(listener = Top1MicClickListener(data))
        binding.mTop1Name.text = data.name.ifEmpty { getString(R.string.family_rank_none) }

        binding.mMember1Layout.visibility = if (data.rid > 0) View.VISIBLE else View.GONE
        binding.mMember1Tv.text = data.memberNum
        binding.mTop1Contribution.text = data.devote
        binding.mContribution1Layout.visibility = if (data.rid > 0) View.VISIBLE else View.GONE
    }

    /**
     * EventBus subscriber that only acts on the date-selected key. A value of true shows the dim
     * background; false hides it and dismisses the controller; any other value, including a
     * missing one, hides the background without dismissing.
     */
    @Subscribe
    fun onMaskEvent(smallEvent: SmallEvent) {
        if (smallEvent.key == "family_member_rank_date_selected_event") {
            val value = smallEvent.data["family_mask_member"]
            binding.mSelectedPopupWindowBgView.visibility =
                if (value == true) View.VISIBLE else View.GONE
            if (value == false) mFamilyRankTimeController.selfDismiss()
        }
    }

    private fun renderHeader(rankingList: MutableList<FamilyRankItem>) {
        // removeFirstOrNull takes items from the front and returns null once the list runs out;
        // the renders below replace those nulls with blank FamilyRankItem instances.
        val rank1 = rankingList.removeFirstOrNull()
        val rank2 = rankingList.removeFirstOrNull()
        val rank3 = rankingList.removeFirstOrNull()

        renderOneHeaderView(mHeaderViewBinding, rank1 ?: FamilyRankItem())
        renderTwoHeaderView(mHeaderViewBinding, rank2 ?: FamilyRankItem())
        renderThreeHeaderView(mHeaderViewBinding, rank3 ?: FamilyRankItem())
    }
}
