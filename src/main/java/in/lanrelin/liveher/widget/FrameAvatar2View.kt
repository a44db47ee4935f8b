/*
 * A round avatar with an optional decorative frame drawn over it. load takes the frame image and
 * the head image; an empty frame leaves only the avatar. The avatar sits inset inside the frame so
 * the frame's border surrounds it.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import `in`.lanrelin.liveher.R

class FrameAvatar2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val headView = ImageView(context)
    val frameView = ImageView(context)

    init {
        headView.scaleType = ImageView.ScaleType.CENTER_CROP
        frameView.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(headView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(frameView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyInset()
    }

    /** The VIP card frame's version and level; version -1 means the plain mic frame. */
    private var frameVersion = -1
    private var frameLevel = 0

    /**
     * Chooses the kind of frame: a VIP user-card frame (version 0 or more with a level above 0),
     * whose wider border leaves the head a smaller circle, or with (-1, 0) the plain mic frame.
     */
    fun setFrameTypeVersion(version: Int, level: Int) {
        frameVersion = version
        frameLevel = level
        applyInset()
    }

    private fun applyInset() {
        // With a frame the head shrinks to leave room for the frame's border.
        val ratio = if (frameVersion >= 0 && frameLevel > 0) 0.18f else 0.12f
        val inset = if (frameView.drawable != null || frameView.tag != null) (minOf(width, height) * ratio).toInt() else 0
        (headView.layoutParams as LayoutParams).setMargins(inset, inset, inset, inset)
        headView.requestLayout()
    }

    private fun canLoad(): Boolean {
        val activity = context as? android.app.Activity
        return activity == null || (!activity.isDestroyed && !activity.isFinishing)
    }

    /** Loads the frame (empty for none) and the head image URL. */
    fun load(Frame: String?, url: String?) {
        if (!canLoad()) return
        if (Frame.isNullOrEmpty()) {
            frameView.tag = null
            Glide.with(this).clear(frameView)
            frameView.setImageDrawable(null)
        } else {
            frameView.tag = Frame
            Glide.with(this).load(Frame).into(frameView)
        }
        applyInset()
        Glide.with(this).load(url)
            .apply(RequestOptions().transform(CircleCrop()).placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head))
            .into(headView)
    }

    /** Loads only the head image URL; the frame stays as it is. */
    fun load(url: String?) {
        if (!canLoad()) return
        Glide.with(this).load(url)
            .apply(RequestOptions().transform(CircleCrop()).placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head))
            .into(headView)
    }

    /** Shows a local drawable as the head, without a frame. */
    fun load(@DrawableRes res: Int) {
        frameView.tag = null
        frameView.setImageDrawable(null)
        applyInset()
        if (!canLoad()) return
        Glide.with(this).load(res).apply(RequestOptions().transform(CircleCrop())).into(headView)
    }

    /** Loads the user-card frame and head, then calls onLoaded. */
    fun loadRoomUserInfoCard(frame: String?, head: String?, onLoaded: () -> Unit) {
        load(frame, head)
        onLoaded()
    }
}
