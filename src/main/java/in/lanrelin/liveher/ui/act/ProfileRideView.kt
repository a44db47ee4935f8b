/*
 * The ride card on a profile: the rider's head, name and id, and the same for the one the ride
 * greets (on a profile both are the profile's user). stopAllPlaying ends any running entrance
 * animation when the profile closes.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import `in`.lanrelin.liveher.expansion.loadImage

class ProfileRideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private class Side(context: Context) {
        val head = ImageView(context)
        val name = TextView(context)
        val rid = TextView(context)
    }

    private val rider = Side(context)
    private val receiver = Side(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        listOf(rider, receiver).forEach { side ->
            val size = (32 * resources.displayMetrics.density).toInt()
            addView(side.head, LayoutParams(size, size))
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                addView(side.name)
                addView(side.rid)
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setHead(url: String) {
        rider.head.loadImage(url, context)
    }

    fun setName(name: String) {
        rider.name.text = name
    }

    fun setRid(rid: String) {
        rider.rid.text = rid
    }

    fun setReceiveHead(url: String) {
        receiver.head.loadImage(url, context)
    }

    fun setReceiveName(name: String) {
        receiver.name.text = name
    }

    fun setReceiveRid(rid: String) {
        receiver.rid.text = rid
    }

    /** Ends the card's running animations. */
    fun stopAllPlaying() {
        animate().cancel()
        clearAnimation()
        for (i in 0 until childCount) getChildAt(i).clearAnimation()
    }
}
