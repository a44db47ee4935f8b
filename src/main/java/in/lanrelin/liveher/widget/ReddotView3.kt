/*
 * Shows a small round red count badge whose visibility, text and padding all follow the nums
 * setter. It starts hidden, and reduceNums goes through the same setter, so every change to the
 * count re-applies these rules.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.lib_common.R

class ReddotView3(context: Context, attrs: AttributeSet?, defstyleAttr: Int)
    : AppCompatTextView(context, attrs, defstyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val TAG: String = ReddotView3::class.java.name
    var nums: Int = 0
        @JvmName("readNums")
        get
        @JvmName("assignNums")
        set(value) {
            // A value of 0 or below hides the badge and leaves the old text in place. Values 1..99
            // show their digits, and anything larger shows "99+", so 150 displays "99+".
            isVisible = if(value<=0) false else{
                if (value in 1..99)
                    text = value.toString()
                else text = "99+"
                true
            }
            // Counts above 9 get 3dp of start and end padding so the wider text fits the
            // background. Single digits get none.
            setPaddingRelative(if (value > 9) getDp(3) else 0, 0, if (value > 9) getDp(3) else 0,0)
            field = value
        }

    // The accessor forms callers use: set, add to and read the count.
    fun setNums(value: Int) {
        nums = value
    }

    fun addNums(value: Int) {
        nums += value
    }

    fun getNums(): Int = nums

    /**
     * nums can go negative, for example 3 reduced by 5 stores -2, and the setter then hides the
     * badge.
     */
    fun reduceNums(reduceNums: Int){
        nums -= reduceNums
        Log.d("ReddotView3", "reduceNums", "reduceNums : $reduceNums, nums:$nums")
    }

    init {
        isVisible = false
        setBackgroundResource(R.drawable.bg_lettle_red3)
        includeFontPadding = false
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 10f
    }
}
