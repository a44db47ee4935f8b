/*
 * One category of the store (a resource type; -1452 the new and -1453 the popular products),
 * page by page. A tap offers the product in the buy dialog. Opened for dressing up, it shows what
 * the user owns of the type instead, and a tap wears or takes off the item.
 */
package `in`.lanrelin.liveher.ui.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivitySimpleListBinding
import `in`.lanrelin.liveher.expansion.STORE_PAGE_TYPE
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.mall.constant.MallConstant
import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.mall.ui.dialog.StoreBuyDialog
import `in`.lanrelin.liveher.ui.adapter.MallListAdapter
import `in`.lanrelin.liveher.ui.adapter.MyBackpackAdapter
import `in`.lanrelin.liveher.ui.state.MallSingleEventShared
import `in`.lanrelin.liveher.ui.viewmodel.MallViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Init reads the two extras, picks the adapter by mode, and wires refresh, load-more and retry to
 * view-model calls. It then starts the collectors before load(true). Both modes share one
 * MallViewModel state: loadingState drives the hint, and a page object drives the list,
 * backpackPageData when dressing up and mProductListDetail otherwise. Errors arrive as single
 * events. The companion's start builds the intent and routes the unique-id type to its own screen.
 */
class MallDetailActivity : BaseViewBindingActivity<ActivitySimpleListBinding>() {

    private val mViewModel: MallViewModel by viewModels()
    /**
     * resType and dressUp are set from the extras first thing in init, and every later call reads
     * these fields.
     */
    private var resType = 0
    private var dressUp = false
    private lateinit var mAdapter: RecyclerArrayAdapter<ProductItem>

    override fun onCreateViewBinding(): ActivitySimpleListBinding = ActivitySimpleListBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        resType = intent.getIntExtra(KEY_RES_TYPE, 0)
        dressUp = intent.getBooleanExtra(KEY_DRESS_UP, false)
        // Only the two special listing types get fixed titles; every other type takes its name
        // from MallConstant.
        binding.relativeToolbarRoot.title.text = when (resType) {
            -1452 -> getString(R.string.mall_new_arrival)
            -1453 -> getString(R.string.mall_popular)
            else -> MallConstant.getNameByType(this, resType)
        }
        mAdapter = if (dressUp) {
            // Passes item.states != 1, so an item whose states is 1 sends false and any other
            // value sends true. The callback then reloads the backpack of the same type so that
            // the rows show the new states.
            MyBackpackAdapter(this, 1) { item, _ ->
                mViewModel.dressUp(resType, item.resId, item.states != 1) { mViewModel.getBackpack(resType) }
            }
        } else {
            MallListAdapter(this).apply {
                setOnItemClickListener { position ->
                    val item = allData.getOrNull(position) ?: return@setOnItemClickListener
                    StoreBuyDialog(this@MallDetailActivity, 0, arrayListOf(item), item.resType).show()
                }
            }
        }
        binding.mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.mRecyclerView.setAdapter(mAdapter)
        // Pull-to-refresh reloads without the full-screen loading hint, since the refresh spinner
        // is already showing.
        binding.mRecyclerView.setRefreshListener { load(false) }
        binding.mRecyclerView.setLoadMoreListener {
            // Load-more goes straight to the view model's paging call for the current mode.
            if (dressUp) mViewModel.loadMoreBackpack(resType) else mViewModel.loadMoreProductListDetail(resType)
        }
        binding.mHintView.setOnTryAgainClick { load(true) }
        // The collectors start before the first load, so the first page and the loading state
        // reach them.
        collectUi()
        load(true)
    }

    private fun load(showLoading: Boolean) {
        if (dressUp) mViewModel.getBackpack(resType, showLoading)
        else mViewModel.getProductListDetail(resType, showLoading)
    }

    private fun collectUi() {
        val state = mViewModel.container.uiStateFlow
        lifecycleScope.launch {
            state.map { it.loadingState }.distinctUntilChanged().collect {
                // loadingState 1 shows loading, and any other value clears the hint; the page
                // collector then decides whether the empty hint appears.
                if (it == 1) binding.mHintView.showLoading() else binding.mHintView.showNothing()
            }
        }
        lifecycleScope.launch {
            // mapNotNull skips states that have no page yet for the current mode.
            state.mapNotNull { if (dressUp) it.backpackPageData else it.mProductListDetail }
                .distinctUntilChanged().collect { page ->
                    binding.mRecyclerView.setRefreshing(false)
                    binding.mRecyclerView.getSwipeToRefresh().finishLoadMore()
                    // A refresh page replaces the rows and later pages append to them; for
                    // example, a refresh of 20 items gives 20 rows, and a next page of 20 makes
                    // 40.
                    if (page.isRefresh) mAdapter.clear()
                    mAdapter.addAll(page.list)
                    // An empty nextUrl means there are no further pages, so the no-more footer
                    // shows.
                    binding.mRecyclerView.setNoMoreLayout(page.nextUrl.isEmpty())
                    // The empty hint depends on the whole adapter, not only the last page.
                    if (mAdapter.count == 0) binding.mHintView.showHint() else binding.mHintView.showNothing()
                }
        }
        mViewModel.container.singleEventFlow.collectSingleEvent(this) {
            when (it) {
                is MallSingleEventShared.OnError -> {
                    // Both spinners stop on an error. The error view appears only when nothing is
                    // listed, so a failed load-more keeps the existing rows and shows just the
                    // toast.
                    binding.mRecyclerView.setRefreshing(false)
                    binding.mRecyclerView.getSwipeToRefresh().finishLoadMore()
                    if (mAdapter.count == 0) binding.mHintView.showError()
                    toastShort(it.msg)
                }
            }
        }
    }

    /**
     * The extra keys are private, so outside this class the intent is built through start; a
     * non-Activity context gives dressUp false by default.
     */
    companion object {
        private const val KEY_RES_TYPE = "res_type"
        private const val KEY_DRESS_UP = "dress_up"

        /** dressUp follows the opening store's page type (1: dressing up, as the room's dress-up entry opens it). */
        fun start(
            context: Context, resType: Int,
            dressUp: Boolean = (context as? Activity)?.intent?.getIntExtra(STORE_PAGE_TYPE, 0) == 1
        ) {
            // The unique ids (MallConstant.ACT_MALL_UNIQUE_ID) have their own page.
            if (resType == MallConstant.ACT_MALL_UNIQUE_ID) {
                // The unique-id type opens its own store page, and dressUp is not passed on.
                context.startActivity(Intent(context, UniqueIDStoreActivity::class.java))
                return
            }
            context.startActivity(
                Intent(context, MallDetailActivity::class.java)
                    .putExtra(KEY_RES_TYPE, resType)
                    .putExtra(KEY_DRESS_UP, dressUp)
            )
        }
    }
}
