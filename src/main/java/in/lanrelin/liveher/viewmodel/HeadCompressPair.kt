/*
 * Wraps avatar compression as a no-argument function that can be passed along and run later.
 */
package `in`.lanrelin.liveher.viewmodel

import `in`.lanrelin.liveher.expansion.compressImage

/**
 * Compresses the avatar image at [path] into its bytes and upload file name.
 */
class HeadCompressPair(private val path: String) :
    () -> Pair<ByteArray, String> {
    override fun invoke(): Pair<ByteArray, String> {
        // Passes 1024 for both size limits, the same values the picture compressor uses.
        return compressImage(path,1024,1024)
    }
}
