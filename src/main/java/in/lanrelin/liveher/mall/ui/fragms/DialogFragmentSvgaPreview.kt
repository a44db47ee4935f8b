/*
 * Plays an SVGA effect from url once over the whole screen, then closes; a tap closes it at
 * once. The file is read from the network off the main thread.
 */
package `in`.lanrelin.liveher.mall.ui.fragms

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import `in`.lanrelin.liveher.mall.databinding.DialogFragmentSvgaPreviewBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import java.io.ByteArrayInputStream
import java.net.URL
import kotlin.concurrent.thread

/**
 * Built for one url. The binding inflated in onCreateViewBinding supplies the root and the ivSvga
 * player that init wires up.
 */
class DialogFragmentSvgaPreview(val mContext: Context, val url: String) :
    YSBindingDialog<DialogFragmentSvgaPreviewBinding>(mContext) {

    override fun onCreateViewBinding(): DialogFragmentSvgaPreviewBinding =
        DialogFragmentSvgaPreviewBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Full height together with centred gravity lets both the animation and the tap-to-close root
     * cover the screen.
     */
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun DialogFragmentSvgaPreviewBinding.init() {
        root.setOnClickListener { dismiss() }
        // One loop means onFinished fires after a single pass and closes the dialog.
        ivSvga.loops = 1
        ivSvga.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() = dismiss()
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        }
        // Stopping here covers every way the dialog closes: a tap, the end of play, a parse error
        // or a failed download.
        setOnDismissListener { ivSvga.stopAnimation() }
        thread {
            try {
                // The whole file is read into memory first, and the parser then gets that buffered
                // copy together with the url.
                ByteArrayInputStream(URL(url).openStream().use { it.readBytes() }).use { input ->
                    SVGAParser.shareParser().decodeFromInputStream(input, url, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // The parser's callback may arrive off the main thread, so the
                            // drawable is set and started through post on the view.
                            ivSvga.post {
                                ivSvga.setImageDrawable(SVGADrawable(videoItem))
                                ivSvga.startAnimation()
                            }
                        }

                        override fun onError() {
                            ivSvga.post { dismiss() }
                        }
                    })
                }
            } catch (e: Exception) {
                // Any failure to open or read the url, such as a bad address or no network, ends
                // in the same dismiss as a parse error.
                ivSvga.post { dismiss() }
            }
        }
    }
}
