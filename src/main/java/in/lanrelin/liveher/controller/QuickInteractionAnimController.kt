/*
 * Plays the quick-interaction emoji animations of a chat one after another: SVGA files in the
 * SVGA view, other files (MP4 effects) in the effect view for a few seconds. release stops
 * playing and drops the queue.
 */
package `in`.lanrelin.liveher.controller

import android.content.Context
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.expansion.loadFile
import `in`.lanrelin.liveher.expansion.loadSVGA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuickInteractionAnimController(
    private val context: Context,
    private val animView: AnimView,
    private val svgaView: SVGAImageView,
    private val scope: CoroutineScope
) {
    /**
     * Beans wait here in arrival order, and playNext takes them one at a time from the front.
     */
    private val queue = ArrayDeque<EmojiApi.EmojiBean>()
    /**
     * True from the moment a bean is taken until the queue runs dry, so addAnim starts the chain
     * only when idle and a bean added mid-play just waits.
     */
    private var playing = false
    /**
     * One-way: once set, addAnim drops new beans and a load that finishes late does not start
     * playback.
     */
    private var released = false
    private var timer: Job? = null

    fun addAnim(bean: EmojiApi.EmojiBean) {
        if (released) return
        queue.addLast(bean)
        if (!playing) playNext()
    }

    private fun playNext() {
        val bean = queue.removeFirstOrNull()
        if (bean == null || released) {
            playing = false
            return
        }
        playing = true
        // The downloaded iconFile is preferred, with icon used when it is empty, and the extension
        // test ignores case, so "A.SVGA" still goes to the SVGA view.
        val url = bean.iconFile.ifEmpty { bean.icon }
        if (url.endsWith(".svga", ignoreCase = true)) {
            svgaView.visibility = View.VISIBLE
            svgaView.callback = object : SVGACallback {
                override fun onPause() {}
                override fun onFinished() {
                    svgaView.visibility = View.GONE
                    playNext()
                }
                override fun onRepeat() {}
                override fun onStep(frame: Int, percentage: Double) {}
            }
            // A single loop makes onFinished fire after one pass, which hides the view and moves
            // on.
            svgaView.loops = 1
            // On a failed load, playNext is called at once, which skips this bean so one bad file
            // cannot stall the queue.
            loadSVGA(url, context, {
                if (released) return@loadSVGA
                svgaView.setVideoItem(this)
                svgaView.startAnimation()
            }, { playNext() })
        } else {
            loadFile(url, context, {
                if (released) return@loadFile
                animView.visibility = View.VISIBLE
                animView.startPlay(this)
                // The effect is shown for a fixed EFFECT_MILLIS (3000 ms) whatever its real
                // length; the job is kept so release can cancel the pending hide-and-advance.
                timer = scope.launch {
                    delay(EFFECT_MILLIS)
                    animView.visibility = View.GONE
                    playNext()
                }
            }, { playNext() })
        }
    }

    fun release() {
        released = true
        queue.clear()
        timer?.cancel()
        svgaView.stopAnimation(true)
        animView.stopPlay()
    }

    companion object {
        private const val EFFECT_MILLIS = 3000L
    }
}
