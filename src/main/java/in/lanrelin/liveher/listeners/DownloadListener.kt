/*
 * Receives a finished download, and its progress (0 to 1) while it runs.
 */
package `in`.lanrelin.liveher.listeners

fun interface DownloadListener<T> {
    fun onComplete(result: T)

    fun onProgress(progress: Float) {}
}
