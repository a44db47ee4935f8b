/*
 * Shows a refreshable, paged list of family plaza items driven by the view model's UI state flow.
 * When the view is created, it sets up the list and hint view and starts the state collectors on
 * the lifecycle scope. It then gives the view model the page type and asks for the first fetch.
 * Separate collectors turn the state into list visibility, the refresh spinner, the no-more
 * footer, a full replacement of the list, or appended pages. Tapping an item opens the family home
 * page with that item's rid.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.FamilyPlazaApi
import `in`.lanrelin.liveher.databinding.BaseCommonRecyclerViewBinding
import `in`.lanrelin.liveher.expansion.toActivity
import `in`.lanrelin.liveher.ui.act.family.FamilyHomePageActivity
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.ui.holder.FamilyItemHolder
import `in`.lanrelin.liveher.viewmodel.FamilyPlazaListViewModel
import `in`.lanrelin.liveher.widget.LoadStatus
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class FamilyPlazaFragment(val mPageType:Int = 0) : BaseViewBindingFragment<BaseCommonRecyclerViewBinding>() {


    // Page type 0 shares the view model with the host activity; other types get their own.
    private val mViewModel by lazy {
        if(mPageType == 0)
            activityViewModels<FamilyPlazaListViewModel>().value
        else
            viewModels<FamilyPlazaListViewModel>().value
    }

    /**
     * Stays null until initView builds it, so the collectors skip list updates until then.
     */
    var mAdapter:CommonAdapter<FamilyPlazaApi.FamilyPlazaItem>? = null
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BaseCommonRecyclerViewBinding {
        return BaseCommonRecyclerViewBinding.inflate(LayoutInflater.from(requireContext()))
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before collectUI so mAdapter already exists when the first list arrives.
        initView(binding)
        collectUI(lifecycleScope)
        // The page type is written before fetchDetails so the first request uses this fragment's
        // type.
        mViewModel.mPageType = mPageType
        mViewModel.fetchDetails()
    }

    private fun collectUI(scope: LifecycleCoroutineScope) {
        val mUiModelFlow = mViewModel.mUiModelFlow
        scope.launch {
            mUiModelFlow.mapNotNull {
                it.loadStatus
            }.distinctUntilChanged().collect {
                // The list stays visible only while nothing else is being shown by the hint view.
                binding.mRecyclerView.isInvisible =
                    it != LoadStatus.UNKNOWN && it != LoadStatus.NOTHING
                binding.mHintView.showByStatus(it)
            }
        }

        scope.launch {
            mUiModelFlow.mapNotNull {
                it.loadStatus
            }.distinctUntilChanged().collect {
                // An empty result stops the pull-to-refresh spinner, which would otherwise keep
                // spinning.
                if (it == LoadStatus.NOTHING) {
                    binding.mRecyclerView.setRefreshing(false)
                }
            }
        }

        scope.launch {
            // This uses map, not mapNotNull, and has no distinctUntilChanged, so a null noMoreText
            // is passed on too and every state emission re-applies the footer.
            mUiModelFlow.map {
                it.noMoreText
            }.collect {
                // Passes true when noMoreText is null or empty, and false when it has any text.
                binding.mRecyclerView.setNoMoreLayout(it.isNullOrEmpty())
            }
        }

        // A new familyPlazaData replaces the whole list (clear, then addAll), while re-emitting an
        // equal value is filtered out and leaves the list as it is.
        scope.launch {
            mUiModelFlow.mapNotNull {
                it.familyPlazaData
            }.distinctUntilChanged().collect {
                mAdapter?.let { adapter ->
                    adapter.clear()
                    adapter.addAll(it.list)
                }
            }
        }

        // Load-more pages are appended without clearing, and distinctUntilChanged keeps a repeated
        // emission of the same page from being added twice.
        scope.launch {
            mUiModelFlow.mapNotNull {
                it.loadMoreData
            }.distinctUntilChanged().collect {
                val familyPlazaData = it.list
                mAdapter?.let { adapter ->
                    adapter.addAll(familyPlazaData)
                }

            }
        }
    }

    fun initView(binding: BaseCommonRecyclerViewBinding) {
        val mRecyclerView = binding.mRecyclerView
        mRecyclerView.setLoadMoreListener {
            mViewModel.loadMore()
        }

        mRecyclerView.setRefreshListener {
            // Pull-to-refresh goes through loadMore with true, not through fetchDetails.
            mViewModel.loadMore(true)
        }
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        // The !! throws if toActivity returns null for the host activity.
        mAdapter = object :CommonAdapter<FamilyPlazaApi.FamilyPlazaItem>(requireActivity().toActivity()!!){
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
                context: Context
            ): BaseViewHolder<FamilyPlazaApi.FamilyPlazaItem> {
                return FamilyItemHolder(context,parent)
            }
        }.apply {
            setOnItemClickListener {
                // it is the clicked position in the adapter.
                val item = getItem(it)
                Intent(requireContext(),FamilyHomePageActivity::class.java).apply {
                    putExtra("familyRid",item.rid)
                }.let {
                    startActivity(it)
                }
            }
        }
        mRecyclerView.adapter = mAdapter

        binding.mHintView.setHintSrcId(R.mipmap.icon_no_info)
        binding.mHintView.setOnTryAgainClick {
            mViewModel.fetchDetails()
        }
    }



    /**
     * Returns the message when the user's level is below the required minimum. For example, uLevel
     * 2 and minLevel 5 give the message with "5", and 5 and 5 give "". With no data loaded, both
     * levels default to 0, so the result is "".
     */
    fun createFamilyTip():String{
        val familyPlazaData = mViewModel.mUiModelFlow.value.familyPlazaData

        val uLevel = familyPlazaData?.uLevel ?: 0

        val minLevel = familyPlazaData?.minLevel ?: 0


        return if (uLevel < minLevel){
            getString(R.string.un_qualify_join_family,minLevel.toString())
        }else{
            ""
        }
    }
}
