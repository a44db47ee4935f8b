/*
 * Builds on-disk paths for downloaded ride and gift assets and fetches two server resource lists.
 * downHotRide requests the ride list and passes only entries with hot == 1 to
 * ResourceDownload2Manager. fetchBubble sends a screen-density bucket and stores each returned
 * bubble as one delimited string keyed by its id. The single instance and both request objects are
 * created lazily under synchronization, so first use from any thread builds each one once.
 */
package `in`.lanrelin.liveher.mall

import com.blankj.utilcode.util.ScreenUtils
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.mall.https.HttpUrls
import `in`.lanrelin.liveher.mall.model.BubbleAllResResponse
import `in`.lanrelin.liveher.mall.model.RideAllResResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ResourceDownload2Manager
import `in`.lanrelin.liveher.utils.FileUtils
import java.io.File

class MallFileManager private constructor() {

    companion object {
        private val manager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MallFileManager()
        }

        val instances
            get() = manager
    }

    /**
     * Built on the first downHotRide call and reused after that.
     */
    private val requestAllRide: BaseNetRequest<RideAllResResponse> by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        OKGoRequest(BaseParser(RideAllResResponse::class.java))
    }

    /**
     * This is a getter, so the cache directory is looked up again on every access. The trailing
     * separator lets callers append an id directly.
     */
    val ROOT_DIR: String
        get() = FileUtils.getDiskCacheDir("anim") + File.separator

    val GIFT_ROOT_DIR: String
        get() = FileUtils.getDiskCacheDir("gift") + File.separator

    // type: 0 = webp, 1 = svga, 2 = mp4; other types yield the bare directory path
    fun act(rid: Int, type: Int = 0): String {
        // Example: rid 12 with type 2 gives ROOT_DIR + "12" + separator + "act.mp4".
        return ROOT_DIR + rid + File.separator + when (type) {
            0 -> {
                "act.webp"
            }
            1 -> {
                "act.svga"
            }
            2 -> {
                "act.mp4"
            }
            else -> ""
        }
    }

    fun getRideVoicePath(rid: Int): String {
        return ROOT_DIR + rid + File.separator + "voice.mp3"
    }

    /**
     * Uses the gift root rather than ROOT_DIR, so a gift and a ride with the same id get different
     * voice files.
     */
    fun getGiftVoicePath(rid: Int): String {
        return GIFT_ROOT_DIR + rid + File.separator + "voice.mp3"
    }

    /***
     * 下载热门坐骑
     */
    fun downHotRide() {
        // No parameters are sent and only a success callback is given; entries whose hot flag is
        // anything other than 1 are skipped.
        requestAllRide.post3(HttpUrls.RIDE_ALL_RES_LIST, "{}", {
            it.data.list.forEach { bean ->
                if (bean.hot == 1) {
                    ResourceDownload2Manager.instance.addRide(bean.join_carton_id, bean.source_url, bean.source_md5, bean.source_type)
                }
            }
        })
    }

    private val reqAllBubble: BaseNetRequest<BubbleAllResResponse> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OKGoRequest(BaseParser(BubbleAllResResponse::class.java))
    }

    fun fetchBubble() {
        Log.d("MallFileManager", "fetchBubble", "density:" + ScreenUtils.getScreenDensityDpi())
        reqAllBubble.post3(HttpUrls.BUBBLE_ALL_RES_LIST, toJson {
            // 按屏幕 dpi 分档
            put("density", ScreenUtils.getScreenDensityDpi().run {
                when {
                    // Example: 420 dpi falls in 321..480 and sends 4. Anything below 120 or above
                    // 640 falls back to 3.
                    this in 120..160 -> 1
                    this in 161..240 -> 2
                    this in 241..320 -> 3
                    this in 321..480 -> 4
                    this in 481..640 -> 5
                    else -> 3
                }
            })
        }, { response ->
            response.data.list.forEach { bean ->
                putPfs(
                    "bubble_" + bean.buddle_id, bean.source_url + "??" + bean.buddle_color + "??" + bean.buddle_tl + "??" + bean.buddle_tr + "??" + bean.buddle_bl + "??" + bean.buddle_br
                )
            }
        })
    }
}
