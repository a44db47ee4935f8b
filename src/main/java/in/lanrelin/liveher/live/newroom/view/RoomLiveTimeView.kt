/*
 * How long the room has been live: startLiveTime takes the start in milliseconds and the view
 * counts up from it as H:MM:SS, once a second while it is attached to the window.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

class RoomLiveTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** the start of the live in milliseconds, 0 while unknown */
    private var startTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            showElapsed()
            postDelayed(this, 1000L)
        }
    }

    fun startLiveTime(startTime: Long) {
        this.startTime = startTime
        removeCallbacks(tick)
        if (startTime > 0 && isAttachedToWindow) post(tick) else showElapsed()
    }

    private fun showElapsed() {
        if (startTime <= 0) {
            text = ""
            return
        }
        val seconds = ((System.currentTimeMillis() - startTime) / 1000).coerceAtLeast(0)
        text = String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (startTime > 0) post(tick)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
