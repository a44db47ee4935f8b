/*
 * Callback for a parsed SVGAVideoEntity; the default body discards the entity.
 */
package `in`.lanrelin.liveher.expansion

import com.opensource.svgaplayer.SVGAVideoEntity

val SvgaEntityLoaded: (SVGAVideoEntity) -> Unit = {

}
