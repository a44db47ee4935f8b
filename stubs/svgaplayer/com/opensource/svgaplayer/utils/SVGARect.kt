/*
 * Stand-in for SVGAPlayer's rectangle (com.opensource.svgaplayer.utils.SVGARect): position and size
 * of an animation's canvas.
 */
package com.opensource.svgaplayer.utils

data class SVGARect(val x: Double, val y: Double, val width: Double, val height: Double)
