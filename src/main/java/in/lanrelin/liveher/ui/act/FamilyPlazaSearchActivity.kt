/*
 * Runs a search screen for family plaza items. The keyboard's search action or the hint view's
 * retry button calls goSearch, which sends the trimmed input to the view model. collectUI starts
 * several coroutines on the UI model flow, and each one reacts to a single field: load status
 * drives the list and hint views, refresh status ends the refresh spinner, data replaces the
 * adapter's contents and list appends a page. Pull-to-refresh reads the input text at the moment
 * it fires, and load-more reuses the key last fetched. Tapping a row opens the family home page
 * with that item's rid.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.api.FamilyPlazaApi
import `in`.lanrelin.liveher.databinding.LayoutFamilyPlazaSearchBinding
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.ui.act.family.FamilyHomePageActivity
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.ui.holder.FamilyItemHolder
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.viewmodel.FamilyPlazaSearchViewModel
import `in`.lanrelin.liveher.widget.LoadStatus
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class FamilyPlazaSearchActivity : BaseViewBindingActivity<LayoutFamilyPlazaSearchBinding>() {

    /**
     * Null until onCreateViewBinding builds it, so every collector reaches it through a safe call
     * and an emission before then changes nothing.
     */
    @JvmField
    var mAdapter: CommonAdapter<FamilyPlazaApi.FamilyPlazaItem>? = null

    val mViewModel: FamilyPlazaSearchViewModel by viewModels()

    private var mSearchKey: String = ""

    override fun onCreateViewBinding(): LayoutFamilyPlazaSearchBinding {
        return LayoutFamilyPlazaSearchBinding.inflate(layoutInflater).also { binding ->
            binding.viewSearchTop.setMargin(
                t = ScreenUtils.getStatusBarHeight(thisAty)
            )
            binding.mHintView.setOnTryAgainClick {
                goSearch()
            }
            binding.txtSearchCancel.setOnClickListenerDebounced {
                onBackPressedDispatcher.onBackPressed()
            }
            binding.viewHomeRoomListSearchBg.let { input ->
                input.imeOptions = EditorInfo.IME_ACTION_SEARCH
                // Returning goSearch's result consumes the search action only when the trimmed key
                // is non-empty; a blank key and any other action return false, leaving the event
                // to default handling.
                input.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击键盘搜索
                        goSearch()
                    } else false
                }
                input.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        binding.ivInputClear.isVisible = s.isNotEmpty()
                        // Clearing the field empties the adapter and shows the hint on screen
                        // only; the view model is not told, so it keeps the last results it
                        // fetched.
                        if (s.isEmpty()) {
                            mAdapter?.clear()
                            binding.mHintView.showHint()
                        }
                    }

                    override fun afterTextChanged(s: Editable) {

                    }

                })
                //增加输入框清除按钮功能
                binding.ivInputClear.setOnClickListenerDebounced {
                    binding.viewHomeRoomListSearchBg.setText("")
                }
            }
            //初始化RecyclerView
            binding.mRecyclerView.let { rv ->
                rv.setLoadMoreListener {
                    // Load-more pages the key of the last search or refresh. Refresh passes the
                    // text as typed, untrimmed, unlike goSearch; with input "abc " its key keeps
                    // its trailing space.
                    mViewModel.loadMore(isRefresh = false, mSearchKey)
                }
                rv.setRefreshListener {
                    mSearchKey = binding.viewHomeRoomListSearchBg.text.toString()
                    mViewModel.loadMore(isRefresh = true, mSearchKey)
                }
                rv.layoutManager = LinearLayoutManager(rv.context)
                mAdapter = object : CommonAdapter<FamilyPlazaApi.FamilyPlazaItem>(this@FamilyPlazaSearchActivity) {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, context: Context): BaseViewHolder<FamilyPlazaApi.FamilyPlazaItem> {
                        return FamilyItemHolder(context, parent)
                    }
                }.also {
                    // The position indexes the adapter's current items, and the rid goes to the
                    // home page under the extra key "familyRid".
                    it.setOnItemClickListener { position ->
                        val item = it.getItem(position)
                        startActivity(Intent(this@FamilyPlazaSearchActivity, FamilyHomePageActivity::class.java).also {
                            it.putExtra("familyRid", item.rid)
                        })
                    }
                }
                rv.setAdapter(mAdapter)
            }
            ViewCompat.setTransitionName(binding.viewHomeRoomListSearchBg, "room_popular_search")
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Collectors start before the hint view is blanked, so the first status the flow emits can
        // override showNothing.
        collectUI(lifecycleScope)
        //进来默认焦点在输入框
        binding.mHintView.showNothing()
        // The keyboard opens after a 500 ms delay; since the coroutine runs on lifecycleScope, it
        // is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(500)
            KeyboardUtils.showSoftInput(binding.viewHomeRoomListSearchBg)
        }
    }

    /**
     * A key made only of spaces trims to empty, so nothing is fetched and false is returned.
     */
    fun goSearch(): Boolean {
        val searchKey = binding.viewHomeRoomListSearchBg.text.toString().trim()
        if (searchKey.isNotEmpty()) {
            mSearchKey = searchKey
            mViewModel.fetchList(searchKey)
            return true
        }
        return false
    }

    private fun collectUI(scope: LifecycleCoroutineScope) {
        val uiModel = mViewModel.mUiModelFlow
        scope.launch {
            // isInvisible keeps the list's layout space. The list shows only for UNKNOWN and
            // NOTHING and is hidden for every other status, which the hint view renders instead; a
            // repeated status is skipped.
            uiModel.mapNotNull { it.loadStatus }.distinctUntilChanged().collect { status ->
                binding.mRecyclerView.isInvisible = status != LoadStatus.UNKNOWN && status != LoadStatus.NOTHING
                binding.mHintView.showByStatus(status)
            }
        }
        scope.launch {
            uiModel.mapNotNull { it.refreshStatus }.distinctUntilChanged().collect { s ->
                if (s == LoadStatus.NOTHING) {
                    binding.mRecyclerView.setRefreshing(false)
                }
            }
        }
        scope.launch {
            // There is no distinctUntilChanged here, so every emission runs this, and true is
            // passed whenever the key is null or empty.
            uiModel.map { it.searchKey }.collect { s ->
                binding.mRecyclerView.setNoMoreLayout(s.isNullOrEmpty())
            }
        }
        scope.launch {
            // A new data value replaces the whole list and tags the adapter with the current
            // trimmed input, while the list collector below appends a page. A value equal to the
            // previous one is dropped.
            uiModel.mapNotNull { it.data }.distinctUntilChanged().collect { data ->
                mAdapter?.let {
                    it.setTag("searchKey", binding.viewHomeRoomListSearchBg.text.toString().trim())
                    it.clear()
                    it.addAll(data.list)
                }
            }
        }
        scope.launch {
            // Each distinct page is appended after the items already present, so it relies on a
            // data emission having reset the adapter first.
            uiModel.mapNotNull { it.list }.distinctUntilChanged().collect { data ->
                val list = data.list
                mAdapter?.let {
                    it.addAll(list)
                }
            }
        }
    }

}
