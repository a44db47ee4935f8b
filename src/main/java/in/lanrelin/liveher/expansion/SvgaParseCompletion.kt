/*
 * Bridges SVGAParser's ParseCompletion interface to two lambdas, passing the parsed entity to
 * onComplete on success and calling onError, which carries no details, on failure.
 */
package `in`.lanrelin.liveher.expansion

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaParseCompletion(val onComplete: (SVGAVideoEntity) -> Unit, val onError: () -> Unit): SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        onComplete.invoke(videoItem)
    }

    override fun onError() {
        onError.invoke()
    }

}
