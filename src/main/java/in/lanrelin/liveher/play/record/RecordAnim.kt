/*
 * The "recording" pulse of the voice tips: the image fades between full and half strength while
 * recording runs, driven by the screen's handler.
 */
package `in`.lanrelin.liveher.play.record

import android.os.Handler
import android.widget.ImageView

class RecordAnim(private val imageView: ImageView?, private val handler: Handler) {

    private var running = false
    private var frame = 0

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            frame = (frame + 1) % 4
            imageView?.alpha = 0.4f + 0.2f * frame
            handler.postDelayed(this, 250L)
        }
    }

    fun start() {
        if (running) return
        running = true
        handler.post(tick)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
        frame = 0
        imageView?.alpha = 1f
    }
}
