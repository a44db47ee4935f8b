/*
 * Shows a bottom-anchored gift panel: tabbed pages of gift grids, a row of recipients, a
 * send-count picker, a per-gift banner area, a backpack page and a level-experience view. Server
 * lists arrive through fetchGiftListDatav2, which rewrites them and posts them to the ViewModel's
 * giftInfoList. The show listener then builds one grid page and one GiftsStoreAdapter per tab in
 * initGiftList. lastSelTabPos and lastSelGiftPos name the checked gift, getCurrentGift resolves
 * it, and showBanner picks and fills the banner for it. show(...) must be the entry point, because
 * it stores isSingle and the preselected gift id before the dialog's show listener reads them.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.ResourceDownload2Manager
import `in`.lanrelin.liveher.event.JumpCommonWebEvent
import `in`.lanrelin.liveher.event.MoneyChangeEvent
import `in`.lanrelin.liveher.event.RechargeEvent
import `in`.lanrelin.liveher.event.UpdateJackpotEvent
import `in`.lanrelin.liveher.expansion.addItemDecoration
import `in`.lanrelin.liveher.expansion.appendEnterActiveSource
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadImageToTarget
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.setCurrencyIcon
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toLifecycleScope
import `in`.lanrelin.liveher.gift_anim.GiftPanelIconAnimManager
import `in`.lanrelin.liveher.gift_anim.GiftPanelViewModel
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.RoomConfigAPI
import `in`.lanrelin.liveher.gift_anim.adapter.GiftPanelPeopleAdapter
import `in`.lanrelin.liveher.gift_anim.adapter.GiftsStoreAdapter
import `in`.lanrelin.liveher.gift_anim.adapter.PitLocationGiftAdapter
import `in`.lanrelin.liveher.gift_anim.databinding.DialogGiftPanelBinding
import `in`.lanrelin.liveher.gift_anim.databinding.DialogShowGiftNumbsBinding
import `in`.lanrelin.liveher.gift_anim.databinding.FragmentGiftPanelBinding
import `in`.lanrelin.liveher.gift_anim.databinding.ItemGiftpanelTabBinding
import `in`.lanrelin.liveher.gift_anim.ipc.GiftAnimIpcImpl
import `in`.lanrelin.liveher.gift_anim.manager.BagGiftManager
import `in`.lanrelin.liveher.gift_anim.model.GiftBadgeBean
import `in`.lanrelin.liveher.gift_anim.model.GiftInfoList
import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.gift_anim.model.GiftListV2Response
import `in`.lanrelin.liveher.gift_anim.model.GiftSendRequest
import `in`.lanrelin.liveher.gift_anim.model.RandomGiftBean
import `in`.lanrelin.liveher.gift_anim.model.SendPeopleBean
import `in`.lanrelin.liveher.gift_anim.model.UnlockListData
import `in`.lanrelin.liveher.gift_anim.model.ZipInfo
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimPresenter
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.GiftBannerCommonAdapter
import `in`.lanrelin.liveher.utils.AnimFactroy
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.PageIndicator
import `in`.lanrelin.liveher.widget.dialog.ExampleCardPopup
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.widget.pagergridlayoutmanager.PagerGridLayoutManager
import java.util.Arrays
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Resolves GiftPanelViewModel from viewModelStoreOwner at construction, so panels sharing that
 * owner share one gift list and one loading state. Several listeners cast mContext to
 * LifecycleOwner or AppCompatActivity, so the context must be an activity of that kind.
 * giftSendScene equal to 1 turns on the experience view. additionalParametersProvider is called
 * again on every appendParameter call.
 */
@SuppressLint("CheckResult", "WrongConstant","NotifyDataSetChanged")
class GiftPanelDialog(
    val mContext: Context,
    val mRoomConfigAPI: RoomConfigAPI,
    val presenter: GiftAnimPresenter,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val giftSendScene:Int,
    /**
     * gift send success callback
     * param1-GiftListBean:SendGift
     * params2-Int:SendGiftNum
     */
    val sendGiftSuccessCallback: (GiftListBean, Int) -> Unit,
    val giftScene:Int,
    val additionalParametersProvider: () -> HashMap<String, Any>
) : YSBindingDialog<DialogGiftPanelBinding>(mContext) {
    /** 0 means individual selection, 1 means all mic seats, 2 means everyone*/
    var sendType = 0
    /**
     * Assigned inside init, so any call that reaches peopleAdapter before the binding is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var peopleAdapter:GiftPanelPeopleAdapter
    /**
     * When true, taps on recipients are ignored and the all-mic and everyone buttons are hidden;
     * show sets it before the dialog appears.
     */
    var isSingle = false
    /**
     * Created at the end of init and null until then, so every use goes through a safe call.
     */
    var mBagGiftManager: BagGiftManager? = null

    /**
     * Icon animation manager for gifts on the main pages; the adapters' callback routes to it only
     * while mGiftPageLayout is on index 0.
     */
    val animManager by lazy {
        GiftPanelIconAnimManager(800, 0.9f)
    }
    /**
     * Separate manager for backpack icons, used when the page index is not 0, so the main and
     * backpack grids never share animated views while both are shown and dismissed together.
     */
    val animBagManager by lazy {
        GiftPanelIconAnimManager(800, 0.9f)
    }

    /**
     * Index of the last tab whose gpType is 5, set in initGiftList; it stays -1 when no such tab
     * exists.
     */
    var mPrivilegeIndex = -1
    /**
     * One adapter per main tab, in tab order, so adapters[i] backs viewpager page i; the backpack
     * adapter is never added here.
     */
    val adapters = arrayListOf<GiftsStoreAdapter>()
    /**
     * Page views parallel to adapters; the pager adapter hands these same View objects back rather
     * than inflating new ones.
     */
    val fragments = arrayListOf<View>()
    /**
     * Page change listener added by the last initGiftList call; it is removed before a rebuild.
     */
    private var mGiftPageChangeListener: ViewPager.OnPageChangeListener? = null

    /** -1 means nothing selected*/
    var lastSelGiftPos = -1
    /**
     * Tab index of the checked gift; together with lastSelGiftPos it addresses
     * adapters[lastSelTabPos].allData[lastSelGiftPos].
     */
    var lastSelTabPos = -1
    /**
     * Gift id passed to show. A positive value is selected with selGift, -111 switches
     * mGiftPageLayout to index 1, and any other value keeps the default selection.
     */
    var perSelGid = -1

    /**
     * Created eagerly while the dialog object is constructed, not when it is first shown.
     */
    val mGiftPanelViewModel = ViewModelProvider(viewModelStoreOwner)[GiftPanelViewModel::class.java]

    //banner view
    var mBannerView:View? = null
    /**
     * Banner that was visible for the previous gift. resetLastBannerView writes it at the end of
     * showBanner, and it is compared with mBannerView to decide the enter and exit animations.
     */
    var mLastShowBannerView:View? = null

    /**
     * Pit-location list click handler, built in resetBannerStatus; calling it with 0 reselects the
     * first pit-location variant, which happens whenever the main gift selection changes.
     */
    var mPitLocationGiftItemClickListener:RecyclerArrayAdapter.OnItemClickListener? = null

    val selTabPos:Int
        get(){
            // The tab layout reports -1 when no tab is selected, for example before
            // setupWithViewPager; this maps that to 0 so list lookups use the first tab.
            return  if(binding.xtablayout.selectedTabPosition < 0) 0 else binding.xtablayout.selectedTabPosition
        }

    /**
     * Wires every control of the panel. The show listener below loads or observes the gift list,
     * and the dismiss listener resets the send state, so the order of these lifecycle callbacks
     * decides what the user sees on each opening.
     */
    override fun DialogGiftPanelBinding.init() {
        val viewBinding = this
        viewBinding.mOccupancyView.setOnClickListenerDebounced {
            dismiss()
        }

        // The send count starts at 1; getGiftNumber parses this text, so it must stay a number.
        viewBinding.txtGiftpanelSendNums.text = "1"
        viewBinding.txtGiftpanelDiamonds.setCurrencyIcon(size = 14.dp, iconRes = R.drawable.giftanim_panel_arrow)
        viewBinding.mTxtCoins.setCurrencyIcon(1, 14.dp, R.drawable.giftanim_panel_arrow)
        // Paints the all-mic and everyone buttons from the current sendType before any click
        // happens.
        updateAllMicAndEveryone(viewBinding)
        /**
         * init recyclerview people
         */
        viewBinding.rvGiftpanelPeople.run {
            isHorizontalScrollBarEnabled = false
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            peopleAdapter = GiftPanelPeopleAdapter(this.context).apply {
                setOnItemClickListener { index ->
                    if (isSingle) return@setOnItemClickListener
                    peopleAdapter.allData.getOrNull(index)?.let { item ->
                        item.isSelect = !item.isSelect
                        peopleAdapter.notifyItemChanged(index)
                    }
                    // All recipients selected means all-mic mode 1, and any unselected one means
                    // individual mode 0. For example, three seats with two selected give 0, and
                    // selecting the third gives 1.
                    sendType =
                        if (peopleAdapter.allData.firstOrNull { item -> item.isSelect.not() } != null) 0
                        else 1

                    // The experience preview depends on the recipient set, so it is recomputed
                    // after every toggle.
                    calculationExperience()
                    updateAllMicAndEveryone(viewBinding)
                }
            }
            adapter = peopleAdapter
        }

        viewBinding.txtGiftpanelAllMic.setOnClickListenerDebounced {
            // giftBean is only logged here.
            var giftBean = getCurrentGift()
            Log.d(TAG, "txtGiftpanelAllMic onClick", "giftBean:${giftBean}")
            // Toggles between 1 and 0; from everyone mode (2), a tap moves to all-mic mode.
            sendType = if (sendType != 1) 1 else 0
            Log.d(
                "GiftPanelDialog",
                "init",
                "txt_giftpanel_all_mic send_type : ${sendType}"
            )
            // Every recipient's selection follows the new mode, so turning all-mic off clears all
            // of them.
            peopleAdapter.allData.forEachIndexed { index, sendPeopleBean ->
                sendPeopleBean.isSelect = sendType == 1
                peopleAdapter.notifyItemChanged(index)
            }
            updateAllMicAndEveryone(viewBinding)
            calculationExperience()
        }

        viewBinding.txtGiftpanelEveryone.setOnClickListenerDebounced {
            // Toggles between 2 and 0; from all-mic mode, a tap moves to everyone mode.
            sendType = if (sendType != 2) 2 else 0
            peopleAdapter.allData.forEachIndexed { index, sendPeopleBean ->
                sendPeopleBean.isSelect = sendType == 2
                peopleAdapter.notifyItemChanged(index)
            }
            updateAllMicAndEveryone(viewBinding)
            calculationExperience()
        }

        // The count control opens the preset-count picker through numsBgClick.
        viewBinding.viewGiftpanelNumsBg.setOnClickListenerDebounced {
            numsBgClick(viewBinding,this@GiftPanelDialog)
        }

        // Both the diamond and coin labels open the wallet; index 0 or 1 tells walletParams which
        // label was tapped.
        listOf(viewBinding.txtGiftpanelDiamonds, viewBinding.mTxtCoins).forEachIndexed { index, textView ->
            textView.setOnClickListenerDebounced {
                // The panel is dismissed before the wallet screen starts, so it is not left open
                // behind it.
                dismiss()
                InAppStart.getInstance().startAct(this.context, "in.lanrelin.liveher.ui.act.WalletActivity",walletParams(index))
                Count.getInstance()
                    .onEventV2("gift_client", mapOf("gift_scene" to giftScene, "to_uid" to mRoomConfigAPI.sendAid, "room_id" to mRoomConfigAPI.roomId ,"gift_click_action" to 4))
                Count.getInstance().onEventV2("app_page_display_detail", mapOf(
                    "ps" to 62, "scene" to "0-0", "target_type" to 2,
                    "target_desc" to """{"diamond_num":"${viewBinding.mTxtCoins.text}"}""".trimIndent(),
                    "ps_desc" to """{"room_id":"${mRoomConfigAPI.roomId}","page_tab":"${selTabPos + 1}"}""".trimIndent(),
                    "target_act_type" to 1058))
            }
        }

        viewBinding.txtGiftpanelRetry.setOnClickListenerDebounced {
            // Retry asks the presenter for the list again; the result reaches the panel through
            // fetchGiftListDatav2 and the ViewModel's LiveData.
            presenter.fetchGiftListv2(mRoomConfigAPI.roomId)
        }

        viewBinding.viewGiftpanelSend.setOnClickListenerDebounced {
            // Sending is handled by sendClick with this binding and dialog.
            sendClick(viewBinding,this@GiftPanelDialog)
        }

        viewBinding.viewGiftpanelTop.setOnClickListenerDebounced {
            dismiss()
        }

        // Runs on every show. It refreshes the balance, restarts the icon animations, registers
        // the download callbacks and builds the gift pages the first time.
        setOnShowListener {
            presenter.blanceCheck()
            animManager.show()
            animBagManager.show()
            // Registered under TAG, so destroy removes the same listener.
            ResourceDownload2Manager.getInstance().addDownloadListener(
                TAG,
                ResourceDownload2Manager.DownloadResult(
                    downloadStartCallback(this@GiftPanelDialog) ,
                    downloadSuccessCallback(this@GiftPanelDialog),
                    downloadErrorCallback(this@GiftPanelDialog),
                    downloadProgressCallback(this@GiftPanelDialog)
                ))
            // Pages are built only once; later shows reuse the existing adapters and selection.
            if (viewBinding.viewpager.adapter == null) {
                val data = mGiftPanelViewModel.giftInfoList.value
                // If the ViewModel already holds a list, the pages are built now; otherwise the
                // panel waits for the first posted value. The observer stays attached, so every
                // later post rebuilds the pages through initGiftList.
                if (!data.isNullOrEmpty()) {
                    initGiftList(viewBinding, data.toMutableList())
                    val type = mGiftPanelViewModel.loadingType.value  ?: 0
                    updateUIStatus(type)
                } else {
                    // The cast requires mContext to be a LifecycleOwner; otherwise
                    // ClassCastException is thrown here.
                    mGiftPanelViewModel.giftInfoList.observe(mContext as LifecycleOwner) {
                        initGiftList(viewBinding, it.toMutableList())
                        val type = mGiftPanelViewModel.loadingType.value ?: 0
                        updateUIStatus(type)
                    }
                }
            }

            // Forwards every loading-state change (0, 1 or 2) to updateUIStatus.
            mGiftPanelViewModel.loadingType.observe(mContext as LifecycleOwner) {type->
                updateUIStatus(type)
            }

            // Uses the last RechargeEvent received; a default-constructed event is used until one
            // arrives.
            viewBinding.mChargeEntrance.visibility = if (mRechargeEvent.isShowFirstRechargeEntrance) View.VISIBLE else View.GONE
            // When toLifecycleScope gives null, the experience flows are not collected.
            mContext.toLifecycleScope()?.let { scope->
                updateUi(scope)
            }
            // Shows the banner of the gift already selected, since initGiftList does not run again
            // on later shows.
            getCurrentGift()?.let { showBanner(it) }
            mBagGiftManager?.show()
        }

        // Resets the send mode and count, so the next show starts with individual sending and one
        // gift.
        setOnDismissListener {
            sendType = 0
            viewBinding.txtGiftpanelSendNums.text = "1"
            viewBinding.txtGiftpanelAllMic.setBackgroundResource(R.drawable.all_mic_unavailable)
            viewBinding.txtGiftpanelEveryone.setBackgroundResource(R.drawable.everyone_unavailable)
            animManager.dismiss()
            animBagManager.dismiss()

            // When the current tab does not hold the checked gift, the pager moves to the tab
            // holding it. Then the listener removes the download listener, cancels the corner
            // animation, stops the blind box scroll and closes the backpack page.
            if (adapters.getOrNull(selTabPos)?.allData?.firstOrNull { it.isChecked } == null) {
                adapters.forEachIndexed { index, giftsStoreAdapter ->
                    giftsStoreAdapter.allData.firstOrNull { it.isChecked }?.let {
                        viewBinding.viewpager.setCurrentItem(index)
                    }
                }
            }
            ResourceDownload2Manager.getInstance().removeDownloadListener(GiftPanelDialog::class.java.name)
            mRoundedCornersChangeAnim?.cancel()
            viewBinding.mGiftBlindRecyclerView.stopScroll()
            mBagGiftManager?.dismiss()
        }

        viewBinding.mChargeEntrance.setOnClickListenerDebounced {
            // Requests first-deposit reward info with a loading dialog built from this context.
            GiftAnimIpcImpl.requestFirstDepositRewardInfo(viewModelStoreOwner, LoadingDialog(mContext, mContext.getString(R.string.dialog_loading_waiting)))
            Count.getInstance().onEventV2("app_page_display_detail", mapOf("ps" to 62, "scene" to "0-0", "target_type" to 2,
                "ps_desc" to """{"room_id":"${mRoomConfigAPI.roomId}","page_tab":"${selTabPos + 1}"}""".trimIndent(),
                "target_act_type" to 1059))
        }

        viewBinding.mBagIv.setOnClickListenerDebounced {
            bagIconClick(viewBinding)
        }

        viewBinding.mGiftPageLayout.run {
            // When the page layout returns to index 0, the banner of the main-page selection is
            // shown again in place of the backpack one.
            mPageSelected.add{pos->
                if (pos == 0) {
                    adapters.getOrNull(lastSelTabPos)?.allData?.getOrNull(lastSelGiftPos)?.let {
                        showBanner(it)
                    }
                }
            }
        }


        /**
         * Background backpack initialization
         */
        mBagGiftManager = BagGiftManager(
            binding.bagGiftLayout,
            viewBinding.mGiftPageLayout,
            mRoomConfigAPI,
            bagManagerCallback(this@GiftPanelDialog)).apply {
                // Lets the backpack manager show a backpack gift's banner through the same
                // showBanner path.
                registerShowBannerCaller{gift->
                   showBanner(gift)
                }
            initView()
        }

        /**
         * blind box
         */
        viewBinding.mGiftBlindRecyclerView.run {
            // The blind box strip ignores touch; it moves only through the programmatic smooth
            // scroll in resetBannerStatus.
            isUserInputEnabled = false
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            // The cast requires an AppCompatActivity context.
            adapter = giftBlindAdapter(mContext as AppCompatActivity)
        }
    }

    @SuppressLint("ResourceType", "UseCompatLoadingForColorStateLists")
    fun initGiftList(viewBinding: DialogGiftPanelBinding, data: MutableList<GiftInfoList>) {
        // isBackpack == 1 marks the backpack tab; only the first such tab is used.
        val backpackGiftList = data.firstOrNull { it.isBackpack == 1 }
        viewBinding.mBagIv.visibility = if (backpackGiftList != null) View.VISIBLE else View.GONE
        if (backpackGiftList != null) {
            // Removes the backpack tab from the passed list itself, so the remaining indices line
            // up with pager pages and adapters.
            data.remove(backpackGiftList)
            /**
             * backpack list
             */
            mBagGiftManager?.initBagData(backpackGiftList){ bagView, data, pos,initIndex, adapter->
                initRecyclerViewAdapter(
                    bagView,
                    data,
                    pos,
                    initIndex,
                    isBag = true,
                    adapter
                )
            }
            // The bag badge shows totalBackpack; zero or null hides it.
            updateBagNum(backpackGiftList.totalBackpack)
        }else {
            viewBinding.mBagGiftRecDotView.visibility = View.GONE
        }

        // Clears the old pages before a rebuild, keeping adapters and fragments index-aligned with
        // data.
        adapters.clear()
        fragments.clear()
        // In RTL the list was reversed in fetchGiftListDatav2, so the last index holds the first
        // server tab; with five tabs, selPos is 4.
        val selPos = if (SystemUtils.isRTL()) data.size - 1 else 0
        data.forEachIndexed { index, giftInfoList ->
            if (giftInfoList.gpType == 5) {
                // If several tabs have gpType 5, the last one wins.
                mPrivilegeIndex = index
            }

            if (selPos == index) {
                lastSelTabPos = selPos
                // If the initial tab is empty, lastSelGiftPos is left unchanged.
                giftInfoList.giftPanel.getOrNull(0)?.let {
                    lastSelGiftPos = 0
                    it.isChecked = true
                    showBanner(it)
                    // Queues the preselected gift's zip from the base URL plus its relative path,
                    // passing its md5 and gatype along.
                    ResourceDownload2Manager.getInstance().addGift(
                        it.rid,
                        ResourceDownload2Manager.getInstance().gift_res_base_url + it.zipInfo.url,
                        it.zipInfo.md5,
                        it.gatype
                    )
                }
            }

            val fragmentView = View.inflate(context, R.layout.fragment_gift_panel, null)
            initRecyclerViewAdapter(fragmentView, giftInfoList, index, selPos)
            fragments.add(fragmentView)
        }
        Log.d("GiftPanelDialog", "initGiftList", "fragments size:${fragments.size}")
        // Keeps every page attached, so each grid keeps its scroll and page state while the user
        // switches tabs.
        viewBinding.viewpager.offscreenPageLimit = fragments.size
        // A pager adapter over prebuilt views. instantiateItem adds the stored view and
        // destroyItem only detaches it, so pages are never recreated.
        viewBinding.viewpager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = fragments.size
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = fragments[position]
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        // In RTL the pager starts on the last page, matching selPos.
        viewBinding.viewpager.setCurrentItem(if (SystemUtils.isRTL()) fragments.size - 1 else 0,)
        // Page changes go to giftPageChangeListener with the same list.
        mGiftPageChangeListener?.let { viewBinding.viewpager.removeOnPageChangeListener(it) }
        mGiftPageChangeListener = giftPageChangeListener(data,this).also {
            viewBinding.viewpager.addOnPageChangeListener(it)
        }
        // setupWithViewPager creates the tabs from the pager, so custom tab views can only be set
        // after this call.
        viewBinding.xtablayout.setupWithViewPager(viewBinding.viewpager)
        data.forEachIndexed { index, giftBean ->
            Log.d(
                "GiftPanelDialog",
                "initGiftList",
                "tab:${viewBinding.xtablayout.getTabAt(index)}"
            )
            // Each tab gets a custom title and a red-dot count taken from its totalBackpack.
            viewBinding.xtablayout.getTabAt(index)?.let { tabLayout ->
                val customView =
                    View.inflate(viewBinding.xtablayout.context, R.layout.item_giftpanel_tab, null)
                customView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                val tabBinding = ItemGiftpanelTabBinding.bind(customView)
                Log.d(
                    "GiftPanelDialog",
                    "initGiftList",
                    "panelName:${giftBean.panelName}"
                )
                tabBinding.txtGiftpanelTabTitle.text = giftBean.panelName
                tabBinding.viewGiftpanelTabReddot.run {
                    setNums(giftBean.totalBackpack)
                    setTextSize(12f)
                }
                tabLayout.customView = customView
            }
        }

        // Applies a gift id requested through show that arrived before the pages existed.
        if (perSelGid > 0) {
            selGift(perSelGid)
        } else if (perSelGid == -111) {
            binding.mGiftPageLayout.setCurrentIndex(1)
        }
    }

    /**
     * Sets up one grid page: a page indicator, a 2-row by 4-column paging layout, and a
     * GiftsStoreAdapter filled with the tab's gifts. Main tabs get the selection click handler and
     * are appended to adapters. The backpack tab skips both and hands its adapter to
     * createAdapterCallback instead. pos is this tab's index and initIndex is the index of the tab
     * shown first.
     */
    fun initRecyclerViewAdapter(
        giftPanelView: View,
        giftInfoList: GiftInfoList,
        pos: Int,
        initIndex: Int,
        isBag: Boolean = false,
        createAdapterCallback: (GiftsStoreAdapter) -> Unit = {}
    ) {
        val bindingFragment = FragmentGiftPanelBinding.bind(giftPanelView)
        // Ceiling division by 8 gifts per page (2 rows × 4 columns): 17 gifts give 24 / 8 = 3
        // pages, 8 gifts give 1, and 0 gifts give 0.
        val pageSize = (giftInfoList.giftPanel.size + 7) / 8
        // Markers are cleared first, so rebuilding a page does not stack indicators.
        bindingFragment.indicator.removeAllMarkers(true)
        // A single page gets no indicator.
        if (pageSize > 1) {
            val list = arrayListOf<PageIndicator.PageMarkerResources>()
            for (i in 0 until pageSize) {
                list.add(
                    PageIndicator.PageMarkerResources(
                        R.drawable.ic_gift_indicator_current,
                        R.drawable.ic_gift_indicator_default
                    )
                )
            }
            bindingFragment.indicator.addMarkers(list, false, true, SizeUtils.dp2px(6f), SizeUtils.dp2px(6f))
            // The starting marker index goes through convert with the page count.
            bindingFragment.indicator.setActiveMarker(0.convert(pageSize))
        }
        val layoutManager = PagerGridLayoutManager(2, 4, 0)
        // The grid is reversed in RTL, so pages flow right to left.
        layoutManager.isReverseLayout = SystemUtils.isRTL()
        layoutManager.setPagerChangedListener(pagerChangedListener(bindingFragment))
        bindingFragment.recyclerview.run {
            this.layoutManager = layoutManager
            addItemDecoration(2, 0, 2, 0)
            adapter = GiftsStoreAdapter(this.context,  { isStart, giftIndex, pView ->
                if (binding.mGiftPageLayout.mCurrentIndex == 0) {
                    if (isStart) {
                        animManager.startAnim(giftIndex, pView)
                    } else {
                        animManager.stopAnim(pView)
                    }
                } else {
                    if (isStart) {
                        animBagManager.startAnim(giftIndex, pView)
                    } else {
                        animBagManager.stopAnim(pView)
                    }
                }
            }).apply {
                addAll(giftInfoList.giftPanel)
                /** The backpack list hands its adapter to the callback instead.*/
                if (isBag.not()) {
                    setOnItemClickListener{ position ->
                        if (selTabPos != lastSelTabPos || position != lastSelGiftPos) {
                            // Resets the pit-location list to its first entry before switching
                            // gifts.
                            mPitLocationGiftItemClickListener?.onItemClick(0)
                            // Unchecks the old gift and rebinds only its row.
                            adapters.getOrNull(lastSelTabPos)
                                ?.let { giftsStoreAdapter ->
                                    giftsStoreAdapter.allData.getOrNull(lastSelGiftPos)?.let {
                                        it.isChecked = false
                                        giftsStoreAdapter.updateItem(lastSelGiftPos)
                                    }
                                }
                            lastSelGiftPos = position
                            lastSelTabPos = selTabPos
                            // getCurrentGift now resolves to the tapped item, because
                            // lastSelTabPos and lastSelGiftPos were just updated and page index 0
                            // is active.
                            getCurrentGift()?.let { gift ->
                                gift.isAnim = true
                                gift.isChecked = true
                                updateItem(position)
                                showBanner(gift)
                                /** first-time tips for platform gifts (tag 7) */
                                if(gift.tags.find { item-> item == 7} != null){
                                    val key = YSPreferencesManager.prefix.getKey("first_show_Platform_gift_tips")
                                    if (YSPreferencesManager.mMMKV?.getBoolean(key, true) ?: true) {
                                        putPfs("first_show_Platform_gift_tips", false)
                                    }
                                }
                                // Gifts that have a pit-location list are not queued here; the
                                // pit-location click handler queues the chosen variant instead.
                                // gatype 1 gifts are never queued.
                                if(gift.gatype != 1 && gift.zipInfo.pitGiftList.isEmpty()){
                                    ResourceDownload2Manager.getInstance().run {
                                        addGift(gift.rid,gift_res_base_url+gift.zipInfo.url,gift.zipInfo.md5,gift.gatype)
                                    }
                                }
                                Count.getInstance().onEventV2("app_page_display_detail",
                                    mapOf("ps" to 62, "scene" to "0-0", "target_type" to 2,
                                        "target_desc" to """{"gift_name":"${gift.gname}","gift_id":"${gift.rid}"}""".trimIndent(),
                                        "ps_desc" to """{"room_id":"${mRoomConfigAPI.roomId}","page_tab":"${selTabPos + 1}"}""".trimIndent(),
                                        "target_act_type" to 1055))

                                Count.getInstance().onEventV2("gift_client",
                                    mapOf("gift_scene" to giftScene, "room_id" to mRoomConfigAPI.roomId , "to_uid" to mRoomConfigAPI.sendAid , "gift_click_action" to 2, "gift_id" to gift.rid, "gift_name" to  gift.gname, "gift_price" to gift.price))
                            }
                        }
                    }
                    // Adapters are appended in call order, which is tab order in initGiftList, so
                    // adapters[i] stays aligned with page i.
                    adapters.add(this)
                }else {
                    createAdapterCallback(this)
                }
            }
            // The empty-state text shows only for a backpack tab with no gifts.
            bindingFragment.txtGiftpanelEmpty.visibility = if (giftInfoList.isBackpack == 1 && giftInfoList.giftPanel.isEmpty()) View.VISIBLE else View.GONE
            // Only the page shown first scrolls to the selected gift.
            if(pos == initIndex){
                bindingFragment.recyclerview.scrollToPosition(lastSelGiftPos)
            }
        }
    }

    /**
     * The latest recharge state; it is read on every show to decide whether the first-recharge
     * entrance appears.
     */
    var mRechargeEvent:RechargeEvent = RechargeEvent()
    /**
     * EventBus subscriber. It is delivered only while this object is registered with the default
     * bus, and it updates the entrance at once.
     */
    @Subscribe
    fun onRechargeEvent(rechargeEvent:RechargeEvent){
        mRechargeEvent = rechargeEvent
        binding.mChargeEntrance.visibility = if (mRechargeEvent.isShowFirstRechargeEntrance) View.VISIBLE else View.GONE
    }

    /**
     * Fills whichever banner showTargetBanner made visible, matching it against each banner view
     * in turn, and makes it open the gift's detail page on tap. Nothing happens when no banner is
     * visible.
     */
    fun resetBannerStatus(viewBinding: DialogGiftPanelBinding,data:GiftListBean){
        if (mBannerView != null && mBannerView?.visibility == View.VISIBLE) {
            val areEqual = mBannerView?.equals(viewBinding.mGiftBlindBannerView)
            if (areEqual!!) {
                // blind box
                (viewBinding.mGiftBlindRecyclerView.adapter as? GiftBannerCommonAdapter<RandomGiftBean>)?.let { adapter ->
                    adapter.clear()
                    adapter.addAll(data.zipInfo.randomGiftList)
                    viewBinding.mGiftBlindRecyclerView.layoutManager?.scrollToPosition(0)
                    mGiftPanelViewModel.viewModelScope.launch {
                        delay(1000)
                        val scroller = mGiftPanelViewModel.getScroller(adapter.getMContext())
                        scroller.targetPosition = Int.MAX_VALUE
                        viewBinding.mGiftBlindRecyclerView.layoutManager?.startSmoothScroll(scroller)
                    }
                }
                // Uses descAr in RTL layouts and desc otherwise, as do the other banners below.
                viewBinding.mGiftBlindIcon.loadImage(data.zipInfo.propIcon, mContext)
                viewBinding.mGiftBlindName.text =
                    if (SystemUtils.isRTL()) data.zipInfo.descAr else data.zipInfo.desc
            } else {
                val areEqualV1 = mBannerView?.equals(viewBinding.llGiftpanelLuckyTop)
                if (areEqualV1!!) {
                    //lucky gift
                    viewBinding.ivLuckyLogo.loadImage(
                        data.zipInfo.propIcon, context, luckyLogoCallback
                    )
                    viewBinding.tvLuckyDesc.text =
                        if (SystemUtils.isRTL()) data.zipInfo.descAr else data.zipInfo.desc
                    // The detail arrow and its background show only when the gift has a detail
                    // URL.
                    data.zipInfo.descUrl.isNotEmpty().apply {
                        viewBinding.ivGiftpanelLucky.visibility = if (this) View.VISIBLE else View.GONE
                        viewBinding.viewGiftpanelLuckyBg.visibility = if (this) View.VISIBLE else View.GONE
                    }
                } else {
                    val areEqualV2 = mBannerView?.equals(viewBinding.llGiftpanelLuckyV2Top)
                    if (areEqualV2!!) {
                        viewBinding.mImgLuckyV2Logo
                            .loadImage(
                                ResourceDownload2Manager.getInstance().gift_res_base_url + data.gicon,
                                context, luckyV2LogoCallback
                            )
                        viewBinding.mTxtLuckyV2Desc.text =
                            if (SystemUtils.isRTL()) data.zipInfo.descAr else data.zipInfo.desc
                        // Selecting the TextView turns on marquee scrolling for long descriptions.
                        viewBinding.mTxtLuckyV2Desc.isSelected = true
                        // The jackpot value comes back later through updateJackpot.
                        presenter.fetchLuckyGiftJackpot()
                    } else {
                        val areEQualV3 = mBannerView?.equals(viewBinding.mGiftBannerBadgeView)
                        if(areEQualV3!!){
                            // Badge data comes back later through levelBadgeBanner.
                            presenter.levelBadgeBanner(data.rid)
                        }else{
                            val areEqualV4 = mBannerView?.equals(viewBinding.mPitLocationGiftLayout)
                            if(areEqualV4!!){
                                /**
                                 * pit-location gift list
                                 */
                                viewBinding.mPitLocationGiftRecyclerView.run {
                                    // A new layout manager and adapter are built each time this
                                    // banner is refreshed.
                                    val llManager =
                                        LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                                    layoutManager = llManager

                                    val adapter = PitLocationGiftAdapter(mContext).apply {
                                        // The handler reads the gift from data.zipInfo.pitGiftList
                                        // rather than from the adapter, so it works before the
                                        // adapter is filled. An out-of-range index gives null and
                                        // selects id -1.
                                        mPitLocationGiftItemClickListener = RecyclerArrayAdapter.OnItemClickListener { pos ->
                                            val gift = data.zipInfo.pitGiftList.getOrNull(pos)
                                            gift?.let {
                                                if (it.gatype != 1){
                                                    ResourceDownload2Manager.getInstance().run {
                                                        addGift(it.rid, gift_res_base_url + it.zipInfo.url, it.zipInfo.md5, it.gatype)
                                                    }
                                                }
                                                Count.getInstance().onEventV2("gift_client",
                                                    mapOf("gift_scene" to 1,"gift_name" to it.gname, "room_id" to mRoomConfigAPI.roomId , "gift_click_action" to 12)
                                                )
                                            }
                                            // Marks the chosen variant and rebinds all rows to
                                            // move the highlight.
                                            setSelectPitLocationGiftId(gift?.rid ?: -1)
                                            notifyDataSetChanged()
                                            pitGiftSelection(data, gift)
                                        }
                                        setOnItemClickListener(mPitLocationGiftItemClickListener)
                                    }
                                    llManager.scrollToPosition(0)
                                    // Selects the first variant at once, before the items are
                                    // added; with an empty list this selects id -1.
                                    mPitLocationGiftItemClickListener?.onItemClick(0)
                                    this.adapter = adapter
                                    adapter.addAll(data.zipInfo.pitGiftList)
                                }
                            }else{
                                val areEqualCommonView = mBannerView?.equals(viewBinding.mCommonBannerLayout)
                                if(areEqualCommonView!!){
                                    val bannerUrl = data.zipInfo.bannerUrl
                                    // A loading indicator shows until the image callbacks fire; an
                                    // empty URL leaves the banner unchanged.
                                    if(bannerUrl.isNotEmpty()){
                                        viewBinding.mCommonBannerLoadingIv.visibility = View.VISIBLE
                                        loadImageToTarget(bannerUrl, mContext,
                                            commonBannerLoadedCallback, commonBannerTargetCallback(viewBinding)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Any visible banner opens the gift's detail page on tap, through clickGiftBanner.
            mBannerView?.setOnClickListenerDebounced {
                clickGiftBanner(data)
            }
        }
    }

    /**
     * Updates the panel for a newly selected gift: the currency label, whether the count picker
     * applies, and which banner shows. The bottom background's top corners animate from 0 to 16dp
     * when no banner will show, and from 16dp to 0 when a banner appears after none. The new
     * banner slides up and the old one slides down. mLastShowBannerView is updated last, so the
     * next call can compare against it.
     */
    fun showBanner(gift: GiftListBean) {
        // gtype 2 shows the coin balance and hides the diamond balance; any other type does the
        // reverse.
        binding.mTxtCoins.visibility = if (gift.gtype == 2) View.VISIBLE else View.GONE
        binding.txtGiftpanelDiamonds.visibility = if (gift.gtype == 2) View.GONE else View.VISIBLE
        // Voice and random gifts always send one, so the count picker is hidden for them.
        val vSendNum = isVoiceGift(gift) || isRandomGift(gift)
        binding.groupGiftpanelSendNums.visibility = if (vSendNum) View.GONE else View.VISIBLE
        binding.viewGiftpanelSend.setBackgroundResource(R.drawable.bg_gift_panel_send)
        mBannerView = showTargetBanner(binding, gift)
        // When both views are null, the first branch runs; when both are set, no corner animation
        // starts.
        when{
            mBannerView == null -> roundedCornersChange(binding, 0f, 16.dp.toFloat())
            mLastShowBannerView == null -> roundedCornersChange(binding, 16.dp.toFloat(), 0f)
        }
        resetBannerStatus(binding,gift)
        // Animations run only when the banner changes; reselecting a gift with the same banner
        // leaves it still.
        if(mLastShowBannerView != mBannerView){
            mBannerView?.run {
                animation = AnimFactroy.moveBottomToViewLocation()
            }
            mLastShowBannerView?.run {
                animation = AnimFactroy.moveToViewBottom()
            }
        }
        resetLastBannerView(binding,gift)
    }

    /**
     * Type 0 shows the list spinner and hides retry. Type 1 shows the sending animation and
     * disables the send button until updateUIStatus(2). Other values do nothing.
     */
    fun showLoading(type: Int) {
        when (type) {
            0 -> {
                binding.pgbGiftpanelLoading.visibility = View.VISIBLE
                binding.txtGiftpanelRetry.visibility = View.GONE
            }
            1 -> {
                binding.lavGiftpanelSending.visibility = View.VISIBLE
                binding.viewGiftpanelSend.text = ""
                binding.viewGiftpanelSend.isEnabled = false
            }
        }
    }

    /**
     * Null or zero hides the bag badge; 5 shows it with the number 5.
     */
    fun updateBagNum(totalBackpack: Int?) {
        binding.mBagGiftRecDotView.visibility = totalBackpack?.let {
            binding.mBagGiftRecDotView.setNums(it)
            if (it > 0) View.VISIBLE else View.GONE
        }?:View.GONE
    }

    /**
     * Reverses showLoading. Type 1 hides the spinner and offers retry, type 0 only hides the
     * spinner, and type 2 ends the sending state and restores the send label.
     */
    fun updateUIStatus(type: Int) {
        when (type) {
            1 -> {
                binding.pgbGiftpanelLoading.visibility = View.GONE
                binding.txtGiftpanelRetry.visibility = View.VISIBLE
            }
            0 -> {
                binding.pgbGiftpanelLoading.visibility = View.GONE
            }
            2 -> {
                binding.lavGiftpanelSending.visibility = View.GONE
                binding.viewGiftpanelSend.setText(R.string.gift_send)
                binding.viewGiftpanelSend.isEnabled = true
            }
        }
    }

    /**
     * Unlock entries from the last server response. Each holds the base gift id, its variants and
     * the mGiftPosition set in replaceUnlockGift.
     */
    var mUnlockGiftList:List<UnlockListData> = arrayListOf()
    /**
     * Puts the variant targetGiftId in place of the gift giftId in its grid. With the server key,
     * it uses the stored mGiftPosition of the unlock entry whose rid equals giftId. With any other
     * key, it searches every unlock entry for the variant and swaps it into the first tab
     * containing giftId. The replaced item is unchecked, and the variant is checked and animated.
     */
    fun replaceGift(
        targetGiftId:Any?,
        giftId:Any?,
        key:String
    ){
        if(key == "KEY_REPLACE_UNLOCK_GIFT_SERVER"){
            mUnlockGiftList.forEach {item->
                if(item.rid == giftId){
                    val giftItem = item.list.firstOrNull { circle -> targetGiftId == circle.rid }
                    // The stored tab index goes through convert with the adapter count; the index
                    // access throws if the result is out of range.
                    val giftsStoreAdapter = adapters[item.mGiftPosition.first.convert(adapters.size)]
                    if(giftItem != null){
                        giftsStoreAdapter.allData.getOrNull(item.mGiftPosition.second)?.apply {
                            this.isAnim = false
                            this.isChecked = false
                        }
                        giftItem.apply {
                            this.isAnim = true
                            this.isChecked = true
                        }
                        giftsStoreAdapter.update(giftItem, item.mGiftPosition.second)
                    }
                }
            }
        }else{
            mUnlockGiftList.forEach {item->
                val giftItem = item.list.firstOrNull { circle -> targetGiftId == circle.rid }
                if(giftItem != null){
                    for (index in adapters.indices) {
                        val adapter = adapters[index]
                        // -1 means this tab lacks giftId, and the loop moves on to the next tab;
                        // after one swap, it stops for this entry.
                        val indexInAdapter = adapter.allData.indexOfFirst { circle -> giftId == circle.rid }
                        if (indexInAdapter != -1) {
                            adapter.allData.getOrNull(indexInAdapter)?.apply {
                                this.isAnim = false
                                this.isChecked = false
                            }
                            giftItem.apply {
                                this.isAnim = true
                                this.isChecked = true
                            }
                            adapter.update(giftItem, indexInAdapter)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the raw response before the RTL reversal. For each unlock entry with a positive rid,
     * it records the tab and index where that gift appears, then replaces the first occurrence
     * with the variant whose unlockSelect is 1. Without such a variant, the base gift stays.
     */
    fun replaceUnlockGift(response: GiftListV2Response) {
        mUnlockGiftList = response.data.unlockGiftList
        mUnlockGiftList.forEach { item ->
            item.rid.apply {
                if (this > 0) {
                    for (index in response.data.giftInfoList.indices) {
                        val giftInfoList = response.data.giftInfoList[index]
                        val giftPosInfoList =
                            giftInfoList.giftPanel.indexOfFirst { bean -> bean.rid == item.rid }
                        if (giftPosInfoList != -1) {
                            // If the gift appears in several tabs, the last match is kept.
                            item.mGiftPosition = Pair(index, giftPosInfoList)
                        }
                    }
                    for (index in response.data.giftInfoList.indices) {
                        val giftInfoList = response.data.giftInfoList[index]
                        val posGiftInfoList = giftInfoList.giftPanel.indexOfFirst { bean -> bean.rid == this }
                        if (posGiftInfoList != -1) {
                            val unlockGift = item.list.firstOrNull { bean -> bean.unlockSelect == 1  }?.apply {
                                giftInfoList.giftPanel[posGiftInfoList] = this
                            }
                            if (unlockGift != null) {
                                // Stops after one replacement.
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the download state on the first gift in each main tab, and in the backpack, whose zip
     * md5 matches and whose gatype is not 1. It clears any error and rebinds that row.
     * indexOfFirst gives -1 when there is no match, and getOrNull(-1) then skips the update.
     */
    fun updateItemForDownload(md5: String, value: Boolean) {
        adapters.forEach {
            val pos = it.allData.indexOfFirst { gift -> gift.zipInfo.md5 == md5 && gift.gatype != 1}
            it.allData.getOrNull(pos)?.apply {
                this.isDownload = value
                this.mDownloadError = false
                it.updateItem(pos)
            }
        }
        mBagGiftManager?.mBagAdapter?.apply {
            val pos = allData.indexOfFirst { gift -> gift.zipInfo.md5 == md5 && gift.gatype != 1}
            allData.getOrNull(pos)?.apply {
                this.isDownload = value
                this.mDownloadError = false
                updateItem(pos)
            }
        }
    }

    /**
     * Uses the same matching, sets the error flag and rebinds with payload 2, which reaches the
     * adapter's onBindViewHolder as a partial-update payload.
     */
    fun updateItemForDownloadError(md5: String) {
        adapters.forEach {
            val pos = it.allData.indexOfFirst { gift -> gift.zipInfo.md5 == md5 && gift.gatype != 1 }
            it.allData.getOrNull(pos)?.apply {
                this.mDownloadError = true
                it.notifyItemChanged(pos, 2)
            }
        }
        mBagGiftManager?.mBagAdapter?.apply {
            val pos = allData.indexOfFirst { gift -> gift.zipInfo.md5 == md5 && gift.gatype != 1}
            allData.getOrNull(pos)?.apply {
                this.mDownloadError = true
                notifyItemChanged(pos, 2)
            }
        }
    }

    /**
     * Progress rebinds with payload 1, so only the progress part of the row changes; value is
     * stored unchanged.
     */
    fun updateItemForDownloadProgress(md5: String, value: Int) {
        adapters.forEach {
            val pos = it.allData.indexOfFirst { gift -> gift.zipInfo.md5 == md5 && gift.gatype != 1}
            it.allData.getOrNull(pos)?.apply {
                this.progress = value
                it.notifyItemChanged(pos, 1)
            }
        }
        mBagGiftManager?.mBagAdapter?.apply {
            val pos = allData.indexOfFirst { gift -> gift.zipInfo.md5 == md5 && gift.gatype != 1}
            allData.getOrNull(pos)?.apply {
                this.progress = value
                notifyItemChanged(pos, 1)
            }
        }
    }

    /**
     * Copies extra fields from the provider's map into the request. Values go through toString and
     * then toInt, so 3 or "3" give 3, while "x" throws NumberFormatException and becomes 0. A
     * missing key gives 0, or an empty mid.
     */
    fun appendParameter(vsg: GiftSendRequest) {
        val map = additionalParametersProvider()
        vsg.singleType = try {
            map["singleType"]?.toString()?.toInt() ?: 0
        }catch (ignore:Exception){
            0
        }
        vsg.mid = map["mid"]?.toString() ?: ""
        vsg.sendScene = try {
            map["sendScene"]?.toString()?.toInt() ?: 0
        }catch (ignore:Exception){
            0
        }
    }

    /**
     * Sending the chat message is delegated to the ViewModel.
     */
    fun sendChatMsg(vsg: GiftSendRequest, gift: GiftListBean) {
        mGiftPanelViewModel.sendChatMsg(vsg, gift)
    }

    /**
     * At most one button is lit: sendType 1 lights all-mic, 2 lights everyone, and 0 lights
     * neither.
     */
    fun updateAllMicAndEveryone(viewBinding: DialogGiftPanelBinding) = viewBinding.run {
        txtGiftpanelAllMic.setBackgroundResource(
            if (sendType == 1)
                R.drawable.all_mic_available
            else
                R.drawable.all_mic_unavailable
        )
        txtGiftpanelEveryone.setBackgroundResource(
            if (sendType == 2)
                R.drawable.everyone_available
            else
                R.drawable.everyone_unavailable
        )
    }

    /**
     * Reads the count from the label; non-numeric text falls back to 1, and voice or random gifts
     * always give 1.
     */
    fun getGiftNumber(gift:GiftListBean): Int {
        if (isVoiceGift(gift) || isRandomGift(gift)) {
            return 1
        }
        return binding.txtGiftpanelSendNums.text.toString().toIntOrNull() ?: 1
    }

    /**
     * True when the gift's tags contain 10.
     */
    fun isRandomGift(gift: GiftListBean): Boolean = gift.tags.find { it == 10 } != null

    /**
     * True when the gift's tags contain 9.
     */
    fun isVoiceGift(gift: GiftListBean): Boolean = gift.tags.find { it == 9 } != null

    /**
     * On page index 0, returns the gift at lastSelGiftPos in tab lastSelTabPos, so moving to
     * another tab still gives the checked gift. On other pages it defers to the backpack manager.
     */
    fun getCurrentGift(): GiftListBean? {
        Log.d(
            TAG, "getCurrentGift", "mCurrentIndex = ${binding.mGiftPageLayout.mCurrentIndex}" +
                    ", sel_tab_pos:${selTabPos}, last_sel_gift_pos:${lastSelGiftPos}"
        )
        return if (binding.mGiftPageLayout.mCurrentIndex == 0) {
            adapters.getOrNull(lastSelTabPos)?.allData?.getOrNull(lastSelGiftPos)
        } else mBagGiftManager?.getCurrentGift()
    }

    /**
     * The last corner animation started; it is cancelled before a new one starts and on dismiss.
     */
    var mRoundedCornersChangeAnim:ValueAnimator? = null

    /**
     * Entry point. It stores isSingle and gid, shows the dialog, then fills the recipient row with
     * the first person preselected and sets sendType from that selection. A positive gid selects
     * that gift now if the pages exist; initGiftList applies it again when the pages are built
     * later.
     */
    fun show(
        beans_new: List<SendPeopleBean>,
        isSingle: Boolean,
        isEmptyRoom: Boolean,
        gid: Int
    ) {
        this.isSingle = isSingle
        perSelGid = gid
        // The show listener fires after this call; if the pages are missing, the spinner stays
        // until the list arrives.
        super.show()
        if (binding.viewpager.adapter == null) {
            showLoading(0)
        }
        // Changes the caller's first bean, so one recipient is always preselected.
        beans_new.getOrNull(0)?.apply {
            isSelect = true
        }
        binding.rvGiftpanelPeople.run {
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this.context,
                if (SystemUtils.isRTL()) R.anim.anim_room_info_card_rtl else R.anim.anim_room_info_card
            )
            // notifyDataSetChanged plus scheduleLayoutAnimation replays the entrance animation on
            // the recipient row.
            adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
        peopleAdapter.clear()
        peopleAdapter.addAll(beans_new)
        if (peopleAdapter.allData.isNotEmpty()) {
            // One recipient gives 1, since none is unselected; several recipients with only the
            // first selected give 0.
            this.sendType = if (peopleAdapter.allData.firstOrNull { item -> item.isSelect.not()} != null) 0 else 1
            updateAllMicAndEveryone(binding)
        }
        binding.tvLuckyDesc.isSelected = true
        changeSelectedMode(isSingle, isEmptyRoom)
        if (perSelGid > 0) {
            selGift(perSelGid)
        }else if (perSelGid == -111) {
            binding.mGiftPageLayout.setCurrentIndex(1)
        }
        // Logs the panel display with the shown tab as a 1-based index.
        Count.getInstance().onEventV2("app_page_display_detail", mapOf(
            "ps" to 62, "scene" to "0-0", "target_type" to 1,
            "ps_desc" to """{"room_id":"${mRoomConfigAPI.roomId}","page_tab":"${selTabPos + 1}"}""".trimIndent(),
            "target_act_type" to 100002))
    }

    /**
     * Unchecks every main gift and remembers the last match of gid across tabs; if nothing
     * matches, the previous selection is checked again. It then shows that gift's banner, queues
     * its resource, moves the pager to its tab, returns the page layout to the main page and
     * passes the tab's page view to selGiftCoroutine.
     */
    fun selGift(gid:Int) {
        adapters.forEachIndexed { index, giftsStoreAdapter ->
            giftsStoreAdapter.allData.forEachIndexed { gi, it ->
                it.isChecked = false
                if (it.rid == gid) {
                    lastSelTabPos = index
                    lastSelGiftPos = gi
                }
                // Every row is rebound, so the cost grows with the total number of gifts.
                giftsStoreAdapter.updateItem(gi)
            }
        }

        adapters.getOrNull(lastSelTabPos)?.let { giftsStoreAdapter ->
            giftsStoreAdapter.allData.getOrNull(lastSelGiftPos)?.let {
                it.isChecked = true
                showBanner(it)
                ResourceDownload2Manager.getInstance().addGift(
                    it.rid,
                    ResourceDownload2Manager.getInstance().gift_res_base_url + it.zipInfo.url,
                    it.zipInfo.md5,
                    it.gatype
                )
            }
            giftsStoreAdapter.updateItem(lastSelGiftPos)
        }
        binding.viewpager.setCurrentItem(lastSelTabPos)
        binding.mGiftPageLayout.setCurrentIndex(0)

        fragments.getOrNull(lastSelTabPos)?.let {
            // Runs only when mContext gives a lifecycle scope.
            mContext.toLifecycleScope()?.launch {
                selGiftCoroutine(it, this@GiftPanelDialog)
            }
        }

    }

    /**
     * An empty room hides all recipient controls with GONE. Single mode keeps the row but makes
     * the group buttons INVISIBLE, so the layout does not shift. Otherwise everything shows.
     */
    fun changeSelectedMode(isSingle: Boolean, isEmptyRoom:Boolean) {
        /** Empty room */
        if (isEmptyRoom) {
            binding.txtGiftpanelAllMic.visibility = View.GONE
            binding.txtGiftpanelEveryone.visibility = View.GONE
            binding.rvGiftpanelPeople.visibility = View.GONE
            binding.tvGiftpanelPeople.visibility = View.GONE
        } else {
            /** single mode */
            if (isSingle) {
                binding.txtGiftpanelAllMic.visibility = View.INVISIBLE
                binding.txtGiftpanelEveryone.visibility = View.INVISIBLE
                binding.rvGiftpanelPeople.visibility = View.VISIBLE
                binding.tvGiftpanelPeople.visibility = View.VISIBLE
            } else {
                binding.txtGiftpanelAllMic.visibility = View.VISIBLE
                binding.txtGiftpanelEveryone.visibility = View.VISIBLE
                binding.rvGiftpanelPeople.visibility = View.VISIBLE
                binding.tvGiftpanelPeople.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Opens a popup list of preset counts above the count control. Picking one logs the choice for
     * the checked gift of the current tab, writes it into the count label, recomputes experience
     * and closes the popup.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showGiftNumbsDialog(){
        // Declared before the list, so the click handler can close the popup assigned after it.
        var popup: PopupWindow? = null
        val nums = arrayOf("1", "7", "17", "77", "99", "666", "999", "9999")
        val bindingGiftNums = DialogShowGiftNumbsBinding.inflate(LayoutInflater.from(mContext))

        bindingGiftNums.listView.run {
            adapter = giftNumsAdapter(nums,this@GiftPanelDialog,this@GiftPanelDialog.context, R.layout.item_giftnums_layout,R.id.myCheckedTextView1)
            onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    adapters.getOrNull(selTabPos)?.allData?.firstOrNull { it.isChecked }
                        ?.let {
                            Count.getInstance()
                                .onEventV2("gift_client", mapOf(
                                    "gift_scene" to giftScene, "room_id" to mRoomConfigAPI.roomId , "to_uid" to mRoomConfigAPI.sendAid ,
                                    "gift_click_action" to 5, "gift_number" to nums[position], "gift_id" to it.rid, "gift_name" to  it.gname, "gift_price" to it.price))
                        }
                    binding.txtGiftpanelSendNums.text = nums[position]
                    calculationExperience()
                    popup?.dismiss()
                    Count.getInstance().onEventV2("app_page_display_detail",
                        mapOf("ps" to 62, "scene" to "0-0", "target_type" to 2,
                            "target_desc" to """{"gift_num":"${nums[position]}"}""".trimIndent(),
                            "ps_desc" to """{"room_id":"${mRoomConfigAPI.roomId}","page_tab":"${selTabPos + 1}"}""".trimIndent(),
                            "target_act_type" to 1056))
                }
        }

        popup = ExampleCardPopup(bindingGiftNums.root).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Anchored at the bottom and raised by the control's measured height plus 13dp.
            showAtLocation(binding.viewGiftpanelNumsBg, Gravity.BOTTOM, 0, binding.viewGiftpanelNumsBg.measuredHeight + 13.dp)
            // When the popup closes, the arrow rotates from 180° back to 0 over 300 ms.
            setOnDismissListener {
                AnimFactroy.createRotationAnim(
                    binding.imgGiftpanelNumsArrow,
                    300,
                    0,
                    180f,
                    0f
                )
                    .start()
            }
        }
    }

    /**
     * Sends the current gift, send mode, recipients and count to the ViewModel. Nothing happens
     * when no gift is selected. The results return through the flows collected in updateUi.
     */
    fun calculationExperience() {
        getCurrentGift()?.let {
            mGiftPanelViewModel.calculationExperience(it,  sendType, peopleAdapter.allData, getGiftNumber(it))
        }
    }

    /**
     * The dialog window fills the height and is anchored to the bottom.
     */
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Animates the top-left and top-right radii of the bottom background from startValue to
     * endValue over 500 ms, keeping the bottom corners square. GradientDrawable radii are four x/y
     * pairs running clockwise from top-left, so the first four floats are the top corners.
     */
    fun roundedCornersChange(binding:DialogGiftPanelBinding,startValue:Float, endValue:Float){
        mRoundedCornersChangeAnim?.cancel()
        (binding.viewGiftpanelBottomBg.background as? GradientDrawable)?.let { drawable1 ->
            val compatible = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                try {
                    !Arrays.equals(
                        floatArrayOf(
                            endValue,
                            endValue,
                            endValue,
                            endValue,
                            0f,
                            0f,
                            0f,
                            0f
                        ), drawable1.cornerRadii
                    )
                }catch (ignore:Exception){
                    true
                }
            else
                true
            if(compatible){
                ValueAnimator.ofFloat(startValue, endValue).apply {
                    addUpdateListener { anim ->
                        anim.animatedValue.let { values ->
                            val updateValues = (values as Float)
                            // Every frame writes a fresh eight-value array, with the top corners
                            // at the current value and the bottom corners at 0.
                            drawable1.cornerRadii = floatArrayOf(
                                updateValues,
                                updateValues,
                                updateValues,
                                updateValues,
                                0f,
                                0f,
                                0f,
                                0f
                            )
                        }
                    }
                    duration = 500
                    start()
                    // Kept so the next call and the dismiss listener can cancel it.
                    mRoundedCornersChangeAnim = this
                }
            }
        }
    }

    /**
     * Only gifts with a detail URL react. The panel closes, a web-page event is posted with the
     * URL, display type and size, and an analytics event records whether showDetail was 2.
     */
    fun clickGiftBanner(gift:GiftListBean){
        if(gift.zipInfo.descUrl.isNotEmpty()){
            dismiss()
            EventBus.getDefault().post(
                JumpCommonWebEvent(
                    gift.zipInfo.descUrl.appendEnterActiveSource(5),
                    gift.zipInfo.webType,
                    gift.zipInfo.width,
                    gift.zipInfo.height))
            Count.getInstance().onEventV2("gift_client", mapOf("gift_scene" to giftScene, "to_uid" to mRoomConfigAPI.sendAid, "room_id" to mRoomConfigAPI.roomId ,"gift_click_action" to if(gift.zipInfo.showDetail == 2) 9 else 8, "gift_id" to gift.rid, "gift_name" to gift.gname))
        }
    }

    /**
     * Shows both balances and broadcasts them as a MoneyChangeEvent.
     */
    fun updateBlance(beans: Int, coins: Int) {
        binding.txtGiftpanelDiamonds.text = beans.toString()
        binding.mTxtCoins.text = coins.toString()
        EventBus.getDefault().post(MoneyChangeEvent(beans, coins))
    }

    fun updateJackpot(jackpot: String) {
        binding.mTxtPackpotNums.text = jackpot
    }

    /**
     * Copies the badge fields into the view and makes tapping it call levelBadgeClick.
     */
    fun levelBadgeBanner(data: GiftBadgeBean) {
        binding.mGiftBannerBadgeView.run {
            maxProgress = data.totalProcess
            progress = data.currentProcess
            descContent = data.bannerDesc
            propIcon = data.propIcon
            badgeIcon = data.badgeIcon
            badgeStatus = data.badgeStatus
            level = data.levelIndex
            giftBadgeType = data.giftBadgeType
            setOnClickListenerDebounced {
                levelBadgeClick(data)
            }
        }
    }

    /**
     * EventBus subscriber that shows the jackpot value as text.
     */
    @Subscribe
    fun updateJackpotEvent(event:UpdateJackpotEvent){
        updateJackpot(event.luckyGiftJackpot.toString())
    }

    /**
     * Delegates to the backpack manager; send_nums is only logged.
     */
    fun updateVipGiftNums(
        index: Int,
        vip_nums: Int,
        backpack_nums: Int,
        send_nums: Int,
        leftNums: (
            Int
        ) -> Unit
    ){
        Log.d(
            "GiftPanelDialog",
            "updateVipGiftNums",
            "vip_nums:${vip_nums}, backpack_nums:${backpack_nums}, send_nums:${send_nums}"
        )
        mBagGiftManager?.updateVipGiftNums(index, vip_nums, backpack_nums, leftNums)
    }

    /*
    * Gift list delivered by the server
    * */
    fun fetchGiftListDatav2(response: GiftListV2Response) {
        /**
         * Puts the selected variant of each unlockable gift in place of the gift.
         * */
        replaceUnlockGift(response)
        // Must run after replaceUnlockGift, so the rids seen below already include the unlock
        // variants.
        val similarGiftList = response.data.similarGiftList
        val giftInfoList = response.data.giftInfoList
        // For each gift: queue hot gifts using the response's own base URL, attach pit-location
        // variants from similarGiftList by matching rid, record originId, and drop backpack gifts
        // whose count is zero or below.
        giftInfoList.forEach { giftInfo ->
            val iterator = giftInfo.giftPanel.iterator()
            while (iterator.hasNext()){
                val giftItem = iterator.next()
                if(giftItem.zipInfo.hot == 1){
                    ResourceDownload2Manager.getInstance().addGift(giftItem.rid, response.data.baseUrl+ giftItem.zipInfo.url,giftItem.zipInfo.md5, giftItem.gatype)
                }
                /**
                 * fill the pit-location gift list
                 */
                similarGiftList.firstOrNull { it.rid ==  giftItem.rid}?.let { similaryGiftItem->
                    giftItem.zipInfo.pitGiftList = similaryGiftItem.list
                }
                // originId keeps the rid that is current after any unlock replacement.
                giftItem.originId = giftItem.rid
                if (giftInfo.isBackpack == 1 && giftItem.gift_num <= 0) {
                    // Removing through the iterator avoids ConcurrentModificationException during
                    // the loop.
                    iterator.remove()
                }
            }
        }
        // The list is reversed in place for RTL. Posting it triggers the observer registered in
        // the show listener, which rebuilds the pages.
        mGiftPanelViewModel.giftInfoList.value = response.data.giftInfoList.apply {
            if(SystemUtils.isRTL()){reverse()}
        }
    }

    /**
     * Refreshes the backpack page and the bag badge; a response without a backpack tab passes
     * null, which hides the badge.
     */
    fun updateBag(response: GiftListV2Response) {
        mBagGiftManager?.updateBag(response)
        val backpackGiftList = response.data.giftInfoList.firstOrNull { it.isBackpack == 1 }
        updateBagNum(backpackGiftList?.totalBackpack)
    }

    /*
    * zip info of the gift with this id, preferring its pit-location variant **/
    fun getZipInfo(gid:Int): ZipInfo {
        // Searches the main tabs in order, and the first gift with gid wins. A pit-location entry
        // with the same rid is preferred, and a default ZipInfo is returned when nothing matches.
        for (i in 0 until adapters.size){
            val adapter = adapters[i]
            adapter.allData.firstOrNull { it.rid == gid }?.let { gift->
                gift.zipInfo.pitGiftList.let {
                    val giftItem = it.firstOrNull {  it.rid == gid}
                    if(giftItem != null){
                        return giftItem.zipInfo
                    }
                }
                return gift.zipInfo
            }
        }
        return ZipInfo()
    }

    /**
     * Stops the main-page icon animations and removes the download listener registered under TAG.
     */
    fun destroy(){
        animManager.dismiss()
        ResourceDownload2Manager.getInstance().removeDownloadListener(TAG)
    }

    override fun onCreateViewBinding(): DialogGiftPanelBinding {
        return DialogGiftPanelBinding.inflate(LayoutInflater.from(mContext))
    }

    /**
     * Requests user level data once, when the dialog is created, before the first show collects
     * the level flows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mGiftPanelViewModel.requestUserLevelData()
    }

    // update Last Show Card State
    fun resetLastBannerView(viewBinding: DialogGiftPanelBinding, data: GiftListBean) {
        // Mirrors the choice made in showTargetBanner: showDetail 1 to 6 map to the same views,
        // and any other value records the experience view only for scene 1 and gtype 1. For
        // example, showDetail 4 records the pit-location layout.
        mLastShowBannerView = when (data.zipInfo.showDetail) {
            1 -> viewBinding.llGiftpanelLuckyTop
            2 -> viewBinding.mGiftBlindBannerView
            3 -> viewBinding.llGiftpanelLuckyV2Top
            4 -> viewBinding.mPitLocationGiftLayout
            5 -> viewBinding.mGiftBannerBadgeView
            6 -> viewBinding.mCommonBannerLayout
            else -> {
                val vExperience = giftSendScene == 1 && data.gtype == 1
                if (vExperience) viewBinding.mRoomGiftPanelExperienceView
                else null
            }
        }
    }

    // Show Target cards and perform target resource initialization
    fun showTargetBanner(viewBinding: DialogGiftPanelBinding, data: GiftListBean): View? {
        // Shows only the banner that matches showDetail and makes the others INVISIBLE, so they
        // keep their space in the layout.
        val showDetail = data.zipInfo.showDetail
        val type = data.gtype
        val scene = giftSendScene

        // Handle each targetBanner
        viewBinding.llGiftpanelLuckyTop.visibility = if (showDetail == 1) View.VISIBLE else View.INVISIBLE
        viewBinding.mGiftBlindBannerView.visibility = if (showDetail == 2) View.VISIBLE else View.INVISIBLE
        viewBinding.llGiftpanelLuckyV2Top.visibility = if (showDetail == 3) View.VISIBLE else View.INVISIBLE
        viewBinding.mPitLocationGiftLayout.visibility = if (showDetail == 4) View.VISIBLE else View.INVISIBLE
        viewBinding.mGiftBannerBadgeView.visibility = if (showDetail == 5) View.VISIBLE else View.INVISIBLE
        viewBinding.mCommonBannerLayout.visibility = if (showDetail == 6) View.VISIBLE else View.INVISIBLE

        // The experience view shows only for showDetail 0 in scene 1 with gtype 1.
        val vExperience = showDetail == 0 && scene == 1 && type == 1
        viewBinding.mRoomGiftPanelExperienceView.visibility = if (vExperience) View.VISIBLE else View.INVISIBLE
        // The returned view becomes mBannerView in showBanner, and null means no banner.
        return when (showDetail) {
            1 -> viewBinding.llGiftpanelLuckyTop
            2 -> viewBinding.mGiftBlindBannerView
            3 -> viewBinding.llGiftpanelLuckyV2Top
            4 -> viewBinding.mPitLocationGiftLayout
            5 -> viewBinding.mGiftBannerBadgeView
            6 -> viewBinding.mCommonBannerLayout
            else -> {
                /** Line of Gift of Experience */
                if (scene == 1 && type == 1) {
                    viewBinding.mRoomGiftPanelExperienceView.apply {
                        // Experience is recomputed only while the view is visible.
                        if (visibility == View.VISIBLE) {
                            calculationExperience()
                        }
                    }
                } else null
            }
        }
    }

    /**
     * True once the level flow collectors have been launched.
     */
    private var mUiCollecting = false

    /**
     * Makes the experience view visible only for scene 1, then, on the first call only, launches
     * one collector per level flow in scope. The collectors push the level, current exp, max exp, gained exp and level-up
     * effects to the view, and they end when the scope ends.
     */
    private fun updateUi(scope:LifecycleCoroutineScope) {
        binding.mRoomGiftPanelExperienceView.visibility =
            if (giftSendScene == 1) View.VISIBLE else View.GONE
        if (giftSendScene == 1) {
            binding.mRoomGiftPanelExperienceView.setRoomId(mRoomConfigAPI.roomId)
            if (mUiCollecting) return
            mUiCollecting = true
            val mGiftUserLevelInfoFlow = mGiftPanelViewModel.mGiftUserLevelInfoFlow
            scope.launch {
                mGiftPanelViewModel.giftUserLevelInfoResumeFlow.collect { levelInfo ->
                    binding.mRoomGiftPanelExperienceView.setCurrentLevel(
                        levelInfo.value
                    )
                }
            }
            scope.launch {
                mGiftPanelViewModel.currentLevelExpFlow.collect { levelExp ->
                    binding.mRoomGiftPanelExperienceView.setExp(
                        levelExp.value
                    )
                }
            }
            scope.launch {
                mGiftPanelViewModel.gotoNextLevelExpNumFlow.collect { nextLevelExpNum ->
                    binding.mRoomGiftPanelExperienceView.setMaxExp(
                        nextLevelExpNum.value
                    )
                }
            }
            scope.launch {
                mGiftPanelViewModel.expGetFlow.collect { expGet ->
                    if (expGet.value > 0) {
                        binding.mRoomGiftPanelExperienceView.setPlusExp(
                            expGet.value
                        )
                    }

                }
            }
            scope.launch {
                mGiftPanelViewModel.addExpFlow.collect { addExp ->
                    if (addExp.value > 0) {
                        // Adds the gained exp to the base exp from mGiftUserLevelInfoFlow and
                        // emits the sum into currentLevelExpFlow, whose collector writes it to the
                        // view: a base of 120 plus 30 gives 150. Zero or negative values are
                        // ignored.
                        mGiftPanelViewModel.currentLevelExpFlow.emit(mGiftUserLevelInfoFlow.value.exp + addExp.value)
                    }
                }

            }
            scope.launch {
                mGiftPanelViewModel.levelUpFlow.collect { levelUp ->
                    if (levelUp.isNotEmptyLeave()) {
                        binding.mRoomGiftPanelExperienceView.showUpgradeEffect(levelUp.levelUp)
                    }
                }
            }
            scope.launch {
                mGiftPanelViewModel.levelUpIconFlow.collect { levelUpIcon ->
                    if (levelUpIcon.isNotEmptyLeave()) {
                        binding.mRoomGiftPanelExperienceView.setExperienceIcon(levelUpIcon.levelUpIcon)
                    }
                }
            }
            scope.launch {
                mGiftPanelViewModel.levelUpIconTitleFlow.collect { levelUpIconTitle ->
                    if (levelUpIconTitle.isNotEmptyLeave()) {
                        binding.mRoomGiftPanelExperienceView.setExperienceIconTitle(
                            levelUpIconTitle.levelUpIconTitle,
                            levelUpIconTitle.levelUpIconTitleId
                        )
                    }
                }
            }
        }
    }
}
