/*
 * Shows a topic's home screen: a header with the topic image, title, follow button and counts
 * above a sticky pager holding "hot" and "latest" moment lists. init stores the TopicItem from the
 * intent in TopicHomeViewModel, calls topicInfo(), builds the pager and listeners, then collects
 * the view model's flow so the header re-renders whenever topicItem changes. Click handlers read
 * mModelFlow.value.topicItem when clicked, so they act on the newest item rather than the one
 * bound earlier. Follow changes are applied to the UI as soon as the action starts and undone in
 * the end callback when it reports no follow. EventBus double-click events play a like animation
 * at the touch point while the screen is resumed.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.DoubleClickEvent
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadWebp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.databinding.ActivityTopicHomeBinding
import `in`.lanrelin.liveher.moments.https.HttpUrls
import `in`.lanrelin.liveher.moments.model.RequestWrapper
import `in`.lanrelin.liveher.moments.model.UserAction
import `in`.lanrelin.liveher.moments.presenter.MomentsPresenterV2
import `in`.lanrelin.liveher.moments.ui.RoomShareFriendsActivity
import `in`.lanrelin.liveher.moments.ui.TopicProfileActivity
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.theme.HomeActivityControlImpl
import `in`.lanrelin.liveher.ui.dialog.BottomMenuDialog
import `in`.lanrelin.liveher.ui.frgms.PersonalMomentsFragment
import `in`.lanrelin.liveher.utils.NumberUtil
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.viewmodel.TopicHomeViewModel
import `in`.lanrelin.liveher.widget.HelveticaMediumTextView
import `in`.lanrelin.liveher.widget.HelveticaNeueTextView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import org.greenrobot.eventbus.Subscribe

/**
 * 话题主页
 */
class TopicHomeActivity : BaseViewBindingActivity<ActivityTopicHomeBinding>() {

    /**
     * Holds mModelFlow, the single source of the current topicItem that the header, menus, share,
     * post and follow handlers all read.
     */
    val mViewModel by viewModels<TopicHomeViewModel>()

    override fun onCreateViewBinding(): ActivityTopicHomeBinding {
        return ActivityTopicHomeBinding.inflate(LayoutInflater.from(this))
    }

    override fun init(savedInstanceState: Bundle?) {
        // The value is cast with as?, so a missing extra or one of another type reaches
        // updateTopicInfo as null.
        val data = intent?.getSerializableExtra("data")
        mViewModel.updateTopicInfo(data as? TopicItem)
        mViewModel.topicInfo()
        // initView runs after updateTopicInfo because it reads mModelFlow.value.topicItem right
        // away to build the pager requests.
        initView(binding)
        collectUI(lifecycleScope)
    }

    private fun collectUI(scope: LifecycleCoroutineScope) {
        val flow = mViewModel.mModelFlow
        scope.launch {
            // distinctUntilChanged means the header is rebound only when the mapped topicItem
            // differs by equals from the previous one; the coroutine lives in lifecycleScope and
            // stops when the activity is destroyed.
            flow.map { it.topicItem }.distinctUntilChanged().collect { binding.initTopicInfo(it) }
        }
    }

    fun ActivityTopicHomeBinding.initTopicInfo(topicItem: TopicItem?) {
        // A null item leaves the header as it is; each later non-null item re-sets every view and
        // listener below.
        topicItem ?: return
        mBgImage.loadImage(topicItem.head, thisAty) { this.placeholder(R.drawable.anchor_default_bg_dress) }
        mBgImage.setOnClickListenerDebounced {
            val intent = Intent(thisAty, TopicProfileActivity::class.java)
            // Reads the flow value at click time, while the avatar viewer below uses the head URL
            // captured when this method ran.
            intent.putExtra("data", mViewModel.mModelFlow.value.topicItem)
            startActivity(intent)
        }
        mAvatarView.toRoundRect(getDp(8))
        mAvatarView.loadImage(topicItem.head, thisAty) { this.placeholder(R.drawable.anchor_default_bg_dress) }
        mAvatarView.setOnClickListenerDebounced {
            Diooto(thisAty)
                .indicatorVisibility(View.VISIBLE)
                .urls(topicItem.head)
                .type(DiootoConfig.PHOTO)
                .immersive(true)
                .position(0)
                .views(mAvatarView)
                .loadPhotoBeforeShowBigImage { imageView, _ ->
                    imageView.loadImage(topicItem.head, thisAty)
                }.start()
        }
        mTopicTitleTv.text = topicItem.name
        ysToolbar.apply {
            setBackgroundColor(Color.TRANSPARENT)
            showBackIcon(true)
            setBackIcon(R.drawable.home_btn_back) {
                finish()
            }
            // Top padding equal to the status bar height keeps toolbar content below the
            // transparent status bar.
            setPaddingRelative(0, ScreenUtils.getStatusBarHeight(ysToolbar.context), 0, getDp(42))
        }
        mToolBarTitleTv.text = topicItem.name
        val inAnim = AnimationUtils.loadAnimation(thisAty, R.anim.anim_vertical_up_in)
        val outAnim = AnimationUtils.loadAnimation(thisAty, R.anim.anim_vertical_up_out)
        mTitleFlipper.inAnimation = inAnim
        mTitleFlipper.outAnimation = outAnim
        // The sticky layout's top height is reduced by the toolbar height so the tabs stop right
        // below the toolbar; for example, a 600 px top with a 150 px toolbar leaves 450 px to
        // scroll.
        mStickyLayout.mTopHeightCallback = {
            it - ysToolbar.height
        }
        mStickyLayout.mTopScrollCallBack = {
            // Past 85% of the top scroll, the content group is hidden. showNext is called only
            // when the group's visibility actually changes, so the flipper's title alternates in
            // step with it and repeated callbacks on the same side do not flip it again.
            if (it > 0.85f) {
                if (mScrollContentGroup.visibility == View.VISIBLE) {
                    mTitleFlipper.showNext()
                }
                mScrollContentGroup.visibility = View.GONE
            } else {
                if (mScrollContentGroup.visibility != View.VISIBLE) {
                    mTitleFlipper.showNext()
                }
                mScrollContentGroup.visibility = View.VISIBLE
            }
        }
        // A topic's creator gets no follow button.
        mFollowTv.visibility = if (topicItem.isCreator) View.GONE else View.VISIBLE
        refreshFollow(mFollowTv, topicItem.isFollow)
        mFollowTv.toRoundRect(getDp(100))
        updateFollowNun(mFollowNumTv)
        mRecordNumTv.text = NumberUtil.formatNumberNew(topicItem.momentNum)
        mGiftNumTv.text = NumberUtil.formatNumberNew(topicItem.giftBeans)
        mTopicDescTv.text = topicItem.announce
    }

    /**
     * Takes the follower count from the current model value rather than from a passed item, so it
     * shows whatever setFollowStatus left there.
     */
    fun updateFollowNun(textView: HelveticaNeueTextView) {
        textView.text = NumberUtil.formatNumberNew(mViewModel.mModelFlow.value.topicItem.followers)
    }

    fun initView(binding: ActivityTopicHomeBinding) {
        val topicItem = mViewModel.mModelFlow.value.topicItem
        val topicRid = topicItem.topicRid.toString()
        // The hot and latest lists differ only in type, page_code and opt ("1" versus "2"); both
        // carry the same topic id and name.
        val newTopicHot = RequestWrapper(HttpUrls.MOMENT_TOPIC_RECOMMEND, type = 1, page_code = 440)
        newTopicHot.topicRid = topicRid
        newTopicHot.topicName = topicItem.name
        newTopicHot.opt = "1"
        // Page statistics are filled once, with the hot list's page code, and the same mStatModel
        // is handed to both fragments.
        mStatModel.fillPageData(
            440,
            toJson {
                put("topic_name", topicItem.name)
                put("topic_id", topicItem.topicRid)
            }
        )
        val hotTitle = getString(R.string.hot)
        val hotMomentsFrg = PersonalMomentsFragment.newInstance(newTopicHot, mStatModel)
        hotMomentsFrg.pageSource = 5
        val hotPair = hotTitle to hotMomentsFrg

        val newTopic = RequestWrapper(HttpUrls.MOMENT_TOPIC_RECOMMEND, type = 2, page_code = 441)
        newTopic.topicRid = topicRid
        newTopic.topicName = topicItem.name
        newTopic.opt = "2"
        val newTitle = getString(R.string.latest)
        val newMomentsFrg = PersonalMomentsFragment.newInstance(newTopic, mStatModel, 1151)
        newMomentsFrg.pageSource = 5
        val newPair = newTitle to newMomentsFrg
        // The list order sets page order, titles and custom tab views together; in RTL it is
        // reversed so hot stays at the reading start.
        val listData = mutableListOf(hotPair, newPair)
        if (SystemUtils.isRTL()) {
            listData.reverse()
        }
        // Fragments are built up front and returned by getItem; with this behavior only the
        // visible page is resumed.
        val adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = listData.size
            override fun getPageTitle(position: Int): String = listData[position].first
            override fun getItem(position: Int): PersonalMomentsFragment {
                return listData[position].second
            }
        }
        binding.mStickyLayoutViewPager.adapter = adapter
        binding.mStickyLayoutTabLayout.setupWithViewPager(binding.mStickyLayoutViewPager)
        // curSel sets both the initial page and which custom tab starts highlighted.
        val curSel = convert(0, listData.size)
        binding.mStickyLayoutViewPager.currentItem = curSel
        for (i in 0 until binding.mStickyLayoutTabLayout.tabCount) {
            val tab = binding.mStickyLayoutTabLayout.getTabAt(i) ?: continue
            // setupWithViewPager created the tabs from the page titles; they are swapped for
            // custom TextViews, whose selected color must then be kept up manually.
            tab.customView = getTabView(listData[i].first, curSel == i)
        }
        // Keep the custom tab views' selected state in sync with the pager
        binding.mStickyLayoutViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Every tab is refreshed, so exactly one stays highlighted whichever page was
                // previously selected.
                for (i in 0 until binding.mStickyLayoutTabLayout.tabCount) {
                    binding.mStickyLayoutTabLayout.getTabAt(i)?.customView?.updateSelected(i == position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.mMoreIv.setOnClickListenerDebounced {
            // The menu list is rebuilt from the view model on each tap.
            val menuList = mViewModel.getMenuList(thisAty)
            val bottomMenuDlg = BottomMenuDialog(menuList)
            bottomMenuDlg.show(supportFragmentManager)
        }
        binding.mShareIv.setOnClickListenerDebounced {
            val shareTopic = mViewModel.mModelFlow.value.topicItem
            val intent = Intent(thisAty, RoomShareFriendsActivity::class.java)
            intent.putExtra("shareBean", shareTopic.toShareBean())
            startActivity(intent)
        }

        HomeActivityControlImpl.setPostMomentIcon(binding.imgPersonalMomentPos, binding.imgPersonalMomentPos)
        binding.imgPersonalMomentPos.setOnClickListenerDebounced {
            // The click is counted before the posting check, so it is logged even when posting is
            // blocked.
            Count.getInstance().onEventV2("moment_click", mapOf("moment_click_action" to 10))
            if (MomentsPresenterV2.isPosting()) {
                ToastUtil.showShortToast(R.string.mo_share_posting_warn)
                return@setOnClickListenerDebounced
            }
            val postTopic = mViewModel.mModelFlow.value.topicItem
            MomentsPresenterV2.goPost(it.context, topicItem = postTopic)
        }
        binding.mFollowTv.setOnClickListenerDebounced {
            // The action is chosen from the current follow state, so repeated taps alternate
            // between follow and unfollow.
            val userAction =
                if (mViewModel.mModelFlow.value.topicItem.isFollow) UserAction.CANCEL_FOLLOW else UserAction.FOLLOW
            mViewModel.actionUser("", mViewModel.mModelFlow.value.topicItem.topicRid, userAction)

            // Records the click on the stat model of the page now shown; getOrNull and the safe
            // calls skip it if that page or model is missing.
            listData.getOrNull(binding.mStickyLayoutViewPager.currentItem)?.second?.statModel?.click(clickId = 1050)
        }
        // Runs when an action starts: the model and button change at once, before any result, and
        // the count is refreshed from the model.
        mViewModel.setUserActionStartCallback { _, actionType ->
            when (actionType) {
                UserAction.FOLLOW -> {
                    mViewModel.mModelFlow.value.topicItem.setFollowStatus(1)
                    refreshFollow(binding.mFollowTv, true)
                }

                UserAction.CANCEL_FOLLOW -> {
                    mViewModel.mModelFlow.value.topicItem.setFollowStatus(0)
                    refreshFollow(binding.mFollowTv, false)
                }

                else -> {}
            }
            updateFollowNun(binding.mFollowNumTv)
        }
        mViewModel.setUserActionEndCallback { _, isFollow, actionType ->
            if (!isFollow) {
                when (actionType) {
                    UserAction.FOLLOW -> {
                        mViewModel.mModelFlow.value.topicItem.setFollowStatus(0)
                        refreshFollow(binding.mFollowTv, false)
                    }

                    UserAction.CANCEL_FOLLOW -> {
                        mViewModel.mModelFlow.value.topicItem.setFollowStatus(1)
                        refreshFollow(binding.mFollowTv, true)
                    }

                    else -> {}
                }
                updateFollowNun(binding.mFollowNumTv)
            } else {
                when (actionType) {
                    UserAction.FOLLOW -> {
                        toastShort(R.string.you_already_followed)
                    }

                    else -> {}
                }
            }
        }
    }

    fun refreshFollow(textView: HelveticaMediumTextView, following: Boolean) {
        textView.setText(if (following) R.string.followed else R.string.follow)
        // The 0x80 and 0xB3 alpha bytes make the followed state translucent over the header.
        textView.setBackgroundColor(if (following) 0x80FFFFFF.getColor() else 0xFFFA9D32.getColor())
        textView.setTextColor(if (following) 0xB3FFFFFF.getColor() else 0xFFFFFFFF.getColor())
    }

    /**
     * The size, padding and colors here must match updateSelected, which applies the same two
     * colors on page changes.
     */
    fun getTabView(title: String, isSel: Boolean): TextView {
        return TextView(thisAty).apply {
            text = title
            createHelveticaNeueMediumFont()
            textSize = 18f
            isSelected = isSel
            setPaddingRelative(getDp(16), getDp(13), getDp(16), getDp(10))
            setTextColor(if (isSel) getIntCol(R.color.white) else getIntCol(R.color.color_page_tx2))
        }
    }

    fun View.updateSelected(isSel: Boolean) {
        // Custom views that are not TextViews are left unchanged.
        if (this is TextView) {
            this.isSelected = isSel
            this.setTextColor(if (isSel) getIntCol(R.color.white) else getIntCol(R.color.color_page_tx2))
        }
    }

    override fun onResume() {
        super.onResume()
        // The transparent status bar is applied again on every resume rather than once in init.
        SystemBarUtil.setStatusBarColor(window, Color.TRANSPARENT, false)
    }

    @Subscribe
    fun doubleClick(doubleClickEvent: DoubleClickEvent) {
        // Events that arrive while the screen is not resumed are dropped, so no animation plays in
        // the background.
        if (!mIsResume) return
        playAnim(doubleClickEvent.x, doubleClickEvent.y)
    }

    private fun playAnim(x: Float, y: Float) {
        // While an animation is showing, new double-clicks are ignored instead of restarting it.
        if (binding.imgAnim.visibility == View.VISIBLE) {
            return
        }
        binding.imgAnim.visibility = View.VISIBLE
        binding.imgAnim.apply {
            // The view is moved 80 dp up and left of the touch point.
            this.x = x - SizeUtils.dp2px(80f)
            this.y = y - SizeUtils.dp2px(80f)
        }
        val likeIcon = Rubbish.getLikeIcon()
        // An empty icon from Rubbish.getLikeIcon falls back to the bundled like drawable.
        val imgData: Any = if (likeIcon.isEmpty()) R.drawable.lb_like_effect else likeIcon
        binding.imgAnim.loadWebp(
            imgData,
            this,
            false,
            1,
            {},
            {},
            {
                // The final callback hides the view and clears its image; since playAnim returns
                // early while the view is visible, the next animation can only start after this
                // runs.
                binding.imgAnim.apply {
                    visibility = View.INVISIBLE
                    setImageResource(0)
                }
            }
        )
    }
}
