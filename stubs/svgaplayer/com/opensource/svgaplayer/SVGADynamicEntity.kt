/*
 * Stand-in for SVGAPlayer's dynamic content (com.opensource.svgaplayer.SVGADynamicEntity, with the
 * fork's URL form of setDynamicImage). It keeps the images and texts set per placeholder key; the
 * URL form hands the URL straight to the given loader, which sets the bitmap itself.
 */
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.Bitmap
import android.text.StaticLayout

class SVGADynamicEntity {

    val dynamicImage: MutableMap<String, Bitmap> = HashMap()
    val dynamicStaticLayoutText: MutableMap<String, StaticLayout> = HashMap()

    fun setDynamicImage(bitmap: Bitmap?, forKey: String?) {
        if (forKey == null) return
        if (bitmap == null) dynamicImage.remove(forKey) else dynamicImage[forKey] = bitmap
    }

    fun setDynamicImage(url: String, context: Context, forKey: String, loader: (String, Context, String) -> Unit) {
        loader(url, context, forKey)
    }

    fun setDynamicText(layoutText: StaticLayout, forKey: String) {
        dynamicStaticLayoutText[forKey] = layoutText
    }
}
