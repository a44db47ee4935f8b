/*
 * Accepts a ready SVGAVideoEntity and ignores it, since the body is empty.
 */
package `in`.lanrelin.liveher.expansion

import com.opensource.svgaplayer.SVGAVideoEntity

val SvgaEntityReady: (SVGAVideoEntity) -> Unit = {

}
