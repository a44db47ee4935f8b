/*
 * Shows a user's profile page: a collapsing header, a three-page pager of info, moments and
 * badges, a banner, and an inline comment box for moments. onCreate adds lifecycle observers and
 * starts sixteen collectors on the view model's uiStateFlow. Only when the intent carries a
 * non-empty aid does it build the pager and listeners in init and then pass the intent to
 * PersonalViewModel. The view model owns the profile state. This activity turns menu choices,
 * event-bus events and @-picker results into view-model calls such as commentMoment, block, delete
 * and share. It also listens to MomentsPresenterV2 uploads under the key "PersonalInfoActivity" to
 * drive the post-progress panel, and onDestroy must remove that same key.
 */
package `in`.lanrelin.liveher.ui.act

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.opensource.svgaplayer.SVGAParser
import `in`.lanrelin.liveher.BaseV2Fragment
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.dialog.InputDialog
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.DoubleClickEvent
import `in`.lanrelin.liveher.event.FriendChangeEvent
import `in`.lanrelin.liveher.event.UpdateProtectTop3Event
import `in`.lanrelin.liveher.event.HomePageMomentCommentEvent
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.getSystemServiceTo
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadWebp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.FriendData
import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.moments.holder.MomentPostHolder
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.model.PostParams
import `in`.lanrelin.liveher.moments.model.RequestWrapper
import `in`.lanrelin.liveher.moments.presenter.MomentsPresenterV2
import `in`.lanrelin.liveher.moments.view.YSLengthFilter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.theme.HomeActivityControlImpl
import `in`.lanrelin.liveher.ui.adapter.HomePageBannerPagerAdapter
import `in`.lanrelin.liveher.ui.adapter.PersonalPagerAdapter
import `in`.lanrelin.liveher.ui.frgms.PersonalBadgeFragment
import `in`.lanrelin.liveher.ui.frgms.PersonalInfoFragment
import `in`.lanrelin.liveher.ui.frgms.PersonalMomentsFragment
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import `in`.lanrelin.liveher.utils.OssManager
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.YSToolBarView2
import `in`.lanrelin.liveher.widget.dialog.BlockUserDialog
import `in`.lanrelin.liveher.widget.dialog.HomePageOptDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.net.URI
import kotlin.math.abs

/**
 * Implements MultiUploadFileListener so the upload callbacks further down receive moment-post
 * progress. The instance is registered with MomentsPresenterV2 in init and removed in onDestroy,
 * both under the same fixed string key.
 */
class PersonalInfoActivity : BaseViewBindingActivity<ActivityPersonalInfo2Binding>(),
    OssManager.MultiUploadFileListener {

    /**
     * If a dialog is still referenced when the activity is destroyed, the observer in
     * bindingLifecycle dismisses it.
     */
    var dialogFragment: AppCompatDialog? = null
    /**
     * On destroy its listeners are removed before it is cancelled, so no end callback runs against
     * torn-down views.
     */
    var mSayHiAminSet: AnimatorSet? = null
    /**
     * Stays null until onCreateOptionsMenu runs, so an early change() call updates the toolbar but
     * leaves the icon alone.
     */
    var menuItem: MenuItem? = null
    val viewModel : PersonalViewModel by viewModels()
    /**
     * Assigned only inside init, which runs only for a non-empty aid; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var personalViewPagerAdapter: PersonalPagerAdapter
    /**
     * Index of the moments page. The pager holds three pages, and reversing three items for RTL
     * leaves the middle one at 1, so this value holds in both directions.
     */
    val momentIndex = 1


    /**
     * Holds the moment id from the latest HomePageMomentCommentEvent and is read when sending, not
     * when the dialog opens. It stays empty until the first such event arrives.
     */
    var commentMid:String ="" //动态的评论
    /**
     * Registered as a property initializer, so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only result code 101 from the edit screen triggers a refetch; any other result,
        // including cancel, leaves the shown data as it is.
        if (it.resultCode==101){
            viewModel.fetchInfo()
        }
    }

    /**
     * Switches the toolbar between two looks. isWhite=true is the collapsed look: light
     * background, dark back icon, the user's name as title. false restores the look over the
     * header image with an empty title.
     */
    fun change(toolbarView: YSToolBarView2, isWhite:Boolean){
        toolbarView.toolbarBg.setBackgroundResource(if (isWhite) R.drawable.livehappy_shape_personal_info_top_bg_white else R.drawable.livehappy_shape_personal_info_top_bg)
        toolbarView.toolbar.setNavigationIcon(if (isWhite) R.drawable.ic_back_home else R.drawable.ic_back_white)
        toolbarView.title().text= if (isWhite) viewModel.name() else ""
        // Your own profile uses the edit icon, and other profiles use the share icon, each in the
        // variant that matches the current background.
        if (viewModel.isYourSelf()){
            menuItem?.setIcon(if (isWhite)R.drawable.live_happy_ic_item_edit_drak else R.drawable.live_happy_ic_item_edit_normal_white)
        }else{
            menuItem?.setIcon(if (isWhite)R.drawable.ic_homepage_share_btn_white else R.drawable.ic_homepage_share_btn_normal)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStatModel.fillPageData(801)
        bindingLifecycle()
        // Collectors start before init, so state emitted by initWithIntent later in onCreate
        // already has subscribers.
        collectUiState(lifecycleScope)
        val aid = intent.getStringExtra("aid") ?: ""
        // An empty or missing aid skips all view setup and view-model initialization, leaving the
        // page with only the collectors started above.
        if (aid.isNotEmpty()){
            init(binding,aid)
            viewModel.initWithIntent(aid,intent)
        }
    }

    fun init(viewBinding: ActivityPersonalInfo2Binding, aid: String) {
        val ysToolbar = binding.ysToolbar
        ysToolbar.titlelParams { }
        var totalScrollRange = 0
        // totalScrollRange is only valid after layout, so it is read in a posted runnable and
        // again in the offset listener below, which the app bar calls during layout.
        viewBinding.appbarlayout.post {
            totalScrollRange = viewBinding.appbarlayout.totalScrollRange;
        }
        var isTop = false
        // Example: with a scroll range of 600px and 100.dp equal to 300px, the collapsed look
        // applies once the app bar has scrolled at least 300px.
        viewBinding.appbarlayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, i ->
            totalScrollRange = appBar.totalScrollRange
            if (abs(i) >=totalScrollRange - 100.dp) {
                // The isTop flag makes change() run only when the threshold is crossed, not on
                // every offset callback.
                if (!isTop) {
                    isTop = true
                    change(ysToolbar, true)
                }
            } else {
                if (isTop) {
                    isTop = false
                    change(ysToolbar, false)
                }
            }
        })

        val fragments = mutableListOf(
            getString(R.string.personal_info),
            getString(R.string.full_moment),
            getString(R.string.personal_badge),
        )
        // Titles and fragments are reversed separately so that, under RTL, the first tab sits at
        // the right edge.
        if (SystemUtils.isRTL()){
            fragments.reverse()
        }
        val infoFragment = PersonalInfoFragment.newInstance()
        // The moments page requests HttpUrls.MOMENT_PERSONAL, and the viewed aid is set on the
        // wrapper after construction.
        val momentsFragment = PersonalMomentsFragment.newInstance(RequestWrapper(
            HttpUrls.MOMENT_PERSONAL, null, 0, 801)
            .apply {
                this.aid = aid
            }, mStatModel).apply {
            pageSource = 6
        }
        val badgeFragment = PersonalBadgeFragment.newInstanse(aid)
        val views = mutableListOf<BaseV2Fragment>(
            infoFragment,
            momentsFragment,
            badgeFragment
        )
        if (SystemUtils.isRTL()){
            views.reverse()
        }
        personalViewPagerAdapter = PersonalPagerAdapter(supportFragmentManager,fragments, views)
        val uidKey = YSPreferencesManager.prefix.getKey("uid")
        var myaid :String? = YSPreferencesManager.mMMKV?.getString(uidKey, "")
        // Compares against the logged-in uid stored in MMKV under a prefixed key, with a missing
        // value treated as empty. Only your own profile gets the listener that shows the post
        // button on the moments page and hides it elsewhere.
        if (aid == myaid?:""){
            viewBinding.vpHomePage.setOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
                override fun onPageSelected(position: Int) {
                    if (position ==momentIndex){
                        momentPostHolder.showPostBtn()
                    }else{
                        momentPostHolder.hidePostBtn()
                    }
                }
            })
        }
        // Setting the limit to the page count keeps all three fragments alive, so switching tabs
        // does not recreate them.
        viewBinding.vpHomePage.offscreenPageLimit = personalViewPagerAdapter.count
        viewBinding.vpHomePage.adapter = personalViewPagerAdapter
        // enter_index defaults to 0 and is passed through convert together with the page count
        // before it selects the starting page.
        viewBinding.vpHomePage.currentItem = convert(intent.getIntExtra("enter_index",0),personalViewPagerAdapter.count)
        (viewBinding.tab.layoutParams as LinearLayoutCompat.LayoutParams).let {
            it.gravity = if (SystemUtils.isRTL()) Gravity.RIGHT else Gravity.LEFT
            if (SystemUtils.isRTL()) it.marginEnd = 7.dp else it.marginStart = 7.dp
            viewBinding.tab.layoutParams = it
        }
        // setupWithViewPager takes the tab labels from the adapter's title list built above.
        viewBinding.tab.setupWithViewPager(viewBinding.vpHomePage)
        viewBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The logged click type is the tab position plus 6, so tabs 0, 1 and 2 report 6, 7
                // and 8.
                Count.getInstance().onEventV2(
                    "personal_page_button_click",
                    mapOf(
                        "personal_click_type" to tab.position + 6,
                        "to_uid" to viewModel.aid(),
                        "to_rid" to (viewModel.uiStateFlow.value.personalId?.ridData?.rid?:0)
                    )
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The banner starts with an empty list; only its page-change listener and adapter are
        // attached here.
        viewBinding.vpBanner.setOnPageChangeListener(bannerPageChangeListener(viewBinding,this))
        viewBinding.vpBanner.adapter = HomePageBannerPagerAdapter(emptyList(),this,viewModel.aid())
        // Debounced at 1000ms. The copied text is the profile's rid, or an empty string while no
        // rid is loaded.
        viewBinding.imgHomepageCopyid.setOnClickListenerDebounced(1000L) {
            toastShort(R.string.dialog_item_id_copied)
            (this@PersonalInfoActivity.getSystemServiceTo(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                    "ID",
                    viewModel.uiStateFlow.value.personalId?.ridData?.rid ?: ""
                )
            )
        }

        HomeActivityControlImpl.setPostMomentIcon(binding.imgPersonalMomentPos,binding.imgPersonalMomentPos)
        viewBinding.imgPersonalMomentPos.setOnClickListenerDebounced {
            AddMomentsActivity.gotoAddMomentActivity(context)
        }
        // Retry and cancel act on the moment post that MomentsPresenterV2 is uploading. Cancel
        // also hides the progress panel at once, without waiting for a callback.
        binding.txtPostAgain.setOnClickListenerDebounced {
            MomentsPresenterV2.repost()
        }
        binding.txtPostCancel.setOnClickListenerDebounced {
            Count.getInstance().onEventV2(
                "moment_click",
                mapOf(
                    "moment_click_action" to 14,
                )
            )
            MomentsPresenterV2.cancelPost()
            binding.viewProgress.visibility = View.GONE
        }
        MomentsPresenterV2.addUploadListener("PersonalInfoActivity",this)
        // A post that failed before my page opened is kept: the panel offers its Post again and Cancel.
        if (aid == myaid) MomentsPresenterV2.postData?.let { uploadProgress(it, 0); uploadFailed("") }
        // Tapping the backdrop only closes the keyboard. The soft-input listener in the init block
        // then hides inputRoot when the keyboard height falls to 0.
        binding.inputRoot.setOnClickListenerDebounced {
            KeyboardUtils.hideSoftInput(binding.etChat)
        }
        // Caps comment text at 300, the same limit onActivityResult checks before adding each @
        // mention.
        binding.etChat.filters = arrayOf<InputFilter>(YSLengthFilter(300))
        binding.imgAt.setOnClickListenerDebounced {
            // At most 10 @ mentions per comment; at 10 or more the picker does not open and a
            // toast explains the limit.
            if (binding.etChat.atMaskSize < 10) {
                KeyboardUtils.hideSoftInput(binding.etChat)
                lifecycleScope.launch {
                    openAtList(this@PersonalInfoActivity)
                }
            } else {
                ToastUtil.showShortToast(R.string.at_mask_size_limit)
            }
        }

        // The text is sent untrimmed. After sending, the field is cleared and the keyboard is
        // hidden.
        binding.imgSend.setOnClickListenerDebounced {
            val msg = binding.etChat.text.toString()
            if (!TextUtils.isEmpty(msg)) {
                viewModel.commentMoment(msg, commentMid, binding.etChat.atMaskSpan)
                binding.etChat.setText("")
                KeyboardUtils.hideSoftInput(binding.etChat)
            }

        }
        binding.etChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only when the trimmed text is non-empty, so input
                // made only of spaces cannot be sent.
                binding.imgSend.isEnabled = !TextUtils.isEmpty(s.toString().trim())
            }
        })
        // Runs when etChat reports an @ action: closes the keyboard, then passes the callback
        // value to handleAtSelection.
        binding.etChat.setAtListener {
            KeyboardUtils.hideSoftInput(binding.etChat)
            lifecycleScope.launch {
                handleAtSelection(this@PersonalInfoActivity,it)
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.live_happy_menu_homepage_option,menu)
        // Kept so that change() can swap this icon as the header collapses and expands.
        menuItem = menu.getItem(0)
        if (menuItem!=null)menuItem?.setIcon(if (viewModel.isYourSelf())R.drawable.live_happy_ic_item_edit_normal_white else R.drawable.ic_homepage_more_white)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_setting){
            // Your own profile opens the edit screen through editLauncher, so that a 101 result
            // reloads the info.
            if(viewModel.isYourSelf()){
                Count.getInstance().onEvent("profile_completion_click")
                Count.getInstance().onEvent("profile_homepage_edit_click")
                editLauncher.launch(Intent(this,PersonalInfoEditActivity::class.java))

            }else{
                var isfriend = viewModel.isFriended()
                // For other users, the options dialog receives !isFriended(), and the chosen index
                // decides the action: 0 reports, 1 blocks, 2 shares, 3 asks to remove the friend.
                HomePageOptDialog(this, !isfriend) {
                    when (it) {
                        0 -> {
                            // The report page is opened as a web page that receives the viewed aid
                            // and an origin tag.
                            val intent = Intent(this, WebActivity::class.java).apply {
                                this.putExtra("url", ConstantParams.REPORT_H5_URL)
                                this.putExtra("aid", viewModel.aid())
                                this.putExtra("origin", "userPage")
                            }
                            startActivity(intent)
                            Count.getInstance().onEventV2("personal_page_button_click",mapOf (
                                "personal_click_type" to 4,
                                "to_uid" to viewModel.aid(),
                                "to_rid" to (viewModel.uiStateFlow.value.personalId?.ridData?.rid?:0)
                            ))
                        }
                        1 -> {
                            block()
                        }
                        2 -> {
                            viewModel.share()
                            Count.getInstance().onEventV2("personal_page_button_click", mapOf(
                                "personal_click_type" to 5,
                                "to_uid" to viewModel.aid(),
                                "to_rid" to (viewModel.uiStateFlow.value.personalId?.ridData?.rid?:0)
                            ))
                        }
                        3 -> {
                            // A confirmation dialog whose confirm callback is deleteFriend;
                            // dismissing it changes nothing.
                            TipCommonDialog(
                                this,
                                getString(R.string.shipin131),
                                getString(R.string.shipin132),
                                null,
                                null,
                                getString(R.string.shipin88),
                                getString(R.string.shipin87),
                                R.drawable.ic_community_friends,
                                false,
                                { deleteFriend() },
                                null,
                                0
                            ).show()
                        }
                    }

                }.show()
            }
            // The settings item is fully handled here; other items go to the superclass.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks the view model to delete the friendship and logs the click with scene 2 and type 2.
     */
    fun deleteFriend(){
        viewModel.delete()
        Count.getInstance().onEventV2(
            "friend_click", mapOf(
                "friend_click_uid" to viewModel.aid(),
                "friend_click_rid" to viewModel.rid(),
                "friend_click_scene" to 2,
                "friend_click_type" to 2
            )
        )

    }








    /**
     * Nothing happens here; the overload that takes the post object drives the panel.
     */
    override fun uploadProgress(progress: Int) {
    }

    override fun uploadProgress(post: Any?, progress: Int) {
        // Upload callbacks can arrive after finish(), so a finishing activity ignores them.
        if (isFinishing) return
        // Animates the bar from its current value to the new one over 300ms at a linear rate.
        // Every animation frame launches animateProgress with the animator.
        val progressAnim = ValueAnimator.ofInt(binding.viewPostProgress.progress, progress)
        progressAnim.interpolator = LinearInterpolator()
        progressAnim.duration = 300
        progressAnim.addUpdateListener {
            lifecycleScope.launch {
                animateProgress(this@PersonalInfoActivity,it)
            }
        }
        progressAnim.start()
        // The panel is set up only the first time it appears: the bar and label reset to 0. When a
        // post object is given, it is cast to PostParams; any other type would throw
        // ClassCastException.
        if (binding.viewProgress.visibility != View.VISIBLE) {
            binding.viewPostProgress.progress = 0
            binding.txtPostProgress.text = "0%"
            if (post != null) {
                val postParams = post as PostParams
                binding.viewProgress.visibility = View.VISIBLE
                // Thumbnail choice: the first image's path if there are images, otherwise the
                // quote's icon or a default drawable. A post with neither hides the thumbnail and
                // the percentage text.
                if (postParams.imgs.isNotEmpty()) {
                    binding.imgPostPic.visibility = View.VISIBLE
                    binding.txtPostProgress.visibility = View.VISIBLE
                    binding.imgPostPic.loadImage(postParams.imgs[0].path, this, postImageCallback)
                } else if (postParams.quote != null) {
                    binding.imgPostPic.visibility = View.VISIBLE
                    binding.txtPostProgress.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(postParams.quote?.icon)) {
                        binding.imgPostPic.setImageResource(R.drawable.bg_grad_default_icon)
                    } else {
                        binding.imgPostPic.loadImage(
                            postParams.quote?.icon!!,
                            this,
                            postQuoteImageCallback
                        )
                    }
                } else {
                    binding.imgPostPic.visibility = View.GONE
                    binding.txtPostProgress.visibility = View.GONE
                }
            }
        }
        // Each progress update hides the error group and shows the tips again, so a retried upload
        // clears an earlier failure view.
        binding.groupError.visibility = View.GONE
        binding.postProgressTips.visibility = View.VISIBLE
    }

    override fun uploadSuccess(urls: List<MediaBean>?) {
        if (isFinishing) return
        lifecycleScope.launch {
            // The panel stays visible for one second after success before it is hidden.
            delay (1000)
            binding.viewProgress.visibility = View.GONE
        }

    }

    override fun uploadFailed(message: String) {
        if (isFinishing) return
        // Shows the error group in place of the progress tips. The panel remains visible until
        // cancel or a later callback changes it.
        binding.groupError.visibility = View.VISIBLE
        binding.postProgressTips.visibility = View.GONE
    }
    @SuppressLint("SetTextI18n")
    fun block() {
        // The dialog callback passes a boolean. The view model receives it, the toast text depends
        // on it, and a friend_click event with type 5 is logged.
        BlockUserDialog(this) {
            viewModel.block(it)
            ToastUtil.showShortToast(if (it) R.string.bloc_tip else R.string.diss_bloc_tip)
            Count.getInstance().onEventV2("friend_click", mapOf(
                "friend_click_uid" to viewModel.aid(),
                "friend_click_rid" to viewModel.rid(),
                "friend_click_scene" to 2,
                "friend_click_type" to 5
            ))
        }.show()
        // Click type 3 is logged as soon as the dialog opens, whatever the user then picks.
        Count.getInstance().onEventV2("personal_page_button_click",mapOf (
            "personal_click_type" to 3,
            "to_uid" to viewModel.aid(),
            "to_rid" to (viewModel.uiStateFlow.value.personalId?.ridData?.rid?:0)
        ))

    }

    /**
     * Registers the cleanup done when the lifecycle reaches onDestroy.
     */
    fun bindingLifecycle() {
        lifecycle.addObserver(object :DefaultLifecycleObserver{
            override fun onDestroy(owner: LifecycleOwner) {
                dialogFragment?.apply {
                    dismiss()
                }
                mSayHiAminSet?.removeAllListeners()
                mSayHiAminSet?.cancel()
                // The page-visit event, with entry source, room id and entry time, is logged only
                // when viewing someone else's profile.
                if (!viewModel.isYourSelf()){
                    Count.getInstance().onEventV2("enter_personal_page", mapOf(
                        "enter_personal_source" to viewModel.enter_type,
                        "room_id" to RoomBizV2.getInstance().roomID ,
                        "enter_time" to page_enter_time,
                        "to_uid" to viewModel.aid(),
                        "to_rid" to (viewModel.uiStateFlow.value.personalId?.ridData?.rid ?:0)
                    ))
                }
            }
        })
    }





    @SuppressLint("CheckResult")
    private fun collectUiState(scope: CoroutineScope) {
        binding.clHomepageBottomRoot.listeningHeight {
            mutateConstraintSet(binding,it)
        }
        val uiStateFlow = viewModel.uiStateFlow
        // Each observe function runs in its own coroutine on the same flow. All of them run
        // concurrently and are cancelled with lifecycleScope.
        scope.launch {
            observeFinish(uiStateFlow,this@PersonalInfoActivity)
        }
        scope.launch {
            observeLoadingStatus(uiStateFlow,this@PersonalInfoActivity)
        }
        scope.launch {
            observeToastMsg(uiStateFlow,this@PersonalInfoActivity)
        }
        scope.launch {
            observePersonalInfo(uiStateFlow,this@PersonalInfoActivity,binding)
        }
        scope.launch {
            observePersonalIds(uiStateFlow,binding,this@PersonalInfoActivity)
        }
        scope.launch {
            observeInRoom(uiStateFlow,binding,this@PersonalInfoActivity)
        }
        scope.launch {
            observeFollowed(uiStateFlow,binding,this@PersonalInfoActivity)
        }
        scope.launch {
            observeBottomChat(uiStateFlow,binding,this@PersonalInfoActivity)
        }
        scope.launch {
            observeScreenSourceVap(uiStateFlow,this@PersonalInfoActivity,binding)
        }
        scope.launch {
            observeEverythingLoaded(uiStateFlow,this@PersonalInfoActivity,binding)
        }
        scope.launch {
            observePurchaseVipDialog(uiStateFlow,this@PersonalInfoActivity)
        }

        scope.launch {
            observeRide(uiStateFlow,binding,this@PersonalInfoActivity)
        }
        scope.launch {
            observeDecoration(uiStateFlow, this@PersonalInfoActivity)
        }
        scope.launch {
            observeBottomAddFriend(uiStateFlow,binding)
        }
        scope.launch {
            observeShare(uiStateFlow,this@PersonalInfoActivity)
        }
        scope.launch {
            observeIsYourSelf(uiStateFlow,this@PersonalInfoActivity)
        }
    }

    override fun onCreateViewBinding(): ActivityPersonalInfo2Binding {
        return ActivityPersonalInfo2Binding.inflate(layoutInflater).apply {
            // The holder is bound to the post button here, before init's page listener calls
            // showPostBtn or hidePostBtn.
            momentPostHolder.initView(imgPersonalMomentPos)
        }

    }

    override fun onEvent(baseEvent: BaseEvent) {
         super.onEvent(baseEvent)
        // Stores the moment id and opens an InputDialog. Its callback reads commentMid at send
        // time, so a newer event redirects the comment.
        if (baseEvent is HomePageMomentCommentEvent){
            commentMid = baseEvent.mid
            InputDialog.newInstanse{msg,atList->
                //这里是评论动态
                viewModel.commentMoment(msg,commentMid,atList)
            }.show(supportFragmentManager)
        }
        if (baseEvent is UpdateProtectTop3Event && baseEvent.aid == viewModel.aid()) {
            viewModel.changeProtectList(baseEvent.list)
        }
        if (baseEvent is FriendChangeEvent){
            // Only events for the user shown on this page change the friend state: type 1 marks
            // them as not a friend and type 2 as a friend. Other types are ignored.
            when(baseEvent.change_type){
                1->{
                    if (TextUtils.equals(baseEvent.bean.aid,viewModel.aid())){
                        viewModel.changeFriendState(false)
                    }
                }
                2->{
                    if (TextUtils.equals(baseEvent.bean.aid,viewModel.aid())){
                        viewModel.changeFriendState(true)
                    }
                }
            }
        }

    }

//    动态at 功能弹窗
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result for request code 796 is handled; everything else goes only to the
    // superclass.
    if (resultCode == Activity.RESULT_OK && requestCode == 796){
        val at = data?.getIntExtra("AT_INDEX", -1)
        // When the result carries any AT_INDEX other than -1, or the data is null, one DEL key
        // press is sent to the field before the spans are added.
        if (at == null || at != -1) {
            binding.etChat.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
        val atList: List<FriendData>? =
            data?.getParcelableArrayListExtra("AT_LIST")
        if (atList!=null){
            for (at1 in atList) {
                // Each mention needs its name length plus 2 characters of room. Example: with 290
                // characters typed, an 8-letter name fits exactly at 300, while a 9-letter name is
                // rejected with a toast.
                if (binding.etChat.text.toString().length + at1.name.length + 2 <= 300){
                    // A friend past the limit of 10 mentions is skipped, and the loop goes on so
                    // the toast can appear again for later ones.
                    if (binding.etChat.atMaskSize >= 10) {
                        ToastUtil.showShortToast(R.string.at_mask_size_limit)
                        continue
                    }
                    binding.etChat.addAtMaskSpan(at1.name,
                        at1.aid,
                        resources.getColor(R.color.at_mask_color))
                }else{
                    ToastUtil.showShortToast(R.string.topic_content_limit_tip1)
                }
            }
        }

        // After 300ms the input is shown again and the keyboard reopened on the field.
        lifecycleScope.launch {
            delay(300)
            binding.inputRoot.visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(binding.etChat)
        }
    }
}
//处理头像参数 去掉?参数
    fun getRealHead(head :String): String {
        val url = URI(head)
        return url.scheme + "://" + url.host + url.path
    }


    override fun onDestroy() {
        // Removes the same key that init registered, so the presenter stops calling back into this
        // instance.
        MomentsPresenterV2.removeUploadListener("PersonalInfoActivity")
        binding.rideView.stopAllPlaying()
        super.onDestroy()
        // The SVGA callback held in floatScreen is detached from the shared parser after
        // super.onDestroy returns.
        viewModel.uiStateFlow.value.floatScreen?.let {
            SVGAParser.shareParser().removeCallback(it)
        }
    }


    /**
     * Created with the instance, so it already exists when onCreateViewBinding calls initView.
     */
    val momentPostHolder = MomentPostHolder()

    /**
     * The observer is added at construction, so it receives every resume and pause of this
     * activity.
     */
    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Each resume sets Mars scene 40002 and restarts the background animation that
                // onPause cancels.
                MarsManagerService.getInstance().setScene(40002)
                binding.ivRoomBg.playAnimation()
                // Lift the comment input above the soft keyboard and hide it when the keyboard closes
                KeyboardUtils.registerSoftInputChangedListener(window) { height ->
                    val layoutInput = binding.layoutInput
                    val params = layoutInput.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = height
                    layoutInput.layoutParams = params
                    if (height == 0) {
                        binding.inputRoot.visibility = View.GONE
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                binding.ivRoomBg.cancelAnimation()
                // Unregistering on pause keeps at most one soft-input listener on the window,
                // because onResume registers a new one each time.
                KeyboardUtils.unregisterSoftInputChangedListener(window)
            }
        })
    }

    @Subscribe
    fun doubleClick(doubleClickEvent: DoubleClickEvent){
        // Double taps from the event bus animate only while mIsResume is true.
        if (mIsResume) playAnim(doubleClickEvent.x,doubleClickEvent.y)
    }

    fun playAnim(x : Float,y : Float){
        // Plays only on the moments page, and only when no like animation is already visible, so
        // overlapping taps are ignored.
        if (binding.imgAnim.visibility!=View.VISIBLE && binding.vpHomePage.currentItem==momentIndex){
            binding.imgAnim.visibility = View.VISIBLE
            // Offsets the image by 80dp to the left and up from the tap point.
            binding.imgAnim.x = x - SizeUtils.dp2px(80f)
            binding.imgAnim.y = y - SizeUtils.dp2px(80f)
            val likeIcon = Rubbish.getLikeIcon()
            // An empty like-icon value from Rubbish.getLikeIcon falls back to the built-in
            // drawable.
            val likeSource: Any = if (likeIcon.isEmpty()) R.drawable.live_happy_dj_halo_anim else likeIcon
            // The last callback hides the view and clears its image, which lets the visibility
            // check above accept the next double tap.
            binding.imgAnim.loadWebp(likeSource, this, false, 1, { }, { }, {
                binding.imgAnim.visibility = View.INVISIBLE
                binding.imgAnim.setImageResource(0)
            })

        }
    }
}
