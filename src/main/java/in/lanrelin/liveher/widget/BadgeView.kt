/*
 * Lays out badge images in one horizontal row, each image sized by the badgeWidth and badgeHeight
 * attributes and separated by badgeSpacing. Every set call clears the row first and rebuilds it
 * from image links. The user-card variant always shows three slots and reports a click on a filled
 * slot as a Badge2Info.
 */
package `in`.lanrelin.liveher.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.Badge2Info
import `in`.lanrelin.liveher.model.BadgeResponse

/**
 * 徽章
 */
class BadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These pixel sizes are read once from XML in init; changing them later only affects the views
     * added by the next set call.
     */
    var badgeSpacing = 0
    var badgeWidth = 0
    var badgeHeight = 0

    init {
        orientation = HORIZONTAL
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.BadgeView)
        badgeWidth =
            array.getDimensionPixelSize(R.styleable.BadgeView_badgeWidth, 0)
        badgeHeight =
            array.getDimensionPixelOffset(R.styleable.BadgeView_badgeHeight, 0)
        badgeSpacing =
            array.getDimensionPixelOffset(R.styleable.BadgeView_badgeSpacing, 0)
        array.recycle()
    }

    fun set(badges: Array<String>?) {
        removeAllViews()
        badges?.forEachIndexed { index: Int, link: String ->
            if (index != 3) {
                addView(ImageView(context).also { iv ->
                    iv.loadImage(link, context) {
                        override(badgeWidth, badgeHeight)
                        placeholder(R.drawable.icon_rank_none)
                    }
                }, LayoutParams(badgeWidth, badgeHeight).also {
                    // Only the first image has no start margin, so badgeSpacing appears between
                    // badges but not at the row's leading edge.
                    it.marginStart = if (index == 0) 0 else badgeSpacing
                })
            }
        }
    }

    fun set(badges: List<String>?) {
        removeAllViews()
        badges?.forEachIndexed { index: Int, link: String ->
            if (index != 3) {
                addView(ImageView(context).also { iv ->
                    iv.loadImage(link, context) {
                        // Unlike the array overload, this one sets no placeholder, so a slot stays
                        // blank until its image loads.
                        override(badgeWidth, badgeHeight)
                    }
                }, LayoutParams(badgeWidth, badgeHeight).also {
                    it.marginStart = if (index == 0) 0 else badgeSpacing
                })
            }
        }
    }

    /**
     * 个人卡片徽章区域态使用
     */
    @SuppressLint("CheckResult")
    fun setUserCard(badges: List<BadgeResponse.BadgeBean>, onClick:(badge:Badge2Info)->Unit) {
        removeAllViews()
        for (index in 0 until 3) {
            addView(ImageView(context).also { iv ->
                iv.setOnClickListenerDebounced {
                    // The badge is looked up when the click happens, so tapping a slot beyond the
                    // list does nothing; the Badge2Info pairs the badge with a one-item list
                    // holding only that badge.
                    badges.getOrNull(index)?.let {
                        onClick(Badge2Info(it, mutableListOf(it)))
                    }
                }
                iv.loadImage(badges.getOrNull(index)?.smallIcon?: "", context){
                    placeholder(R.drawable.icon_rank_add)
                    error(R.drawable.icon_rank_add)
                    override(badgeWidth, badgeHeight)
                }
            }, LayoutParams(badgeWidth, badgeHeight).also {
                it.marginStart = if (index == 0) 0 else badgeSpacing
            })
        }
    }
}
