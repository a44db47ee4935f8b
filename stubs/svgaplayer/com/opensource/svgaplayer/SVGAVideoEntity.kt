/*
 * Stand-in for SVGAPlayer's parsed animation (com.opensource.svgaplayer.SVGAVideoEntity, in the
 * app's fork where imageMap is public). The stand-in parser decodes nothing, so imageMap starts
 * empty and every placeholder lookup finds no bitmap, and the animation's size (videoSize) is 0 x 0.
 */
package com.opensource.svgaplayer

import android.graphics.Bitmap
import com.opensource.svgaplayer.utils.SVGARect

class SVGAVideoEntity internal constructor(val cacheKey: String) {

    /** Placeholder bitmaps of the animation by key. */
    val imageMap: MutableMap<String, Bitmap> = HashMap()

    /** The animation's canvas. */
    val videoSize = SVGARect(0.0, 0.0, 0.0, 0.0)
}
