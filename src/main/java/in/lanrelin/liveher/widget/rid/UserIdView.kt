/*
 * Shows a user's rid as a horizontal row holding an optional level badge and a text view, both
 * inflated from a layout when the view is built. setRid chooses the badge image, the text prefix
 * and the text color from the level. setTextColor changes the fallback color that levels outside 1
 * to 5 use.
 */
package `in`.lanrelin.liveher.widget.rid

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.UserIdViewBinding
import `in`.lanrelin.liveher.widget.DINProMediumTextView

class UserIdView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    val mBinding: UserIdViewBinding

    var rid: String = ""
        private set

    /**
     * setRid applies this color for levels outside 1 to 5. It is captured from the inflated text
     * view at construction and replaced on every setTextColor call.
     */
    private var defColor: ColorStateList

    init {
        orientation = HORIZONTAL

        // Inflating with this as the root attaches the layout's views directly to this
        // LinearLayout, so the binding wraps this view's own children.
        mBinding =
            UserIdViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.user_id_view, this))
        defColor = mBinding.mIdView.textColors
    }

    @SuppressLint("SetTextI18n")
    fun setRid(rid: String, level: Int) {
        this.rid = rid
        rid.let {
            mBinding.mIdIcon.isVisible = level > 0
            mBinding.mIdView.text = if (level > 0) it else "ID:$it"
            mBinding.mIdIcon.setImageResource(
                when (level) {
                    1 -> R.drawable.icon_rid_lv1
                    2 -> R.drawable.icon_rid_lv2
                    3 -> R.drawable.icon_rid_lv3
                    4 -> R.drawable.icon_rid_lv4
                    5 -> R.drawable.icon_rid_lv5
                    else -> 0
                }
            )
            // Levels 1 to 5 each get a fixed color. Any other level restores defColor, so a color
            // set through setTextColor survives later setRid calls.
            when (level) {
                1 -> mBinding.mIdView.setTextColor(43104.getColor())
                2 -> mBinding.mIdView.setTextColor(3247870.getColor())
                3 -> mBinding.mIdView.setTextColor(16202386.getColor())
                4 -> mBinding.mIdView.setTextColor(13925949.getColor())
                5 -> mBinding.mIdView.setTextColor(16464185.getColor())
                else -> mBinding.mIdView.setTextColor(defColor)
            }
        }
    }

    fun setColorRes(res: Int) {
        setTextColor(ContextCompat.getColor(context, res))
    }

    fun setTextColor(@ColorInt color: Int){
        mBinding.mIdView.setTextColor(color)

        // Storing the new colors makes later setRid calls with an unranked level reapply this
        // color instead of the inflated one.
        defColor = mBinding.mIdView.textColors
    }

    /** The rid's text size: set in sp, read in pixels, as TextView does. */
    var textSize: Float
        get() = mBinding.mIdView.textSize
        set(value) {
            mBinding.mIdView.textSize = value
        }

    fun getTextView(): DINProMediumTextView{
        return mBinding.mIdView
    }
}
