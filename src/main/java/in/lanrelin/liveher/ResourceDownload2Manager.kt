/*
 * Downloads the app's effect resources (gift animations, ride entry effects, the home theme) one
 * at a time: each is fetched into its zip folder, checked against its md5, unpacked into its own
 * folder and reported to every registered listener; a resource already present with the right
 * md5 is reported at once from the cache. act gives the file to play of a resource, and
 * actFusion the extra SVGA of a fusion effect.
 */
package `in`.lanrelin.liveher

import androidx.annotation.Keep
import com.blankj.utilcode.util.Utils
import com.downloader.Progress
import `in`.lanrelin.liveher.model.ResourceDownloadBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File

class ResourceDownload2Manager private constructor() {

    val TAG = "ResourceDownload2Manager"

    /**
     * The base url that gift resource paths are relative to, set from the gift list.
     */
    var gift_res_base_url: String = ""

    val downloadListeners = LinkedHashMap<String, DownloadResult>()

    private val queue = ArrayDeque<ResourceDownloadBean>()
    private var running = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Callbacks of the downloads: start (by md5), progress, success (with whether it came from
     * the cache) and failure. onSuccess is another name for doOnSuccess.
     */
    class DownloadResult(
        private val doOnStart: (String) -> Unit = {},
        private val doOnSuccess: (ResourceDownloadBean, Boolean) -> Unit = { _, _ -> },
        private val doOnError: (ResourceDownloadBean, String) -> Unit = { _, _ -> },
        private val doOnProgress: (String, Progress) -> Unit = { _, _ -> },
        private val onSuccess: ((ResourceDownloadBean, Boolean) -> Unit)? = null
    ) {
        fun onStart(md5: String) = doOnStart(md5)
        fun onProgress(md5: String, progress: Progress) = doOnProgress(md5, progress)
        fun onComplete(bean: ResourceDownloadBean, fromCache: Boolean) {
            doOnSuccess(bean, fromCache)
            onSuccess?.invoke(bean, fromCache)
        }
        fun onError(bean: ResourceDownloadBean, msg: String) = doOnError(bean, msg)
    }

    /**
     * The answer of the gift resource list: the base url and the resources to fetch.
     */
    @Keep
    class GiftInfoResponse : BaseResponse() {
        var data: GiftInfoData = GiftInfoData()
    }

    @Keep
    data class GiftInfoData(
        val baseUrl: String = "",
        val list: List<ResourceDownloadBean> = emptyList()
    )

    fun addDownloadListener(key: String, result: DownloadResult) {
        downloadListeners[key] = result
    }

    fun removeDownloadListener(key: String) {
        downloadListeners.remove(key)
    }

    private fun root(): File = File(Utils.getApp().filesDir, "effect_res")

    private fun unzipDir(resType: Int, id: Int): String =
        File(root(), "$resType/$id").absolutePath + File.separator

    private fun zipDir(resType: Int): String =
        File(root(), "zip/$resType").absolutePath + File.separator

    private fun extensions(type: Int): List<String> = when (type) {
        0, 3 -> listOf("webp", "png", "gif")
        1, 7 -> listOf("svga")
        2, 8 -> listOf("mp4")
        else -> emptyList()
    }

    /**
     * The file to play of resource id (kind resType, format type): the unpacked file with the
     * format's extension, or the expected name while it is not unpacked.
     */
    fun act(resType: Int, id: Int, type: Int): String {
        val dir = File(unzipDir(resType, id))
        val wanted = extensions(type)
        val files = dir.walkTopDown().filter { it.isFile }.toList()
        val file = files.firstOrNull { f -> wanted.any { f.extension.equals(it, true) } }
            ?: files.firstOrNull().takeIf { wanted.isEmpty() }
        return file?.absolutePath ?: File(dir, "act").absolutePath
    }

    /**
     * The SVGA that goes with a fusion effect's video, or "" when there is none.
     */
    fun actFusion(resType: Int, id: Int): String =
        File(unzipDir(resType, id)).walkTopDown().firstOrNull { it.isFile && it.extension.equals("svga", true) }?.absolutePath ?: ""

    private fun add(bean: ResourceDownloadBean) {
        if (bean.url.isEmpty() || bean.md5.isEmpty()) return
        synchronized(queue) {
            if (queue.any { it.md5 == bean.md5 }) return
            queue.addLast(bean)
        }
        next()
    }

    private fun next() {
        val bean = synchronized(queue) {
            if (running) return
            queue.firstOrNull()?.also { running = true }
        } ?: return
        scope.launch {
            checkDownload(this@ResourceDownload2Manager, bean) {
                val removed = synchronized(queue) {
                    running = false
                    queue.remove(bean)
                }
                next()
                removed
            }
        }
    }

    private fun bean(resType: Int, id: Int, url: String, md5: String, type: Int): ResourceDownloadBean =
        ResourceDownloadBean(
            id = id, res_type = resType, type = type, url = url, md5 = md5.lowercase(),
            destFileDir = zipDir(resType), destFileName = "${resType}_$id.zip", unZipDir = unzipDir(resType, id)
        )

    fun addGift(id: Int, url: String, md5: String, type: Int) = add(bean(1, id, url, md5, type))

    fun addRide(id: Int, url: String, md5: String, type: Int) = add(bean(0, id, url, md5, type))

    /**
     * The home theme: unpacked into unZipDir, its zip kept in zipDir.
     */
    fun addAppTheme(url: String, md5: String, zipDir: String, unZipDir: String) = add(
        ResourceDownloadBean(
            id = 0, res_type = 2, type = 0, url = url, md5 = md5.lowercase(),
            destFileDir = zipDir, destFileName = "theme.zip", unZipDir = unZipDir
        )
    )

    companion object {
        @get:JvmName("instanceValue")
        val instance: ResourceDownload2Manager by lazy { ResourceDownload2Manager() }

        @JvmStatic
        fun getInstance(): ResourceDownload2Manager = instance
    }
}
