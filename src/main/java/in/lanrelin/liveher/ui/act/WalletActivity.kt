/*
 * Shows a two-page wallet screen: one page for diamond packages, coupons and banners, and one page
 * for coin exchange and earning. onCreate inflates both pages, wires the outer pager and toolbar,
 * starts collecting WalletViewModel's uiStateFlow and then fetches data, so the collectors are
 * ready before the first state arrives. Balance changes from the view model or from the exchange
 * and task-center results go through changeTopUI and startAnim, which restyle the header and count
 * the balance up. Banner auto-scroll runs on an Rx interval that lives only between onResume and
 * onPause.
 */
package `in`.lanrelin.liveher.ui.act

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.appevents.AppEventsLogger
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.databinding.ActivityWalletBinding
import `in`.lanrelin.liveher.databinding.ViewWalletCoinsBinding
import `in`.lanrelin.liveher.databinding.ViewWalletDiamondsListBinding
import `in`.lanrelin.liveher.dialog.WalletConnectDialog
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.CouponBean
import `in`.lanrelin.liveher.model.response.WalletDiamondListBean
import `in`.lanrelin.liveher.pay.GooglePay
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.WalletCouponListAdapter
import `in`.lanrelin.liveher.ui.adapter.WalletDiamondsListAdapter
import `in`.lanrelin.liveher.ui.adapter.WalletPagerAdapter
import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.GridSpacingItemDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 *  钻石充值页、金币兑换页
 */
class WalletActivity : BaseViewBindingActivity<ActivityWalletBinding>(), ViewPager.OnPageChangeListener {
    /**
     * Created in onCreate before initDiamonds, because the coupon click handler and the grid span
     * lookup both read it.
     */
    internal lateinit var mDiamondAdapter: WalletDiamondsListAdapter
    /**
     * Set inside initDiamonds; the diamond click handler reads it to find the selected coupon's
     * id.
     */
    internal lateinit var mWalletCouponListAdapter: WalletCouponListAdapter
    /**
     * Only one balance animator exists at a time; startAnim cancels the old one before it replaces
     * it.
     */
    private var animater: ValueAnimator? = null
    /**
     * Becomes true after the diamond balance has animated once; later diamond updates then set the
     * text directly instead of counting up from 0.
     */
    private var diamondAnim = false
    private var coinAnim = false
    /**
     * Value of the "recharge_type" extra; it is sent as recharge_exposure_source in every
     * recharge-source event on this screen.
     */
    private var type = 0
    /**
     * Logical page index from the "diamond" extra; init maps it through convertPosition before it
     * selects the starting page.
     */
    private var diamond = 0 // 默认选中的页
    /**
     * Holds the coroutine started by the outer pager's onPageSelected, so that a quick page change
     * cancels the pending header update first.
     */
    private var job: Job? = null
    private val eventsLogger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(this)
    }
    private val viewModel: WalletViewModel by viewModels()

    private val launcherExchange =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 100 with data counts as a completed exchange; other results leave
            // the balance unchanged.
            if (it.resultCode == 100) {
                it.data?.let { intent ->
                    val coins = intent.getIntExtra("coins", 0) //兑换之后
                    val diamond0 = intent.getIntExtra("diamonds", 0)
                    // Changes the current balance object in place rather than emitting a new
                    // state; when no balance has loaded yet, only the animation below runs.
                    viewModel.uiStateFlow.value.blance?.let { blance ->
                        blance.coins = coins
                        blance.diamonds = diamond0
                    }
                    //兑换钻石动画
                    binding.startAnim(diamonds = diamond0, coins = coins)

                }
            }
        }

    //获取赚金币奖励动画结果
    private val launcherTaskCenter =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Result 101 closes the wallet too; 102 carries new coin and diamond totals in the
            // same extras as the exchange result.
            when (it.resultCode) {
                101 -> finish()
                102 -> {
                    it.data?.let { intent ->
                        viewModel.uiStateFlow.value.blance?.apply {
                            coins = intent.getIntExtra("coins", 0) //兑换之后
                            diamonds = intent.getIntExtra("diamonds", 0)
                            Log.d(
                                "WalletActivity",
                                "launcherTaskCenter",
                                "coins:$coins, diamonds:$diamonds"
                            )
                            //兑换钻石动画
                            binding.startAnim(diamonds = diamonds, coins = coins)

                        }
                    }
                }
            }
        }

    /**
     * Starts at -1, so the first changeTopUI call always applies; after that it records the
     * logical page the header was last styled for.
     */
    private var lastPos = -1
    /**
     * Reads the latest balance when it runs, not when it is posted, and treats a missing balance
     * as 0 for both values.
     */
    private val delayedChangeUIRunnable = Runnable {
        //一屏幕钻石
        val diamonds = viewModel.uiStateFlow.value.blance?.diamonds ?: 0
        //一屏幕金币
        val coins = viewModel.uiStateFlow.value.blance?.coins ?: 0

        // Uses changeTopUI's default pos, which is the current logical page, so the header follows
        // the page that was just selected.
        binding.changeTopUI(diamonds = diamonds, coins = coins)
    }

    override fun onCreateViewBinding(): ActivityWalletBinding =
        ActivityWalletBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getIntExtra("recharge_type", 0)
        diamond = intent.getIntExtra("diamond", 0)
        Count.getInstance().onEventV2(
            "client_log_count_recharge_source", mapOf(
                "pay_action" to 0,
                "recharge_exposure_source" to type
            )
        )

        mDiamondAdapter = WalletDiamondsListAdapter(this)
        // Both page layouts must be inflated before init, because init places their root views
        // into the outer pager.
        initDiamonds()
        initCoins()
        init(binding)
        // Collectors start before fetchData so that the first loading state is observed.
        collectUiState(this.lifecycleScope)
        viewModel.fetchData()
    }

    internal lateinit var diamondsListBinding: ViewWalletDiamondsListBinding
    private fun initDiamonds() {
        //钻石布局
        diamondsListBinding =
            ViewWalletDiamondsListBinding.inflate(this.layoutInflater)
        diamondsListBinding.mCouponRecyclerView.apply {
            // Coupon row: single-choice selection, and the chosen coupon is applied to every
            // diamond package.
            swipeToRefresh.setEnableOverScrollBounce(false)
            layoutManager =
                LinearLayoutManager(this@WalletActivity, LinearLayoutManager.HORIZONTAL, false)
            val mWalletCouponAdapter = WalletCouponListAdapter(this@WalletActivity)
            mWalletCouponAdapter.setOnItemClickListener {

                //点击优惠券
                mWalletCouponAdapter.allData.getOrNull(it)?.let { coupons ->
                    if (coupons.canUse != 1) return@let  //不可用的优惠券不响应点击
                    //支付进行中不响应优惠券点击事件
                    if (mDiamondAdapter.allData.firstOrNull { it.isPaying } != null) return@setOnItemClickListener
                    //单选
                    //优惠券选中状态变换
                    val selectIndex = mWalletCouponAdapter.allData.indexOfFirst { it.mSelect }
                    // Clears the earlier selection only when a different coupon was tapped;
                    // tapping the selected coupon falls through and toggles it off below. For
                    // example, with coupon 1 selected, a tap on 2 deselects 1 and selects 2, and a
                    // second tap on 2 leaves none selected.
                    if (selectIndex != it) {
                        mWalletCouponAdapter.allData.getOrNull(selectIndex)?.let { selected ->
                            selected.mSelect = false
                            mWalletCouponAdapter.notifyItemChanged(selectIndex)
                        }
                    }

                    coupons.mSelect = !coupons.mSelect
                    mWalletCouponAdapter.notifyItemChanged(it)
                    smoothScrollToPosition(it)

                    // Every package gets the selected coupon, or an empty CouponBean when the
                    // selection was cleared, and the whole grid is redrawn because every price
                    // cell may change.
                    mDiamondAdapter.apply {
                        allData.forEach { bean: WalletDiamondListBean ->
                            bean.couponBean = if (coupons.mSelect) {
                                //选中
                                coupons
                            } else {
                                //未选中
                                CouponBean()
                            }

                        }
                        notifyDataSetChanged()

                    }
                }
            }
            mWalletCouponListAdapter = mWalletCouponAdapter
            adapter = mWalletCouponAdapter
        }
        diamondsListBinding.recyclerview.apply {
            // Diamond packages are laid out three per row.
            val row = 3//一行3个钻石
            val layoutManager = GridLayoutManager(context, row)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // When the adapter has a footer, the item at position mDiamondAdapter.count spans
                // all 3 columns; every other item takes one column.
                override fun getSpanSize(position: Int): Int =
                    if (mDiamondAdapter.footerCount > 0) {
                        if (position == mDiamondAdapter.count) {
                            //footer item 占满一行
                            row
                        } else 1
                    } else 1
            }
            this.layoutManager = layoutManager
            addItemDecoration(GridSpacingItemDecoration(row, getDp(8), true))
            // A package tap starts billing for its pid and passes the selected coupon's couponId,
            // or 0 when no coupon is selected.
            mDiamondAdapter.setOnItemClickListener {
                //点击钻石区item

                mDiamondAdapter.allData.getOrNull(it)?.let { it1 ->
                    val productId = it1.pid
                    val bean = mWalletCouponListAdapter.allData.firstOrNull { coupons -> coupons.mSelect }
                    GooglePay.launchBillingFlow(
                        productId,
                        couponId = bean?.couponId ?: 0
                    )
                    val sku = it1.diamonds.toString()
                    // Strips "$" from the origin price text, so "$4.99" becomes 4.99; text that
                    // still fails to parse is reported as 0.
                    val price = it1.origin.replace("$", "").toDoubleOrNull() ?: 0F
                    val conentType = "{\"diamond_num\":\"$sku\",\"diamond_price\":\"$price\"}"
                    Count.getInstance().onEventV2("app_page_display_detail",
                        mapOf("ps" to 650,
                            "scene" to "0-0",
                            "target_type" to 2,
                            "target_desc" to conentType,
                            "target_act_type" to 100005))
                    Count.getInstance().onEventV2(
                        "client_log_count_recharge_source", mapOf(
                            "pay_action" to 1,
                            "recharge_exposure_source" to type,
                            "recharge_diamond" to it1.diamonds,
                            "recharge_money" to
                                    (it1.origin.replace("$", "").toDoubleOrNull() ?: 0F)
                        )
                    )
                }
            }
            adapter = mDiamondAdapter
        }
        diamondsListBinding.apply {
            // Initial text from an HTML string resource; the data collector later replaces it with
            // diamondContent.
            txtWalletContactUs.text = Html.fromHtml(this@WalletActivity.getString(R.string.txt_wallet_contact_us))

            diamondsListBinding.mViewPager.apply {
                // The activity itself listens to the banner pager, so the override of
                // onPageSelected below handles the banner loop, not the outer tabs.
                addOnPageChangeListener(this@WalletActivity)
                // The callback only reports a banner event with the banner's title; the adapter
                // decides when to call it.
                bannerPagerAdapter = WalletPagerAdapter(context) { bean ->
                    //banner 回调上报
                    Count.getInstance().onEventV2(
                        "client_log_count_recharge_source", mapOf(
                            "pay_action" to 7,
                            "recharge_exposure_source" to type,
                            "banner_title" to bean.title
                        )
                    )
                }
                adapter = bannerPagerAdapter
            }

            txtWalletContactUs.setOnClickListenerDebounced {
                // The dialog opens only when the loaded data has a non-empty whatsappList; before
                // data arrives, or with an empty list, a tap does nothing.
                viewModel.uiStateFlow.value.data?.whatsappList?.run {
                    if (this.isNotEmpty()) {
                        //点击联系我们的数量
                        Count.getInstance().onEventV2("client_log_count_recharge_source",
                            mapOf("pay_action" to 3,
                                "recharge_exposure_source" to type))
                        WalletConnectDialog(this@WalletActivity, this).show()
                    }
                }
            }
        }
    }

    private lateinit var coninsBinding: ViewWalletCoinsBinding

    private fun initCoins() {
        //金币布局
        coninsBinding = ViewWalletCoinsBinding.inflate(this.layoutInflater)
        // Opens the exchange screen through launcherExchange, so its result code 100 comes back to
        // the balance handling above.
        coninsBinding.txtWalletExchange.setOnClickListenerDebounced {
            Count.getInstance().onEventV2("app_page_display_detail",
                mapOf("ps" to 651,
                    "scene" to "0-0",
                    "target_type" to 2,
                    "target_act_type" to 1180))
            launcherExchange.launch(
                Intent(
                    this@WalletActivity,
                    ExchangeDiamondActivity::class.java
                )
            )
        }
        coninsBinding.txtWalletEarn.setOnClickListenerDebounced {
            this.let {
                Count.getInstance().onEventV2("app_page_display_detail",
                    mapOf("ps" to 651,
                        "scene" to "0-0",
                        "target_type" to 2,
                        "target_act_type" to 1181))
                // Opens the task-center page in WebActivity through launcherTaskCenter; results
                // 101 and 102 are handled above.
                launcherTaskCenter.launch(
                    Intent(it.context, WebActivity::class.java)
                        .apply { putExtra("url", ConstantParams.KEY_TASK_CENTER) }
                )
            }
        }

    }

    // 兼容RTL， 倒置
    private fun convertPosition(position: Int): Int {
        // In RTL both the tab titles and the pages are reversed, so this swaps 0 and 1 between
        // logical and on-screen indexes. The mapping is its own inverse: applying it twice gives
        // the original index, which is why the same function is used in both directions.
        return if (SystemUtils.isRTL()) {
            if (position == 0) {
                1
            } else {
                0
            }
        } else {
            position
        }
    }

    private fun init(binding: ActivityWalletBinding) {
        binding.apply {
            mToolbar.apply {
                setBackgroundResource(R.drawable.bg_wallet_toolbar)
                showBackIcon(true)
                setTitle(R.string.txt_wallet_title)
                setMenuIcon(R.drawable.ic_nav_details) {
                    Count.getInstance().onEventV2(
                        "client_log_count_recharge_source", mapOf(
                            "pay_action" to 4,
                            "recharge_exposure_source" to type
                        )
                    )
                    // The details screen receives the logical page index, so under RTL the
                    // on-screen index 0 is sent as 1.
                    startActivity(
                        Intent(
                            this@WalletActivity,
                            WalletDetailsActivity::class.java
                        ).apply {
                            putExtra(
                                "position",
                                convertPosition(binding.viewpager.currentItem)
                            )

                            putExtra(
                                "recharge_type",
                                type
                            )

                        }
                    )
                }
            }

            // The titles and the page views are reversed together under RTL so that each title
            // stays beside its page.
            val titleRes = mutableListOf(
                R.string.txt_wallet_tab_diamond,
                R.string.txt_wallet_tab_coin
            )
            if (SystemUtils.isRTL()) {
                titleRes.reverse()
            }
            val pageViews = mutableListOf(diamondsListBinding.root, coninsBinding.root)
            if (SystemUtils.isRTL()) {
                pageViews.reverse()
            }
            viewpager.apply {
                // With a limit equal to the page count (2), both pre-inflated pages stay attached,
                // so the adapter never has to re-add a view that still has a parent.
                offscreenPageLimit = titleRes.size
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                    // Each selection cancels the previous job and launches a new one that restyles
                    // the header. The analytics ps value is 650 for on-screen page 0 and 651
                    // otherwise.
                    override fun onPageSelected(position: Int) {
                        job?.cancel()
                        job = this@WalletActivity.lifecycleScope.launch {
                            delayedChangeUIRunnable.run()
                        }
                        Count.getInstance().onEventV2("app_page_display_detail",
                            mapOf("ps" to if (position == 0) 650 else 651,
                                "scene" to "0-0",
                                "target_type" to 1,
                                "target_act_type" to 100003))
                    }

                })
                adapter = object : PagerAdapter() {
                    override fun getCount(): Int = pageViews.size

                    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

                    // Returns the pre-inflated page view itself as the key object, which
                    // isViewFromObject compares by equality.
                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        val view = pageViews[position]
                        container.addView(view)
                        return view
                    }

                    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                        container.removeView(`object` as View)
                    }

                    override fun getPageTitle(position: Int): CharSequence =
                        context.getString(titleRes[position])
                }
                // Chooses the starting page before setupWithViewPager, so the tabs open on the
                // same page.
                binding.viewpager.currentItem = convertPosition(diamond)
            }
            binding.tab.setupWithViewPager(binding.viewpager)

            // Styles the header for the starting page directly. changeTopUI has not run yet, so
            // lastPos is still -1 and the first balance update will restyle and animate it once
            // more.
            binding.imgWalletTopBg.setBackgroundResource(if (convertPosition(binding.viewpager.currentItem) == 0) R.drawable.bg_wallet_top else R.drawable.bg_wallet_top_exchange)
            binding.mImgWalletBalanceBg.setBackgroundResource(if (convertPosition(binding.viewpager.currentItem) == 0) R.drawable.icon_wallet_coin_bg else R.drawable.icon_wallet_diamond_bg)
            binding.mTxtBalanceNums.setTextColor(
                ContextCompat.getColor(this@WalletActivity, if (convertPosition(binding.viewpager.currentItem) == 0) R.color.color_FFB42D else R.color.color_3674FF)
            )
            binding.mTxtBalance.setTextColor(
                ContextCompat.getColor(this@WalletActivity, if (convertPosition(binding.viewpager.currentItem) == 0) R.color.color_FFB428 else R.color.color_3979FF)
            )
        }
    }

    /**
     * Always updates the balance text; the style is changed only when the logical page has
     * changed since the last call.
     */
    private fun ActivityWalletBinding.changeTopUI(pos: Int = convertPosition(viewpager.currentItem), diamonds: Int = 0, coins: Int = 0) {
        startAnim(pos, diamonds = diamonds, coins = coins)
        if (pos == lastPos) return
        lastPos = pos
        imgWalletTopBg.setBackgroundResource(if (pos == 0) R.drawable.bg_wallet_top else R.drawable.bg_wallet_top_exchange)
        mImgWalletBalanceBg.setBackgroundResource(if (pos == 0) R.drawable.icon_wallet_coin_bg else R.drawable.icon_wallet_diamond_bg)
        mTxtBalanceNums.setTextColor(
            ContextCompat.getColor(this@WalletActivity, if (pos == 0) R.color.color_FFB42D else R.color.color_3674FF)
        )
        mTxtBalance.setTextColor(
                ContextCompat.getColor(this@WalletActivity, if (pos == 0) R.color.color_FFB428 else R.color.color_3979FF)
        )
    }

    /**
     * Logical page 0 shows diamonds and every other page shows coins. Each kind counts up from 0
     * only the first time; later calls set the formatted total at once.
     */
    internal fun ActivityWalletBinding.startAnim(pos: Int = convertPosition(viewpager.currentItem), diamonds: Int = 0, coins: Int = 0) {
        animater?.run {
            if (isRunning) {
                cancel()
            }
        }

        val currentIsDiamond = pos == 0

        val current = if (currentIsDiamond) diamonds else coins
        val maxLength = 500

        val anim = when (currentIsDiamond) {
            true -> {
                !diamondAnim
            }
            false -> {
                !coinAnim
            }
        }
        if (!anim) {
            animater?.cancel()
            // Uses US grouping symbols whatever the device locale, so 1234567 is shown as
            // "1,234,567".
            mTxtBalanceNums.text = DecimalFormat(",###", DecimalFormatSymbols(Locale.US)).format(current)
            return
        }
        animater?.cancel()
        animater = ValueAnimator.ofInt(0, current)
        // Bigger totals count for longer: 500 for 999 → 500 ms, 5000 → 600 ms, 50000 → 800 ms, and
        // 100000 or more, or any negative value, → 1000 ms.
        animater?.duration = when {
            current in 0..999 -> maxLength // < 1000
            current in 1000..9999 -> (maxLength * 1.2).toInt() // < 10000
            current in 10000..99999 -> (maxLength * 1.6).toInt() // < 100000
            else -> (maxLength * 2).toInt()// >= 100000
        }.toLong() // 动画时长(毫秒)
        animater?.addUpdateListener {
            mTxtBalanceNums.text =
                DecimalFormat(",###", DecimalFormatSymbols(Locale.US)).format(it.animatedValue as Int)
        }
        animater?.start()
        // The flag is set as soon as the animation starts, so a second update during the count-up
        // takes the direct-text path above.
        if (currentIsDiamond) {
            diamondAnim = true
        } else {
            coinAnim = true
        }
    }

    private fun collectUiState(scope: CoroutineScope) {
        val flow = viewModel.uiStateFlow
        // the products, banners and coupons of each new answer (WalletDataCollector)
        scope.launch { CollectUiStateAction(flow, this@WalletActivity).collectUiState() }
        scope.launch {
            // Only changes in isLoading wake this collector. While no data has loaded it shows the
            // loading view, or an error view whose retry calls fetchData again; once data exists
            // any change finishes the request state.
            flow.map { it.isLoading }.distinctUntilChanged().collect {
                binding.reqState.apply {
                    when (flow.value.data) {
                        null -> {
                            // Attaches the request-state view to the diamond page layout before it
                            // shows loading or error.
                            inited(diamondsListBinding.withLayout)
                            if (it) onLoading() else onError { lifecycleScope.launch { viewModel.fetchData() } }
                        }
                        else -> onFinish()
                    }
                }
            }
        }
        scope.launch {
            // Runs only when data becomes a different, non-equal value. It then fills the exchange
            // rate, contact text, proportion and both banner views from the current whole state.
            flow.map {
                it.data
            }.distinctUntilChanged { old, new -> old == new }.collect {
                //用户信息
                if (it != null) {
                    // Exchange label reads as "<coinRate> = <rate>", for example "100 = 1" when
                    // coinRate is 100 and rate is 1.
                    viewModel.uiStateFlow.value.whatAppNo.let { r ->
                        coninsBinding.txtWalletExchange.text =
                            r.coinRate.toString() + " = " + r.rate.toString()
                    }

                    viewModel.uiStateFlow.value.whatAppNo.let {
                        diamondsListBinding.txtWalletContactUs.text =
                            "${it.diamondContent}"

                    }

                    diamondsListBinding.apply {
                        txtWalletExchangeRate.text =
                            viewModel.uiStateFlow.value.whatAppNo.proportion
                    }

                    // Banners with an empty title are dropped before they reach either the banner
                    // pager or bannerWalletTop.
                    bannerPagerAdapter.setData(viewModel.uiStateFlow.value.bannerList.filter {
                        it.title.isNotEmpty()
                    })

                    binding.bannerWalletTop.apply {

                        setData(viewModel.uiStateFlow.value.bannerList.filter {
                            // 过滤空标题
                            it.title.isNotEmpty()
                        })
                    }
                }
            }
        }

        scope.launch {
            flow.map {
                // Successful states map to null, which resets distinctUntilChanged; so the same
                // error message is shown again if a success comes between two failures, but not
                // for two failures in a row.
                if (!it.success) it.error else null
            }.distinctUntilChanged().collect {
                it?.let {
                    toast(it)
                }
            }
        }
        scope.launch {
            flow.map {
                it.orderCreateRsp
            }.distinctUntilChanged().collect {
                // A new order response with a non-empty productId starts the payment with that
                // order's appOrderId; a null or blank productId starts nothing.
                if (it != null && !it.productId.isNullOrEmpty()) {
                    GooglePay.pay(it.productId, orderId = it.appOrderId)
                }
            }
        }
        scope.launch {
            flow.map {
                it.blance
            }.distinctUntilChanged().collect {

                //余额变化
                if (it != null) {
                    // A missing diamond or coin count is passed as 0.
                    binding.changeTopUI(diamonds = it.diamonds ?: 0, coins = it.coins ?: 0)
                }
            }
        }
        //支付成功 刷新
        scope.launch {
            // Every true emission reloads wallet data. When an order response is still present in
            // the state, it also reports paySuccess for that order's appOrderId and logs
            // pay_action 5.
            GooglePay.freshUserInfoFlow.collect {
                if (it) {
                    viewModel.fetchData()
                    flow.value.orderCreateRsp?.run {
                        //发送支付成功校证
                        viewModel.paySuccess(appOrderId)
                        Count.getInstance().onEventV2(
                            "client_log_count_recharge_source", mapOf(
                                "pay_action" to 5,
                                "recharge_exposure_source" to type,
                                "recharge_diamond" to diamond,
                                "recharge_money" to price
                            )
                        )
                    }
                }
            }
        }

    }

    //Banner
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Banner pager looping: the marker is position modulo item_count(), so with 3 banners position
     * 4 lights marker 1. Reaching position 0 jumps without animation to index item_count(), and
     * reaching count - 1 jumps to item_count() - 1; with one banner or none, nothing happens.
     */
    override fun onPageSelected(position: Int) {

        if (bannerPagerAdapter.item_count() > 1) {
            diamondsListBinding.piPopularIndicator.setActiveMarker(position % bannerPagerAdapter.item_count())
            if (position == 0) {
                diamondsListBinding.mViewPager.setCurrentItem(bannerPagerAdapter.item_count(), false)
            } else if (position == bannerPagerAdapter.count - 1) {
                diamondsListBinding.mViewPager.setCurrentItem(bannerPagerAdapter.item_count() - 1, false)
            }
        }
    }

    internal lateinit var bannerPagerAdapter: WalletPagerAdapter
    private val disposable = CompositeDisposable()
    /**
     * Set only by onResume and onPause; executeTimer refuses to start while it is false.
     */
    private var isPageVisible = false

    override fun onPause() {
        super.onPause()
        isPageVisible = false
        // Stopping the timer on pause keeps the banner from being advanced while the screen is not
        // in front.
        cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        isPageVisible = true
        executeTimer()
    }

    // 每4秒自动轮播 banner
    internal fun executeTimer() {
        // The adapter is set in initDiamonds during onCreate, so the check only matters if this
        // runs earlier than that; the visibility flag keeps a paused screen from restarting the
        // timer.
        if (!this::bannerPagerAdapter.isInitialized || !isPageVisible) {
            return
        }
        // Clearing first means that repeated resumes never leave two timers advancing the banner.
        cancelTimer()
        // The first tick comes 4 seconds after start and then one every 4 seconds, observed on the
        // main thread because it moves a view.
        val subscription = Observable.interval(4, 4, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks are skipped unless the activity is at least STARTED, and only advance when
                // there is more than one banner.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    if (bannerPagerAdapter.item_count() > 1) {
                        val curIndex = diamondsListBinding.mViewPager.currentItem
                        // Steps one item per tick, backwards under RTL; the banner onPageSelected
                        // above wraps the index at either end.
                        diamondsListBinding.mViewPager.setCurrentItem(
                            curIndex + if (SystemUtils.isRTL()) -1 else 1,
                            true
                        )
                    }


                }
            }
        disposable.add(subscription)
    }

    private fun cancelTimer() {
        // clear disposes the current subscriptions but keeps the composite usable, so executeTimer
        // can add a new one on the next resume.
        disposable.clear()
    }
}
