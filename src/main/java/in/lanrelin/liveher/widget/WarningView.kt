/*
 * Shows a full-area warning made of a logo image, a hint text and an optional retry button. The
 * two show methods set up the logo size, image, hint and retry visibility, then make the whole
 * view visible. Pressing retry hides the view before it runs the caller's listener.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.expansion.createHelveticaNeueFont
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strokeDrawable
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.LayoutWarningViewBinding

class WarningView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinding: LayoutWarningViewBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Applies the font to the hint and the retry label, and gives retry a transparent pill with an
     * 18dp radius and a 2dp outline.
     */
    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_warning_view, this, true)
        mBinding = LayoutWarningViewBinding.bind(view)
        // 设置字体
        mBinding.txtWarningHint.createHelveticaNeueFont()
        // 设置重试按钮背景
        mBinding.txtWarningRetry.background =
            strokeDrawable(getDp(18), Color.TRANSPARENT, getDp(2), getColor(0xE7E7E7))
        // 设置字体
        mBinding.txtWarningRetry.createHelveticaNeueFont()
    }

    /**
     * Hides the warning before calling the listener, so the listener can show it again, for
     * example after another failed load. A null listener only hides the view.
     */
    fun addOnRetryListener(listener: OnClickListener?) {
        mBinding.txtWarningRetry.setOnClickListenerDebounced {
            hideWarning()
            listener?.onClick(it)
        }
    }

    /**
     * Used for the no-network case. Retry is visible, and the logo is fixed at 126.6 by 101.3 dp.
     */
    fun showNoNetWorkWarning() {
        mBinding.txtWarningRetry.visibility = View.VISIBLE
        mBinding.txtWarningHint.setText(R.string.warning_no_network)
        val lp = mBinding.imgWarningLogo.layoutParams as ConstraintLayout.LayoutParams
        lp.apply {
            width = getDp(126.6f).toInt()
            height = getDp(101.3f).toInt()
        }
        mBinding.imgWarningLogo.layoutParams = lp
        loadImage(mBinding.imgWarningLogo, R.drawable.nonetwork, context)
        visibility = View.VISIBLE
    }

    /**
     * Used for other cases. Retry is hidden and the size is given in dp. A hint of 0 clears the
     * text.
     */
    fun showOtherWarningForDp(
        dpWidth: Float, dpHeight: Float, icon: Int, hint: Int, hintColor: Int
    ) {
        mBinding.txtWarningRetry.visibility = View.GONE
        mBinding.txtWarningHint.text = if (hint == 0) "" else resources.getString(hint)
        // A color of 0 keeps the current hint color. A color that is set here also stays for later
        // calls, including showNoNetWorkWarning.
        if (hintColor != 0) {
            mBinding.txtWarningHint.setTextColor(hintColor)
        }
        val lp = mBinding.imgWarningLogo.layoutParams as ConstraintLayout.LayoutParams
        lp.apply {
            this.width = getDp(dpWidth).toInt()
            this.height = getDp(dpHeight).toInt()
        }
        mBinding.imgWarningLogo.layoutParams = lp
        val drawable = ContextCompat.getDrawable(
            context, icon
        )
        // If the icon can't be resolved, the previous image stays.
        drawable?.let {
            mBinding.imgWarningLogo.setImageDrawable(it)
        }
        visibility = View.VISIBLE
    }

    fun hideWarning() {
        visibility = View.GONE
    }

    /**
     * Changes only the text; visibility is left as it is.
     */
    fun setHint(str: String) {
        mBinding.txtWarningHint.text = str
    }
}
