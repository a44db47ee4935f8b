/*
 * View helpers: debounced clicks, rounded and oval outlines, margins and size, right-to-left
 * mirroring, a press-scale effect, a loading state for buttons, gender colours and icons on
 * names, compound icons sized in dp (from resources, urls or the currency icons), the app's
 * fonts, tab fonts, shadow backgrounds and text that fits a width.
 */
@file:JvmName("ViewExtKt")

package `in`.lanrelin.liveher.expansion

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.utils.SystemUtils
import java.util.WeakHashMap

private const val DEFAULT_CLICK_INTERVAL = 500L
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * Click listener that ignores taps within interval milliseconds of the last accepted one. The
 * listener runs with the view as receiver and as argument.
 */
fun <T : View> T.setOnClickListenerDebounced(interval: Long = DEFAULT_CLICK_INTERVAL, listener: T.(T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = lastClickTimes[this] ?: 0L
        if (now - last >= interval) {
            lastClickTimes[this] = now
            @Suppress("UNCHECKED_CAST")
            listener(this, it as T)
        }
    }
}

private fun View.outline(radius: Float, top: Boolean) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            if (top) {
                outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
            } else {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }
    clipToOutline = true
}

/**
 * Clips the view to a rectangle with rounded corners of radius pixels.
 */
fun View.toRoundRect(radius: Int) = outline(radius.toFloat(), false)

fun View.toRoundRect(radius: Float) = outline(radius, false)

/**
 * Rounds only the two top corners.
 */
fun View.toTopRoundRect(radius: Int) = outline(radius.toFloat(), true)

/**
 * Clips the view to an oval.
 */
fun View.toOval() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }
    clipToOutline = true
}

/**
 * Sets the given margins in pixels; null leaves a side as it is. left and right follow the
 * layout direction.
 */
fun View.setMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { lp.marginStart = it; lp.leftMargin = it }
    top?.let { lp.topMargin = it }
    right?.let { lp.marginEnd = it; lp.rightMargin = it }
    bottom?.let { lp.bottomMargin = it }
    layoutParams = lp
}

/**
 * Sets only the top margin.
 */
fun View.setMargin(t: Int) = setMargin(top = t)

fun View.setMargin(marginTop: Int, marginEnd: Int) = setMargin(top = marginTop, right = marginEnd)

/**
 * Sets width and height in pixels; null keeps the current value.
 */
fun View.resetSize(width: Int? = null, height: Int? = null) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(width ?: ViewGroup.LayoutParams.WRAP_CONTENT, height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
    width?.let { lp.width = it }
    height?.let { lp.height = it }
    layoutParams = lp
}

fun View.resetSize(h: Int) = resetSize(height = h)

/**
 * Mirrors the view horizontally in right-to-left layouts, for artwork that points one way.
 */
fun View.adaptRTL() {
    scaleX = if (SystemUtils.isRTL()) -1f else 1f
}

/**
 * Mirrors only the background in right-to-left layouts, leaving the content as it is.
 */
fun View.flipBackgroundRTL() {
    if (!SystemUtils.isRTL()) return
    val bg = background ?: return
    val w = if (width > 0) width else bg.intrinsicWidth
    background = object : LayerDrawable(arrayOf(bg)) {
        override fun draw(canvas: android.graphics.Canvas) {
            val save = canvas.save()
            canvas.scale(-1f, 1f, bounds.exactCenterX().takeIf { it > 0f } ?: (w / 2f), bounds.exactCenterY())
            super.draw(canvas)
            canvas.restoreToCount(save)
        }
    }
}

/**
 * Shrinks the view slightly while it is pressed.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.addClickScale(scale: Float = 0.9f, duration: Long = 100L) {
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                ObjectAnimator.ofFloat(v, "scaleX", 1f, scale).setDuration(duration).start()
                ObjectAnimator.ofFloat(v, "scaleY", 1f, scale).setDuration(duration).start()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                ObjectAnimator.ofFloat(v, "scaleX", v.scaleX, 1f).setDuration(duration).start()
                ObjectAnimator.ofFloat(v, "scaleY", v.scaleY, 1f).setDuration(duration).start()
            }
        }
        false
    }
}

private class LoadingState(val text: CharSequence?, val drawables: Array<Drawable?>, val enabled: Boolean, val progress: CircularProgressDrawable?, val gravity: Int = Gravity.NO_GRAVITY)

private val loadingViews = WeakHashMap<View, LoadingState>()

/**
 * Puts the view into a loading state: it stops taking clicks and a text view shows a spinning
 * indicator of size pixels in place of its text. unbindLoading restores it.
 */
fun View.bindLoading(size: Int = 16.dp) {
    if (loadingViews.containsKey(this)) return
    if (this is TextView) {
        val progress = CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            strokeWidth = size / 8f
            centerRadius = size / 2f - strokeWidth
            setColorSchemeColors(currentTextColor)
            setBounds(0, 0, size, size)
            start()
        }
        loadingViews[this] = LoadingState(text, compoundDrawablesRelative.copyOf(), isEnabled, progress, gravity)
        text = ""
        gravity = Gravity.CENTER
        setCompoundDrawablesRelative(progress, null, null, null)
    } else {
        loadingViews[this] = LoadingState(null, emptyArray(), isEnabled, null)
        alpha = 0.6f
    }
    isEnabled = false
}

fun View.unbindLoading() {
    val state = loadingViews.remove(this) ?: return
    if (this is TextView) {
        state.progress?.stop()
        val d = state.drawables
        setCompoundDrawablesRelative(d.getOrNull(0), d.getOrNull(1), d.getOrNull(2), d.getOrNull(3))
        text = state.text
        gravity = state.gravity
    } else {
        alpha = 1f
    }
    isEnabled = state.enabled
}

/**
 * Colours a name by gender: 2 is female, anything else male.
 */
fun TextView.setGender(gender: Int) {
    setTextColor(ContextCompat.getColor(context, if (gender == 2) R.color.core_gender_female else R.color.core_gender_male))
}

/**
 * Shows the gender icon: 2 is female, anything else male.
 */
fun ImageView.setGender2(gender: Int) {
    setImageResource(if (gender == 2) R.drawable.ic_female else R.drawable.ic_male)
}

private fun TextView.placeIcon(drawable: Drawable?, gravity: Int, retain: Boolean, padding: Int = 4.dp) {
    val current = compoundDrawablesRelative
    val start = if (gravity == Gravity.END || gravity == Gravity.RIGHT) (if (retain) current[0] else null) else drawable
    val end = if (gravity == Gravity.END || gravity == Gravity.RIGHT) drawable else (if (retain) current[2] else null)
    compoundDrawablePadding = padding
    setCompoundDrawablesRelative(start, if (retain) current[1] else null, end, if (retain) current[3] else null)
}

private fun Context.sizedDrawable(res: Int, sizePx: Int): Drawable? =
    if (res == 0) null else ContextCompat.getDrawable(this, res)?.mutate()?.apply { setBounds(0, 0, sizePx, sizePx) }

/**
 * Shows the drawable res, sizeDp dp square, at the start or end of the text and clears the
 * other icons; res 0 removes the icon.
 */
fun TextView.setIcon(res: Int, sizeDp: Int, gravity: Int = Gravity.START) {
    placeIcon(context.sizedDrawable(res, sizeDp.dp), gravity, false)
}

/**
 * Like setIcon, but keeps the icons of the other sides.
 */
fun TextView.setIconRetain(res: Int, sizeDp: Int, gravity: Int = Gravity.START) {
    placeIcon(context.sizedDrawable(res, sizeDp.dp), gravity, true)
}

/**
 * Loads the image at url, sizeDp dp square, as the icon at gravity; an empty url removes it.
 */
fun TextView.setIcon(url: String?, context: Context, sizeDp: Int, gravity: Int = Gravity.START) {
    if (url.isNullOrEmpty()) {
        placeIcon(null, gravity, false)
        return
    }
    val size = sizeDp.dp
    val view = this
    Glide.with(context).load(url).into(object : CustomTarget<Drawable>(size, size) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            resource.setBounds(0, 0, size, size)
            view.placeIcon(resource, gravity, false)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}

/**
 * The icon of a currency: 0 diamonds, 1 coins, 2 gold.
 */
fun currencyIconRes(type: Int): Int = when (type) {
    1 -> R.drawable.core_icon_currency_coin
    2 -> R.drawable.core_icon_currency_gold
    else -> R.drawable.core_icon_currency_diamond
}

/**
 * Shows the icon of currency type (see currencyIconRes), size pixels square, at gravity (0 means
 * start); iconRes, when given, is shown at the other side (for example an arrow).
 */
fun TextView.setCurrencyIcon(
    type: Int = 0,
    size: Int = 16.dp,
    iconRes: Int = 0,
    gravity: Int = Gravity.START,
    drawablePadding: Int = 4.dp
) {
    val currency = context.sizedDrawable(currencyIconRes(type), size)
    val extra = context.sizedDrawable(iconRes, size)
    val atEnd = gravity == Gravity.END || gravity == Gravity.RIGHT
    compoundDrawablePadding = drawablePadding
    if (atEnd) {
        setCompoundDrawablesRelative(extra, null, currency, null)
    } else {
        setCompoundDrawablesRelative(currency, null, extra, null)
    }
}

private val mediumTypeface: Typeface by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }
private val regularTypeface: Typeface by lazy { Typeface.create("sans-serif", Typeface.NORMAL) }

/**
 * The app's medium title font.
 */
fun TextView.createHelveticaNeueMediumFont() {
    typeface = mediumTypeface
}

@JvmName("createHelveticaNeueMediumFontOf")
fun createHelveticaNeueMediumFont(textView: TextView) = textView.createHelveticaNeueMediumFont()

/**
 * The app's regular text font.
 */
fun TextView.createHelveticaNeueFont() {
    typeface = regularTypeface
}

/**
 * Links the tabs to the pager and gives the selected tab the medium font and the others the
 * regular one.
 */
fun TabLayout.setupWithViewPagerBindFont(viewPager: ViewPager) {
    setupWithViewPager(viewPager)
    fun apply(tab: TabLayout.Tab?, selected: Boolean) {
        val view = tab?.view ?: return
        for (i in 0 until view.childCount) {
            (view.getChildAt(i) as? TextView)?.typeface = if (selected) mediumTypeface else regularTypeface
        }
    }
    for (i in 0 until tabCount) apply(getTabAt(i), i == selectedTabPosition)
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = apply(tab, true)
        override fun onTabUnselected(tab: TabLayout.Tab?) = apply(tab, false)
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    })
}

/**
 * A rounded card background of radius pixels in the colour resource color, with a soft
 * shadow of shadowSize pixels in the colour resource shadowColor around it.
 */
fun View.shadowDrawable(radius: Float, color: Int, shadowSize: Int, shadowColor: Int) {
    val shadow = GradientDrawable().apply {
        cornerRadius = radius + shadowSize
        setColor(ContextCompat.getColor(context, shadowColor))
    }
    val card = GradientDrawable().apply {
        cornerRadius = radius
        setColor(ContextCompat.getColor(context, color))
    }
    background = LayerDrawable(arrayOf(shadow, card)).apply {
        setLayerInset(1, shadowSize / 2, shadowSize / 4, shadowSize / 2, shadowSize * 3 / 4)
    }
}

/**
 * The longest start of text that fits maxWidth pixels with this paint, ending in "..." when it
 * had to be cut.
 */
fun Paint.getWarpText(text: String, maxWidth: Int): String {
    if (maxWidth <= 0) return ""
    if (measureText(text) <= maxWidth) return text
    val ellipsis = "..."
    val room = maxWidth - measureText(ellipsis)
    if (room <= 0) return ""
    val count = breakText(text, true, room, null)
    return text.substring(0, count) + ellipsis
}

@JvmName("getWarpTextOf")
fun getWarpText(paint: Paint, text: String, maxWidth: Int): String = paint.getWarpText(text, maxWidth)
