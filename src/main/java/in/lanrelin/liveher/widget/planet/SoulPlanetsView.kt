/*
 * A ViewGroup that shows adapter-supplied views as tags on a rotating sphere and can switch to a
 * flat circle layout, with PlanetCalculator supplying every tag's scale, alpha and projected 2D
 * position. setAdapter and each data change lead to initFromAdapter, which builds PlanetModels,
 * lets the calculator place them and re-adds the views with an entrance animation through
 * resetChildren. A main-thread tick every 30 ms eases the rotation angles toward a slow spin, and
 * processTouch copies the calculator's results onto the child views; drags set the angles
 * directly. After 4 seconds without touch in sphere mode, a coroutine in the lifecycle owner's
 * scope switches to circle mode, which stops rotation and touch handling. setLifecycleOwner must
 * be called for that switch to happen, and destroy stops both the tick and the countdown.
 */
package `in`.lanrelin.liveher.widget.planet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.live.newroom.view.SocialHeadView
import `in`.lanrelin.liveher.model.response.SocialRecommendUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

/**
 * The view is its own Runnable animation tick and listens to the adapter so that data changes
 * rebuild all children.
 */
class SoulPlanetsView(
    context: Context, attrs: AttributeSet?
) : ViewGroup(context, attrs), Runnable, PlanetAdapter.OnDataSetChangeListener {


    companion object

    interface OnTagClickListener {
        fun onItemClick(parent: ViewGroup, view: View, position: Int)
    }

    interface OnLayoutModeChangeListener {
        fun onLayoutModeChanged(isCircleMode: Boolean)
    }

    var onTagClickListener: OnTagClickListener? = null

    var onLayoutModeChangeListener: OnLayoutModeChangeListener? = null
        @JvmName("assignOnLayoutModeChangeListener")
        set

    // The forms callers use: the listener setter and the visible views as a property.
    fun setOnLayoutModeChangeListener(listener: OnLayoutModeChangeListener?) {
        onLayoutModeChangeListener = listener
    }

    val visibleViews: List<View>
        @JvmName("visibleViewList") get() = getVisibleViews()

    /**
     * The smaller screen dimension in pixels, set in init; onMeasure uses it, less margins, for
     * any dimension that is not EXACTLY.
     */
    var minSize = 0

    /**
     * Every assignment, even of an unchanged value, rebuilds all children through onChange and
     * plays the entrance animation again.
     */
    var isCircleLayoutMode = false
        set(value) {
            field = value
            mPlanetCalculator?.setCircleLayout(value)
            onChange()
        }

    /**
     * When false, touches are still consumed in sphere mode but never turn the sphere.
     */
    private var manualScroll = false

    // 0 stops the automatic rotation, 1 lets the rotation slow down over time
    var mode: Int = 1

    /**
     * Multiplier from drag distance to rotation angle; init replaces it with the styled attribute,
     * default 2, whenever attrs exist.
     */
    private var speed = 8f

    var centerX = 0f
    var centerY = 0f
    var radius = 0f
    /**
     * Rotation step passed to the calculator on each tick; it carries on after a drag ends and
     * decays from there.
     */
    var mAngleX = 0.5f
    var mAngleY = 0.5f
    /**
     * Last touch position, updated on every MOVE so each move turns by the distance since the
     * previous event rather than since the press.
     */
    var downX = 0f
    var downY = 0f
    var isOnTouch = false

    private val handler = Handler(Looper.getMainLooper())
    private var mPlanetCalculator: PlanetCalculator? = null
    private var planetAdapter: PlanetAdapter = NullPlanetAdapter()

    /**
     * Recorded by the click listener so updateUser can refresh that head view and that adapter
     * entry.
     */
    private var lastClickPosition: Int? = null
    private var lastClickedView: View? = null


    private var radiusPercent = 0.9f

    /**
     * RGBA components in the 0..1 range, passed to the calculator as the tags' dark and light
     * colours.
     */
    private var darkColor = floatArrayOf(1f, 0f, 0f, 1f)
    private var lightColor = floatArrayOf(0.9412f, 0.7686f, 0.2f, 1f)

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Only one countdown exists at a time, because starting a new one cancels the previous one.
     */
    private var delayJob: Job? = null
    var circleAnimStart: (() -> Unit)? = null
    var sphereAnimStart: (() -> Unit)? = null



    init {
        init(context, attrs)
    }

    /**
     * Styled attributes are read only when attrs is non-null; the radius attribute goes through
     * setRadiusPercent, so a value outside 0..1 throws here.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        isFocusableInTouchMode = true
        mPlanetCalculator = PlanetCalculator()
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SoulPlanetsView)
            mode = typedArray.getInteger(R.styleable.SoulPlanetsView_mode, 0)
            manualScroll =
                typedArray.getBoolean(R.styleable.SoulPlanetsView_manual_scroll, true)
            setRadiusPercent(
                typedArray.getFloat(R.styleable.SoulPlanetsView_radius, radiusPercent)
            )
            speed = typedArray.getFloat(R.styleable.SoulPlanetsView_speed, 2.0f)
            typedArray.recycle()
        }
        // If no WindowManager is returned, outMetrics stays at 0,0 and minSize becomes 0.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager?
        val outMetrics = Point()
        wm?.defaultDisplay?.getSize(outMetrics)
        minSize = min(outMetrics.x, outMetrics.y);
    }

    fun setManualScroll(manualScroll: Boolean) {
        this.manualScroll = manualScroll
    }

    /**
     * The new percent takes effect only at the next initFromAdapter, where it scales the radius.
     */
    fun setRadiusPercent(percent: Float) {
        require(!(percent > 1 || percent < 0)) { "Percent value not in range 0 to 1." }
        radiusPercent = percent
    }

    fun setScrollSpeed(scrollSpeed: Float) {
        speed = scrollSpeed
    }

    
    fun switchToSphereLayout() {
        isCircleLayoutMode = false
    }
    
    fun switchToCircleLayout(anim: Boolean) {
        // Returns early when there are no items or circle mode is already on, so a repeated timer
        // does not rebuild again.
        if (planetAdapter.getCount() == 0 || isCircleLayoutMode) return
        if (anim) {
            animateSelfToCenterAndSwitchToCircle()
        } else {
            isCircleLayoutMode = true
        }
    }

    /**
     * The view shrinks and fades over 150 ms and the mode switches after 100 ms; the rebuild then
     * runs resetChildren, whose new animation on the same properties replaces this one.
     */
    fun animateSelfToCenterAndSwitchToCircle() {
        cancelDelayToCircleLayout()
        animate()
            .scaleX(0.6f)
            .scaleY(0.6f)
            .alpha(0f)
            .setDuration(150L)
            .setInterpolator(DecelerateInterpolator())
            .start()
        // The switch runs only if a lifecycle owner has been set.
        lifecycleOwner?.lifecycleScope?.launch {
            delay(100L)
            isCircleLayoutMode = true
        }
    }

    /**
     * Restarts a 4-second countdown. It is started after a sphere build and on finger lift and
     * cancelled on touch down, so circle mode follows only 4 seconds without touch.
     */
    fun startDelayToCircleLayout() {
        delayJob?.cancel()
        lifecycleOwner?.let {
            delayJob = it.lifecycleScope.launch {
                try {
                    delay(4000)
                    switchToCircleLayout(true)
                } catch (e: Exception) {
                    // cancellation and failures simply keep the current layout
                }
            }
        }
    }

    fun cancelDelayToCircleLayout() {
        delayJob?.cancel()
        delayJob = null
    }

    
    fun getVisibleViews(): List<View> {
        // Circle mode uses at most the first 8 adapter items, the same limit initFromAdapter
        // applies.
        val count = if (isCircleLayoutMode) minOf(8, planetAdapter.getCount()) else planetAdapter.getCount()
        return buildList {
            for (i in 0..count) {
                val view = mPlanetCalculator?.get(i)?.getMView()
                if (view != null && view.visibility != GONE) {
                    add(view)
                }
            }
        }
    }

    /**
     * Runs inside post so that left, right, top and bottom come from a finished layout. A 1000x800
     * view gives centerX 500, centerY 400 minus 16 dp, and a radius of 0.9 times the smaller of
     * the two.
     */
    fun initFromAdapter() {
        post {
            centerX = (right - left) / 2f
            centerY = (bottom - top) / 2f - 16.getDp()
            radius = min(centerX, centerY) * radiusPercent
            mPlanetCalculator?.setRadius(radius.toInt())
            mPlanetCalculator?.setTagColorLight(lightColor)
            mPlanetCalculator?.setTagColorDark(darkColor)
            mPlanetCalculator?.setCircleLayout(isCircleLayoutMode)
            // Clearing before re-adding keeps repeated rebuilds from duplicating models.
            mPlanetCalculator?.clear()
            val count = if (isCircleLayoutMode) minOf(8, planetAdapter.getCount()) else planetAdapter.getCount()
            for (i in 0..<count) {
                val model = PlanetModel(planetAdapter.getPopularity(i))
                val view = planetAdapter.getView(context, i, this)
                // Items with a null view are skipped, but the click listener still receives the
                // adapter index i.
                if (view != null) {
                    model.setView(view)
                    mPlanetCalculator?.add(model)
                    addListener(view, i)
                }
            }
            // Positions are created only after every model is added, and the angles are set before
            // update so the first computed positions use the current rotation step.
            mPlanetCalculator?.create(true)
            mPlanetCalculator?.setAngleX(mAngleX)
            mPlanetCalculator?.setAngleY(mAngleY)
            mPlanetCalculator?.update()
            resetChildren()

            // The countdown to circle mode starts only after a sphere build.
            if (!isCircleLayoutMode) {
                startDelayToCircleLayout()
            }
        }
    }

    override fun onChange() {
        initFromAdapter()
    }

    fun addListener(view: View, position: Int) {
        // A listener is attached only when the view has none yet and onTagClickListener is already
        // set, so that listener must be assigned before setAdapter or data changes.
        if (!view.hasOnClickListeners() && onTagClickListener != null) {
            view.setOnClickListener {
                lastClickPosition = position
                lastClickedView = it
                onTagClickListener?.onItemClick(
                    this@SoulPlanetsView,
                    view,
                    position
                )
            }
        }
    }

    /**
     * Replaces all children with the calculator's views and plays a 150 ms entrance from scale
     * 0.6, transparent and -30° to normal, then reports the current mode to the callbacks and the
     * mode listener.
     */
    fun resetChildren() {
        removeAllViews()
        mPlanetCalculator?.getTagList()?.forEach { model ->
            model.getMView()?.let {
                addView(it)
            }
        }
        scaleX = 0.6f
        scaleY = 0.6f
        alpha = 0f
        rotation = -30f

        animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .rotation(0f)
            .setDuration(150L)
            .setInterpolator(DecelerateInterpolator())
            .start()

        if (isCircleLayoutMode) {
            circleAnimStart?.invoke()
        } else {
            sphereAnimStart?.invoke()
        }
        onLayoutModeChangeListener?.onLayoutModeChanged(isCircleLayoutMode)
    }

    fun setAdapter(adapter: PlanetAdapter) {
        planetAdapter = adapter
        planetAdapter.setOnDataSetChangeListener(this)
        onChange()
    }

    override fun onTrackballEvent(e: MotionEvent): Boolean {
        // In circle mode returning false lets the event go on; without manual scroll it is
        // consumed without effect.
        if (isCircleLayoutMode) return false
        if (!manualScroll) {
            return true
        }
        val x: Float = e.x
        val y: Float = e.y
        mAngleX = speed * y * 10
        mAngleY = -x * speed * 10
        mPlanetCalculator?.setAngleX(mAngleX)
        mPlanetCalculator?.setAngleY(mAngleY)
        mPlanetCalculator?.update()
        resetChildren()
        return true
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Returning true in sphere mode keeps the rest of the gesture coming to this view after
        // DOWN.
        if (isCircleLayoutMode) return false
        if (manualScroll) {
            handleTouchEvent(e)
        }
        return true
    }

    /**
     * For wrap_content or unspecified sizes, a minSize of 1080 with 16 px side margins gives a
     * width of 1048. measureChildren(0, 0) passes UNSPECIFIED specs, so each child takes its own
     * preferred size.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val lp = layoutParams as? MarginLayoutParams?

        val width =
            if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else minSize - (lp?.leftMargin
                ?: 0) - (lp?.rightMargin ?: 0)
        val height =
            if (modeHeight == MeasureSpec.EXACTLY) sizeHeight else minSize - (lp?.topMargin
                ?: 0) - (lp?.bottomMargin ?: 0)
        setMeasuredDimension(width, height)
        measureChildren(0, 0)

    }

    /**
     * The return value matters only when this is called from onInterceptTouchEvent, where true on
     * MOVE claims the gesture.
     */
    fun handleTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                run {
                    isOnTouch = true
                    downX = e.x
                    downY = e.y
                    // Touching cancels any pending switch to circle mode.
                    cancelDelayToCircleLayout()
                }
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val newX = e.x
                val newY = e.y

                val xOffset = newX - downX
                val yOffset = newY - downY

                // The angle is scaled by the radius: with speed 2 and radius 400, a 40 px
                // horizontal move gives mAngleY = -(2 * 0.1 * 20) = -4.
                mAngleX = (speed * (yOffset / radius) * 20)
                mAngleY = -(speed * (xOffset / radius) * 20)
                processTouch()
                // The baseline moves to this event so the next MOVE uses only the new distance.
                downX = e.x
                downY = e.y
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isOnTouch = false
                startDelayToCircleLayout()
                return false
            }

            else -> Unit
        }
        return false
    }
    /**
     * Applies the current angles, then copies each visible model's scale, alpha and 2D location
     * onto its view. Only views at full scale or larger stay clickable.
     */
    fun processTouch() {
        mPlanetCalculator?.setAngleX(mAngleX)
        mPlanetCalculator?.setAngleY(mAngleY)
        mPlanetCalculator?.update()


        mPlanetCalculator?.getTagList()?.let { tagList ->
            val visibleViewsWithAlpha = buildList {
                for (model: PlanetModel in tagList) {
                    val v: View? = model.getMView()
                    if (v != null && v.visibility != GONE) {
                        val scale = getSafeValue(model.getScale())
                        v.scaleX = scale
                        v.scaleY = scale
                        v.isClickable = scale >= 1
                        v.alpha = getSafeValue(model.getAlpha())

                        val targetX = model.getLoc2DX()
                        val targetY = model.getLoc2DY()
                        // The tag holds the last applied translation as [x, y], written here and
                        // in onLayout; any other tag falls through to direct assignment.
                        val currentX = v.tag as? FloatArray
                        if (currentX != null && currentX.size >= 2) {
                            val currentTranslationX = currentX[0]
                            val currentTranslationY = currentX[1]

                            val deltaX = targetX - currentTranslationX
                            val deltaY = targetY - currentTranslationY

                            // large jumps are eased in instead of applied at once
                            if (abs(deltaX) > 200f || abs(deltaY) > 200f) {
                                // A jump from 0 to a target of 500 moves to 150, then 255, then
                                // 328.5; the remaining 171.5 is under 200, so the next tick snaps
                                // to the target.
                                val newX = currentTranslationX + deltaX * 0.3f
                                val newY = currentTranslationY + deltaY * 0.3f
                                v.translationX = newX
                                v.translationY = newY
                                v.tag = floatArrayOf(newX, newY)
                            } else {
                                v.translationX = targetX
                                v.translationY = targetY
                                v.tag = floatArrayOf(targetX, targetY)
                            }
                        } else {
                            v.translationX = targetX
                            v.translationY = targetY
                            v.tag = floatArrayOf(targetX, targetY)
                        }

                        add(v to model.getAlpha())
                    }
                }
            }

            val sortedViews = if (visibleViewsWithAlpha.size > 1) {
                visibleViewsWithAlpha.sortedByDescending { it.second }
            } else {
                visibleViewsWithAlpha
            }
            // more opaque (nearer) views are drawn above the others
            for ((v, viewAlpha) in sortedViews) {
                // An alpha of 0.8 gives elevation 800, drawn above a view at alpha 0.3 with
                // elevation 300.
                v.elevation = getSafeValue(viewAlpha * 1000f)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // In sphere mode the parent is asked not to intercept, so it cannot take over drags; in
        // circle mode the parent may intercept.
        parent.requestDisallowInterceptTouchEvent(!isCircleLayoutMode)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isCircleLayoutMode) return false
        if (!manualScroll) {
            return false
        }
        // DOWN is recorded but not claimed, so children can still receive clicks; a MOVE claims
        // the rest of the sphere-mode gesture for onTouchEvent.
        return handleTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the tick, which reschedules itself from run.
        handler.post(this)
    }

    /**
     * Each child is laid out centred on (centerX, centerY) and placed only by translation, so
     * rotation moves views without new layout passes. The tag is reset to the exact position, so
     * easing in processTouch starts from there.
     */
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        mPlanetCalculator?.getTagList()?.forEach { model ->
            val v: View? = model.getMView()
            if (v != null && v.visibility != GONE) {
                v.scaleX = getSafeValue(model.getScale())
                v.scaleY = getSafeValue(model.getScale())
                v.alpha = getSafeValue(model.getAlpha())
                val left = (centerX - (v.measuredWidth / 2)).toInt()
                val top = (centerY - (v.measuredHeight / 2)).toInt()

                v.layout(left, top, left + v.measuredWidth, top + v.measuredHeight)
                v.translationX = model.getLoc2DX()
                v.translationY = model.getLoc2DY()
                v.tag = floatArrayOf(model.getLoc2DX(), model.getLoc2DY())
            }
        }
    }

    // animation tick, rescheduled every 30 ms
    override fun run() {
        // Idle rotation runs only in sphere mode with mode not 0. Mode 1 cuts each angle by 10%
        // per tick until it is 0.2 or less in size, for example 0.5, 0.45, 0.405; at that point
        // the sphere keeps turning at that small step.
        if (!isOnTouch && mode != 0 && !isCircleLayoutMode) {
            if (mode == 1) {
                if ((kotlin.math.abs(mAngleX) > 0.2f)) {
                    mAngleX -= (mAngleX * 0.1f)
                }
                if (abs(mAngleY) > 0.2f) {
                    mAngleY -= (mAngleY * 0.1f)
                }
            }
            processTouch()
        }
        // Clearing pending callbacks first keeps a single tick scheduled even when run has been
        // posted more than once, for example after reattaching.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(this, 30L)
    }

    fun setLifecycleOwner(owner: LifecycleOwner){
        this.lifecycleOwner = owner
    }

    /**
     * Refreshes the last clicked head view and, only for a UserPlanetAdapter, the entry at the
     * adapter index recorded on click.
     */
    fun updateUser(user: SocialRecommendUser){
        (lastClickedView as? SocialHeadView)?.setHead(user)
        lastClickPosition?.let { position ->
            (planetAdapter as? UserPlanetAdapter)?.updateList(user, position)
        }
    }

    /**
     * Reattaching the view posts the tick again through onAttachedToWindow.
     */
    fun destroy(){
        handler.removeCallbacksAndMessages(null)
        cancelDelayToCircleLayout()
    }

    // NaN and infinite values fall back to 1
    fun getSafeValue(oldValue: Float): Float {
        if (oldValue.isNaN() || oldValue.isInfinite()) {
            return 1f
        }
        return oldValue
    }

}
