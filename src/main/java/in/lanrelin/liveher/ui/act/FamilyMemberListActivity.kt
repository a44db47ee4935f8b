/*
 * Shows a family's member list with sort controls, a search box and a separate search results
 * list, all fed by FamilyMemberListViewModel. onCreateViewBinding wires the toolbar sort dialog,
 * the sort toggle, the search field and both recycler views, and it forwards every user action to
 * the view model. init launches collectUI before the view model reads the intent and fetches.
 * collectUI then maps each part of the view model's UI model flow onto visibility, hint state and
 * adapter contents. Clearing the search box is the shared reset path: the sort controls, refresh
 * events and the clear button all go through it to bring the member list back.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.FamilyMemberRankApi.FamilyMemberItem
import `in`.lanrelin.liveher.dialog.FamilyMemberSortRuleSelectionDialog
import `in`.lanrelin.liveher.event.FamilyMemberListRefreshEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toDrawableSelector
import `in`.lanrelin.liveher.databinding.LayoutFamilyMemberListBinding
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.ui.holder.FamilyMemberListPageMainHolder
import `in`.lanrelin.liveher.ui.holder.FamilyMemberListPageTitleHolder
import `in`.lanrelin.liveher.viewmodel.FamilyMemberListViewModel
import `in`.lanrelin.liveher.widget.LoadStatus
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class FamilyMemberListActivity : BaseViewBindingActivity<LayoutFamilyMemberListBinding>() {

    val viewModel by viewModels<FamilyMemberListViewModel>()

    /**
     * Adapter for the grouped member list. It holds both member rows and role header rows
     * (itemType 1), and load-more pages are appended to it.
     */
    var mAdapter: CommonAdapter<FamilyMemberItem>? = null
    /**
     * Adapter for search results, which are shown flat with no role headers. It is emptied
     * whenever the search text becomes empty.
     */
    var mSearchAdapter: CommonAdapter<FamilyMemberItem>? = null

    override fun onCreateViewBinding(): LayoutFamilyMemberListBinding {
        val binding = LayoutFamilyMemberListBinding.inflate(layoutInflater)
        binding.ysToolbar.showBackIcon(true)
        binding.ysToolbar.setTitle(R.string.family_member_list)
        binding.ysToolbar.setMenuIcon(R.drawable.icon_family_sort_rule) {
            // The dialog returns a sort type: 0 selects entering time and unselects the sort view,
            // and any other value selects contribution value and selects the sort view. The
            // selected flag is then sent as the sort rule, so a choice in the dialog also sets the
            // direction to match the type.
            FamilyMemberSortRuleSelectionDialog(this) {
                binding.mSortView.visibility = View.VISIBLE
                if (it == 0) {
                    binding.mSortView.isSelected = false
                    binding.mSortView.setText(R.string.entering_time)
                } else {
                    binding.mSortView.isSelected = true
                    binding.mSortView.setText(R.string.contribution_value)
                }
                // Clicking clear empties the search text, and the text watcher then shows the
                // member list again before the new sort is requested.
                this@FamilyMemberListActivity.binding.imgClear.performClick()
                viewModel.changeSortType(it)
                viewModel.changeSortRules(binding.mSortView.isSelected)
                setStartDrawable(binding.mSortView,it)
            }.show()
        }
        //先默认隐藏 后续判断是否显示
        binding.ysToolbar.setMenuIconVisibility(false)
        // The sort menu and this search layout are shown again only by the member data collector,
        // and only when the returned role is above 0.
        binding.layoutSearch.visibility = View.GONE
        // Each tap flips the sort view's selected state and sends it as the sort rule, then clears
        // any search so the re-sorted member list is visible.
        binding.mSortView.setOnClickListenerDebounced {
            //状态切换
            isSelected = !isSelected
            viewModel.changeSortRules(isSelected)
            this@FamilyMemberListActivity.binding.imgClear.performClick()
        }
        binding.hintView.setOnTryAgainClick {
            viewModel.fetchDetails()
        }
        // Setting empty text here triggers afterTextChanged, which does the actual reset. Other
        // code clicks this view to reuse that reset.
        binding.imgClear.setOnClickListenerDebounced {
            binding.edtSearch.setText("")
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // On empty text the member list comes back, search results are dropped and the
                // hint view shows nothing. The search key is still updated below in both branches,
                // so the view model also receives the empty key.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.imgClear.visibility = View.GONE
                    //显示成员列表
                    binding.memberView.visibility = View.VISIBLE
                    //隐藏搜索的成员列表
                    binding.searchView.visibility = View.GONE
                    mSearchAdapter?.clear()
                    binding.hintView.showNothing()
                } else {
                    binding.imgClear.visibility = View.VISIBLE
                }
                viewModel.setSearchKey(s.toString());
            }
        })
        // Only an editor action id of 3 is consumed. Input that is blank after trimming sets no
        // key and fetches nothing but still returns true. Other actions return false, so their
        // default handling continues.
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 3) {
                val content = binding.edtSearch.text?.trim()
                if (content.toString().isNotEmpty()) {
                    viewModel.setSearchKey(content.toString());
                    viewModel.fetchDetails()
                }
                true
            } else {
                false
            }
        }
        //成员列表
        binding.memberView.apply {
            // Load-more and pull-to-refresh both call viewModel.loadMore, and true marks a
            // refresh.
            setLoadMoreListener {
                viewModel.loadMore()
            }
            setRefreshListener {
                viewModel.loadMore(true)
            }

            setLayoutManager(LinearLayoutManager(context));
            mAdapter = object : CommonAdapter<FamilyMemberItem>(this@FamilyMemberListActivity) {
                // The view type comes from the item's itemType. 1 builds a role title holder, and
                // anything else, including a missing item, builds a normal member holder.
                override fun getViewType(position: Int): Int {
                    return allData?.get(position)?.itemType ?: 0
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, context: Context): BaseViewHolder<FamilyMemberItem> {
                    return when (viewType) {
                        1 -> {
                            FamilyMemberListPageTitleHolder(context, parent)
                        }
                        else -> {
                            FamilyMemberListPageMainHolder(
                                context,
                                parent
                            )
                        }
                    }
                }
            }
            setAdapter(mAdapter);
        }

        //搜索列表
        binding.searchView.apply {
            setLayoutManager(LinearLayoutManager(context));

            mSearchAdapter = object : CommonAdapter<FamilyMemberItem>(this@FamilyMemberListActivity) {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, context: Context): BaseViewHolder<FamilyMemberItem> {
                    return FamilyMemberListPageMainHolder(context, parent)
                }
            }
            setAdapter(mSearchAdapter);
        }
        return binding
    }

    override fun init(savedInstanceState: Bundle?) {
        // The collectors start first so that the states and data produced by fetchDetails get
        // rendered. initData receives the launching intent before that first fetch.
        collectUI(lifecycleScope)
        viewModel.initData(intent)
        viewModel.fetchDetails()

    }


    private fun collectUI(scope: LifecycleCoroutineScope) {
        val uiModelFlow = viewModel.mUiModelFlow
        // 加载状态显示状态不同 结果页面显示状态不同
        scope.launch {
            // Only distinct non-null load statuses reach here. For UNKNOWN or NOTHING both lists
            // are visible, and for any other status both are invisible, leaving the hint view to
            // show that status.
            uiModelFlow.mapNotNull { it.loadStatus }
                .distinctUntilChanged().collect {
                    binding.memberView.visibility =
                        if (LoadStatus.UNKNOWN != it && LoadStatus.NOTHING != it)
                            View.INVISIBLE else View.VISIBLE

                    binding.searchView.visibility =
                        if (LoadStatus.UNKNOWN == it
                            || LoadStatus.NOTHING == it
                        ) View.VISIBLE else View.INVISIBLE
                    binding.hintView.showByStatus(it)
                }
        }
        scope.launch {
            uiModelFlow.mapNotNull { it.loadStatus }
                .distinctUntilChanged().collect {
                    // A NOTHING status ends any running pull-to-refresh animation on the member
                    // list.
                    if (LoadStatus.NOTHING == it) {
                        binding.memberView.setRefreshing(false)
                    }
                }
        }
        // 是否有更多
        scope.launch {
            // The no-more footer is shown whenever the description is null or empty.
            uiModelFlow.map { it.description }
                .distinctUntilChanged().collect {
                    binding.memberView.setNoMoreLayout(it.isNullOrEmpty())
                }
        }

        // 加载成员列表
        scope.launch {
            uiModelFlow.mapNotNull { it.memberData }
                .distinctUntilChanged().collect {
                    // When identity identification is on, a header item with itemType 1 and the
                    // member's role is inserted each time the role differs from the previous
                    // entry. For example, roles 2, 2, 1 become header 2, member, member, header 1,
                    // member.
                    val originalList = it.list
                    binding.memberView.visibility = if (originalList.isEmpty()) View.INVISIBLE else View.VISIBLE

                    val finalList = mutableListOf<FamilyMemberItem>()
                    if (viewModel.isShowIdentityIdentification) {
                        originalList.forEach {
                            if (finalList.lastOrNull()?.role != it.role) {
                                finalList.add(FamilyMemberItem(role = it.role, itemType = 1))
                            }
                            finalList.add(it)
                        }
                    } else {
                        finalList.addAll(originalList)
                    }

                    // Visibility is set again from the grouped list and the search list is hidden,
                    // so a new member page takes the place of search results on screen.
                    binding.memberView.visibility = if (finalList.isEmpty()) View.INVISIBLE else View.VISIBLE
                    // 隐藏搜索列表
                    binding.searchView.visibility = View.INVISIBLE
                    // The response role is stored on the adapter under the role tag before the
                    // rows are replaced. A role above 0 also shows the sort menu and the search
                    // layout.
                    mAdapter?.run {
                        this.setTag("role", it.role)
                        this.clear()
                        this.addAll(finalList)
                    }
                    binding.ysToolbar.setMenuIconVisibility(it.role > 0)
                    binding.layoutSearch.visibility = if (it.role > 0) View.VISIBLE else View.GONE
                }
        }

        // 搜索好 成员显示列表
        scope.launch {
            uiModelFlow.mapNotNull { it.searchData }
                .distinctUntilChanged().collect {
                    // Search results replace the adapter contents flat, without headers, and the
                    // member list is hidden. An empty result leaves both lists invisible.
                    binding.searchView.visibility = if (it.list.isEmpty()) View.INVISIBLE else View.VISIBLE
                    // 隐藏成员列表
                    binding.memberView.visibility = View.INVISIBLE
                    mSearchAdapter?.run {
                        this.setTag("role", it.role)
                        this.clear()
                        this.addAll(it.list)
                    }
                    binding.ysToolbar.setMenuIconVisibility(it.role > 0)
                }
        }

        // 加载更多成员
        scope.launch {
            uiModelFlow.mapNotNull { it.loadMoreData }
                .distinctUntilChanged().collect {
                    // Appended pages are grouped against what is already shown: the first new item
                    // is compared with the adapter's last item, and later ones with the previous
                    // new item. If the adapter ends with role 1 and the page holds roles 1, 0, the
                    // result is member, header 0, member, so a group split across pages gets no
                    // second header. Headers are added only when isShowIdentityIdentification is
                    // on.
                    val finalList = mutableListOf<FamilyMemberItem>()
                    it.list.forEach {
                        //最后一条数据roler 和当前的这条数据roler不一样表示
                        // 这个时候需要加一条分组需要的 隔断表示

                        val lastData = if (finalList.isEmpty()) {
                            mAdapter?.allData?.lastOrNull()
                        } else {
                            finalList.lastOrNull()
                        }
                        if (viewModel.isShowIdentityIdentification && lastData?.role != it.role) {
                            finalList.add(FamilyMemberItem(role = it.role, itemType = 1))
                        }
                        finalList.add(it)
                    }
                    mAdapter?.addAll(finalList)
                }
        }
    }

    /**
     * Sets a 24dp start icon on the sort view. Type 0 uses the down icon pair and any other type
     * uses the up pair, each built by toDrawableSelector from the two given resources. Bounds must
     * be set because setCompoundDrawablesRelative draws the drawable at the bounds it already has.
     */
    fun setStartDrawable(textView: TextView, type: Int) {
        if(type == 0){
            val drawable = toDrawableSelector(R.drawable.icon_family_sort_down, R.drawable.icon_family_sort_down_unselect)
            drawable.setBounds(0, 0, 24.dp, 24.dp)
            textView.setCompoundDrawablesRelative(
                drawable, null, null, null
            )
        }else{
            val drawable = toDrawableSelector(R.drawable.icon_family_sort_up, R.drawable.icon_family_sort_up_unselect)
            drawable.setBounds(0, 0, 24.dp, 24.dp)
            textView.setCompoundDrawablesRelative(
                drawable, null, null, null
            )
        }
    }

    /**
     * When a FamilyMemberListRefreshEvent is delivered, the search is cleared and the member list
     * is reloaded the same way pull-to-refresh does it.
     */
    @Subscribe
    fun familyMemberListRefreshEvent(event: FamilyMemberListRefreshEvent) {
        binding.imgClear.performClick()
        viewModel.loadMore(true)
    }
}
