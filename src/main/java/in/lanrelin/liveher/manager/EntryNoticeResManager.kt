/*
 * Loads the SVGA animation of a room entry effect and hands it over with its size in pixels, or
 * reports that it could not be loaded. writeFlag remembers that an effect was shown, for example
 * after its preview in the store.
 */
package `in`.lanrelin.liveher.manager

import android.content.Context
import com.opensource.svgaplayer.SVGAVideoEntity
import `in`.lanrelin.liveher.expansion.loadSVGA
import `in`.lanrelin.liveher.utils.PreferenceUtils

class EntryNoticeResManager @JvmOverloads constructor(
    private val url: String,
    private val context: Context,
    private val onSuccess: (SVGAVideoEntity, Int, Int) -> Unit = { _, _, _ -> },
    private val onFail: () -> Unit = {}
) {

    fun getSVGAVideoEntity() {
        if (url.isEmpty()) {
            onFail()
            return
        }
        loadSVGA(url, context, {
            onSuccess(this, videoSize.width.toInt(), videoSize.height.toInt())
        }, onFail)
    }

    fun writeFlag(flag: String) {
        PreferenceUtils.setPrefBoolean(KEY_PREFIX + flag, true)
    }

    fun hasFlag(flag: String): Boolean = PreferenceUtils.getPrefBoolean(KEY_PREFIX + flag, false)

    companion object {
        private const val KEY_PREFIX = "entry_notice_res_"
    }
}
