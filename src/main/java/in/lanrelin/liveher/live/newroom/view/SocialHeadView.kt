/*
 * Shows one recommended user's avatar, name and check box, and can be scaled through Scaleable.
 * The selection state lives in the user object itself, so a tap on the check box writes back into
 * whatever SocialRecommendUser was passed to setHead. showText switches a hint text, an arrow
 * group and a wave animation on or off together. setScale takes only finite values and applies
 * them to both axes.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutSocialHeadBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.SocialRecommendUser
import `in`.lanrelin.liveher.widget.planet.Scaleable

/**
 * 显示一个用户头像
 */
@SuppressLint("ViewConstructor")
class SocialHeadView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Scaleable {
    /**
     * Assigned once in init, before any method can be called.
     */
    private lateinit var binding: LayoutSocialHeadBinding

    /**
     * Last accepted scale; NaN and infinite values never reach it.
     */
    private var mScale = 1f

    var user: SocialRecommendUser? = null

    init {
        // Inflating with this as the root attaches the layout and returns this view, so the
        // binding wraps this view's own children.
        binding = LayoutSocialHeadBinding.bind(
                inflate(
                        context, R.layout.layout_social_head, this
                )
        )
        clipChildren = false
        // Flips user.checked, treating null as false. If no user is set, the box ends up
        // unselected.
        binding.mCheckBox.setOnClickListenerDebounced {
            user?.checked = !(user?.checked ?: false)
            binding.mCheckBox.isSelected = user?.checked ?: false
        }
        // The wave colour and timing are fixed here, once per view.
        binding.viewWave.color = Color.parseColor("#4DA76DF6")
        binding.viewWave.interpolator = LinearInterpolator()
        binding.viewWave.duration = 5000
        binding.viewWave.speed = 1400
    }

    /**
     * str is a string resource id; any value of 0 or below clears the text, hides the arrows and
     * stops the wave.
     */
    fun showText(str: Int) {
        if (str > 0) {
            binding.mText.setText(str)
            binding.mArrowGroup.visibility = View.VISIBLE
            binding.viewWave.start()
            binding.viewWave.visibility = View.VISIBLE
        } else {
            binding.mText.text = ""
            binding.mArrowGroup.visibility = View.GONE
            // The wave is stopped as well as hidden, so its animation does not keep running while
            // it is out of sight.
            binding.viewWave.stop()
            binding.viewWave.visibility = View.GONE
        }
    }


    /**
     * A null user hides the view but leaves the previous avatar, name and check state in the
     * widgets. A non-null user fills all three.
     */
    fun setHead(u: SocialRecommendUser?) {
        this.user = u
        visibility = if (u != null) View.VISIBLE else View.GONE
        if (this.user != null) {
            binding.mHead.setData(u?.head ?: "", u?.userStatus ?: 0)
            binding.mName.text = u?.name
            binding.mCheckBox.isSelected = u?.checked ?: false
        }
    }

    /**
     * Sets the box to b even when user is null; in that case getChecked still reports false.
     */
    fun setChecked(b: Boolean) {
        user?.checked = b
        binding.mCheckBox.isSelected = b
    }

    fun setCheckBoxVis(vis: Boolean) {
        binding.mCheckBox.visibility = if (vis) View.VISIBLE else View.GONE
    }

    /**
     * Reads from the user object, not from the box, and gives false when there is no user or no
     * flag.
     */
    fun getChecked(): Boolean {
        return user?.checked ?: false
    }

    /**
     * NaN and infinite values are ignored, so the view keeps its last valid scale; for example,
     * setScale(2f) followed by setScale(Float.NaN) leaves it at 2.
     */
    override fun setScale(scale: Float) {
        if (scale.isNaN()) return
        if (scale.isInfinite()) return
        mScale = scale
        scaleX = scale
        scaleY = scale
    }
}
