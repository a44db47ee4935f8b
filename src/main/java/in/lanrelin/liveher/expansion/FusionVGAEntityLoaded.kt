/*
 * Receives a parsed SVGAVideoEntity but the empty body does nothing with it.
 */
package `in`.lanrelin.liveher.expansion

import com.opensource.svgaplayer.SVGAVideoEntity

val FusionVGAEntityLoaded: (SVGAVideoEntity) -> Unit = {

}
