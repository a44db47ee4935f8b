/*
 * Shows a RoshamboSquareBean's time as zero-padded minutes and seconds, set once per call with no
 * timer.
 */
package `in`.lanrelin.liveher.roshambo.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import `in`.lanrelin.liveher.roshambo.model.RoshamboSquareBean

class CountdownTextView@JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    val TAG: String = CountdownTextView::class.java.name

    @SuppressLint("CheckResult")
    fun startCountdown(data: RoshamboSquareBean) {
        val ss: Long = data.time % 60
        val mm: Long = data.time / 60
        // For time 125, mm is 2 and ss is 5, giving "02:05"; 6000 gives "100:00", since minutes
        // are not capped.
        text = "${kotlin.run { if (mm > 9) mm else "0$mm" }}:${kotlin.run { if (ss > 9) ss else "0$ss" }}"
    }
}
