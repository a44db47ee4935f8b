/*
 * Shows a horizontal progress bar with a percentage label, places reward icons along it according
 * to each reward's progress value, and shows one tip bubble above the reward that matters most
 * right now. Each public call updates state and then ends in showNextRewardBubble, which rebuilds
 * the bubble from rewardMapByView and currentProgress. Work that needs measured sizes is posted to
 * the view's message queue and retried until a width is known. Posted runnables are tracked in
 * pendingRunnables or bubbleRunnables, so hideBubble and onCleared can cancel them before they
 * run.
 */
package `in`.lanrelin.liveher.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewPersonalProgressBinding
import `in`.lanrelin.liveher.expansion.color
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.PersonalInfoTask
import `in`.lanrelin.liveher.utils.SystemUtils

class PersonalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated with attachToRoot set to true, so its views are attached to this
     * layout as soon as the binding is created.
     */
    private val binding = ViewPersonalProgressBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_personal_progress, this, true)
    )

    companion object {
    }

    private var progressAnimator: ValueAnimator? = null
    /**
     * Keeps icons in insertion order, and removeRewardTask and onCleared walk it to find views.
     */
    private val rewardIconViews = mutableListOf<ImageView>() // 存储已创建的图标View
    /**
     * Holds the current task data for each icon and is what the bubble logic and click handling
     * read; updateRewardStatus replaces the values.
     */
    private val rewardMapByView = mutableMapOf<ImageView, PersonalInfoTask>()
    /**
     * Always within 0..100 because setProgress clamps it; showNextRewardBubble compares reward
     * thresholds against it.
     */
    private var currentProgress = 0f // 跟踪当前进度（0-100）
    private var isFirstSetProgress = true // 标记是否是第一次设置进度

    private var onRewardClickListener: OnRewardClickListener? = null

    /**
     * These ids are fixed for the view's lifetime, so only one arrow and one text bubble exist at
     * a time and hideBubble can find them by id.
     */
    private val bubbleTextViewId = View.generateViewId()
    private val bubbleArrowViewId = View.generateViewId()

    init {
        setupView()
    }

    private fun setupView() {
        // 初始化进度条为0
        binding.progressBarForeground.layoutParams.width = 0
        binding.progressLabel.text = "0%"

        // 允许子View绘制超出自身bounds的内容
        clipChildren = false
        clipToPadding = false
        binding.root.clipChildren = false
        binding.root.clipToPadding = false
    }

    /**
     * Runnables from safePost that have not run yet; onCleared removes them.
     */
    private val pendingRunnables = mutableListOf<Runnable>()
    /**
     * Only bubble-alignment runnables go here, so hideBubble can cancel a pending bubble without
     * touching progress or icon work.
     */
    private val bubbleRunnables = mutableListOf<Runnable>()

    /**
     * Each runnable removes itself from the list after running, so the list only ever holds work
     * that is still queued.
     */
    private fun safePost(action: () -> Unit) {
        val runnable = object : Runnable {
            override fun run() {
                action.invoke()
                pendingRunnables.remove(this)
            }
        }
        pendingRunnables.add(runnable)
        post(runnable)
    }

    /**
     * Posts on the receiver view's queue, which lets callers wait on a specific child, but records
     * the runnable in the given list.
     */
    private fun View.safePost(
        runnables: MutableList<Runnable> = pendingRunnables,
        action: () -> Unit
    ) {
        val runnable = object : Runnable {
            override fun run() {
                action.invoke()
                runnables.remove(this)
            }
        }
        runnables.add(runnable)
        post(runnable)
    }

    fun addRewardList(rewardList: List<PersonalInfoTask>) {
        // Icons are created in a later frame, so a setProgress call made right after this one
        // still sees an empty map when it picks the bubble, and each icon rebuilds the bubble
        // again after it is added.
        safePost {
            rewardList.forEach { rewardInfo ->
                createRewardIcon(rewardInfo)
            }
        }
    }

    /**
     * 设置进度（0-100）
     */
    fun setProgress(progress: Float) {
        // For example, 150 becomes 100 and -5 becomes 0. The label updates at once, while the bar
        // width changes only in the posted block.
        currentProgress = progress.coerceIn(0f, 100f)
        // 更新进度标签
        updateProgressLabel(currentProgress)
        safePost {
            // The first value jumps straight to its width; every later value animates from the
            // bar's current width.
            if (isFirstSetProgress) {
                // 第一次设置进度，直接计算宽度，不使用动画
                isFirstSetProgress = false
                setProgressDirectly(currentProgress)
            } else {
                // 后续更新，使用动画
                animateProgress(currentProgress)
            }
            showNextRewardBubble()
        }
    }

    /**
     * 设置奖励点击监听器
     */
    fun setOnRewardClickListener(listener: OnRewardClickListener) {
        onRewardClickListener = listener
    }

    /**
     * 创建奖励图标
     */
    private fun createRewardIcon(reward: PersonalInfoTask) {
        // Each icon is 32dp square with 6dp padding, so the image area is 20dp.
        val iconView = ImageView(context).apply {
            layoutParams = LayoutParams(
                32.dp,
                32.dp
            )

            scaleType = ImageView.ScaleType.FIT_CENTER
            loadImage(reward.rewardIcon, context)
            visibility = View.VISIBLE
            setPadding(6.dp, 6.dp, 6.dp, 6.dp)
            setBackgroundResource(R.drawable.shape_personal_reward_icon_bg)

            // The map is read when the click happens, so the listener gets the latest data from
            // updateRewardStatus and does nothing once the icon has been removed.
            setOnClickListenerDebounced {
                val rewardInfo = rewardMapByView[this] ?: return@setOnClickListenerDebounced
                onRewardClickListener?.onRewardClick(rewardInfo)
            }
        }

        // 添加到图标容器
        binding.rewardIconsContainer.addView(iconView)
        rewardIconViews.add(iconView)
        rewardMapByView[iconView] = reward

        // 设置约束
        setupIconConstraints(iconView, reward)

        // 显示第一个气泡
        showNextRewardBubble()
    }

    /**
     * Only the first icon whose task key matches is removed. The break also ends the loop right
     * after the list is modified, so iteration never continues over a changed list.
     */
    fun removeRewardTask(taskKey: String) {
        for (iconView in rewardIconViews) {
            val rewardInfo = rewardMapByView[iconView]
            if (taskKey == rewardInfo?.rewardTaskKey) {
                rewardMapByView.remove(iconView)
                rewardIconViews.remove(iconView)
                (iconView.parent as? ViewGroup)?.removeView(iconView)
                break
            }
        }
        showNextRewardBubble()
    }

    /**
     * 更新icon使用状态
     */
    fun updateRewardStatus(rewardList: List<PersonalInfoTask>) {
        // Icons are matched by rewardTaskKey. Entries with no icon are ignored, and icons with no
        // match keep their old data.
        rewardIconViews.forEach { iconView ->
            val rewardInfo = rewardMapByView[iconView]
            rewardList.find { it.rewardTaskKey == rewardInfo?.rewardTaskKey }?.let {
                rewardMapByView[iconView] = it
                iconView.loadImage(it.rewardIcon, context)
            }
        }
        showNextRewardBubble()
    }

    /**
     * 设置图标约束
     */
    private fun setupIconConstraints(iconView: ImageView, reward: PersonalInfoTask) {
        // When the bar background has no measured width yet, the method posts itself on that view
        // and returns, retrying each frame until layout is done.
        val layoutParams = iconView.layoutParams as LayoutParams
        //  确保进度条背景已经测量完成
        if (binding.progressBarBackground.measuredWidth == 0) {
            binding.progressBarBackground.safePost {
                setupIconConstraints(iconView, reward)
            }
            return
        }

        val isRtl: Boolean = SystemUtils.isRTL()
        // Both branches set the same start/end constraints and bias. The bias is process / 100, so
        // a reward at 40 sits 40% of the way across the free space.
        if (isRtl) {
            layoutParams.apply {
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                // 设置水平偏置：进度百分比直接决定位置
                horizontalBias = reward.process / 100f
            }
        } else {
            // 设置水平约束
            layoutParams.apply {
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                // 设置水平偏置
                horizontalBias = reward.process / 100f
            }
        }
        // 设置垂直约束（垂直居中）
        layoutParams.apply {
            // Constraining both top and bottom to the parent centres the icon vertically.
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }

        iconView.layoutParams = layoutParams
    }

    /**
     * 直接设置进度（第一次使用，不使用动画）
     */
    private fun setProgressDirectly(targetProgress: Float) {
        // Like the icon constraints, this retries on a later frame until the background has been
        // measured.
        val maxProgressWidth = binding.progressBarBackground.measuredWidth
        if (maxProgressWidth == 0) {
            // 如果宽度为0，延迟到下一帧
            binding.progressBarBackground.safePost {
                setProgressDirectly(targetProgress)
            }
            return
        }
        // 直接计算并设置宽度，不使用动画
        val targetWidth = (maxProgressWidth * targetProgress / 100f).toInt()
        binding.progressBarForeground.layoutParams.width = targetWidth
        binding.progressBarForeground.requestLayout()
    }

    /**
     * 动画更新进度
     */
    private fun animateProgress(targetProgress: Float) {
        // 取消之前的动画
        progressAnimator?.cancel()

        // This check comes after the cancel, so even a deferred call stops the previous animation
        // at once.
        val maxProgressWidth = binding.progressBarBackground.measuredWidth
        if (maxProgressWidth == 0) {
            // 如果宽度为0，延迟到下一帧
            binding.progressBarBackground.safePost {
                animateProgress(targetProgress)
            }
            return
        }

        val targetWidth = (maxProgressWidth * targetProgress / 100f).toInt()
        // The animation starts from the current layout width, so an animation that was cancelled
        // mid-way continues from where it stopped.
        val currentWidth = binding.progressBarForeground.layoutParams.width

        val animator = ValueAnimator.ofInt(currentWidth, targetWidth).apply {
            // Each animation runs for 500 ms, and every frame sets a new width and requests
            // layout.
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.progressBarForeground.layoutParams.width = value
                binding.progressBarForeground.requestLayout()
            }
        }

        animator.start()
        progressAnimator = animator
    }

    /**
     * 显示下一个奖励的气泡
     * 逻辑：优先显示可领取的奖励；否则找到进度大于当前进度的最小进度值，显示其 tips
     */
    private fun showNextRewardBubble() {
        // 如果没有奖励列表，不显示气泡
        if (rewardMapByView.isEmpty()) {
            hideBubble()
            return
        }

        // 优先显示可领取的奖励
        rewardMapByView.entries
            .filter { it.value.status == 1 }
            .minByOrNull { it.value.process }?.let {
                // A reward with status 1 takes priority. Among several, the lowest process wins,
                // it gets the claim text, and the threshold search below is skipped.
                hideBubble() // 正在领取的逻辑，隐藏其他气泡
                createBubbleView(context.getString(R.string.live_claim_reward_tips), it.key)
                return
            }
        // 找到进度大于当前进度的最小进度值（最近的未完成奖励）
        val nextReward = rewardMapByView.entries
            .filter { it.value.process > currentProgress && it.value.text.isNotEmpty() }
            .minByOrNull { it.value.process }

        // The threshold search only considers rewards above currentProgress that have tip text, so
        // no bubble shows when none are left.
        if (nextReward == null) {
            // 所有奖励都已完成，隐藏气泡
            hideBubble()
            return
        }

        createBubbleView(nextReward.value.text, nextReward.key)
    }

    /**
     * 隐藏气泡
     */
    private fun hideBubble() {
        // Cancelling queued alignment runnables stops an old text bubble from being added after a
        // newer one has replaced it.
        bubbleRunnables.forEach { runnable ->
            removeCallbacks(runnable)
        }
        bubbleRunnables.clear()
        val arrow = findViewById<View>(bubbleArrowViewId)
        val textView = findViewById<View>(bubbleTextViewId)
        textView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        arrow?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }

    /**
     * 创建气泡视图
     */
    private fun createBubbleView(content: String, iconView: ImageView) {
        val parent = binding.rewardIconsContainer
        // If the icon has no id, it is given a generated one so the arrow can be constrained to
        // it.
        val anchorId = iconView.id.takeIf { it != View.NO_ID }
            ?: iconView.apply { id = View.generateViewId() }.id
        // 先移除旧的气泡视图
        hideBubble()
        // 创建三角形箭头（第一个view）
        val arrowView = ImageView(context).apply {
            id = bubbleArrowViewId
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.ic_bubble_arrow)
        }
        // The arrow is 10×6dp, centred on the icon, and sits 2dp above it.
        val arrowParams = LayoutParams(10.dp, 6.dp)
        arrowParams.apply {
            startToStart = anchorId
            endToEnd = anchorId
            bottomToTop = anchorId
            bottomMargin = 2.dp
        }

        // The arrow is added at once, but the text bubble is added only after the posted alignment
        // runs, when the parent has a width.
        parent.addView(arrowView, arrowParams)

        // 创建文字气泡（第二个view，连接到箭头）
        val bubbleTextView = TextView(context).apply {
            id = bubbleTextViewId
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 12f
            includeFontPadding = false
            setLineSpacing(2.dp.toFloat(), 1f)
            setPaddingRelative(5.dp, 5.dp, 5.dp, 5.dp)
            background = radiusDrawable(100.dp, 0xFFFE864E.color)
            text = content
            // 设置单行显示，超出省略号
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        parent.safePost(bubbleRunnables) {
            // 设置气泡对齐方式（根据进度位置调整对齐方式，防止超出边界）
            setupBubbleAlignment(bubbleTextView, iconView, parent)
        }
    }

    /**
     * 设置气泡对齐方式（根据进度位置调整对齐方式，防止超出边界）
     */
    private fun setupBubbleAlignment(
        bubbleTextView: TextView,
        iconView: ImageView,
        parent: ViewGroup,
    ) {
        val isRtl: Boolean = SystemUtils.isRTL()
        val parentWidth = parent.width
        // 测量气泡宽度
        bubbleTextView.measure(
            MeasureSpec.makeMeasureSpec(
                parentWidth - 8.dp * 2, MeasureSpec.AT_MOST
            ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val bubbleWidth = bubbleTextView.measuredWidth
        // 计算气泡相对于容器的位置（图标中心位置）
        // RTL需要从右侧反向计算
        val iconCenterX = if (isRtl) {
            // In RTL the centre is measured from the right edge, so the clamping math below works
            // in start-relative space.
            parentWidth - iconView.x - iconView.width / 2f
        } else {
            iconView.x + iconView.width / 2f
        }
        // 计算气泡理想位置（居中对齐到图标）
        val idealStartPosition = iconCenterX - bubbleWidth / 2f
        // 最小偏移
        val minOffset = 8.dp + 100.dp * 0.1f
        //  计算气泡的合法范围（防止超出可视区域）
        val maxPosition = (parentWidth - bubbleWidth).toFloat()

        // 限制气泡起始位置在合法范围 [0, maxPosition] 内，并保证箭头与气泡边缘保持最小偏移
        val safeStartPosition = idealStartPosition
            .coerceAtLeast(0f)
            .coerceAtMost(maxPosition)
            .coerceAtLeast(iconCenterX - bubbleWidth + minOffset)
            .coerceAtMost(iconCenterX - minOffset)

        // 设置气泡布局参数
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        layoutParams.apply {
            // 定位到三角形箭头的上方
            bottomToTop = bubbleArrowViewId
            // 根据RTL设置不同的定位方式
            if (isRtl) {
                endToEnd = LayoutParams.PARENT_ID
                // The start offset is turned into an end margin. For parent 300, start 50, bubble
                // 100, the end margin is 150.
                setMarginEnd((parentWidth - safeStartPosition - bubbleWidth).toInt())
            } else {
                startToStart = LayoutParams.PARENT_ID
                setMarginStart(safeStartPosition.toInt())
            }
        }
        //  最后添加到Parent中
        parent.addView(bubbleTextView, layoutParams)
    }

    /**
     * 更新进度标签文字
     */
    @SuppressLint("SetTextI18n")
    private fun updateProgressLabel(progress: Float) {
        // The value is truncated, not rounded, so 99.9 shows as "99%".
        binding.progressLabel.text = "${progress.toInt()}%"
    }

    /**
     * The owner must call this to stop work and drop icons. It leaves currentProgress and
     * isFirstSetProgress as they are, so the next setProgress animates.
     */
    fun onCleared() {
        // 取消动画
        progressAnimator?.cancel()
        progressAnimator = null

        // 移除所有奖励图标
        rewardIconViews.forEach { iconView ->
            iconView.parent?.let { parent ->
                (parent as ViewGroup).removeView(iconView)
            }
        }
        rewardIconViews.clear()
        rewardMapByView.clear()

        // 隐藏气泡
        hideBubble()

        // 移除所有 safePost 相关的 Runnable
        pendingRunnables.forEach { runnable ->
            removeCallbacks(runnable)
        }
        pendingRunnables.clear()

        bubbleRunnables.forEach { runnable ->
            removeCallbacks(runnable)
        }
        bubbleRunnables.clear()
    }

    /**
     * 奖励点击监听器接口
     */
    interface OnRewardClickListener {
        /**
         * Receives the task data stored for the icon at the moment it is clicked.
         */
        fun onRewardClick(reward: PersonalInfoTask)
    }
}
