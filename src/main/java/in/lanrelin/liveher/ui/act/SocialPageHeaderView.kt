/*
 * Builds the header of a social page: a planet view of recommended users that switches between
 * circle and sphere layouts, a greeting button with a ripple effect, and a foldable game list.
 * Scrolling drives the scale and alpha animators by setting their play time, so nothing runs them
 * on a clock. initPlanetsView must be called first because it captures the lifecycle scope; until
 * then every coroutine launch through the nullable scope is skipped. Visibility (showChange) and
 * page state (pageResume/pagePause) both flow into scheduled(), which either restarts the bubble
 * rotation after a 2 s delay or stops bubbles and ripple. The bubble loop shows one random
 * greeting for 6 s, hides it for 1 s and repeats.
 */
package `in`.lanrelin.liveher.ui.act

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HeaderSocialViewBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getMAdapter
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.newroom.TruthViewModelExt
import `in`.lanrelin.liveher.live.newroom.view.SocialHeadView
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.model.response.DiscoverGameItemBean
import `in`.lanrelin.liveher.model.response.SocialRecommendUser
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.SocialGameAdapter
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.VibratorUtil
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.planet.SayHelloWords
import `in`.lanrelin.liveher.widget.planet.SoulPlanetsView
import `in`.lanrelin.liveher.widget.planet.UserPlanetAdapter

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SocialPageHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 是否是女性，性别未知之前，默认当成男性处理
    private var isWoman = PreferenceUtils.getPrefInt("gender", 1) == 2
    /**
     * When true and there are more than five games, only the first five are shown; the adapter's
     * fold item toggles it.
     */
    private var isGameListFolded = true
    /**
     * Full game list kept so folding and unfolding can rebuild the shown items without fetching
     * again.
     */
    private var originalGameList: List<DiscoverGameItemBean> = emptyList()
    /**
     * Pool of head views that have not yet greeted in the current round; showHelloUser refills it
     * only when it is empty, so every view greets once before any view repeats.
     */
    private var tempList = mutableListOf<SocialHeadView>()
    /**
     * Set on every game click and consumed by pageResume, so the order callback fires at most once
     * per resume.
     */
    private var isChangeGameOrder = false
    private var mGameOrderCallback : (() -> Unit)? = null
    // 缩放/透明度动画时长，同时作为滚动距离的上限
    private val mDismissDuration = getDp(220)

    // 上一个可视状态，默认为可视，
    private var mLastVisState = true
    // 页面是否处于 onResume，默认为 onResume
    private var mIsPageResume = true

    /**
     * attachToRoot is true, so the inflated children become direct children of this
     * ConstraintLayout.
     */
    private val binding = HeaderSocialViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Never started; scroll() sets its play time, so it maps scroll distance to a scale from 1 to
     * 0.6. At half of mDismissDuration the default accelerate-decelerate curve gives fraction 0.5,
     * which is scale 0.8.
     */
    private var mScaleAnim: ValueAnimator? = ValueAnimator.ofFloat(1f, 0.6f).apply {
        duration = mDismissDuration.toLong()
        addUpdateListener {
            val scale = it.animatedValue as Float
            binding.mSayHellLayout.scaleX = scale
            binding.mSayHellLayout.scaleY = scale
        }
    }
    /**
     * Driven the same way as the scale animator, mapping scroll distance to an alpha from 1 down
     * to 0.3.
     */
    private var mAlphaAnim: ValueAnimator? = ValueAnimator.ofFloat(1f, 0.3f).apply {
        duration = mDismissDuration.toLong()
        addUpdateListener {
            binding.mSayHellLayout.alpha = it.animatedValue as Float
        }
    }

    /**
     * Press feedback on the greet button and its ripple: shrinks to 0.9 and returns to 1 within
     * 200 ms.
     */
    private var mClickScaleAnim: ValueAnimator? = ValueAnimator.ofFloat(1.0f, 0.9f, 1f).apply {
        duration = 200
        addUpdateListener {
            val scale = it.animatedValue as Float
            binding.mGreetedIv.scaleX = scale
            binding.mGreetedIv.scaleY = scale
            binding.mGreetingWaveView.scaleX = scale
            binding.mGreetingWaveView.scaleY = scale
        }
    }
    /**
     * External listener, called after this view's own layout-mode handling in setClickListener.
     */
    private var mLayoutModeChange: SoulPlanetsView.OnLayoutModeChangeListener? = null

    fun setOnLayoutModeChangeListener(listener: SoulPlanetsView.OnLayoutModeChangeListener) {
        mLayoutModeChange = listener
    }

    fun scroll(scrollDy: Int) {
        // The dp value is used as milliseconds, so each pixel of scroll advances the animators by
        // 1 ms. Scrolling past the cap holds them at their end values.
        val progress = scrollDy.coerceAtMost(mDismissDuration).toLong()
        mScaleAnim?.currentPlayTime = progress
        mAlphaAnim?.currentPlayTime = progress
    }

    /**
     * Must run before bubbles can start, since it sets mLifecycleScope.
     */
    fun initPlanetsView(lifecycleOwner: LifecycleOwner,
                        userClick: (SocialRecommendUser) -> Unit,
        gameOrderCallback: () -> Unit) {
        // 获取使用的协程域
        mLifecycleScope = lifecycleOwner.lifecycleScope
        mGameOrderCallback = gameOrderCallback
        binding.mPlanetsView.apply {
            setLifecycleOwner(lifecycleOwner)
            // On a switch to the circle layout, the center head grows from 0.6 and fades in over
            // 150 ms. The sphere callback below does the reverse and hides it.
            circleAnimStart = {
                binding.mCenterHead.scaleX = 0.6f
                binding.mCenterHead.scaleY = 0.6f
                binding.mCenterHead.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(1.0f)
                    .setDuration(150)
                    .start()

            }

            sphereAnimStart = {
                binding.mCenterHead.scaleX = 1.0f
                binding.mCenterHead.scaleY = 1.0f
                binding.mCenterHead.alpha = 1.0f

                binding.mCenterHead.animate()
                    .alpha(0.0f)
                    .scaleX(0.6f)
                    .scaleY(0.6f)
                    .setDuration(150)
                    .setInterpolator(AccelerateInterpolator())
                    .start()
            }
            // Forwards a click only when the tapped view is a SocialHeadView with a non-null user.
            onTagClickListener = (object : SoulPlanetsView.OnTagClickListener {
                override fun onItemClick(parent: ViewGroup, view: View, position: Int) {
                    (view as? SocialHeadView)?.user?.let {
                        userClick(it)
                    }
                }
            })
        }
    }

    fun updateUser(user: SocialRecommendUser) {
        binding.mPlanetsView.updateUser(user)
    }

    fun setAdapter(list: List<SocialRecommendUser>) {
        val adapter = UserPlanetAdapter()
        adapter.setUserList(list)
        binding.mPlanetsView.setAdapter(adapter)
    }

    /**
     * A single user is updated in place rather than replacing the adapter. An empty list goes
     * through setAdapter and then hides the greeting controls.
     */
    fun change(context: Context, list: List<SocialRecommendUser>) {
        if (list.size == 1) {
            updateUser(list[0])
        } else {
            setAdapter(list)
        }
        // 只有在有用户的情况下，才显示打招呼按钮，否则隐藏，隐藏后涟漪效果也必须隐藏
        if (list.isNotEmpty()) {
            binding.mGreetingTv.visibility = View.VISIBLE
            binding.mGreetedIv.loadImage(getGreetedRes(), context) {
                override(getDp(137), getDp(137))
            }

            binding.mGreetingWaveView.apply {
                visibility = View.VISIBLE
                setColor(Color.parseColor("#4DA76DF6"))
                setInterpolator(LinearInterpolator())
                setDuration(5000L)
                setSpeed(1200)
                start()
            }
        } else {
            binding.mGreetingTv.visibility = View.GONE
            // Clearing both image and background leaves the hidden button with nothing drawn.
            binding.mGreetedIv.setImageResource(0)
            binding.mGreetedIv.setBackgroundResource(0)

            binding.mGreetingWaveView.stopImmediately()
            binding.mGreetingWaveView.visibility = View.GONE
        }
    }

    // 点击事件分发
    fun setClickListener(createGame: () -> Unit, onGreetClick: (List<String>) -> Unit) {
        binding.mCreateGame.setOnClickListenerDebounced {
            createGame()
        }

        // Plays the press animation and vibrates. It then collects the aid of every visible,
        // checked user with a non-empty aid, passes them to onGreetClick and reports the same
        // list. The callback still runs when the list is empty.
        binding.mCenterHead.setOnClickListenerDebounced {
            // 动画不为空，则显示动画执行动画
            mClickScaleAnim?.let {
                // Cancelling first makes repeated taps restart the press animation from scale 1
                // instead of being ignored.
                if (it.isRunning) {
                    it.cancel()
                }
                it.start()
            }
            // vibrate
            VibratorUtil.Vibrate(80)
            val users: ArrayList<String> = ArrayList()
            // 收集被选中的用户
            binding.mPlanetsView.visibleViews.forEach {
                (it as? SocialHeadView)?.user?.let { user ->
                    if (user.checked && user.aid.isNotEmpty()) {
                        users.add(user.aid)
                    }
                }
            }

            onGreetClick(users)
            // 埋点上报被选中的用户
            val jsonObject = HashMap<String, Any>().apply {
                this["user_list"] = users
                this["region"] = "Social-social"
            }

            Count.getInstance().onEventV2(
                "app_page_display_detail", mapOf(
                    "target_type" to "2",
                    "target_act_type" to 1362,
                    "ps" to 80,
                    "scene" to "0-0",
                    "target_desc" to GsonUtil.toJson(
                        jsonObject
                    )
                )
            )
        }

        // Routes the greeted image through the center head's listener, so both share one greet
        // path.
        binding.mGreetedIv.setOnClickListenerDebounced { binding.mCenterHead.callOnClick() }

        // This view's own checkbox and bubble handling runs before the external listener is told.
        binding.mPlanetsView.setOnLayoutModeChangeListener(object: SoulPlanetsView.OnLayoutModeChangeListener {
            override fun onLayoutModeChanged(isCircleMode: Boolean) {
                this@SocialPageHeaderView.onLayoutModeChanged(isCircleMode, binding.mPlanetsView.visibleViews.filterIsInstance<SocialHeadView>())
                mLayoutModeChange?.onLayoutModeChanged(isCircleMode)
            }
        })
    }

    // 隐藏用户打招呼
    fun hideHelloUser(visibleViews: List<SocialHeadView>) {
        // Passing 0 to showText is how this class clears a bubble; only views still VISIBLE are
        // touched.
        visibleViews
            .filter { it.visibility == VISIBLE }
            .forEach { it.showText(0) }
    }

    // 显示一个用户打招呼
    fun showHelloUser(outList: List<SocialHeadView>) {
        // 排除隐藏的 view
        val list = outList.filter { it.visibility == VISIBLE }
        // 隐藏所有
        list.forEach { it.showText(0) }

        // Example: with three visible views, three calls pick each view once in random order; the
        // fourth call refills the pool.
        if (tempList.isEmpty()) {
            tempList = ArrayList(list)
        }
        // 随机选择 一个
        if (tempList.isNotEmpty()) {
            val index = Random.nextInt(tempList.size)
            //随机打招呼语句，同时从一开始选取的用户列表中移除刚刚显示的用户
            tempList.removeAt(index).showText(SayHelloWords.helloStr.random())
        }
    }

    fun hideGameGuide() {
        binding.mImgGuide.visibility = View.GONE
        binding.mImgGuide.setImageDrawable(null)
    }

    // 在第二引导，既第二个游戏上显示引导效果
    fun showGameGuideOnSecondItem(callback: () -> Unit) {
        // The guide appears only after at least one greeting and only in circle layout. The
        // callback runs before the image loads.
        if (mGreetNum > 0 && binding.mPlanetsView.isCircleLayoutMode) {
            callback()
            binding.mImgGuide.loadImage(R.drawable.ic_social_game_guide,
                binding.mImgGuide.context
            )
            binding.mImgGuide.visibility = View.VISIBLE
        }
    }

    /**
     * Written by setGreetNum and read by showGameGuideOnSecondItem.
     */
    private var mGreetNum = 0
    fun showHelloDone(isShow: Boolean) {
        if (isShow) {
            binding.mSayHelloDone.visibility = View.VISIBLE
            binding.mGreetNumTv.visibility = View.GONE
        } else {
            // INVISIBLE rather than GONE keeps the done marker's space while the count is shown.
            binding.mSayHelloDone.visibility = View.INVISIBLE
            binding.mGreetNumTv.visibility = View.VISIBLE
        }
    }

    /**
     * isWoman is read once, at construction, so a later change to the stored gender does not swap
     * the button until a new view is built.
     */
    fun getGreetedRes() = if (isWoman) {
        R.drawable.bg_web_sayhello_button_female
    } else {
        R.drawable.bg_web_sayhello_button_male
    }

    fun setGreetNum(number: Int) {
        mGreetNum = number
        binding.mGreetNumTv.text = strV(R.string.str_has_said_hello, number.toString())
    }

    fun setActiveNum(number: Int) {
        binding.mTxtActiveNum.text = number.toString()
    }

    // 设置圆形布局外部调用
    fun switchToCircleLayout(animated: Boolean) {
        // Animates only when the header is visible and the page is resumed; otherwise it jumps to
        // circle layout without animation.
        if (mLastVisState && mIsPageResume) {
            binding.mPlanetsView.switchToCircleLayout(animated)
        } else {
            binding.mPlanetsView.switchToCircleLayout(false)
        }
    }

    // 当前是否为圆形布局
    val isCircleLayoutMode: Boolean
        get() = binding.mPlanetsView.isCircleLayoutMode

    fun stopImmediately() {
        binding.mGreetingWaveView.stopImmediately()
    }

    // 设置球形布局外部调用
    fun switchToSphereLayout() {
        // Unlike the circle switch, this is skipped entirely while hidden or paused.
        if (mLastVisState && mIsPageResume) {
            binding.mPlanetsView.switchToSphereLayout()
        }
    }

    // 初始化游戏 view
    fun initGameView(context: Context, itemClick: (Int, Int) -> Unit) {
        binding.mGameList.apply {
            layoutManager = GameLayoutManager()
            itemAnimator = null // 禁用动画
            val adapter = SocialGameAdapter(context) {
                // The adapter reports the new fold state, and the list is rebuilt from the stored
                // full list.
                isGameListFolded = it
                updateGameListDisplay(originalGameList)
            }
            setHasFixedSize(true)
            adapter.setHasStableIds(true)

            adapter.setOnItemClickListener { position ->
                val block = {
                    adapter.allData.getOrNull(position)?.let {
                        itemClick(it.itemType, it.gameType)
                        Rubbish.cancelSocialGameNew(it.gameType)
                        Rubbish.setSocialGameClickTime(it.gameType)
                        adapter.notifyItemChanged(position)
                        // Any game click clears the one item that carries the guide flag and
                        // refreshes that row.
                        val guideIndex = adapter.allData.indexOfFirst {
                            it.mShowGuide
                        }
                        adapter.allData.getOrNull(guideIndex)?.let {
                            it.mShowGuide = false
                            adapter.update(it, guideIndex)
                        }
                        // 曝光
                        Stat.exposure(
                            2,
                            1174,
                            80,
                            "0-0",
                            mapAny { put("itemType", it.itemType) }
                        )
                    }
                }
                // 真心话游戏轮转中则提示，房主已有真心话游戏时弹框确认是否切换
                val truthExt = TruthViewModelExt
                // If a truth game is turning, the click only shows a toast and returns before
                // isChangeGameOrder is set. If this user created an existing truth game, the block
                // runs only on dialog confirm; otherwise it runs at once.
                if (truthExt.hasViewModel()) {
                    if (truthExt.truthGameViewModel.isGameTurning()) {
                        toastShort(R.string.turning_game)
                        return@setOnItemClickListener
                    }
                    if (truthExt.truthGameViewModel.hasTruthGame() && truthExt.truthGameViewModel.isCreator()) {
                        TipCommonDialog(ActivityUtils.getTopActivity(),
                            getStr(R.string.confirm_to_switch_game),
                            btnRightTxt = getStr(R.string.ok),
                            confirmCallback = {
                                block()
                            }).show()
                    } else {
                        block()
                    }
                } else {
                    block()
                }

                // 游戏点击后标记 gameList 顺序有更新，需要重新请求数据
                isChangeGameOrder = true
            }
            setAdapter(adapter)
        }
    }

    /**
     * Example: with 8 games, the folded view shows 5 plus the fold item (6 rows) and the unfolded
     * view shows 8 plus the fold item (9 rows). The fold item is added in both states so the user
     * can toggle back. With no adapter, only the full list is stored.
     */
    fun updateGameListDisplay(list: List<DiscoverGameItemBean>) {
        originalGameList = list

        val adapter = binding.mGameList.getMAdapter<DiscoverGameItemBean>()

        adapter?.clear()

        val displayedGames = if (isGameListFolded && originalGameList.size > 5) {
            originalGameList.take(5)
        } else {
            originalGameList
        }
        adapter?.addAll(displayedGames)

        if (originalGameList.size > 5 && adapter != null) {
            val foldItem = DiscoverGameItemBean().apply {
                bindFold()
            }
            adapter.add(foldItem)
        }
    }

    /**
     * 当布局模式改变时调用
     * @param isCircleMode true为圆形模式，false为球形模式
     * @param visibleViews 当前可见的用户view
     */
    fun onLayoutModeChanged(isCircleMode: Boolean, visibleViews: List<SocialHeadView>) {

        // Checkboxes are shown only in circle mode, which is the only mode where center-head
        // greeting collects checked users.
        visibleViews.forEach {
            it.setCheckBoxVis(isCircleMode)
        }

        // 恢复气泡显示， 只有在圆形模式
        if (isCircleMode) {
            // 开启管理
            scheduled()
        } else {
            // 停止气泡，不切换布局
            stopAllAction(false)
        }
    }

    private var mBubbleShowJob: Job? = null
    /**
     * Cancels any running loop first, so only one bubble job exists. When there are more than six
     * views, only the element at index 6 is dropped, so nine views leave eight candidates.
     */
    fun startToggleImageViewVisibility(visibleViews: List<SocialHeadView>) {
        // 先关闭之前的任务
        mBubbleShowJob?.cancel()
        mBubbleShowJob = mLifecycleScope?.launch(Dispatchers.Main) {
            val list = visibleViews.toMutableList()
            // 超过 6 个时移除第 7 个
            if (visibleViews.size > 6) {
                list.removeAt(6)
            }
            // Hiding uses the full visibleViews list, so the dropped seventh view is cleared too.
            // The loop ends when the job is cancelled or the lifecycle scope is cancelled.
            while (isActive) {
                showHelloUser(list)
                delay(6000)
                hideHelloUser(visibleViews)
                delay(1000)
            }
        }
    }

    // 关闭对应的任务
    fun stopToggleImageViewVisibility() {
        mBubbleShowJob?.cancel()
    }

    fun setGreetingWaveViewStop() {
        // 停止涟漪效果
        binding.mGreetingWaveView.stop()
    }

    fun showChange(bool: Boolean) {
        // Stores visibility for later checks by the layout switches and pageResume, then starts or
        // stops bubbles right away.
        mLastVisState = bool
        scheduled()
    }

    fun pageResume() {
        mIsPageResume = true

        // Restarts bubbles and ripple only if the header was visible when the page paused.
        reStartAction(mLastVisState)

        // onResume，游戏如果顺序更新了，则重新获取游戏顺序
        if (isChangeGameOrder) {
            isChangeGameOrder = false
            mGameOrderCallback?.invoke()
        }
    }

    fun pagePause() {
        mIsPageResume = false
        // Cancels a pending delayed start, since stopAllAction only cancels a loop that is already
        // running.
        mBubbleStartJob?.cancel()
        stopAllAction()
    }

    /**
     * 管理气泡启动
     * 页面处于 onResume 且可见时，尝试启动气泡
     * 否则尝试关闭气泡
     */
    fun scheduled() {
        // Both resumed and visible are required. Either one false stops bubbles and ripple and
        // returns the planets to circle layout.
        if (mIsPageResume && mLastVisState) {
            reStartAction(true)
        } else {
            stopAllAction()
        }
    }

    /**
     * 停止 View 和气泡的对外调用方法
     * @param switchMode 是否需要切换模式，默认切换
     */
    fun stopAllAction(switchMode: Boolean = true) {
        // With switchMode, a sphere layout is reset to circle without animation.
        // onLayoutModeChanged passes false so it does not undo the switch that called it.
        if (switchMode && !isCircleLayoutMode) {
            binding.mPlanetsView.switchToCircleLayout(false)
        }
        stopToggleImageViewVisibility()
        stopImmediately()

        // 隐藏 view
        binding.mPlanetsView.visibleViews.let {
            hideHelloUser(it.filterIsInstance<SocialHeadView>().toMutableList())
        }
    }

    // 延迟启动气泡的任务
    private var mBubbleStartJob: Job? = null
    /**
     * 重启气泡和涟漪动画
     * @param lastVisState 上个显示状态
     */
    fun reStartAction(lastVisState: Boolean) {
        // 只有在上个显示状态为显示状态，显示气泡，并且是圆形状态
        if (lastVisState && isCircleLayoutMode) {
            // Cancelling the pending start means rapid calls wait one fresh 2 s delay instead of
            // stacking loops.
            mBubbleStartJob?.cancel()
            mBubbleStartJob = mLifecycleScope?.launch {
                // 延迟 2s
                delay(2000)
                // Clearing the pool makes the new round draw from the current visible views, not
                // from views kept from before.
                tempList.clear()
                // 重新启动动画
                startToggleImageViewVisibility(binding.mPlanetsView.visibleViews.filterIsInstance<SocialHeadView>().toMutableList())
            }
            // 涟漪动画立即启动
            binding.mGreetingWaveView.start()
        }
    }

    /**
     * The animators are nulled so later scroll or click calls reach them through ?. and do
     * nothing.
     */
    fun onDestroy() {
        mScaleAnim?.cancel()
        mAlphaAnim?.cancel()
        mClickScaleAnim?.cancel()
        mScaleAnim = null
        mAlphaAnim = null
        mClickScaleAnim = null
        binding.mPlanetsView.destroy()
    }

    /**
     * Set by initPlanetsView; while null, reStartAction and startToggleImageViewVisibility launch
     * nothing.
     */
    private var mLifecycleScope: LifecycleCoroutineScope? = null
}
