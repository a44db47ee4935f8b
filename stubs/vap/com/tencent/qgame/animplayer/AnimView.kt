/*
 * Stand-in for VAP's MP4 player view (com.tencent.qgame.animplayer.AnimView). It decodes no
 * video: startPlay checks that the file or asset is there (onFailed when not), then reports
 * onVideoStart, one onVideoRender per loop of LOOP_MILLIS, and after `loop` loops onVideoComplete
 * and onVideoDestroy, all on the main thread. stopPlay (and stop) ends a running play with
 * onVideoDestroy. removeAllCards has no mixed-in cards to remove.
 */
package com.tencent.qgame.animplayer

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File
import java.io.IOException

/**
 * Decodes nothing; each loop is one LOOP_MILLIS tick on the main looper. setLoop(3) gives
 * onVideoStart at once, then onVideoRender 1, 2, 3 a second apart, then onVideoComplete and
 * onVideoDestroy. A missing file or asset posts onFailed with ERROR_FILE.
 */
open class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private var animListener: IAnimListener? = null
    private var fetchResource: IFetchResource? = null
    private var loop = 1
    private var scaleType = ScaleType.FIT_XY
    private var playing = false
    private var loopsPlayed = 0
    private val config = AnimConfig()

    private val loopEnd = object : Runnable {
        override fun run() {
            loopsPlayed++
            animListener?.onVideoRender(loopsPlayed, config)
            if (loopsPlayed >= loop) {
                playing = false
                animListener?.onVideoComplete()
                animListener?.onVideoDestroy()
            } else {
                handler.postDelayed(this, LOOP_MILLIS)
            }
        }
    }

    fun setAnimListener(listener: IAnimListener?) {
        animListener = listener
    }

    fun setFetchResource(resource: IFetchResource?) {
        fetchResource = resource
    }

    fun setLoop(playLoop: Int) {
        loop = if (playLoop <= 0) 1 else playLoop
    }

    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun isRunning(): Boolean = playing

    fun startPlay(file: File) {
        if (!file.exists()) {
            fail("file not found: ${file.path}")
            return
        }
        play()
    }

    fun startPlay(assetManager: AssetManager, assetsPath: String) {
        try {
            assetManager.open(assetsPath).close()
        } catch (e: IOException) {
            fail("asset not found: $assetsPath")
            return
        }
        play()
    }

    fun stopPlay() {
        handler.removeCallbacks(loopEnd)
        if (playing) {
            playing = false
            animListener?.onVideoDestroy()
        }
    }

    fun stop() {
        stopPlay()
    }

    fun removeAllCards() {
    }

    private fun play() {
        handler.removeCallbacks(loopEnd)
        loopsPlayed = 0
        playing = true
        // totalFrames carries the loop count here, not a frame count, and fps stays 0.
        config.totalFrames = loop
        animListener?.let {
            it.onVideoConfigReady(config)
            it.onVideoStart()
        }
        handler.postDelayed(loopEnd, LOOP_MILLIS)
    }

    private fun fail(message: String) {
        handler.post { animListener?.onFailed(ERROR_FILE, message) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlay()
    }

    companion object {
        const val LOOP_MILLIS = 1000L
        const val ERROR_FILE = 10007
    }
}
