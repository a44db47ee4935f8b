/*
 * Shows one recharge-star honor level. The header holds the user's current level, diamond progress
 * toward the queried level, badges, a unique ID and a ride. Below it sits a three-column grid of
 * ride effects, with a bottom bar that prompts a recharge. init wires the toolbar, the full-screen
 * preview overlay with its WebP, SVGA and MP4 players, and the grid, then reads honor_level and
 * has the presenter fetch that level. The presenter answers through showLoading, hideLoading and
 * fetchedData. fetchedData replaces the placeholder texts and picks visibilities by comparing the
 * queried level with the user's current level.
 */
package `in`.lanrelin.liveher.mall.ui.act

import `in`.lanrelin.liveher.mall.constant.MallConstant
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ViewUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.opensource.svgaplayer.SVGACallback
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.event.GlobalJumpEvent
import `in`.lanrelin.liveher.event.JumpUniqueEvent
import `in`.lanrelin.liveher.event.JumpWebEvent
import `in`.lanrelin.liveher.expansion.STORE_PAGE_TYPE
import `in`.lanrelin.liveher.expansion.createHelveticaNeueFont
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setCurrencyIcon
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mall.R_2
import `in`.lanrelin.liveher.mall.databinding.ActivityRechargeStartLevelDetailBinding
import `in`.lanrelin.liveher.mall.databinding.ActivityRechargeStartLevelDetailHeaderBinding
import `in`.lanrelin.liveher.mall.model.RechargeStarResponse
import `in`.lanrelin.liveher.mall.presenter.RechargeStarPresneter
import `in`.lanrelin.liveher.mall.ui.adapter.RechargeStarAdapter
import `in`.lanrelin.liveher.mall.ui.fragms.EffectPreviewDialogFragment
import `in`.lanrelin.liveher.mall.ui.widget.RechargeStarGridSpacingItemDecoration
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import org.greenrobot.eventbus.EventBus

class RechargeStartLevelDetailActivity : BaseViewBindingActivity<ActivityRechargeStartLevelDetailBinding>(),
    RefreshV2Interface<RechargeStarResponse>, RecyclerArrayAdapter.ItemView,
    RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Built in init with the level and released in onDestroy, so it exists for the whole visible
     * life of the screen.
     */
    private lateinit var presenter: RechargeStarPresneter
    private lateinit var adapter: RechargeStarAdapter
    /**
     * Comes from the honor_level extra and is 0 when the extra is missing; it is passed to the
     * presenter and also decides the first menu item's visibility.
     */
    private var level = 0
    /**
     * Created once by initHeaderView after addHeader has registered this activity, so onCreateView
     * must only be asked for the header once init has finished.
     */
    private lateinit var mHeaderViewBinding: ActivityRechargeStartLevelDetailHeaderBinding
    /**
     * Overwritten by fetchedData with the service phone number from each response.
     */
    private var customer_phone = "5550100000"

    override fun onCreateViewBinding(): ActivityRechargeStartLevelDetailBinding =
        ActivityRechargeStartLevelDetailBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {

        this.binding.apply {
            //自定义toolbar
            relativeToolbarRoot.title.text =
                (intent?.getStringExtra("honor_name"))
            relativeToolbarRoot.toolbarLine.visibility = View.GONE
            txtRechargestartNeeddiamonds.createHelveticaNeueFont()
            // Placeholder arguments until fetchedData knows the real gap and level title;
            // Html.fromHtml lets the string resource carry markup.
            txtRechargestartNeeddiamonds.text = Html.fromHtml(
                getString(
                    R_2.string.mall_need_x_diamonds_reach_x, "0",
                    "RS0"
                )
            )
            txtRechargestarRechargenow.createHelveticaNeueMediumFont()
            txtRechargestarRechargenow.background =
                radiusDrawable(60.dp, 0xF9BC01.getColor())
            txtRechargestarRechargenow.setOnClickListenerDebounced {
                // Opens the wallet through LoginManager so the user can recharge, passing 12
                // unchanged.
                LoginManager.getInstance().goWallet(this@RechargeStartLevelDetailActivity, 12)
            }
            // The divider is set to 0.6 dp converted to pixels; the safe call skips it when the
            // view has no layout params yet.
            viewRechargestarBottomLine.layoutParams?.apply {
                height = ScreenUtils.dp2pxView(0.6f)
            }

            //关闭预览图层
            imgRidePreviewClose.setOnClickListenerDebounced {
                // Only one player is stopped, checked in order WebP, SVGA, MP4, on the basis that
                // only one of them is visible at a time.
                ridePreViewGroup.visibility = View.GONE
                if (sdvRidePreviewAnim.visibility == View.VISIBLE) {
                    sdvRidePreviewAnim.visibility = View.GONE
                    (sdvRidePreviewAnim.drawable as? WebpDrawable)?.apply {
                        // A WebP animation is stopped only while running; its callbacks are
                        // cleared before stop and the background is reset afterwards.
                        if (isRunning) {
                            clearAnimationCallbacks()
                            stop()
                            sdvRidePreviewAnim.background = radiusDrawable(0, 0)
                        }
                    }
                } else if (svgaivRidePreviewAnim.visibility == View.VISIBLE) {
                    svgaivRidePreviewAnim.visibility = View.GONE
                    svgaivRidePreviewAnim.stopAnimation()
                } else if (mp4RidePreviewAnim.visibility == View.VISIBLE) {
                    mp4RidePreviewAnim.visibility = View.GONE
                    mp4RidePreviewAnim.stopPlay()
                }
            }
            //Svga 回调
            svgaivRidePreviewAnim.callback = object : SVGACallback {
                override fun onPause() {}

                override fun onFinished() {
                    ridePreViewGroup.visibility = View.GONE
                    svgaivRidePreviewAnim.visibility = View.GONE
                }

                override fun onRepeat() {}

                override fun onStep(frame: Int, percentage: Double) {}
            }
            mp4RidePreviewAnim.apply {
                setScaleType(ScaleType.FIT_XY)
                setAnimListener(object : IAnimListener {
                    override fun onFailed(errorType: Int, errorMsg: String?) {
                        // Both failure and completion are posted to the UI thread before view
                        // visibility changes, and both close the overlay.
                        ViewUtils.runOnUiThread {
                            ridePreViewGroup.visibility = View.GONE
                            mp4RidePreviewAnim.visibility = View.GONE
                        }
                    }

                    override fun onVideoComplete() {
                        ViewUtils.runOnUiThread {
                            ridePreViewGroup.visibility = View.GONE
                            mp4RidePreviewAnim.visibility = View.GONE
                        }
                    }

                    override fun onVideoDestroy() {}

                    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

                    override fun onVideoStart() {}
                })
            }
            recyclerView.apply {
                setLayoutManager(GridLayoutManager(
                    this@RechargeStartLevelDetailActivity,
                    3
                ).run {
                    // 头部占满整行
                    setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                        // Position 0 is the header added with addHeader, so it spans all 3
                        // columns; each ride item takes 1, giving three rides per row.
                        override fun getSpanSize(position: Int): Int = if (position == 0) 3 else 1
                    })
                    this
                })
                addItemDecoration(RechargeStarGridSpacingItemDecoration())
                // The adapter is stored in the field from inside apply so onItemClick and
                // fetchedData can reach it; this activity is both its click listener and its
                // header ItemView.
                setAdapter(RechargeStarAdapter(context).apply {
                    setOnItemClickListener(this@RechargeStartLevelDetailActivity)
                    addHeader(this@RechargeStartLevelDetailActivity)
                    this@RechargeStartLevelDetailActivity.adapter = this
                })
            }
        }
        // Read before the presenter is built, because the presenter is constructed with it.
        this.level = intent?.getIntExtra("honor_level", 0) ?: 0
        mHeaderViewBinding = initHeaderView()
        // fetchHonorLevel starts the load; results come back through the RefreshV2Interface
        // methods further down.
        presenter = RechargeStarPresneter(level, this).apply {
            this.fetchHonorLevel()
        }
    }

    override fun onResume() {
        super.onResume()
        // The scene is set on every resume, not only on creation, so returning from the wallet or
        // store sets it again.
        MarsManagerService.getInstance().setScene(40012)
    }

    /**
     * Fills the header with placeholder texts and fixed styling; fetchedData later overwrites
     * them.
     */
    private fun initHeaderView(): ActivityRechargeStartLevelDetailHeaderBinding {
        return ActivityRechargeStartLevelDetailHeaderBinding.inflate(layoutInflater).apply {
            //初始化数据信息
            txtRechargestarHeaderCurrentlevel.text =
                getString(R_2.string.mall_you_current_level_x, "RS0K")
            txtRechargestarHeaderCurrentlevel.createHelveticaNeueMediumFont()
            txtRechargestarHeaderGapreach.text = Html.fromHtml(
                getString(R_2.string.mall_gap_to_reach_x,
                                        "RS0K")
            )
            // Draws the currency icon beside the gap amount, with 12 dp between icon and text.
            txtRechargestarHeaderGapreachDiamonds.setCurrencyIcon(drawablePadding = 12.dp)
            txtRechargestarHeaderPrivileges.createHelveticaNeueMediumFont()
            txtRechargestarHeaderUniqueidValidity.text = Html.fromHtml(
                getString(R_2.string.mall_validity_x_days, "0")
            )
            txtRechargestarHeaderUniqueidStates.apply {
                background = radiusDrawable(14.dp, 0xF9BC01.getColor())
                setPaddingRelative(7.dp, 0, 7.dp, 0)
            }
            txtRechargestarHeaderRideValidity.text = Html.fromHtml(
                getString(R_2.string.mall_validity_x_days, "0")
            )
            txtRechargestarHeaderRideRemaining.text = Html.fromHtml(
                getString(R_2.string.mall_remaining_x_days, "0")
            )
            // Posts a GlobalJumpEvent to the store with page type 1 and mall type 3; fetchedData
            // later decides its visibility, enabled state and color.
            txtRechargestarHeaderRideGo.apply {
                background = radiusDrawable(14.dp, ContextCompat.getColor(this@RechargeStartLevelDetailActivity,R_2.color.input_bg_color))
                setOnClickListenerDebounced {
                    EventBus.getDefault().post(
                        GlobalJumpEvent("store", Bundle().apply {
                            putInt(STORE_PAGE_TYPE, 1)
                            putInt("act_mall_type", MallConstant.ACT_MALL_RIDE)
                        })
                    )
                }
            }

        }
    }

    //关闭预览
    override fun onBackPressed() {
        // While the preview is open, back presses the close button so the same stop logic runs;
        // only the next back leaves the screen.
        if (binding.ridePreViewGroup.visibility == View.VISIBLE) findViewById<View>(R_2.id.imgRidePreviewClose)?.performClick()
        else super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R_2.menu.rechagestart_level_detail_menu, menu)
        // The first menu item is shown only when level is 0, that is, when no honor_level extra
        // was given or it was 0.
        menu.getItem(0)?.isVisible =
            level == 0

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R_2.id.actionRechargeStartLevelDetailMore -> {
                startActivity(Intent(this, RechargeStarAllLevelActivity::class.java))
                return true
            }
            R_2.id.actionRechargeStartLevelDetailFaq -> {
                // The FAQ page is opened by posting a JumpWebEvent rather than starting an
                // activity here.
                EventBus.getDefault().post(JumpWebEvent("https://faq.example/rs_description/"))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(position: Int) {
        // getOrNull ignores a position beyond the loaded rides; a tapped ride opens the effect
        // preview dialog with its resource type, URL and md5.
        adapter.allData.getOrNull(position)?.apply {
            EffectPreviewDialogFragment(
                this@RechargeStartLevelDetailActivity,
                join_carton_id,
                source_type, source_url, source_md5, 0
            ).show()
        }
    }

    override fun showLoading(type: Int) {
        // The type argument is ignored; loading state only drives the list's refresh indicator.
        binding.recyclerView.setRefreshing(true)
    }

    override fun hideLoading() {
        binding.recyclerView.setRefreshing(false)
    }

    /**
     * Maps one response onto the toolbar, header, grid and bottom bar; every visibility decision
     * compares query_level_info.query_level with data.current_level.
     */
    override fun fetchedData(isRefresh: Boolean, result: RechargeStarResponse) {
        val data = result.data
        customer_phone = data.customer_service_phone
        binding.relativeToolbarRoot.title.text = data.query_level_info.query_level_title
        mHeaderViewBinding.txtRechargestarHeaderCurrentlevel.text =
            getString(R_2.string.mall_you_current_level_x, data.current_name)
        val query_level_info = data.query_level_info
        // addAll appends the queried level's rides after the header.
        adapter.addAll(query_level_info.ride_list)
        mHeaderViewBinding.pbRechargestarHeaderLevelprogress.apply {
            // Progress is measured against the level's max_diamonds: with max 2000 and current 500
            // the bar is a quarter full.
            max = query_level_info.max_diamonds
            progress = data.current_diamonds
        }

        // The gap is max_diamonds minus current_diamonds, clamped at 0. With max 2000 and current
        // 500 it is 1500; with current 2500 it is 0. The gap label lets the nested apply blocks
        // read it as this@gap.
        query_level_info.max_diamonds.minus(data.current_diamonds).let {
            (if (it < 0) 0 else it).apply gap@{
                // The bottom bar and both gap rows hide when the queried level is at or below the
                // current level; otherwise they show the gap and the level title.
                binding.bottomGroup.visibility = if (query_level_info.query_level <= data.current_level) View.GONE
                else {
                    binding.txtRechargestartNeeddiamonds.setTextColor(getIntCol(R_2.color.title_or_content_color))
                    binding.txtRechargestartNeeddiamonds.text = Html.fromHtml(
                        getString(
                            R_2.string.mall_need_x_diamonds_reach_x, this.toString(),
                            query_level_info.query_level_title
                        )
                    )
                    View.VISIBLE
                }
                mHeaderViewBinding.txtRechargestarHeaderGapreach.apply {
                    visibility = if (query_level_info.query_level <= data.current_level) View.GONE
                    else {
                        text = Html.fromHtml(
                            getString(R_2.string.mall_gap_to_reach_x,
                                                                    query_level_info.query_level_title)
                        )
                        View.VISIBLE
                    }
                }
                mHeaderViewBinding.txtRechargestarHeaderGapreachDiamonds.apply {
                    visibility = if (query_level_info.query_level <= data.current_level) View.GONE
                    else {
                        text = this@gap.toString()
                        View.VISIBLE
                    }
                }
            }
        }
        mHeaderViewBinding.linearRechargestarHeaderBadgesRootview.apply {
            // Badges are rebuilt from scratch, so a repeated response does not leave the previous
            // set on screen.
            removeAllViews()
            // One or two badges are drawn 120 dp square, three or more 104 dp.
            val param = when (query_level_info.badges_list.size) {
                1, 2 -> {
                    120.dp
                }
                else -> 104.dp
            }
            var index = 0
            query_level_info.badges_list.forEach { badge ->
                ImageView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(param, param).apply {
                        // With 2 badges the second starts 20 dp after the first, and with 3 each
                        // later badge starts 8 dp after the one before; any other count gets no
                        // start margin.
                        when (query_level_info.badges_list.size) {
                            // 徽章数目为2个时，除第一个外的Margin值
                            2 -> {
                                marginStart =
                                    if (index == 0) 0.dp else 20.dp
                            }
                            // 徽章数目为3个时，除第一个外的Margin值
                            3 -> {
                                marginStart =
                                    if (index == 0) 0.dp else 8.dp
                            }
                            else -> {
                                marginStart = 0.dp
                            }
                        }
                    }
                }.also { imgView ->
                    imgView.loadImage(badge, context) {
                        placeholder(R_2.drawable.img_badge_def)
                    }
                    this@apply.addView(imgView)
                    // index counts badges already added, so only the first one skips the start
                    // margin.
                    index++
                }
            }
        }
        // An empty unique_id hides the ID group and shows the "no" view instead. Otherwise the ID
        // is shown with its validity: 0 reads as permanent, states 0 or 1 show the total validity
        // days, and other states show the remaining days.
        mHeaderViewBinding.rideGroup.visibility = if (query_level_info.unique_id.isEmpty()) {
            mHeaderViewBinding.txtRechargestarHeaderNo.visibility = View.VISIBLE
            View.GONE
        } else {
            mHeaderViewBinding.txtRechargestarHeaderId.text = query_level_info.unique_id
            mHeaderViewBinding.txtRechargestarHeaderUniqueidValidity.apply {
                text = Html.fromHtml(
                    if (query_level_info.unique_validity == 0) getString(R_2.string.mall_validity_permanent)
                    else when (query_level_info.unique_states) {
                        0, 1 -> getString(
                            R_2.string.mall_validity_x_days,
                            query_level_info.unique_validity.toString()
                        )
                        else -> getString(
                            R_2.string.mall_remaining_x_days,
                            query_level_info.unique_remaining.toString()
                        )
                    }
                )
            }
            View.VISIBLE
        }
        mHeaderViewBinding.txtRechargestarHeaderUniqueidStates.apply {
            // The claim button is highlighted and enabled only at the user's own level with states
            // other than 2. For example, query 3, current 3 and states 2 give a grey, disabled
            // "claimed" button.
            background = radiusDrawable(14.dp, if (data.current_level != query_level_info.query_level || query_level_info.unique_states == 2) ContextCompat.getColor(this@RechargeStartLevelDetailActivity,R_2.color.input_bg_color)
            else 0xF9BC01.getColor())
            isEnabled = query_level_info.unique_states != 2 && data.current_level == query_level_info.query_level
            visibility =
                if (query_level_info.query_level < data.current_level || query_level_info.unique_id.isEmpty()) View.GONE
                else View.VISIBLE
            text = getString(
                if (query_level_info.query_level == data.current_level) when (query_level_info.unique_states) {

                    0, 1 -> R_2.string.uid_claim
                    else -> R_2.string.uid_claimed
                } else R_2.string.uid_claim_dis
            )
            setOnClickListenerDebounced {
                // Opens the unique-ID page from the response's uniqueUrl.
                EventBus.getDefault().post(JumpUniqueEvent(data.uniqueUrl))
            }

        }
        mHeaderViewBinding.txtRechargestarHeaderRideValidity.apply {
            // A ride validity of 0 reads as permanent; any other value is shown as a number of
            // days.
            text = Html.fromHtml(if (query_level_info.ride_validity == 0) getString(R_2.string.mall_validity_permanent) else getString(R_2.string.mall_validity_x_days, query_level_info.ride_validity.toString()))
        }
        mHeaderViewBinding.txtRechargestarHeaderRideRemaining.apply {
            // Remaining days show only for a timed ride, validity above 0, and only when viewing
            // the user's current level.
            visibility = if (query_level_info.ride_validity > 0 && data.current_level == query_level_info.query_level) {
                text = Html.fromHtml(
                    getString(
                        R_2.string.mall_remaining_x_days,
                        query_level_info.ride_remaining.toString()
                    )
                )
                View.VISIBLE
            } else View.GONE
        }
        mHeaderViewBinding.txtRechargestarHeaderRideGo.apply {
            // The ride button is hidden for lower levels. It is visible but disabled and grey for
            // higher levels, and enabled in the highlight color only at the current level.
            visibility = if (query_level_info.query_level < data.current_level) View.GONE
            else View.VISIBLE
            isEnabled = query_level_info.query_level == data.current_level
            background = radiusDrawable(14.dp, if (isEnabled) 0xF9BC01.getColor() else ContextCompat.getColor(this@RechargeStartLevelDetailActivity,R_2.color.input_bg_color))
        }

    }

    /**
     * Always returns the same prebuilt header root, so changes made through mHeaderViewBinding
     * show without rebinding.
     */
    override fun onCreateView(parent: ViewGroup): ConstraintLayout = mHeaderViewBinding.root

    override fun onBindView(headerView: View) {
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is a lateinit set in init, so this relies on init having run before the
        // activity is destroyed.
        presenter.let {
            it.onDestroy()
        }
    }

}
