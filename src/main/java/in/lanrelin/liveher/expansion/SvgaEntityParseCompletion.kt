/*
 * Adapts SVGAParser's ParseCompletion to lambdas, pairing every parsed entity with the
 * SVGAImageView fixed at construction when calling onComplete; a parse failure calls onError,
 * which receives neither the view nor any error detail.
 */
package `in`.lanrelin.liveher.expansion

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaEntityParseCompletion(val onComplete: (SVGAVideoEntity, SVGAImageView) -> Unit, val imageView: SVGAImageView, val onError: () -> Unit): SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        onComplete.invoke(videoItem, imageView)
    }

    override fun onError() {
        onError.invoke()
    }

}
