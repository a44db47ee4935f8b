/*
 * Stand-in for SVGAPlayer's playback callback (com.opensource.svgaplayer.SVGACallback), called by
 * the stand-in SVGAImageView on the main thread.
 */
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause() {}
    fun onFinished() {}
    fun onRepeat() {}
    fun onStep(frame: Int, percentage: Double) {}
}
