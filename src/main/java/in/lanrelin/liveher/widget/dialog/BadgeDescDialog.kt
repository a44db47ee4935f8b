/*
 * Shows a full-screen dialog for one badge, with its icon, name and description, and closes it on
 * a tap anywhere on its root view. onCreate stretches the window to the screen size,
 * onCreateViewBinding inflates the layout, and init fills it from badgeData. When the badge has an
 * SVGA icon, Glide downloads it as a file, SVGAParser decodes that file, and the resulting
 * drawable plays on the SVGA view. Otherwise the static icon loads into the plain image view.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import `in`.lanrelin.liveher.databinding.DialogBadgeDescBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueFont
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.BadgeResponse
import `in`.lanrelin.liveher.utils.ScreenUtils
import java.io.File

class BadgeDescDialog(context: Context, val badgeData: BadgeResponse.BadgeBean) : YSBindingDialog<DialogBadgeDescBinding>(context, 2131952837) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The edited attributes are assigned back to the window so the new width and height take
        // effect.
        window?.apply {
            attributes.apply {
                width = ScreenUtils.getScreenWidth()
                height = ScreenUtils.getScreenHeight()
                window?.attributes = this
            }
        }
    }

    override fun onCreateViewBinding(): DialogBadgeDescBinding {
        return DialogBadgeDescBinding.inflate(LayoutInflater.from(context))
    }

    override fun DialogBadgeDescBinding.init() {
        // Only one of the two icon views is made visible here, and the SVGA path wins whenever
        // svga_icon is non-empty.
        if (badgeData.svga_icon.isNotEmpty()) {
            svgaImageView.visibility = View.VISIBLE
            // The target is bound to svgaImageView, and its failure and clear callbacks are empty,
            // so a failed download leaves the visible SVGA view blank.
            Glide.with(context).asFile().load(badgeData.svga_icon).into(object : CustomViewTarget<SVGAImageView, File>(svgaImageView) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    val parser = SVGAParser(context)
                    // The downloaded file is read as a stream, and the icon URL is passed as the
                    // cache key and the alias.
                    parser.decodeFromInputStream(resource.inputStream(), badgeData.svga_icon, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // The target's own view is svgaImageView, so this is non-null inside
                            // the target.
                            val view = view
                            view!!.callback = object : SVGACallback {
                                override fun onPause() {
                                }

                                override fun onFinished() {
                                }

                                override fun onRepeat() {
                                }

                                override fun onStep(frame: Int, percentage: Double) {
                                }
                            }
                            // Wraps the parsed animation in a drawable and starts playback
                            // straight away.
                            view.setImageDrawable(SVGADrawable(videoItem))
                            view.startAnimation()
                        }

                        // Decode errors are ignored, so the SVGA view simply stays empty.
                        override fun onError() {

                        }
                    }, true, alias = badgeData.svga_icon)
                }

            })
        } else {
            imageView.visibility = View.VISIBLE
            imageView.loadImage(badgeData.icon, context)
        }

        tvName.createHelveticaNeueMediumFont()
        tvName.text = badgeData.name
        tvDesc.createHelveticaNeueFont()
        tvDesc.text = badgeData.desc
        // The root fills the screen, so any tap dismisses, and debouncing keeps rapid taps from
        // calling dismiss repeatedly.
        root.setOnClickListenerDebounced {
            dismiss()
        }
    }

}
