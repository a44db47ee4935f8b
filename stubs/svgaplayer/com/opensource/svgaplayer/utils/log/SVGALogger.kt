/*
 * Stand-in for SVGAPlayer's logger switch (com.opensource.svgaplayer.utils.log.SVGALogger).
 */
package com.opensource.svgaplayer.utils.log

object SVGALogger {

    var isLogEnabled = false
        private set

    fun setLogEnabled(enabled: Boolean): SVGALogger {
        isLogEnabled = enabled
        return this
    }
}
