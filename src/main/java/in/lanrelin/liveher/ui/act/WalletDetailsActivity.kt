/*
 * Shows the wallet history as two swipeable pages, diamonds (list type 0) and coins (list type 1),
 * each with its own paged list, hint view and month headers. onCreate builds both pages with init,
 * starts collecting the view model's uiStateFlow, then asks for the first page of each list.
 * Refresh, load-more and retry on a page all call fetchDetails with that page's listType. Results
 * come back through the flow and are sent by listType to the matching adapter and hint view. A
 * statistics flag in the state sends one event carrying the time since onCreate.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.TimeUtils
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityWalletDetailsBinding
import `in`.lanrelin.liveher.databinding.FragmentWalletDetailsBinding
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.WalletDetailsAdapter
import `in`.lanrelin.liveher.ui.viewmodel.WalletDetailsViewModel
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WalletDetailsActivity : BaseViewBindingActivity<ActivityWalletDetailsBinding>() {
    val viewModel: WalletDetailsViewModel by viewModels()
    /**
     * Month label of the last header added to the diamond list. It persists across pages so a
     * month split between two pages gets only one header, and it is cleared on refresh.
     */
    private var lastDiamondTime: String = ""
    private var lastCoinTime: String = ""

    /**
     * Set in onCreate and read by the statistics collector to compute load_time.
     */
    private var mStartTime = 0L

    /**
     * Assigned only in init; the collectors in collectUiState dereference both adapters, so init
     * must run before any state arrives.
     */
    lateinit var coinDetailsAdapter: WalletDetailsAdapter
    lateinit var diamondDetailsAdapter: WalletDetailsAdapter

    private lateinit var coinBinding: FragmentWalletDetailsBinding
    private lateinit var diamondBinding: FragmentWalletDetailsBinding

    override fun onCreateViewBinding(): ActivityWalletDetailsBinding {
        return ActivityWalletDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init comes first because every collector uses the bindings and adapters it creates, and
        // collection starts before the two initial requests are made.
        init(binding)
        mStartTime = System.currentTimeMillis()
        collectUiState(lifecycleScope)

        viewModel.fetchDetails(isFirst = true, isRefresh = true, listType = 0)
        viewModel.fetchDetails(isFirst = true, isRefresh = true, listType = 1)
    }

    fun init(binding: ActivityWalletDetailsBinding) {
        coinBinding = FragmentWalletDetailsBinding.inflate(layoutInflater).apply {
            val easyRecyclerview: EasyRecyclerView = recyclerview
            easyRecyclerview.setLoadMoreListener {
                viewModel.fetchDetails(isFirst = false, isRefresh = false, listType = 1)
            }

            easyRecyclerview.setRefreshListener {
                // Refresh passes isFirst = false, while the retry button below passes true; both
                // pass isRefresh = true, which clears this list when the result arrives.
                viewModel.fetchDetails(isFirst = false, isRefresh = true, listType = 1)
            }
            easyRecyclerview.layoutManager = LinearLayoutManager(easyRecyclerview.context)
            coinDetailsAdapter = WalletDetailsAdapter(this@WalletDetailsActivity).apply {
                easyRecyclerview.setAdapter(this)
            }
            hintView.setOnTryAgainClick {
                viewModel.fetchDetails(isFirst = true, isRefresh = true, listType = 1)
            }
        }

        diamondBinding = FragmentWalletDetailsBinding.inflate(layoutInflater).apply {
            val easyRecyclerview: EasyRecyclerView = recyclerview
            easyRecyclerview.setLoadMoreListener {
                viewModel.fetchDetails(isFirst = false, isRefresh = false, listType = 0)
            }

            easyRecyclerview.setRefreshListener {
                viewModel.fetchDetails(isFirst = false, isRefresh = true, listType = 0)
            }
            easyRecyclerview.layoutManager = LinearLayoutManager(easyRecyclerview.context)
            diamondDetailsAdapter = WalletDetailsAdapter(this@WalletDetailsActivity).apply {
                easyRecyclerview.setAdapter(this)
            }
            hintView.setOnTryAgainClick {
                viewModel.fetchDetails(isFirst = true, isRefresh = true, listType = 0)
            }
        }

        // Titles and views are paired by index, so page i shows tabViews[i] under tabNameIds[i];
        // reversing both keeps the pairs aligned.
        val tabNameIds =
            mutableListOf(R.string.String_diamond_details, R.string.String_coin_details)
        val tabViews: MutableList<View> = mutableListOf(diamondBinding.root, coinBinding.root)

        // Right-to-left layouts show the tabs in reverse order
        if (SystemUtils.isRTL()) {
            tabNameIds.reverse()
            tabViews.reverse()
        }

        binding.relativeToolbarRoot.title.setText(R.string.String_wallet_page_details)
        binding.viewpager.run {

            // With the limit equal to the page count, both prebuilt pages stay attached instead of
            // being torn down and re-added while swiping.
            offscreenPageLimit = tabNameIds.size
            adapter = object : PagerAdapter() {

                override fun getCount(): Int = tabNameIds.size

                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough.
                override fun isViewFromObject(view: View, item: Any) = view === item

                override fun getPageTitle(position: Int): CharSequence = context.getString(tabNameIds[position])

                override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                    container.removeView(item as View)
                }

                // No inflation happens here; the fixed view for this index is attached and
                // returned as its own key.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    tabViews[position].let { v ->
                        container.addView(v)
                        return v
                    }
                }
            }
        }

        // The extra names a logical tab (0 diamonds, 1 coins), which convertPos turns into a pager
        // index for the current direction.
        val type = intent.getIntExtra("position", 0)
        binding.viewpager.currentItem = convertPos(type)
        binding.tab.setupWithViewPager(binding.viewpager)
    }

    /**
     * In RTL the page order is reversed, so 0 (diamonds) maps to index 1 and any other value maps
     * to 0; in LTR the value passes through unchanged.
     */
    fun convertPos(position: Int): Int =
        if (SystemUtils.isRTL()) {
            if (position == 0) 1 else 0
        } else {
            position
        }

    /**
     * Four separate collectors each watch one field of the state, and distinctUntilChanged stops
     * an emission that changes only another field from re-running them.
     */
    private fun collectUiState(coroutineScope: CoroutineScope) {
        val uiStateFlow = viewModel.uiStateFlow
        coroutineScope.launch {
            uiStateFlow
                .map { it.detailsData }
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    // Only 0 selects the diamond list; any other listType is handled as coins.
                    if (it.listType == 0) {
                        // A refresh empties the list and the month marker, so the first item of
                        // the new data gets a header again.
                        if (it.isRefresh) {
                            lastDiamondTime = ""

                            diamondDetailsAdapter.clear()
                        }
                        // mtime is in seconds and is multiplied by 1000 for millis. If items fall
                        // in months A, A, B, the batch becomes header A, item, item, header B,
                        // item. If the previous page ended in month B, a next page starting in B
                        // adds no header.
                        diamondDetailsAdapter.addAll(mutableListOf<WalletDetailsViewModel.WalletDetailsBean>().apply {
                            it.walletDetailsData.list.forEach { bean ->
                                val currentTime = TimeUtils.millis2String(bean.mtime * 1000, "yyyy-MM")
                                if (currentTime != lastDiamondTime) {
                                    lastDiamondTime = currentTime
                                    add(WalletDetailsViewModel.WalletDetailsBean(titleTime = currentTime))
                                }
                                add(bean)
                            }
                        })
                        // An empty nextUrl means there is no further page, so load-more is
                        // switched off.
                        diamondBinding.recyclerview.swipeToRefresh.setNoMoreData(it.walletDetailsData.nextUrl.isEmpty())

                        // The empty hint is shown only when a refresh leaves the list empty; a
                        // load-more that adds nothing keeps the existing rows.
                        if (it.isRefresh && diamondDetailsAdapter.allData.isEmpty()) {
                            diamondBinding.hintView.showHint()
                        }
                    } else {
                        if (it.isRefresh) {
                            lastCoinTime = ""
                            coinDetailsAdapter.clear()
                        }

                        coinDetailsAdapter.addAll(mutableListOf<WalletDetailsViewModel.WalletDetailsBean>().apply {
                            it.walletDetailsData.list.forEach { bean ->
                                val currentTime = TimeUtils.millis2String(bean.mtime * 1000, "yyyy-MM")
                                if (currentTime != lastCoinTime) {
                                    lastCoinTime = currentTime
                                    add(WalletDetailsViewModel.WalletDetailsBean(titleTime = currentTime))
                                }
                                add(bean)
                            }
                        })
                        coinBinding.recyclerview.swipeToRefresh.setNoMoreData(it.walletDetailsData.nextUrl.isEmpty())

                        if (it.isRefresh && coinDetailsAdapter.allData.isEmpty()) {
                            coinBinding.hintView.showHint()
                        }
                    }
                }
        }

        coroutineScope.launch {
            uiStateFlow
                .map { it.loading }
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    Log.d(
                        "WalletDetailsActivity",
                        "collectUiState",
                        "loading listType:${it.listType}, loadingType:${it.loadingType}"
                    )
                    // Only 0 selects the diamond page; any other value selects coins.
                    val viewBinding = if (it.listType == 0) diamondBinding else coinBinding
                    // loadingType 1 shows the loading hint; any other value hides the hint and
                    // stops the pull-to-refresh spinner.
                    if (it.loadingType == 1) {
                        viewBinding.hintView.showLoading()
                    } else {
                        viewBinding.hintView.showNothing()
                        viewBinding.recyclerview.setRefreshing(false)
                    }
                }
        }

        coroutineScope.launch {
            uiStateFlow
                .map { it.networkError }
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    val viewBinding = if (it.listType == 0) diamondBinding else coinBinding
                    // The error hint covers the matching page. An equal error emitted twice in a
                    // row is skipped by distinctUntilChanged and not shown again.
                    viewBinding.hintView.showError()
                }
        }

        coroutineScope.launch {
            uiStateFlow
                .map { it.mStatistics }
                .distinctUntilChanged()
                .collect {
                    // This fires only on a change to true, so repeated true values send one event;
                    // a change to false and back to true would send another.
                    if (it) {
                        // Milliseconds from onCreate until the flag turned true.
                        val loadTime = System.currentTimeMillis() - mStartTime
                        // The recharge_type extra defaults to 0 when it is absent.
                        val rechargeType = intent.getIntExtra("recharge_type", 0)

                        Count.getInstance().onEventV2(
                            "client_log_count_recharge_source", mapOf(
                                "pay_action" to 5,
                                "recharge_exposure_source" to rechargeType,
                                "load_time" to loadTime
                            )
                        )
                    }
                }
        }
    }
}
