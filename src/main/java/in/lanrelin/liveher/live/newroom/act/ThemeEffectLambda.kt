/*
 * Shows a loaded SVGA animation in the room's theme effect view and starts playing it.
 * MicThemeCollector passes this to loadSVGA as the callback.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity

class ThemeEffectLambda(val activity: RoomBase2Activity):(SVGAVideoEntity)->Unit {
    override fun invoke(entity: SVGAVideoEntity) {
        activity.binding.imgThemeEffects.run {
            visibility = View.VISIBLE
            setImageDrawable(SVGADrawable(entity))
            startAnimation()
        }
    }
}
