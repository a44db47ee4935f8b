/*
 * Stand-in for SVGAPlayer's drawable (com.opensource.svgaplayer.SVGADrawable, with the fork's
 * setMIsMute). It carries the entity and its dynamic content and draws nothing, since the
 * stand-in parser has no frames to draw.
 */
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SVGADrawable @JvmOverloads constructor(
    val videoItem: SVGAVideoEntity,
    val dynamicItem: SVGADynamicEntity = SVGADynamicEntity()
) : Drawable() {

    var isMute = false
        private set

    fun setMIsMute(mute: Boolean) {
        isMute = mute
    }

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
