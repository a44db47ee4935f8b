/*
 * Presents VIP tiers as a horizontal card pager whose page positions index the view model's tier
 * data: card art, price, privileges and the purchase tips. Two view-model state flows drive the
 * screen. Info states toggle the hint and error views, and a successful load rebuilds the card
 * pager through initVipUI. Buy states show progress and refetch info after a purchase. Swiping a
 * card refreshes the backgrounds, the step indicator, the privilege pager and the purchase button.
 * mViewModel.lastSelectedPage carries the chosen card across rebuilds, the confirm dialog and the
 * post-purchase refresh.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityYsVipBinding
import `in`.lanrelin.liveher.databinding.ItemVipPageBinding
import `in`.lanrelin.liveher.dialog.VipBuyConfirmDialog
import `in`.lanrelin.liveher.dialog.VipSwitchDialog
import `in`.lanrelin.liveher.event.ActiveVipEvent
import `in`.lanrelin.liveher.expansion.adaptRTL
import `in`.lanrelin.liveher.expansion.flipBackgroundRTL
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadImageToTarget
import `in`.lanrelin.liveher.expansion.setCurrencyIcon
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.tycoon.VIPResManager
import `in`.lanrelin.liveher.ui.adapter.CommonPageAdapter
import `in`.lanrelin.liveher.ui.adapter.PrivilegePagerAdapter
import `in`.lanrelin.liveher.ui.adapter.PrivilegeTabAdapter
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.viewmodel.NewVipViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import kotlin.math.max

class NewVipActivity :
    BaseViewBindingActivity<ActivityYsVipBinding>() {

    val mViewModel by viewModels<NewVipViewModel>()

    /**
     * Syncs the purchase button with the card at position. The selected flag is the only thing the
     * click handler checks to decide between opening the confirm dialog and showing tips. Alpha is
     * purely visual.
     */
    fun updatePurchaseBtnState(binding: ActivityYsVipBinding, position: Int) {
        val userVipLevel = mViewModel.flowData.vipLevel
        val pageVipLevel = mViewModel.getVipLevel(position)
        val canPurchase = mViewModel.getCanBuy(position)
        val purchaseTips = mViewModel.getTips(position)

        // Stores the tips on the view so the click handler can toast them later when buying is not
        // allowed.
        binding.mPurchaseTv.setTag(R.id.tag_purchase_tips, purchaseTips)
        binding.mPurchaseTv.isSelected = canPurchase
        binding.mPurchaseTv.alpha = if (canPurchase) {
            1f
        } else {
            0.5f
        }
        // The renew label is shown only when the card's level equals the user's current level;
        // every other card, higher or lower, shows the recharge label.
        binding.mPurchaseTv.text =
            if (pageVipLevel == userVipLevel) getStr(R.string.YSRenewImmediately) else getStr(R.string.rechargeNow)
    }

    /**
     * Builds the binding and wires all click handlers. The privilege adapters are lateinit and
     * renderPrivilegeList uses them, so initPrivilegePager must run before initVipUI.
     */
    override fun onCreateViewBinding(): ActivityYsVipBinding {
        val binding = ActivityYsVipBinding.inflate(layoutInflater)
        with(binding) {
            with(ySToolBarView) {
                setTitle(R.string.vip)
                setTitleColorInt(Color.WHITE)
                showBackIcon(true)
                setBackIcon(R.drawable.svc_base_back_icon) {
                    finish()
                }
                setBackgroundColor(Color.TRANSPARENT)
                setMenuIcon(R.drawable.svc_icon_vip_record) {
                    // Clears the badge locally before opening the records page. The page opens
                    // only when recordUrl is non-empty, while the stat is recorded on every tap.
                    ySToolBarView.setMenuUnreadCount(0)
                    mViewModel.flowData.recordUrl.takeIf { it.isNotEmpty() }?.let { recordUrl ->
                        Intent(thisAty, WebActivity::class.java).apply {
                            putExtra("url", recordUrl)
                        }.let {
                            startActivity(it)
                        }
                    }
                    //记录vip记录按钮点击
                    Stat.exposure(2, 1335, 5, "0-0")
                }
                setMenuIcon2(R.drawable.svc_icon_vip_switch) {
                    showSwitchVipDialog()
                }
                setMenuIcon3(R.drawable.svc_icon_vip_rule) {
                    showVipHelpPage()
                    Stat.exposure(2, 1375, 5, "0-0")

                }
            }
            initPrivilegePager(binding)
            // Renders cards from whatever data the view model holds before the fetch. The
            // placeholder flag keeps page selections made during this pass from overwriting
            // lastSelectedPage.
            initVipUI(binding, true)
            mHintView.setOnTryAgainClick {
                mViewModel.fetchVipInfo()
            }
            with(mPurchaseTv) {
                flipBackgroundRTL()
                setOnClickListener {
                    val position = binding.vipCardViewPager.currentItem
                    // Saved before the dialog opens, because the confirm callback buys
                    // mViewModel.lastSelectedPage. The buy-success handler also scrolls back to
                    // this page after the refetch.
                    mViewModel.lastSelectedPage = position
                    val pageVipLevel = mViewModel.getVipLevel(position)
                    val userVipLevel = mViewModel.flowData.vipLevel
                    // isSelected was set from getCanBuy by updatePurchaseBtnState for the current
                    // card.
                    if (binding.mPurchaseTv.isSelected) {
                        val vipName = VIPResManager.getInstance()
                            .getVipName(thisAty, pageVipLevel)
                        val isRenew = pageVipLevel == userVipLevel
                        val contentStr =
                            if (isRenew) strV(R.string.YSRenewVip_1, vipName) else strV(
                                R.string.YSRechargeVip_1,
                                vipName
                            )
                        val btnText =
                            if (isRenew) getString(R.string.YSRenewImmediately) else getString(R.string.rechargeNow)
                        VipBuyConfirmDialog(contentStr, btnText) {
                            mViewModel.vipBuy(mViewModel.lastSelectedPage)
                        }.show(supportFragmentManager)
                    } else {
                        // this@with is mPurchaseTv. Tips are toasted only when the stored tag is a
                        // non-empty String, so a missing or blank tip makes the tap silent.
                        val hintText = this@with.getTag(R.id.tag_purchase_tips)
                        if (hintText is String && hintText.isNotEmpty()) {
                            toastShort(hintText)
                        }
                    }
                }
            }
            mTryAgainTv.setOnClickListener {
                mViewModel.fetchVipInfo()
            }
        }
        return binding
    }

    /**
     * Installs a fresh card adapter sized by pageSize and attaches the page listeners. It is
     * called once as a placeholder from onCreateViewBinding and again on each successful info
     * load.
     */
    fun initVipUI(
        binding: ActivityYsVipBinding,
        isPlaceHolder: Boolean = false
    ) {
        val pageSize = mViewModel.pageSize
        binding.vipCardViewPager.apply {
            val cardAdapter = object : CommonPageAdapter(pageSize) {
                @SuppressLint("CheckResult", "SetTextI18n")
                override fun buildPageItem(container: ViewGroup, position: Int): View {
                    val itemBinding = ItemVipPageBinding.inflate(LayoutInflater.from(container.context))
                    itemBinding.apply {
                        // Card art and the light overlay are forced to the same 311×104 dp size so
                        // they line up, and both are mirrored for RTL layouts.
                        mPageBgView.loadImageToTarget(mViewModel.getCard(position), thisAty) {
                            override(getDp(311), getDp(104))
                        }
                        mPageBgView.adaptRTL()
                        mImgLight.loadImage(R.drawable.svc_bg_vip_light_drawable, thisAty) {
                            override(getDp(311), getDp(104))
                        }
                        mImgLight.adaptRTL()
                        mVipTxtIv.loadImageToTarget(mViewModel.getTxt(position), thisAty) {}
                        mVipIconIv.loadImage(mViewModel.getIcon(position), thisAty) {
                            override(getDp(116), getDp(116))
                        }
                        mActiveDescTv.text = mViewModel.getActiveDescText(position)
                        // The price row is filled only when vipItemList has an entry at this
                        // position; otherwise the layout's defaults remain.
                        mViewModel.flowData.vipItemList.getOrNull(position)?.let {
                            with(mPriceTv) {
                                val price = mViewModel.getPrice(position)
                                val validDay = mViewModel.getValidDay(position)
                                // The order flips for RTL. For example, price 300 with validDay 30
                                // reads "300/30" left-to-right and "30/300" right-to-left.
                                val validStr = if (SystemUtils.isRTL()) {
                                    "$validDay/$price"
                                } else {
                                    "$price/$validDay"
                                }
                                text = validStr
                                // The day label is visible only when the price is above zero.
                                mDayTv.isVisible = price.takeIf { it > 0 } != null
                                mPriceTv.setCurrencyIcon(0, getDp(16), 0, 0)
                            }
                        }
                    }
                    return itemBinding.root
                }
            }
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrolled(
                    pos: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // The background switches once the drag passes halfway. For example, pos 1 at
                    // offset 0.6 loads page 2's background, while the step view receives the
                    // fractional progress 1.6.
                    val contentPosition =
                        if (positionOffset > 0.5) {
                            pos + 1
                        } else {
                            pos
                        }
                    loadBg(binding, contentPosition)
                    binding.mStepView.setProgress(pos + positionOffset)
                }

                // Each settled card reloads its backgrounds, moves the step marker, resets the
                // privilege pager to this tier and refreshes the purchase button.
                override fun onPageSelected(position: Int) {
                    loadBg(binding, position)
                    binding.mStepView.setSelectedIndex(position)

                    renderPrivilegeList(binding, position)
                    updatePurchaseBtnState(binding, position)

                    // Only non-placeholder builds record the selection, so a swipe on placeholder
                    // cards does not change the page restored after loading.
                    if (isPlaceHolder.not()) {
                        mViewModel.lastSelectedPage = position
                    }
                }
            })
            pageMargin = getDp(16)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = cardAdapter
        }
        // Privileges are rendered for card 0 first; moving to any other card re-renders them
        // through onPageSelected.
        renderPrivilegeList(binding, 0 )
        binding.vipCardViewPager.currentItem = mViewModel.lastSelectedPage

        // Set explicitly so the button matches the restored card even if no page-selected callback
        // fires.
        updatePurchaseBtnState(binding, mViewModel.lastSelectedPage)

        // The node of the card in front is marked, as onPageSelected marked it when the pager moved there.
        binding.mStepView.setNodeNames(mViewModel.mVipNodeNameList, binding.vipCardViewPager.currentItem)
        // Tapping a step node moves the pager, and the pager's listener then handles the rest of
        // the refresh.
        binding.mStepView.setOnNodeClickListener {
            binding.vipCardViewPager.currentItem = it
        }
    }

    lateinit var privilegePagerAdapter: PrivilegePagerAdapter
    lateinit var privilegeTabAdapter: PrivilegeTabAdapter

    /**
     * Tab clicks move the privilege pager. The pager's callback registered in initPrivilegePager
     * then marks the tab and scrolls to it, so selection always flows from the pager.
     */
    fun initPrivilegeTabRecycler(
        binding: ActivityYsVipBinding,
        data: List<Int>
    ) {
        binding.mPrivilegeTabRecycler.layoutManager =
            LinearLayoutManager(thisAty, RecyclerView.HORIZONTAL, false)

        privilegeTabAdapter = PrivilegeTabAdapter(
            thisAty
        ) {
            binding.mPrivilegeViewPager.currentItem = it
        }.apply {
            addAll(data)
        }

        binding.mPrivilegeTabRecycler.adapter = privilegeTabAdapter
    }

    /**
     * Creates the privilege adapters, with tabs seeded from tier 0's icons, and links pager swipes
     * back to the tab highlight.
     */
    fun initPrivilegePager(binding: ActivityYsVipBinding) {
        privilegePagerAdapter = PrivilegePagerAdapter(
            thisAty
        )
        binding.mPrivilegeViewPager.adapter = privilegePagerAdapter
        initPrivilegeTabRecycler(
            binding,
            mViewModel.getPrivilegedIconByList(0)
        )
        binding.mPrivilegeViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                privilegeTabAdapter.setSelected(position)
                binding.mPrivilegeTabRecycler.smoothScrollToPosition(position)
            }
        })
    }

    /**
     * Swaps in the selected tier's privileges and icons, then resets both the pager and the tabs
     * to the first entry so no stale index carries over from the previous tier.
     */
    fun renderPrivilegeList(binding: ActivityYsVipBinding, position: Int) {
        val list = mViewModel.getPrivilegedList(position)
        privilegePagerAdapter.clear()
        privilegePagerAdapter.addAll(list)
        val tabs = mViewModel.getPrivilegedIconByList(position)
        privilegeTabAdapter.updateIcons(tabs)
        privilegeTabAdapter.setSelected(0)
        binding.mPrivilegeViewPager.setCurrentItem(0, false)
        binding.mPrivilegeTabRecycler.smoothScrollToPosition(0)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The fetch starts before collection. mapNotNull drops null states, and
        // distinctUntilChanged skips repeats of an equal state.
        mViewModel.fetchVipInfo()
        collectUI(lifecycleScope)
    }

    private fun collectUI(scope: LifecycleCoroutineScope) {
        scope.launch {
            mViewModel.vipInfoUiState.mapNotNull { it }.distinctUntilChanged().collect {
                when (it) {
                    is NewVipViewModel.VipInfoUiState.Loading -> {
                        binding.mHintView.showLoading()
                        binding.mErrorView.isVisible = false
                    }

                    is NewVipViewModel.VipInfoUiState.Success -> {
                        with(binding) {
                            mPurchaseTv.isVisible = true
                            mErrorView.isVisible = false
                            mHintView.showNothing()
                            ySToolBarView.setMenuUnreadCount(it.data.vipCardUnread)
                            // A "vipLevel" extra overrides the user's level only once, because it
                            // is removed after reading, so later successes (after a purchase or an
                            // ActiveVipEvent refetch) fall back to the user's level. For example,
                            // extra 3 gives level 3, extra 0 keeps the user's level, and extra -2
                            // is clamped by max to 0.
                            var vipLevel = mViewModel.flowData.vipLevel
                            intent?.apply {
                                if(hasExtra("vipLevel")) {
                                    val vipLevelParam = getIntExtra("vipLevel", 0)
                                    removeExtra("vipLevel")
                                    vipLevel = if (vipLevelParam != 0) {
                                        vipLevelParam
                                    } else {
                                        vipLevel
                                    }
                                    vipLevel = max(vipLevel, 0)
                                }
                            }
                            // Maps the level to a card index before the rebuild. isPlaceHolder
                            // defaults to false here, so later swipes update lastSelectedPage.
                            mViewModel.lastSelectedPage = mViewModel.getPageIndexByVipLevel(vipLevel)
                            initVipUI(binding)
                        }
                    }

                    is NewVipViewModel.VipInfoUiState.Empty -> {
                        binding.mHintView.showHint()
                        binding.mErrorView.isVisible = false
                    }

                    is NewVipViewModel.VipInfoUiState.Error -> {
                        binding.mHintView.showNothing()
                        binding.mErrorView.isVisible = true
                    }

                    else -> {}
                }
            }
        }

        scope.launch {
            mViewModel.vipBuyUiState.mapNotNull { it }.distinctUntilChanged().collect {
                when (it) {
                    is NewVipViewModel.VipBuyUiState.Loading -> {
                        binding.mHintView.showLoading()
                    }

                    is NewVipViewModel.VipBuyUiState.Success -> {
                        binding.mHintView.showNothing()
                        // A successful purchase refetches info, and its Success state rebuilds the
                        // cards. The post defers restoring the purchased card until after the
                        // current message.
                        mViewModel.fetchVipInfo()
                        with(binding.vipCardViewPager) {
                            post {
                                binding.vipCardViewPager.setCurrentItem(mViewModel.lastSelectedPage)
                            }
                        }
                    }

                    is NewVipViewModel.VipBuyUiState.Error -> {
                        // A failed purchase only hides the progress; the cards and button stay as
                        // they were.
                        binding.mHintView.showNothing()
                    }

                    else -> {}
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadBg(binding: ActivityYsVipBinding, position: Int) {
        binding.mTopBgView.loadImageToTarget(mViewModel.getTopBg(position), thisAty) {
            skipMemoryCache(true)
            diskCacheStrategy(DiskCacheStrategy.NONE)
            override(getDp(375), getDp(320))
        }
        binding.mBottomBgView.loadImageToTarget(mViewModel.getBottomBg(position), thisAty) {
            skipMemoryCache(true)
            diskCacheStrategy(DiskCacheStrategy.NONE)
            override(getDp(375), getDp(524))
        }
    }

    /**
     * EventBus subscriber: any ActiveVipEvent triggers a full refetch, which flows back through
     * the Success branch.
     */
    @Subscribe
    fun activeVipEvent(event: ActiveVipEvent) {
        mViewModel.fetchVipInfo()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the transparent system bars persist after returning from
        // other screens.
        window.apply {
            SystemBarUtil.setNavigationBarColor(this, Color.TRANSPARENT)
            SystemBarUtil.setStatusBarColor(this, Color.TRANSPARENT, false)
        }
    }

    override fun autoPadding() = false

    /**
     * Opens the rule page in WebActivity only when ruleUrl is non-empty; otherwise the tap does
     * nothing.
     */
    fun showVipHelpPage() {
        mViewModel.flowData.ruleUrl.takeIf { it.isNotEmpty() }?.let { ruleUrl ->
            Intent(thisAty, WebActivity::class.java).apply {
                putExtra("url", ruleUrl)
            }.let {
                startActivity(it)
            }
        }
    }

    fun showSwitchVipDialog() {
        val switchList = mViewModel.flowData.vipVersionSwitchList
        // vipVersion 0 checks the first option, and any other value checks the second. Missing
        // list entries fall back to empty descriptions.
        val checkIndex = if (mViewModel.flowData.vipVersion == 0) 0 else 1
        val vipNewVersionDesc = (switchList.getOrNull(0)) ?: ""
        val vipOldVersionDesc: String = (switchList.getOrNull(1)) ?: ""
        VipSwitchDialog(vipNewVersionDesc, vipOldVersionDesc, checkIndex == 0).show(
            supportFragmentManager
        )
    }

}
