/*
 * Draws a circular avatar with an optional border, a green status dot and an animated on-mic
 * group. XML attributes are read once in init into private fields. applyCustomAttributes then
 * pushes sizes, margins and borders onto the inflated views. setData later loads the avatar URL
 * and sets visibility from a status code. The public setters act on the views directly and do not
 * update the stored fields.
 */
package `in`.lanrelin.liveher.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewOnlineAvatarBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.resetSize
import `in`.lanrelin.liveher.expansion.setMargin

class OnlineAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOnlineAvatarBinding = ViewOnlineAvatarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var avatarPlaceholder: Drawable? = null

    companion object {
        /**
         * Zero marks an attribute as unset: applyCustomAttributes skips a size, margin or border
         * width of 0.
         */
        const val DEFAULT_VALUE = 0
    }

    // 自定义属性值
    private var onlineViewSize = DEFAULT_VALUE
    private var onlineViewMarginEnd = DEFAULT_VALUE
    private var onlineViewMarginTop = DEFAULT_VALUE
    private var avatarBorderColor = DEFAULT_VALUE
    private var avatarBorderWidth = DEFAULT_VALUE
    private var onlineViewFrameColor = DEFAULT_VALUE

    private var showOnline = true

    init {
        // This 14dp value is overwritten in initCustomAttributes, where a missing onlineViewSize
        // attribute reads as DEFAULT_VALUE, so the dot keeps its layout size unless the attribute
        // is given.
        onlineViewSize = 14.getDp()
        showOnline = true
        initCustomAttributes(context, attrs, defStyleAttr)
    }

    fun initCustomAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.OnlineAvatarView, defStyleAttr, 0
        )
        // The finally block recycles the TypedArray even when reading or applying an attribute
        // throws.
        try {
            onlineViewSize = a.getDimensionPixelSize(
                R.styleable.OnlineAvatarView_onlineViewSize, DEFAULT_VALUE
            )
            onlineViewMarginEnd = a.getDimensionPixelSize(
                R.styleable.OnlineAvatarView_onlineViewMarginEnd, DEFAULT_VALUE
            )
            onlineViewMarginTop = a.getDimensionPixelSize(
                R.styleable.OnlineAvatarView_onlineViewMarginTop, DEFAULT_VALUE
            )
            // Default 0 is a fully transparent colour, so a border width given without a colour
            // draws an invisible stroke.
            avatarBorderColor =
                a.getColor(R.styleable.OnlineAvatarView_avatarBorderColor, DEFAULT_VALUE)
            avatarBorderWidth = a.getDimensionPixelSize(
                R.styleable.OnlineAvatarView_avatarBorderWidth, DEFAULT_VALUE
            )
            showOnline = a.getBoolean(R.styleable.OnlineAvatarView_showOnline, true)
            onlineViewFrameColor = a.getColor(
                R.styleable.OnlineAvatarView_onlineViewFrameColor, R.color.white.getIntCol()
            )
            avatarPlaceholder = a.getDrawable(R.styleable.OnlineAvatarView_avatarPlaceholder)
            // 应用属性值
            applyCustomAttributes()
        } finally {
            // 回收资源
            a.recycle()
        }
    }

    fun applyCustomAttributes() {
        // 设置绿点大小、外边距、头像边框等
        if (onlineViewSize > 0) {
            setOnlineViewSize(onlineViewSize)
        }
        // If either margin is positive, both are passed to setOnlineViewMarginTopAndEnd, the unset
        // one as 0.
        if (onlineViewMarginEnd > 0 || onlineViewMarginTop > 0) {
            setOnlineViewMarginTopAndEnd(onlineViewMarginEnd, onlineViewMarginTop)
        }
        // A positive border width also insets onlineBg by the same amount on every side, matching
        // the padding set in setAvatarBorder.
        if (avatarBorderWidth > 0) {
            setAvatarBorder()
            binding.onlineBg.setMargin(
                avatarBorderWidth, avatarBorderWidth,
                avatarBorderWidth, avatarBorderWidth
            )
        }
        setOnlineViewBorder()
    }

    @SuppressLint("CheckResult")
    fun setData(head: String, status: Int) {
        binding.ivAvatar.loadImage(head, context) {
            circleCrop()
            // The styled placeholder wins; without it default_room_avatar is used.
            if (avatarPlaceholder != null) {
                placeholder(avatarPlaceholder)
            } else {
                placeholder(R.drawable.default_room_avatar)
            }
        }
        when (status) {
            0 -> {
                binding.onlineGroup.visibility = View.INVISIBLE
                binding.ivOnlineAnim.setImageResource(0)
                binding.greenDot.visibility = View.GONE
            }

            1 -> {
                binding.onlineGroup.visibility = View.INVISIBLE
                binding.ivOnlineAnim.setImageResource(0)
                binding.greenDot.visibility = if (showOnline) VISIBLE else GONE
            }

            2 -> {
                binding.greenDot.visibility = if (showOnline) VISIBLE else GONE
                binding.onlineGroup.visibility = View.VISIBLE
                binding.ivOnlineAnim.loadImage(R.drawable.ic_user_on_mic_animation,context)
            }

            else -> {
                binding.greenDot.visibility = View.GONE
                binding.onlineGroup.visibility = View.GONE
                binding.ivOnlineAnim.setImageResource(0)
            }
        }
    }

    fun setOnlineViewVis(isOnline: Boolean) {
        // Unlike setData, this ignores showOnline.
        binding.greenDot.visibility = if (isOnline) VISIBLE else GONE
    }

    /**
     * 设置绿点外边距
     */
    fun setOnlineViewMarginTopAndEnd(marginEnd: Int, marginTop: Int) {
        binding.greenDot.setMargin(marginTop = marginTop, marginEnd = marginEnd)
    }

    /**
     * 设置绿点大小
     */
    fun setOnlineViewSize(size: Int) {
        binding.greenDot.resetSize(size, size)
    }

    /**
     * The ring is drawn by the oval background stroke, and padding by the same width keeps the
     * image inside it; with a width of 3px the image shrinks by 6px in each dimension.
     */
    fun setAvatarBorder() {
        binding.ivAvatar.background = GradientDrawable().apply {
            this.shape = GradientDrawable.OVAL
            this.setColor(Color.TRANSPARENT)
            this.setStroke(avatarBorderWidth, avatarBorderColor)
        }
        binding.ivAvatar.setPadding(
            avatarBorderWidth, avatarBorderWidth,
            avatarBorderWidth, avatarBorderWidth
        )
    }

    fun setOnlineViewBorder() {
        // Rebuilt on every call with a fixed fill and a 1dp stroke in onlineViewFrameColor.
        binding.greenDot.background = GradientDrawable().apply {
            this.shape = GradientDrawable.OVAL
            this.setColor(Color.parseColor("#FF4AD656"))
            this.setStroke(1.getDp(), onlineViewFrameColor)
        }
    }
}
