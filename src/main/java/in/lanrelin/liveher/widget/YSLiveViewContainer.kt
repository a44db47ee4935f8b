/*
 * Tiles up to four live-room seat views inside a fixed box as wide as the screen, picking a
 * pattern from how many children are visible. onMeasure gives each visible child an exact size for
 * that pattern. onLayout places the same children in the same order, mirrored under right-to-left
 * layout, and tells each child its tile kind through setMicMode. Both passes recompute the visible
 * set, so they only agree if visibility does not change between them.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.live.newroom.view.ThemeBigLiveView

/**
 * 直播间麦布局容器
 */
class YSLiveViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * The screen width is read once at construction and used instead of the parent's measure spec,
     * so the parent's offered size is ignored.
     */
    val containerWidth = ScreenUtils.getScreenWidth()
    /**
     * Integer arithmetic; a 1080 px screen gives 1080 × 300 / 375 = 864.
     */
    val containerHeight = containerWidth * 300 / 375


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // This is a lazy sequence, so each count or forEach walks the children again.
        val viewAllPeople = children.filter { it.visibility == View.VISIBLE }
        when (viewAllPeople.count()) {
            // With no visible child, the first child, if any, is made visible and measured full
            // size, so a later pass sees one visible child.
            0 -> {
                val child = getChildAt(0)
                if (child != null) {
                    child.visibility = View.VISIBLE
                    measureChild(child, MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY))
                }
                Log.d("YSLiveViewContainer", "onMeasure", 0)

            }
            1 -> {
                viewAllPeople.forEach {
                    measureChild(it, MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY))

                }
                Log.d("YSLiveViewContainer", "onMeasure", 1)

            }
            // Two side-by-side tiles, each half width and full height, e.g. 540 × 864 on a 1080 px
            // screen.
            2 -> {
                viewAllPeople.forEach {
                    measureChild(it, MeasureSpec.makeMeasureSpec(containerWidth / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY))

                }
                Log.d("YSLiveViewContainer", "onMeasure", 2)

            }
            // The first visible child gets a full-height half column, and the other two share the
            // other column as half-height tiles, matching onLayout.
            3 -> {
                viewAllPeople.forEachIndexed { index, view ->
                    if (index == 0) {
                        measureChild(view, MeasureSpec.makeMeasureSpec(containerWidth / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY))
                    } else {
                        measureChild(view, MeasureSpec.makeMeasureSpec(containerWidth / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(containerHeight / 2, MeasureSpec.EXACTLY))
                    }

                }
                Log.d("YSLiveViewContainer", "onMeasure", 3)

            }
            // Four equal quarters, e.g. 540 × 432 each on a 1080 px screen.
            4 -> {
                viewAllPeople.forEach {
                    measureChild(it, MeasureSpec.makeMeasureSpec(containerWidth / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(containerHeight / 2, MeasureSpec.EXACTLY))

                }
                Log.d("YSLiveViewContainer", "onMeasure", "4")

            }
        }

        // The container size is always the fixed box; with more than four visible children no case
        // matches and no child is measured.
        setMeasuredDimension(containerWidth, containerHeight)
    }

    /**
     * Children are placed from the fixed box rather than from l, t, r, b, so the coordinates are
     * relative to this view's own top-left. Every visible child is cast to ThemeBigLiveView, so
     * any other child type throws ClassCastException.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        /**
         * 按照观察者  画面朝向  定。
         */
        val viewAllPeople = children.filter { it.visibility == View.VISIBLE }
        val height = containerHeight
        val width = containerWidth
        when (viewAllPeople.count()) {
            0 -> {
                Log.d("YSLiveViewContainer", "onLayout", 0)
                // This is reached only when nothing is visible at layout time; the first child, if
                // present, is forced visible and given the whole box with mode 1.
                val child = getChildAt(0) as ThemeBigLiveView?
                child?.apply {
                    child.visibility = View.VISIBLE
                    child.layout(0, 0, width, height);
                    setMicMode(1)

                }
            }
            1 -> {
                Log.d("YSLiveViewContainer", "onLayout", 1)
                viewAllPeople.forEach {
                    val view = it as ThemeBigLiveView
                    it.layout(0, 0, width, height);
                    view.setMicMode(1)
                }
            }
            2 -> {
                Log.d("YSLiveViewContainer", "onLayout", 2)
                viewAllPeople.forEachIndexed { index, view ->
                    val viewBigLiveView = view as ThemeBigLiveView
                    // Under right-to-left layout the first visible child takes the right half, so
                    // ordering still starts from the leading edge.
                    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        when (index) {
                            0 -> {
                                view.layout((width / 2), 0, width, height)
                            }
                            1 -> {
                                view.layout(0, 0, width / 2, height)
                            }

                        }
                    } else {
                        when (index) {
                            0 -> {
                                view.layout(0, 0, width / 2, height)
                            }
                            1 -> {
                                view.layout((width / 2), 0, width, height)
                            }
                        }
                    }
                    // Both halves use mode 2, the same value given to the tall tile of the
                    // three-child pattern.
                    viewBigLiveView?.setMicMode(2)

                }
            }
            3 -> {
                Log.d("YSLiveViewContainer", "onLayout", 3)
                viewAllPeople.forEachIndexed { index, view ->


                    val viewBigLiveView = view as ThemeBigLiveView
                    // Index 0 takes the full-height half on the leading side with mode 2; indices
                    // 1 and 2 stack top then bottom in the trailing half with mode 3.
                    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        when (index) {
                            0 -> {
                                view.layout(width / 2, 0, width, height)
                                viewBigLiveView?.setMicMode(2)

                            }
                            1 -> {
                                view.layout(0, 0, width / 2, height / 2)
                                viewBigLiveView?.setMicMode(3)
                            }
                            2 -> {
                                view.layout(0, height / 2, width / 2, height)
                                viewBigLiveView?.setMicMode(3)
                            }
                        }
                    } else {
                        when (index) {
                            0 -> {
                                view.layout(0, 0, width / 2, height)
                                viewBigLiveView?.setMicMode(2)
                            }
                            1 -> {
                                view.layout((width / 2), 0, width, height / 2)
                                viewBigLiveView?.setMicMode(3)

                            }
                            2 -> {
                                view.layout((width / 2), height / 2, width, height)
                                viewBigLiveView?.setMicMode(3)
                            }
                        }
                    }

                }
            }
            4 -> {
                Log.d("YSLiveViewContainer", "onLayout", 4)
                viewAllPeople.forEachIndexed { index, view ->
                    val viewBigLiveView = view as ThemeBigLiveView
                    // Indices 0 and 1 form the top row and 2 and 3 the bottom row, with even
                    // indices on the leading side, which is the right side under RTL.
                    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        when (index) {
                            0 -> {
                                view.layout((width / 2), 0, width, height / 2);
                            }
                            1 -> {
                                view.layout(0, 0, width / 2, height / 2)
                            }
                            2 -> {
                                view.layout(width / 2, height / 2, width, height)

                            }
                            3 -> {
                                view.layout(0, height / 2, width / 2, height)

                            }
                        }
                    } else {
                        when (index) {
                            0 -> {
                                view.layout(0, 0, width / 2, height / 2)

                            }
                            1 -> {
                                view.layout((width / 2), 0, width, height / 2)

                            }
                            2 -> {
                                view.layout(0, (height / 2), width / 2, height)

                            }
                            3 -> {
                                view.layout((width / 2), height / 2, width, height)

                            }
                        }
                    }
                    // All four quarters use mode 3, like the small tiles of the three-child
                    // pattern.
                    viewBigLiveView?.setMicMode(3)

                }
            }
        }

    }
}
