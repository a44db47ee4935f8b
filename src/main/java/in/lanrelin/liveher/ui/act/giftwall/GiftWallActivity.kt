/*
 * Shows a gift wall screen for the account whose id comes in the launch intent, with pager tabs, a
 * title bar and send-gift and add-friend buttons. The view model's state flow drives the header
 * and which buttons are visible, and its single-event flow drives toasts. EventBus events from
 * elsewhere open the send-gift dialog or move the button bar. The gift dialog runs through one
 * lazily built animation controller, which attaches a full-window GiftAnimView to the decor view.
 */
package `in`.lanrelin.liveher.ui.act.giftwall

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityGiftWallBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.GiftWallEvent
import `in`.lanrelin.liveher.expansion.addClickScale
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimUIControllerHolder
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.listeners.DialogBtnListener
import `in`.lanrelin.liveher.mars.MarsCmdids
import `in`.lanrelin.liveher.model.ScrollEvent
import `in`.lanrelin.liveher.moments.utils.WebLinkUtil
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.GiftWallPagerAdapter
import `in`.lanrelin.liveher.widget.GiftAnimView
import `in`.lanrelin.liveher.widget.dialog.FriendRequestDialog
import `in`.lanrelin.liveher.widget.xtablayout.XTabLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftWallActivity : BaseViewBindingActivity<ActivityGiftWallBinding>(), View.OnClickListener,
    XTabLayout.OnTabSelectedListener {

    /**
     * Holds aid, h5Url, isSelf and a container exposing uiStateFlow and singleEventFlow, which
     * every UI path below reads from.
     */
    val viewModel by viewModels<GiftWallViewModel>()

    /**
     * Reads the intent on every access, and a missing extra becomes an empty string, so later uses
     * never see null.
     */
    private val aid: String
        get() {
            val stringExtra = intent.getStringExtra("aid")
            return stringExtra ?: ""
        }

    private val rid: String
        get() {
            val stringExtra = intent.getStringExtra("rid")
            return stringExtra ?: ""
        }

    override fun onClick(v: View) {}

    @SuppressLint("WrongConstant")
    override fun init(savedInstanceState: Bundle?) {
        // Set before the collectors start, so later calls such as addFriend and changeData read
        // the intent's id from the view model.
        viewModel.aid = aid
        init(binding)
        collectUiState(lifecycleScope)
    }

    fun init(viewBinding: ActivityGiftWallBinding) {
        viewBinding.titleBar.apply {
            showBackIcon(true)
            setTitleColor(R.color.text_login_title)
            setBackIcon(R.drawable.ic_back_live_new)
            setTitle(R.string.gift_wall)
            setMenuIcon(R.drawable.live_space_icon_wh) {
                // An empty or null h5Url makes the menu icon do nothing.
                if (!TextUtils.isEmpty(viewModel.h5Url)) WebLinkUtil.openInnerWeb(
                    this@GiftWallActivity, viewModel.h5Url
                )
            }
            setBackgroundResource(R.color.beautiful_exchange_bg)
        }
        // tab
        val adapter = GiftWallPagerAdapter(supportFragmentManager, this)
        // Keeps three pages on each side of the current one alive instead of recreating them when
        // swiping.
        viewBinding.viewpager.offscreenPageLimit = 3
        viewBinding.viewpager.adapter = adapter
        viewBinding.xtablayout.apply {
            setOnTabSelectedListener(this@GiftWallActivity)
            setupWithViewPager(viewBinding.viewpager)
            // Runs after setupWithViewPager has built the tabs from the adapter, so each tab index
            // gets the custom view from adapter.getTabView at the same index.
            for (i in 0 until tabCount) {
                getTabAt(i)?.customView = adapter.getTabView(i)
            }
        }
        // 礼物按钮

        viewBinding.btnSendFull.addClickScale()
        // Both send buttons open the dialog with gid 0, and showGiftDialog ignores the tap until
        // user data has loaded.
        viewBinding.btnSendFull.setOnClickListenerDebounced {
            showGiftDialog(0)
        }
        viewBinding.btnSend.addClickScale()
        viewBinding.btnSend.setOnClickListenerDebounced {
            showGiftDialog(0)
        }

        viewBinding.btnFriend.addClickScale()
        viewBinding.btnFriend.setOnClickListenerDebounced {
            showAddFriendDialog()
        }
    }

    private fun showAddFriendDialog() {
        // Takes a one-off snapshot of the state, and without a loaded user the dialog gets an
        // empty head string.
        val value = viewModel.container.uiStateFlow.value
        val myHead = value.user?.myHead
        FriendRequestDialog(this, object : DialogBtnListener {
            override fun onSure(etMsg: String?, itemMsg: String?) {
                // A null message is sent as an empty string.
                viewModel.addFriend(etMsg ?: "")
            }

            override fun onCancel() {

            }

        }, 7, viewModel.aid, "", myHead ?: "").show()
    }

    private fun collectUiState(scope: CoroutineScope) {
        with(viewModel.container) {
            // 获取用户信息
            scope.launch {
                // mapNotNull skips states that have no user yet, and distinctUntilChanged redraws
                // the header only when the user value changes by equality.
                uiStateFlow.mapNotNull { it.user }.distinctUntilChanged()
                    .collect { user ->
                        binding.imgHead.load(user.micFrame, user.myHead)
                        binding.txtName.text = user.myName
                        binding.txtNum.text = user.myTotal
                        binding.imgVip.setTycoon(user.myVipMedal)
                    }
            }
            scope.launch {
                uiStateFlow.mapNotNull { it.hide }.distinctUntilChanged()
                    .collect { hide ->
                        if (viewModel.isSelf) {
                            binding.btnGroup.visibility = View.INVISIBLE
                            binding.btnSendFull.visibility = View.INVISIBLE
                        } else {
                            binding.btnGroup.visibility = if (hide) View.INVISIBLE else View.VISIBLE
                            binding.btnSendFull.visibility =
                                if (hide) View.VISIBLE else View.INVISIBLE
                        }
                    }
            }

            // Only toast events are acted on, and every other single event is dropped.
            singleEventFlow.collectSingleEvent(this@GiftWallActivity) {
                when (it) {
                    is YsSingleEvent.ToastEvent -> {
                        it.toastIn()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onEvent(baseEvent: BaseEvent) {}

    public override fun onCreateViewBinding(): ActivityGiftWallBinding {
        return ActivityGiftWallBinding.inflate(
            layoutInflater
        )
    }

    override fun isLightMode(): Boolean {
        return false
    }

    override fun onTabSelected(tab: XTabLayout.Tab) {
        // Skips tabs that already match the pager's page, so the analytics event fires only when
        // selecting tab 1 actually changes the page.
        if (tab.position != binding.viewpager.currentItem) {
            binding.viewpager.setCurrentItem(tab.position, true)
            if (tab.position == 1) {
                Count.getInstance().onEventV2(
                    "personal_page_button_click", mapOf(
                        "to_uid" to aid,
                        "to_rid" to rid,
                        "personal_click_type" to 16
                    )
                )
            }
        }
    }

    override fun onTabUnselected(tab: XTabLayout.Tab?) {}

    override fun onTabReselected(tab: XTabLayout.Tab?) {}

    /**
     * Delivered on the main thread, so the dialog opens with the gift id from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: GiftWallEvent) {
        showGiftDialog(bean.gid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScrollEvent) {
        // Type 1 puts the button bar back at its laid-out position, type 2 slides it down by its
        // own height, and any other type is ignored.
        when (event.type) {
            1 -> hideButton()
            2 -> showButton()
            else -> {}
        }
    }

    /**
     * Built on first use by checkGiftAnimUIControllerHolder and then reused for every dialog.
     */
    var mGiftAnimUIControllerHolder: GiftAnimUIControllerHolder? = null
    fun showGiftDialog(gid: Int) {
        val user = viewModel.container.uiStateFlow.value.user
        // Without loaded user data no dialog opens and nothing is created.
        user ?: return
        val checkGiftAnimUIControllerHolder = checkGiftAnimUIControllerHolder()
        // The target id is pushed before every show, so the dialog always addresses this wall's
        // account.
        checkGiftAnimUIControllerHolder.changeData(viewModel.aid)
        checkGiftAnimUIControllerHolder.showSendGiftDialog(
            user.myHead, user.myName, gid
        )
    }

    private fun checkGiftAnimUIControllerHolder(): GiftAnimUIControllerHolder {
        // Everything inside runs once, so the view lookup, initCore and the Mars registration
        // happen a single time per activity.
        if (mGiftAnimUIControllerHolder == null) {
            mGiftAnimUIControllerHolder = GiftAnimUIControllerHolder(this, 2) { _, _, _ ->
            }
            // Reuses a view that already has the gift_anim id in the decor view, so repeated setup
            // never stacks a second overlay.
            var giftAnimView: GiftAnimView? = window?.decorView?.findViewById(R.id.gift_anim)
            if (giftAnimView == null) {
                giftAnimView = GiftAnimView(this)
                giftAnimView.setId(R.id.gift_anim)
                val group = window?.decorView as? ViewGroup
                // -1 for width and height is MATCH_PARENT, so the overlay covers the whole window.
                group?.addView(giftAnimView, -1, -1)
            }
            mGiftAnimUIControllerHolder?.initCore(
                this, giftAnimView!!.setVis(
                    isRichIndicatorShow = false
                ), null, this
            )
            mGiftAnimUIControllerHolder?.registerMarsEvent(MarsCmdids.luckyGiftCmdids)
        }
        return mGiftAnimUIControllerHolder!!
    }

    private fun hideButton() {
        // Cancelling first makes the new animation start from the current offset. For a bar 150 px
        // tall, showButton ends at translationY 150 and hideButton ends at 0.
        binding.layoutBtn.animate().cancel()
        binding.layoutBtn.animate().translationY(0f)
    }

    private fun showButton() {
        binding.layoutBtn.animate().cancel()
        binding.layoutBtn.animate().translationY(binding.layoutBtn.height.toFloat())
    }
}
