/*
 * Wraps picture compression as a no-argument function that returns the bytes and file name for
 * upload.
 */
package `in`.lanrelin.liveher.viewmodel

import `in`.lanrelin.liveher.expansion.compressImage

/**
 * Compresses the picture at [path] into its bytes and upload file name.
 */
class PicCompressPair(private val path: String) :
    () -> Pair<ByteArray, String> {
    override fun invoke(): Pair<ByteArray, String> {
        // Uses the same 1024 by 1024 limits as the avatar compressor.
        return compressImage(path,1024,1024)
    }
}
